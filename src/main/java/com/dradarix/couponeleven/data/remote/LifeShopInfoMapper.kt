/*
 * Reshapes a shop-detail response in place: splits the comma-separated image string into a list,
 * builds an opening-hours range, copies contact and name fields into the nested shop and info
 * objects, then turns each image path into a full address.
 */
package com.dradarix.couponeleven.data.remote

import com.dradarix.couponeleven.data.bean.LifeShopPageBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean

import io.reactivex.functions.Function

/** 生活店铺详情网络数据处理*/
internal object LifeShopInfoMapper : Function<RemoteResultBean<LifeShopPageBean.RecordsBean>, RemoteResultBean<LifeShopPageBean.RecordsBean>> {

    override fun apply(result: RemoteResultBean<LifeShopPageBean.RecordsBean>): RemoteResultBean<LifeShopPageBean.RecordsBean> {
        result.data?.apply {
            images?.apply {
                // Replaces listImages with the split parts; when images is null the list keeps its
                // earlier contents, which the loop below still rewrites.
                listImages = this.split(",").toMutableList()
            }

            val startTime = openingTime?.run {
                // Only a 19-character value is used, keeping indices 11 to 15; any other length or
                // null gives an empty string, so two unusable times yield "-".
                if (18 == (this.length-1))
                    this.substring(11,16)
                else ""
            }?: ""
            val endTime = closingTime?.run {
                if (18 == (this.length-1))
                    this.substring(11,16)
                else ""
            }?:""
            shop.openTime = "%s-%s".format(startTime, endTime)
            shop.people = creator?:""
            shop.phone = phone?:""
            shop.address = address?:""
            shop.telephone = telephone?:""
            info.name = shopName?:""
            info.info = remark?:""

            val size = listImages.size
            for(i in 0 until size) {
                // Paths containing "q11" get only a scheme; all others get a fixed host prefix.
                listImages[i] = if (listImages[i].contains("q11"))
                    "http:" + listImages[i]
                else "http://images.example/app" + listImages[i]
            }
        }
        return result
    }
}
