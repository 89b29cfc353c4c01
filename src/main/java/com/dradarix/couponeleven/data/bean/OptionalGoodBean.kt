/*
 * Serializable goods result that nests map_data inside list.result_list, next to a separate
 * records list; every field starts non-null except couponGood.
 */
package com.dradarix.couponeleven.data.bean

import java.io.Serializable

class OptionalGoodBean : Serializable{
    var list: ListBean = ListBean()
    //优惠券商品
    var couponGood: TaobaoGoodBean? =  null
    var records: MutableList<TaobaoGoodBean> = mutableListOf()

    class ListBean : Serializable{
        var result_list: ResultListBean = ResultListBean()
    }

    class ResultListBean : Serializable{
        var map_data: MutableList<TaobaoGoodBean> = mutableListOf()
    }

}
