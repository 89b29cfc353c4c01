/*
 * Groups the data behind the home page: goods sections, pictures and categories, two banners,
 * paired types and three further picture lists. Nested classes describe each piece. Each top-level
 * field starts as an empty list or an empty object, so callers never see null there.
 */
package com.dradarix.couponeleven.data.bean

class HomePageBean {
    var list = ListBean()

    class ListBean {
        var goodsLibrary:List<GoodsLibraryBean> = ArrayList()
        var picture:List<PictureBean> = ArrayList()
        var category:List<PictureBean> = ArrayList()
    }

    var bannerTop = Banner()
    var bannerBot = Banner()

    class Banner {
        var images:List<String> = ArrayList()
    }

    var types = ArrayList<TypeBean>()

    /**
     * botType is nullable, so a pair can hold only its upper picture; topType is always required.
     */
    class TypeBean(var topType: PictureBean, var botType: PictureBean?)

    var part2 = ArrayList<PictureBean>()

    var part4 = ArrayList<PictureBean>()

    var part5 = ArrayList<PictureBean>()

    /**
     * selectedGoods and todayCheap start as empty objects, so their string fields read as empty
     * strings.
     */
    var selectedGoods: GoodsLibraryBean = GoodsLibraryBean()
    var todayCheap: PictureBean = PictureBean()


    /**
     * 分部信息
     * **/
    class GoodsLibraryBean {
        var id:  String = ""
        //标题
        var bannername: String = ""
        //类型
        var cate: String = ""
        //图片
        var thumb: String = ""
        var favoriteid:String = ""
        //商品信息
        var goods = GroupGoodBean.ListBean()

        //是否是第一个
        var first:Boolean = true

    }

    class PictureBean{
        var id:  String = ""
        //标题
        var bannername: String = ""
        //类型
        var cate: String = ""
        //图片
        var thumb: String = ""
        var favoriteid:String = ""

        var isopen:String = ""
        //背景色
        var bgcolor:String = ""

        //类型
        var type:String = ""
        //优惠金额
        var rebate:String = ""
        //名字
        var name:String = ""
        //链接
        var link:String = ""
    }

}
