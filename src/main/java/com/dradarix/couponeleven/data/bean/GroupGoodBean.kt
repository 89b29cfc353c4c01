/*
 * Holds TaobaoGoodBean items in two places, the nested read-only list.results.uatm_tbk_item and
 * the mutable records list, both starting empty.
 */
package com.dradarix.couponeleven.data.bean

class GroupGoodBean {
    var list = ListBean()
    var records: MutableList<TaobaoGoodBean> = arrayListOf()

    class ListBean {
        var results = ResultsBean()

        class ResultsBean {
            var uatm_tbk_item: List<TaobaoGoodBean> = ArrayList()
        }
    }
}
