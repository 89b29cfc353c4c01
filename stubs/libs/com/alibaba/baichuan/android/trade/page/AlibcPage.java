// A small stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this project: a trade
// page given by its URL.
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage {
    private final String mUrl;

    public AlibcPage(String url) {
        mUrl = url;
    }
}
