/*
 * Wraps DataUtils().taobaoSearchData as an RxJava Function so a search result can be
 * post-processed inside a stream; a new DataUtils is built per call.
 */
package com.dradarix.couponeleven.ui.main.home.good

import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.SearchTBGoodsListBean
import com.dradarix.couponeleven.utils.DataUtils

import io.reactivex.functions.Function

object HdkGoodsMapper : Function<RemoteResultBean<SearchTBGoodsListBean>, RemoteResultBean<SearchTBGoodsListBean>> {

    override fun apply(result: RemoteResultBean<SearchTBGoodsListBean>): RemoteResultBean<SearchTBGoodsListBean> {
        return DataUtils().taobaoSearchData(result)
    }

}
