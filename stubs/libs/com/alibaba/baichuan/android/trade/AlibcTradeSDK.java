// A small stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this project: the
// SDK's lifetime; this stand-in holds nothing, so there is nothing to release.
package com.alibaba.baichuan.android.trade;

public class AlibcTradeSDK {
    public static void destory() {
    }
}
