// A small stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this project: told how
// an opened trade page ended.
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {
    void onTradeSuccess(AlibcTradeResult tradeResult);

    void onFailure(int code, String msg);
}
