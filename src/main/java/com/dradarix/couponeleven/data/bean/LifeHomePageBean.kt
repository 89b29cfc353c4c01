/*
 * Holds home-page data as Serializable nested beans: two lists of banner entries, a category list,
 * two banners holding image strings, and optional cards.
 */
package com.dradarix.couponeleven.data.bean

import java.io.Serializable

class LifeHomePageBean : Serializable {

    var topBanner: MutableList<BannerBean>  =  mutableListOf()
    var belowBanner: MutableList<BannerBean> = mutableListOf()
    var classify: MutableList<ClassifyBean> = mutableListOf()
    var bannerTop: Banner = Banner()
    var bannerBot: Banner = Banner()
    /**
     * This is the only nullable field; every other field starts as an empty list or an empty
     * Banner.
     */
    var cards: MutableList<LifeShopPageBean.CardsBean>? = null

    class Banner : Serializable {
         var images: MutableList<String> = mutableListOf()
    }

    class ClassifyBean : Serializable {
        var id: String = ""
        var createTime: String = ""
        var sort: String = ""
        var parentId: String = ""
        var name: String = ""
        var picUrl :String = ""
    }

    class ClassifyListBean(list: MutableList<ClassifyBean>) :Serializable {
        /**
         * toMutableList copies the given list, so later edits to the caller's list leave classify
         * unchanged.
         */
        var classify:MutableList<ClassifyBean> = list.toMutableList()
    }

    class BannerBean : Serializable {
        var id: String = ""
        var value: String = ""
        var accountId: String = ""
    }

 }
