// A small stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this project: the
// result of a finished trade (this stand-in never finishes one).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
    public AlibcResultType resultType;
}
