// A small stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this project: how a
// page is opened (in the Taobao app or as a web page).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native,
    H5
}
