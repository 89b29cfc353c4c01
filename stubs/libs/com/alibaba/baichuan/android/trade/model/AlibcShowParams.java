// A small stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this project: how a
// trade page is to be shown.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    private final OpenType mOpenType;
    private final boolean mClientFirst;

    public AlibcShowParams(OpenType openType, boolean clientFirst) {
        mOpenType = openType;
        mClientFirst = clientFirst;
    }
}
