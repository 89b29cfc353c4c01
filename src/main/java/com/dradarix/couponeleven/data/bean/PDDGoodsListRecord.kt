package com.dradarix.couponeleven.data.bean

/**
 * des：拼多多商品信息
 */
data class PDDGoodsListRecord(
    //店铺描述相符度分数
    var avg_desc:Int?,
    //物流服务评分
    var avg_lgst:Int?,
    //服务评分
    var avg_serv:Int?,
    //商品分类id列表
    var cat_ids:List<Int?> = arrayListOf(),
    //商品分类id
    var category_id:Int?,
    //商品一级分类名称
    var category_name:String ="",
    //优惠券面额
    var coupon_discount:Int?,
    //优惠券失效时间，UNIX时间戳(秒)
    var coupon_end_time:Long?,
    //优惠券门槛金额(满xx可用)
    var coupon_min_order_amount:Int?,
    //优惠券剩余量
    var coupon_remain_quantity:Int?,
    //优惠券生效时间，UNIX时间戳(秒)
    var coupon_start_time:Long?,
    //优惠券总张数
    var coupon_total_quantity:Int?,
    //创建时间
    var create_at:Int?,
    //描述相符度优于同行比例
    var desc_pct:Double = 0.0,
    //商品描述
    var goods_desc:String ="",
    //商品评价数
    var goods_eval_count:Int?,
    //商品评分
    var goods_eval_score:Double = 0.0,
    //商品多图url列表
    var goods_gallery_urls:List<String> = arrayListOf(),
    //商品id
    var goods_id:Long?,
    //商品主图连接
    var goods_image_url:String ="",
    //商品名称
    var goods_name:String ="",
    //商品缩略图连接
    var goods_thumbnail_url:String ="",
    //是否存在券，true表示有，false表示无
    var has_coupon:Boolean = false,
    //物流服务优于同行比例
    var lgst_pct:Double = 0.0,
    //店铺佣金千分比
    var mall_cps:Int?,
    //店铺名称
    var mall_name:String ="",
    //店铺类型
    var merchant_type:Int?,
    //最小团购价格，单位分
    var min_group_price:Int?,
    //sku最小价格
    var min_normal_price:Int?,
    //推广计划Id
    var opt_id:Int?,
    //推广计划Id列表
    var opt_ids:List<Int?> = arrayListOf(),
    //推广计划名称
    var opt_name:String ="",
    //sku佣金比例，赚钱=sku佣金比例 *  广告主设置的推广比例
    var promotion_rate:Int?,
    //服务质量优于同行比例
    var serv_pct:Double = 0.0,
    //销量
    var sold_quantity:Int?
)
