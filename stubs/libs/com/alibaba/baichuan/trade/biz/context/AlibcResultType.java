// A small stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this project: what a
// finished trade did.
package com.alibaba.baichuan.trade.biz.context;

public enum AlibcResultType {
    TYPECART,
    TYPEPAY
}
