// A small stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this project: told how
// a Taobao sign-in or sign-out ended.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int code);

    void onFailure(int code, String msg);
}
