// A small stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this project: the
// affiliate parameters of a trade page.
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

public class AlibcTaokeParams {
    public String adzoneid;
    public String pid;
    public String subPid;
    public Map<String, String> extraParams;
}
