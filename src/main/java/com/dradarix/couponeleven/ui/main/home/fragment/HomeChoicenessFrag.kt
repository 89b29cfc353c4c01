/*
 * Builds the home tab's scrolling page: a pull-to-refresh, paged two-column list whose first four
 * rows are fixed header sections and whose remaining rows are goods cards. initViews sets up the
 * list and starts two requests; the home-base response fills the icon list and the lower banner,
 * then starts the broadcast request. Its favorites list is matched by name to set category ids and
 * to start the goods requests for two header grids and for the first page of the main list.
 * Pull-to-refresh reloads page one and the broadcast, load-more appends the next page, and
 * pageIndex links the two. The nested adapters and holders read the fragment's lists and write the
 * shared view fields that the network callbacks later update.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.android.trade.page.AlibcPage
import com.alibaba.baichuan.trade.biz.context.AlibcResultType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.BelowBanner
import com.dradarix.couponeleven.data.bean.Favorite
import com.dradarix.couponeleven.data.bean.HomeBaseBean
import com.dradarix.couponeleven.data.bean.HomeBroadcastBean
import com.dradarix.couponeleven.data.bean.HomeChiocenGoodsBean
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.Label
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.bean.TopBanner
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.listener.MyMultiPurposeListener
import com.dradarix.couponeleven.ui.main.home.charge.ChargeActivity
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.ui.main.home.search.HQTGoodsListActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.ShopWebActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.TaoBaoWebActivity
import com.dradarix.couponeleven.ui.main.shop.JDShopActivity
import com.dradarix.couponeleven.ui.main.shop.PddShopActivity
import com.dradarix.couponeleven.ui.view.MarqueeView
import com.dradarix.couponeleven.ui.viewmodel.NewHomeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.lang.ref.WeakReference
import java.text.DecimalFormat

/**
 * 首页精选界面
 */
class HomeChoicenessFrag : LazyFragment() {
    companion object {
        /**
         * Packs the HomeClassBean as a Parcelable under the "Data" key of the arguments bundle.
         */
        fun newInstance(homeClassBean: HomeClassBean):HomeChoicenessFrag{
            val fragment =  HomeChoicenessFrag()
            val bundle = Bundle()
            bundle.putParcelable("Data",homeClassBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created in initViews, so its Handler binds to the main thread's Looper; a message with what
     * == 0 starts banner autoplay.
     */
    internal var handler: MyHandler? = null
    private var myAdapter: MyAdapter? = null
    private var mHomeClassBean: HomeClassBean? = null
    //顶部轮播图
    internal var bannerView: Banner? = null
    /**
     * Set by the init block of a header holder when its row is created. getHomeBase writes the
     * lower banner image into it, so that response needs the header row to exist first.
     */
    private var bannerImageView: ImageView? = null
    /**
     * Set by a header holder's init and read by getBroadcast, which starts scrolling the broadcast
     * texts in it.
     */
    private var marqueeView: MarqueeView? = null
    //广播数据
    private var broadcastList:ArrayList<String> = arrayListOf()
    internal var bannerImgList:ArrayList<TopBanner> = arrayListOf()
    //中间商品
    private var goodsList:ArrayList<TaobaoGoodBean> = arrayListOf()
    /**
     * Replaced with a new instance each time header row 0 is bound, through setShopRv.
     */
    private var myShopAdapter: MyShopAdapter? = null
    private var shopLayoutManager: LinearLayoutManager? = null
    /**
     * Created when header row 2 is bound. getWomenGoods notifies it after filling womenGoodsList,
     * so that response needs this row to have been bound first.
     */
    private var womenAdapter: MyWomenAdapter? = null
    private var womenGoodsList:ArrayList<TaobaoGoodBean> = arrayListOf()
    private var highAdapter: MyHighAdapter? = null
    private var highGoodsList:ArrayList<TaobaoGoodBean> = arrayListOf()
    //图标
    internal val shopList:ArrayList<Label> = arrayListOf()
    /**
     * Page number sent with the next getFavorites request. Refresh and a "今日" favorite reset it to
     * 1, and each non-empty response adds one, so a refresh followed by one load-more requests
     * pages 1 and then 2.
     */
    private var pageIndex = 1
    /**
     * Category id for the main goods list. setFavoritesId replaces the default "1" with the id of
     * the favorite whose name contains "今日", and refresh and load-more both reuse it.
     */
    private var favoritesID = "1"
    /**
     * These id and name pairs keep their "1" and "" defaults until setFavoritesId finds a favorite
     * whose name contains the matching key.
     */
    internal var favorites99ID = "1"
    internal var favorites99Name = ""
    internal var favorites20ID = "1"
    internal var favorites20Name = ""
    internal var qqFavoritesID = "1"
    internal var qqFavoritesName = ""
    internal var tjFavoritesID = "1"
    internal var tjFavoritesName = ""
    internal var chFavoritesID = "1"
    internal var chFavoritesName= ""
    internal var womenFavoritesID = "1"
    internal var highFavoritesID = "1"
    /**
     * Link, jump type and name of the first lower banner, copied from the home-base response. Each
     * falls back to "" when that field is null.
     */
    internal var bannerFavoritesID = ""
    internal var bannerType = ""
    internal var bannerFavoritesName = ""


    private var gradeID = ""
    private var userPhone = ""
    /**
     * Built by goTaoBao on every call and passed to AlibcTrade.show.
     */
    private var alibcShowParams:AlibcShowParams? = null
    private var alibcTaokeParams: AlibcTaokeParams? = null
    private var exParams: java.util.HashMap<String, String>? = null

    private var mViewModel: NewHomeViewModel? = null

    /**
     * Only getFavorites adds to it. Clearing it in onDestroyView disposes those requests, so their
     * onNext, which calls requireView, does not run after the view is gone.
     */
    private val favoritesDisposables = CompositeDisposable()

    /**
     * View types for MyAdapter: positions 0 to 3 each have their own header type, and every later
     * position uses ITMHOLDER.
     */
    private val TOPHOLDER1 = 0x01
    private val TOPHOLDER2 = 0x02
    private val TOPHOLDER3 = 0x03
    private val TOPHOLDER4 = 0x04
    private val ITMHOLDER = 0x05
    private var belowBanner:BelowBanner? = null //底部banner图
    /**
     * 初始化列表
     */
    override fun initViews() {

        // Runs the setup in order: handler, refresh listener, list layout and adapter, scroll
        // fade, and finally the two requests. The adapter is attached before the requests start,
        // so later callbacks can notify it.
        handler = MyHandler(this)

        setRefresh()

        // Two-column grid. HomeChoicenessSpanSizeLookup decides how many columns each position
        // takes.
        val layoutManager = GridLayoutManager(activity, 2)
        //设置RecyclerView 布局
        layoutManager.spanSizeLookup = HomeChoicenessSpanSizeLookup()
        requireView().findViewById<RecyclerView>(R.id.choiceness_rv).layoutManager = layoutManager
        //设置Adapter
        myAdapter = MyAdapter()
        requireView().findViewById<RecyclerView>(R.id.choiceness_rv).adapter = myAdapter
        //    背景初始透明
        requireView()?.findViewById<RecyclerView>(R.id.choiceness_rv)?.background!!.alpha = 0
        //    监听滚动，按滚动距离改变背景透明度
        requireView().findViewById<RecyclerView>(R.id.choiceness_rv).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            // Running sum of scroll offsets with the sign flipped, so scrolling down makes it
            // negative.
            var totalDy = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Alpha follows distance while totalDy is between -254 and 0, and is 255 (fully
                // opaque) otherwise. For example, after 100 px of downward scroll totalDy is -100
                // and alpha is 100; after 300 px it is 255.
                totalDy -= dy
                if (totalDy < 1 && totalDy > -255) requireView().findViewById<RecyclerView>(R.id.choiceness_rv).background!!.alpha = 0- totalDy
                else requireView().findViewById<RecyclerView>(R.id.choiceness_rv).background!!.alpha = 255


            }
        })

        // Starts the home-base and top-banner requests. The home-base response in turn starts the
        // broadcast, women, high and main-list requests.
        getHomeBase()
        getTopBanner()


    }


    /**
     * 下拉刷新逻辑
     */
    private fun setRefresh() {
        // The refresh image's AnimationDrawable is captured once here; the header callbacks start
        // and stop it, and headerFinish puts back the static first frame.
        val refreshImage = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg)
        refreshImage.setImageResource(R.drawable.anim_refresh)
        val animationDrawable = refreshImage.drawable as AnimationDrawable
        //下拉刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.choiceness_smartrefresh).setOnMultiPurposeListener(object :MyMultiPurposeListener {
            // Starts the frame animation only when the pull is released, not while the header is
            // still being dragged.
            override fun headerReleased() {
                animationDrawable.start()
            }

            override fun headerMoving(percent: Float) {
                setAnima(percent)
            }

            override fun headerFinish() {
                requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.refresh_0)
                animationDrawable.stop()
            }

            // Loads the page held in pageIndex for the current category and appends it.
            override fun loadMore() {
                getFavorites(false,favoritesID)

            }
            // Resets pageIndex before the request is built, so the refresh always asks for page 1.
            // The broadcast is reloaded at the same time.
            override fun refresh() {
                pageIndex = 1
                getFavorites(true,favoritesID)
                getBroadcast()
            }
        })
    }
    /**
     *更改刷新图片和大小
     */
    private fun setAnima(vlaue:Float) {
        // Resizes the refresh image with the pull fraction: height is half of percent as a share
        // of its constraint, and width follows the 0.875:1 ratio. For example, percent 0.6 gives a
        // height of 30% and a width of 0.875 times that height.
        val refreshImage = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg)
        val params = refreshImage.layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintPercentHeight = vlaue / 2
        params.dimensionRatio = "0.875:1"
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams = params

    }

    /**
     * 设置头部RecyclerView
     */
    private fun setShopRv(view:View) {
        // Gives the icon row a five-column grid and a new MyShopAdapter, which reads shopList when
        // its rows are bound.
        val layoutManager = GridLayoutManager(activity, 5)
        view.findViewById<RecyclerView>(R.id.choiceness_shoprv).layoutManager = layoutManager
        view.findViewById<RecyclerView>(R.id.choiceness_shoprv).setItemViewCacheSize(10)
        view.findViewById<RecyclerView>(R.id.choiceness_shoprv).setHasFixedSize(true)
        myShopAdapter = MyShopAdapter()
        view.findViewById<RecyclerView>(R.id.choiceness_shoprv).adapter = myShopAdapter

    }

    /**
     * 商品实体类点击跳转
     */

    internal fun setIntent(taobaoGoodBean: TaobaoGoodBean) {
        // Sends the whole bean to GoodDetailActivity as a Serializable extra under "good", so
        // TaobaoGoodBean must implement Serializable or the cast throws.
        val intent = Intent(context, GoodDetailActivity::class.java)
        intent.putExtra("good",taobaoGoodBean as Serializable)
        startActivity(intent)

    }

    /**
     * 首页图标点击事件
     */
    internal fun startShopIntent(
        url: String,
        name: String,
        type: String
    ) {
        // Chooses the target screen from the type string; intent stays null when a branch starts
        // no activity. An empty type shows a toast and returns at once.
        var intent: Intent? = null
        when (type) {
            "PIN_DUO_DUO" -> intent = Intent(activity, PddShopActivity::class.java)
            "SDK_H5" -> if (AppUtils.getString("adzond_id", "").isNotEmpty()){
                intent = Intent(activity, TaoBaoWebActivity::class.java)
                // The SDK types need a stored "adzond_id". It is appended to the link as
                // relationId, for example url "…?id=5" becomes "…?id=5&relationId=<id>". Without
                // it the else branch requests the authorization link and this method starts
                // nothing.
                intent.putExtra("url", url + "&relationId=" + AppUtils.getString("adzond_id", ""))
                intent.putExtra("name", name)
            }else getAliLonginUrl()
            "CHONG_ZHI" -> intent = Intent(activity, ChargeActivity::class.java)
            "" -> {showToastMsg("正在开发中，敬请期待！"); return}
            "Link" -> {
                intent = Intent(activity, ShopWebActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("name", name)
            }
            "JING_DONG" -> intent = Intent(activity, JDShopActivity::class.java)
            "PRODUCT" -> {
                intent = Intent(activity, HQTGoodsListActivity::class.java)
                intent.putExtra("FavoritesID", url)
                intent.putExtra("Name", name)}
            "SDK_LINK" ->  if (AppUtils.getString("adzond_id", "").isNotEmpty()){
                intent = Intent(activity, TaoBaoWebActivity::class.java)
                intent.putExtra("url", url + "&relationId=" + AppUtils.getString("adzond_id", ""))
                intent.putExtra("name", name)
            }else getAliLonginUrl()

            else -> if (url.startsWith("http")) {
                // Any other type falls back on the url: a value starting with "http" opens the web
                // screen, and anything else is treated as a favorites id for the goods list
                // screen.
                intent = Intent(activity, ShopWebActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("name", name)
            } else {
                intent = Intent(activity, HQTGoodsListActivity::class.java)
                intent.putExtra("FavoritesID", url)
                intent.putExtra("Name", name)
            }
        }
        // Null here means a branch already handled the click, such as the authorization request,
        // so nothing is started.
        if (intent != null) {
            startActivity(intent)
        }
    }



    /**
     * 首页精选数据拼接
     */
    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Main list adapter: four fixed header rows followed by one row per entry of goodsList.
         */
        val frag get() = this@HomeChoicenessFrag

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each header type inflates its own layout. The MyTopHolder2 and MyTopHolder3
            // constructors also copy views into fragment fields as a side effect.
            if (viewType == TOPHOLDER1) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.homefrag_rvtop, parent, false)
                return MyTopHolder1(view)
            } else if (viewType == TOPHOLDER2) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.homefrag_rvtop1, parent, false)
                return MyTopHolder2(view)
            } else if (viewType == TOPHOLDER3) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.homefrag_rvtop2, parent, false)
                val viewHolder = MyTopHolder3(view)
                // Marked not recyclable, so after it scrolls away a new holder is created and
                // bound. That bind sets up a fresh inner grid and adapter.
                viewHolder.setIsRecyclable(false)
                return viewHolder
            } else if (viewType == TOPHOLDER4) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.homefrag_rvtop3, parent, false)
                val viewHolder = MyTopHolder4(view)
                viewHolder.setIsRecyclable(false)
                return viewHolder
            } else {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.choiceness_rvitm, parent, false)
                return MyHolder(view)
            }
        }

        /**
         * Four header rows plus the goods. With 10 goods this returns 14, and with no goods it
         * still returns 4.
         */
        override fun getItemCount(): Int {
            return goodsList.size + 4
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            // Row 0 builds the icon grid. Row 1 needs nothing at bind time because its holder's
            // init already wired its views and click listeners.
            if (holder is MyTopHolder1) {
                setShopRv(holder.itemView)
            } else if (holder is MyTopHolder2) {
            } else if (holder is MyTopHolder3) {
                // Three-column grid of up to six goods from womenGoodsList, with a new adapter on
                // every bind.
                holder.womenRv!!.layoutManager = GridLayoutManager(activity, 3)
                holder.womenRv!!.scrollToPosition(9)
                holder.womenRv!!.setHasFixedSize(true)
                womenAdapter = MyWomenAdapter()
                holder.womenRv!!.adapter = womenAdapter
            } else if (holder is MyTopHolder4) {
                holder.brokerageRv!!.layoutManager = GridLayoutManager(activity, 3)
                holder.brokerageRv!!.setItemViewCacheSize(9)
                holder.brokerageRv!!.setHasFixedSize(true)
                highAdapter = MyHighAdapter()
                holder.brokerageRv!!.adapter = highAdapter

            } else if (holder is MyHolder && goodsList.size > 0) {

                val df = DecimalFormat("#0.00")
                // Positions are offset by the four header rows, so position 4 shows goodsList[0]
                // and position 13 shows goodsList[9].
                val bean = goodsList[position - 4]
                holder.goodsTitle!!.text = bean.title
                holder.goodsOldPrice!!.text = bean.zk_final_price
                // With a coupon, the label reads "券后" and the coupon box shows the coupon price.
                // Without one, the label reads "抢" and the box is hidden but still takes its
                // space.
                if (bean.has_coupon) {
                    holder.goodsTextQh!!.text = "券后"
                    // coupon_price must parse as a number. It is shown with two decimals, so "5"
                    // displays as "¥5.00" and "3.5" as "¥3.50".
                    holder.goodsCoupon!!.text = String.format("¥%s", df.format(java.lang.Double.parseDouble(bean.coupon_price)))
                    holder.couponLL!!.visibility = View.VISIBLE
                } else {
                    holder.goodsTextQh!!.text = "抢"
                    holder.couponLL!!.visibility = View.INVISIBLE
                }
                holder.oldpriceType!!.text = bean.goodsSource + "价"
                // userType is used directly as a drawable resource id.
                holder.goodsType!!.setImageResource(bean.userType)
                holder.goodsAward!!.text = "￥" + bean.vip_commission
                holder.goodsPrice!!.text = "￥" + bean.final_price
                holder.goodsSales!!.text = bean.volume
                //商品图片
                Glide.with(activity!!).asBitmap().apply(RequestOptions().error(R.drawable.ic_app_place_holder3)).load(bean.pict_url).into(holder.goodsImag!!)

                // A new listener object is set on each bind so the click refers to the bean now
                // shown in this row.
                holder.itemView.setOnClickListener(MyAdapterClickListener(this,bean))

            }
        }

        /**
         * Only the position decides the type, so rows 0 to 3 are always the headers, whatever the
         * data holds.
         */
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> TOPHOLDER1
                1 -> TOPHOLDER2
                2 -> TOPHOLDER3
                3 -> TOPHOLDER4
                else -> ITMHOLDER
            }
        }
    }

    /**
     * 头部整体
     */
    inner class MyTopHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Combined header holder. Its init writes the banner, marquee and lower-banner fields of
         * the fragment and attaches eight click listeners.
         */
        val frag get() = this@HomeChoicenessFrag
        var womenRv: RecyclerView? = null
        var brokerageRv: RecyclerView? = null
        var shopRv: RecyclerView? = null
        var activity: ImageView? = null
        var activity1: ImageView? = null
        var activity2: ImageView? = null
        var activity3: ImageView? = null
        var activity4: ImageView? = null
        var womenList: ConstraintLayout? = null
        var highList: ConstraintLayout? = null

        /**
         * Every cast assumes the inflated layout has all of these ids; a missing id makes the cast
         * throw.
         */
        init {
            bannerImageView = itemView.findViewById<View>(R.id.choiceness_banner1) as ImageView
            marqueeView = itemView.findViewById<View>(R.id.choiceness_marqueeView) as MarqueeView
            womenRv = itemView.findViewById<View>(R.id.choiceness_womenrv) as RecyclerView
            brokerageRv = itemView.findViewById<View>(R.id.choiceness_brokeragerv) as RecyclerView
            shopRv = itemView.findViewById<View>(R.id.choiceness_shoprv) as RecyclerView
            bannerView = itemView.findViewById<View>(R.id.choiceness_mBanner) as Banner
            activity = itemView.findViewById<View>(R.id.choiceness_activity1) as ImageView
            activity1 = itemView.findViewById<View>(R.id.choiceness_activity2) as ImageView
            activity2 = itemView.findViewById<View>(R.id.choiceness_activity3) as ImageView
            activity3 = itemView.findViewById<View>(R.id.choiceness_activity4) as ImageView
            activity4 = itemView.findViewById<View>(R.id.choiceness_activity5) as ImageView
            womenList = itemView.findViewById<View>(R.id.choiceness_llwomengoods) as ConstraintLayout
            highList = itemView.findViewById<View>(R.id.choiceness_llhighgoods) as ConstraintLayout

            bannerImageView!!.setOnClickListener(MyTopHolderClickListener1(this))
            activity!!.setOnClickListener(MyTopHolderClickListener2(this))
            activity1!!.setOnClickListener(MyTopHolderClickListener3(this))
            activity2!!.setOnClickListener(MyTopHolderClickListener4(this))
            activity3!!.setOnClickListener(MyTopHolderClickListener5(this))
            activity4!!.setOnClickListener(MyTopHolderClickListener6(this))
            womenList!!.setOnClickListener(MyTopHolderClickListener7(this))
            highList!!.setOnClickListener(MyTopHolderClickListener8(this))
        }
    }

    /**
     * 头部顶部
     */
    internal inner class MyTopHolder1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holder for row 0. Its only side effect is publishing the banner to bannerView, which
         * startBanner later uses.
         */
        var shopRv: RecyclerView? = null

        init {
            bannerView = itemView.findViewById<View>(R.id.choiceness_mBanner) as Banner
            //初始化自定义布局中的控件
            shopRv = itemView.findViewById<View>(R.id.choiceness_shoprv) as RecyclerView
        }
    }

    /**
     * Holder for row 1: publishes the lower banner image and marquee to the fragment and wires six
     * click listeners.
     */
    inner class MyTopHolder2(itemView: View) : RecyclerView.ViewHolder(itemView){
        val frag get() = this@HomeChoicenessFrag
        var activity: ImageView? = null
        var activity1: ImageView? = null
        var activity2: ImageView? = null
        var activity3: ImageView? = null
        var activity4: ImageView? = null

        init {
            // Replaces the fragment's bannerImageView and marqueeView with this row's views, so
            // later home-base and broadcast responses update the newest row 1.
            bannerImageView = itemView.findViewById<View>(R.id.choiceness_banner1) as ImageView
            marqueeView = itemView.findViewById<View>(R.id.choiceness_marqueeView) as MarqueeView
            activity = itemView.findViewById<View>(R.id.choiceness_activity1) as ImageView
            activity1 = itemView.findViewById<View>(R.id.choiceness_activity2) as ImageView
            activity2 = itemView.findViewById<View>(R.id.choiceness_activity3) as ImageView
            activity3 = itemView.findViewById<View>(R.id.choiceness_activity4) as ImageView
            activity4 = itemView.findViewById<View>(R.id.choiceness_activity5) as ImageView

            bannerImageView!!.setOnClickListener(MyTopHolder2ClickListener1(this))
            activity!!.setOnClickListener(MyTopHolder2ClickListener2(this))
            activity1!!.setOnClickListener(MyTopHolder2ClickListener3(this))
            activity2!!.setOnClickListener(MyTopHolder2ClickListener4(this))
            activity3!!.setOnClickListener(MyTopHolder2ClickListener5(this))
            activity4!!.setOnClickListener(MyTopHolder2ClickListener6(this))

        }
    }

    /**
     * Holder for row 2: a tappable section header and the inner grid that MyAdapter fills on bind.
     */
    inner class MyTopHolder3(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val frag get() = this@HomeChoicenessFrag
        var womenList: ConstraintLayout? =  null
        var womenRv: RecyclerView? = null

        init {
            womenList = itemView.findViewById<View>(R.id.choiceness_llwomengoods) as ConstraintLayout
            womenRv = itemView.findViewById<View>(R.id.choiceness_womenrv) as RecyclerView
            womenList!!.setOnClickListener(MyTopHolder3ClickListener1(this))
        }
    }

    /**
     * Holder for row 3: a tappable section header and the grid that MyHighAdapter fills on bind.
     */
    inner class MyTopHolder4(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val frag get() = this@HomeChoicenessFrag
        var highList: ConstraintLayout? = null
        var brokerageRv: RecyclerView? = null

        init {
            highList = itemView.findViewById<View>(R.id.choiceness_llhighgoods) as ConstraintLayout
            brokerageRv = itemView.findViewById<View>(R.id.choiceness_brokeragerv) as RecyclerView
            highList!!.setOnClickListener(MyTopHolder4ClickListener1(this))
        }
    }

    /**
     * 下方商品数据
     */
    internal inner class MyHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        /**
         * Views of one goods card in the main list, found once when the holder is created.
         */
        var goodsTitle: TextView? = null
        var goodsImag: ImageView? = null
        var goodsOldPrice: TextView? = null
        var goodsPrice: TextView? = null
        var goodsCoupon: TextView? = null
        var goodsAward: TextView? = null
        var goodsSales: TextView? = null
        var goodsType: ImageView? = null
        var couponLL: LinearLayout? = null
        var goodsTextQh:TextView? = null
        var oldpriceType: TextView? = null

        init {
            goodsTitle = itemview.findViewById<View>(R.id.choiceness_rvitm_title) as TextView
            goodsImag = itemview.findViewById<View>(R.id.choiceness_rvitm_img) as ImageView
            goodsOldPrice = itemview.findViewById<View>(R.id.choiceness_rvitm_oldprice) as TextView
            goodsPrice = itemview.findViewById<View>(R.id.choiceness_rvitm_price) as TextView
            goodsCoupon = itemview.findViewById<View>(R.id.choiceness_rvitm_quanprice) as TextView
            goodsAward = itemview.findViewById<View>(R.id.choiceness_rvitm_jiangprice) as TextView
            goodsSales = itemview.findViewById<View>(R.id.choiceness_rvitm_yuenumber) as TextView
            goodsType = itemview.findViewById<View>(R.id.choiceness_rvitm_imgtype) as ImageView
            couponLL = itemview.findViewById<View>(R.id.choiceness_rvitm_llq1) as LinearLayout
            goodsTextQh = itemview.findViewById<View>(R.id.choiceness_rvitm_qh) as TextView
            oldpriceType = itemview.findViewById<View>(R.id.choiceness_rvitm_oldpricetype) as TextView

            // Sets the flags outright, not OR-ing them into the old ones, so the original price is
            // struck through and anti-aliased.
            val paint = goodsOldPrice!!.paint
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        }
    }

    /**
     * Icon grid adapter backed by the fragment's shopList, which getHomeBase replaces.
     */
    inner class MyShopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val frag get() = this@HomeChoicenessFrag
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.choiceness_shoprvitm, parent, false)

            return MyShopHolder(view)
        }

        override fun getItemCount(): Int { return shopList.size }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            if (holder is MyShopHolder && shopList.size > 0) {

                holder.textView!!.text = shopList[position].name
                // imgPath is appended to a fixed image host prefix, so it must be a relative path.
                Glide.with(this@HomeChoicenessFrag.activity!!).asBitmap().
                    apply(RequestOptions().error(R.drawable.ic_app_place_holder3)).
                      load("http://img-host.example/app" + shopList[position].imgPath).
                    into(holder.imageView!!)

                // The listener gets the position, not the Label, so it reads shopList at click
                // time.
                holder.itemView.setOnClickListener(ShopClickListener(this, position))

            }
        }
    }

    internal inner class MyShopHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        var textView: TextView? = null
        var imageView: ImageView? = null

        init {
            textView = itemview.findViewById<View>(R.id.choiceness_shoprvitm_name) as TextView
            imageView = itemview.findViewById<View>(R.id.choiceness_shoprvitm_img) as ImageView
        }
    }

    /**
     * Grid adapter for womenGoodsList. The cards show the same coupon and price fields as the main
     * list, but without source, type, commission or sales.
     */
    inner class MyWomenAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val frag get() = this@HomeChoicenessFrag
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.choiceness_womenrvitm, parent, false)
            return MyWomenHolder(view)
        }

        override fun getItemCount(): Int {
            return womenGoodsList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MyWomenHolder && womenGoodsList.size > 0) {
                val bean = womenGoodsList[position]

                val df = DecimalFormat("#0.00")
                holder.goodsTitle!!.text = bean.title
                holder.goodsOldPrice!!.text = bean.zk_final_price
                if (bean.has_coupon) {
                    holder.goodsTextQh!!.text = "券后"
                    holder.goodsCoupon!!.text = String.format("¥%s", df.format(java.lang.Double.parseDouble(bean.coupon_price)))
                    holder.couponLL!!.visibility = View.VISIBLE
                } else {
                    holder.goodsTextQh!!.text = "抢"
                    holder.couponLL!!.visibility = View.INVISIBLE
                }
                holder.goodsPrice!!.text = bean.final_price
                Glide.with(activity!!).asBitmap().apply(RequestOptions().error(R.drawable.ic_app_place_holder3)).load(bean.pict_url).into(holder.goodsImag!!)
                holder.itemView.setOnClickListener(MyWomenAdapterClickListener(this, bean))

            }
        }
    }

    /**
     * Views of a small card in the women and high grids, with the original price struck through.
     */
    internal inner class MyWomenHolder( itemview: View) : RecyclerView.ViewHolder(itemview) {
        var goodsTitle: TextView? = null
        var goodsImag: ImageView? = null
        var goodsOldPrice: TextView? = null
        var goodsPrice: TextView? = null
        var goodsCoupon: TextView? = null
        var couponLL: LinearLayout? = null
        var goodsTextQh: TextView? = null

        init {
            goodsTitle = itemview.findViewById<View>(R.id.choiceness_womenrvitm_title) as TextView
            goodsImag = itemview.findViewById<View>(R.id.choiceness_womenrvitm_img) as ImageView
            goodsOldPrice = itemview.findViewById<View>(R.id.choiceness_womenrvitm_oldprice) as TextView
            goodsPrice = itemview.findViewById<View>(R.id.choiceness_womenrvitm_price) as TextView
            goodsCoupon = itemview.findViewById<View>(R.id.choiceness_womenrvitm_couponprice) as TextView
            couponLL = itemview.findViewById<View>(R.id.choiceness_womenrvitm_llcoupon) as LinearLayout
            goodsTextQh = itemview.findViewById<View>(R.id.choiceness_womenrvitm_qh) as TextView

            val paint = goodsOldPrice!!.paint
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        }
    }

    //高收益
    inner class MyHighAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Grid adapter for highGoodsList. It uses the same layout and binding as the women grid,
         * so only the data list differs.
         */
        val frag get() = this@HomeChoicenessFrag
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflates the same layout as MyWomenAdapter, which is why MyHighHolder looks up the
            // same view ids.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.choiceness_womenrvitm, parent, false)
            return MyHighHolder(view)
        }

        override fun getItemCount(): Int {
            return highGoodsList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            if (holder is MyHighHolder && highGoodsList.size > 0) {
                val bean = highGoodsList[position]
                val df = DecimalFormat("#0.00")
                holder.goodsTitle!!.text = bean.title
                holder.goodsOldPrice!!.text = bean.zk_final_price
                if (bean.has_coupon) {
                    holder.goodsTextQh!!.text = "券后"
                    holder.goodsCoupon!!.text = String.format("¥%s", df.format(java.lang.Double.parseDouble(bean.coupon_price)))
                    holder.couponLL!!.visibility = View.VISIBLE
                } else {
                    holder.goodsTextQh!!.text = "抢"
                    holder.couponLL!!.visibility = View.INVISIBLE
                }
                holder.goodsPrice!!.text = bean.final_price
                Glide.with(activity!!).asBitmap().apply(RequestOptions().error(R.drawable.ic_app_place_holder3)).load(bean.pict_url).into(holder.goodsImag!!)
                holder.itemView.setOnClickListener(MyHighAdapterClickListener(this, bean))

            }
        }
    }

    /**
     * Same view lookups as MyWomenHolder, over the shared item layout.
     */
    internal inner class MyHighHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var goodsTitle: TextView? = null
        var goodsImag: ImageView? = null
        var goodsOldPrice: TextView? = null
        var goodsPrice: TextView? = null
        var goodsCoupon: TextView? = null
        var couponLL: LinearLayout? = null
        var goodsTextQh: TextView? = null

        init {
            goodsTitle = itemview.findViewById<View>(R.id.choiceness_womenrvitm_title) as TextView
            goodsImag = itemview.findViewById<View>(R.id.choiceness_womenrvitm_img) as ImageView
            goodsOldPrice = itemview.findViewById<View>(R.id.choiceness_womenrvitm_oldprice) as TextView
            goodsPrice = itemview.findViewById<View>(R.id.choiceness_womenrvitm_price) as TextView
            goodsCoupon = itemview.findViewById<View>(R.id.choiceness_womenrvitm_couponprice) as TextView
            couponLL = itemview.findViewById<View>(R.id.choiceness_womenrvitm_llcoupon) as LinearLayout
            goodsTextQh = itemview.findViewById<View>(R.id.choiceness_womenrvitm_qh) as TextView

            val paint = goodsOldPrice!!.paint
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        }
    }

    /**
     * Image loader for the Banner library: each item passed in must be a TopBanner, since the path
     * argument is cast to it.
     */
    inner class GlideImageLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            // 12 dp of horizontal padding is converted to pixels for this screen's density.
            val padding = AppUtils.dip2px(context,12f)
            imageView.setPadding(padding,0,padding,0)
            val circularBead = path as TopBanner
            // The image is center-cropped first and its corners rounded after, so the rounding
            // applies to the cropped bitmap.
            Glide.with(context).asBitmap().apply(
                RequestOptions().transforms(CenterCrop(),RoundedCorners(15)).error(R.drawable.ic_app_place_holder2)
            ).load("http://img-host.example/app" + circularBead.imgPath).into(imageView)
        }
    }

    //启动轮播图自动播放
    private fun startBanner() {
        // bannerView must already be set by a header holder, or the !! throws.
        bannerView!!.isAutoPlay(true).startAutoPlay()
    }


    /**
     * Opens a product link through the Alibc trade SDK. It shows a countdown dialog and builds the
     * show, extra and taoke parameters before the empty-url check, so an empty url still shows the
     * dialog and then a toast.
     */
    private fun goTaoBao(url:String){
        showCountDownProgressDialog("请稍候", 3)
        //设置页面类型
        alibcShowParams = AlibcShowParams(OpenType.Native, false)
        exParams = java.util.HashMap()
        exParams!!["isv_code"] = "appisvcode"
        exParams!!["alibaba"] = "阿里巴巴" //自定义参数部分

        //设置淘客参数
        alibcTaokeParams = AlibcTaokeParams()
        alibcTaokeParams?.adzoneid = "YOUR_ADZONE_ID" //"pid的第三段"
        alibcTaokeParams?.pid = "YOUR_PID" //"mm_xxx_xxx_xxx"
        alibcTaokeParams?.subPid = "YOUR_PID" //"mm_xxx_xxx_xxx"
        alibcTaokeParams?.extraParams = java.util.HashMap()
        (alibcTaokeParams?.extraParams as java.util.HashMap<String, String>)["taokeAppkey"] = "YOUR_TAOKE_APPKEY"
        // 将adzond_id作为relationId传入
        (alibcTaokeParams?.extraParams as java.util.HashMap<String, String>)["relationId"] = AppUtils.getString("adzond_id","")
        // An empty url stops the method here, before AlibcTrade.show is called.
        if (url == ""){
            showToastMsg("该商品暂时不能购买")
            return
        }

        // relationId is appended with "?", so the url is expected to have no query string yet.
        AlibcTrade.show(activity,
            AlibcPage(url+"?relationId=" + AppUtils.getString("adzond_id","")),
            alibcShowParams, alibcTaokeParams,
            exParams, object : AlibcTradeCallback {
                override fun onTradeSuccess(tradeResult: AlibcTradeResult) {
                    // Only an add-to-cart result shows a message; a pay result is handled with no
                    // action.
                    if (tradeResult.resultType == AlibcResultType.TYPECART) {
                        showToastMsg("加购成功")
                    } else if (tradeResult.resultType == AlibcResultType.TYPEPAY) {
                    }
                }

                override fun onFailure(errCode: Int, errMsg: String) {
                    showToastMsg("电商SDK出错,错误码=$errCode / 错误消息=$errMsg")
                }
            })
    }

    /**
     * Matches each favorite's name by substring, and one name can match several keys. When several
     * favorites match the same key, the last one wins. For example, names "9.9专区" (id 3) and
     * "今日推荐" (id 7) set favorites99ID to "3" and favoritesID to "7", and load page 1 of category
     * 7.
     */
    private fun setFavoritesId(favorites: List<Favorite>) {
        var n = 0
        val size = favorites.size
        while (n < size) {
            val favorite = favorites[n]
            if (favorite.name!!.contains("9.9")) {
                favorites99ID = favorite.favoritesId.toString()
                favorites99Name = favorite.name ?: ""
            }
            if (favorite.name!!.contains("20")) {
                favorites20ID = favorite.favoritesId.toString()
                favorites20Name = favorite.name ?: ""
            }

            if (favorite.name!!.contains("全球")) {
                qqFavoritesID = favorite.favoritesId.toString()
                qqFavoritesName = favorite.name ?: ""
            }

            if (favorite.name!!.contains("特价")) {
                tjFavoritesID = favorite.favoritesId.toString()
                tjFavoritesName = favorite.name ?: ""
            }

            if (favorite.name!!.contains("吃货")) {
                chFavoritesID = favorite.favoritesId.toString()
                chFavoritesName = favorite.name ?: ""
            }

            if (favorite.name!!.contains("女装")) {
                womenFavoritesID = favorite.favoritesId.toString()
                // Starts a request for every matching favorite, so two favorites matching "女装"
                // fire two requests, and the later response replaces the grid.
                getWomenGoods(womenFavoritesID)
            }
            if (favorite.name!!.contains("高佣")) {
                highFavoritesID = favorite.favoritesId.toString()
                getHighGoods(highFavoritesID)
            }
            //这里返回首页的今日推荐
            if (favorite.name!!.contains("今日")) {
                // Resets paging before loading, so the main list always starts from page 1 of the
                // new category.
                pageIndex = 1
                favoritesID = favorite.favoritesId.toString()
                getFavorites(true,favoritesID)
            }

            n++
        }
    }

    /**
     * 获取首页动态基本信息
     */
    private fun getHomeBase() {
        // The progress dialog is closed in both onNext and onError, so a failed request does not
        // leave it showing.
        showProgressDialog("请稍候")
        val header = HashMap<String, String>()
        header["userId"] = AppUtils.getString("user_id","")
        RetrofitWorker.getRetrofitWorker().getHomeBase(header).subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<RemoteResultBean<HomeBaseBean>>(){
                override fun onNext(t: RemoteResultBean<HomeBaseBean>) {
                    this@HomeChoicenessFrag.dismissProgressDialog()
                    // A response without data keeps every field unchanged and starts no further
                    // request.
                    if (t.data == null) return

                    val homeBaseBean = t.data!!
                    // The icon list is replaced, not appended, so a repeated load does not
                    // duplicate icons.
                    this@HomeChoicenessFrag.shopList.clear()
                    //首页图标列表
                    this@HomeChoicenessFrag.shopList.addAll(homeBaseBean.labels!!)

                    // Only the first lower banner is used: its image is loaded into
                    // bannerImageView and its link, type and name are stored.
                    if (homeBaseBean.belowBanner != null && !homeBaseBean.belowBanner!!.isEmpty()){
                        val belowBanner = homeBaseBean.belowBanner!!
                        Glide.with(this@HomeChoicenessFrag.activity!!).load("http://img-host.example/app" + belowBanner[0].imgPath)
                            .apply(RequestOptions().error(R.drawable.ic_app_place_holder2)).into(this@HomeChoicenessFrag.bannerImageView!!)
                        this@HomeChoicenessFrag.bannerFavoritesID = belowBanner[0].link?:""
                        this@HomeChoicenessFrag.bannerType = belowBanner[0].jumpType?:""
                        this@HomeChoicenessFrag.bannerFavoritesName = belowBanner[0].name?:""
                    }

                    // The broadcast request starts only after the home base succeeds with data,
                    // and again on every refresh.
                    this@HomeChoicenessFrag.getBroadcast()
                    //获取首页商品分类ID
                    val favorites = homeBaseBean.favorites!!
                    val myFavorites = this@HomeChoicenessFrag
                    var n = 0
                    val size = favorites.size
                    // Sets favorites99ID from any name containing "9.9"; setFavoritesId then walks
                    // the same list and sets both the id and the name.
                    while (n < size) {
                        val favorite = favorites[n]
                        if (favorite.name!!.contains("9.9")) {
                            myFavorites.favorites99ID = favorite.favoritesId.toString()
                        }
                        n++
                    }
                    // An empty favorites list leaves all ids at their defaults and does not load
                    // the main list.
                    if (favorites.isNotEmpty()) this@HomeChoicenessFrag.setFavoritesId(favorites)
                }

                // OtherException carries a message from the server, which is shown as it is; any
                // other error shows a generic network message.
                override fun onError(e: Throwable) {
                    this@HomeChoicenessFrag.dismissProgressDialog()

                    if (e is OtherException)  this@HomeChoicenessFrag.showToastMsg(e.msg)
                   else  this@HomeChoicenessFrag.showToastMsg("网络加载出错了！")


                }

                override fun onComplete() { }

            })
    }
    /**
     *   获取阿里妈妈授权链接
     */
    private fun getAliLonginUrl() {
        // Fetches an authorization link and opens it in ShopWebActivity, but only when the code is
        // 200 and the data is non-empty.
        this@HomeChoicenessFrag.showProgressDialog("加载中...")
        val header = HashMap<String, String>()
        header["userId"] = AppUtils.getString("user_id","")
        RetrofitWorker.getRetrofitWorker().getAuthUrl(header).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<RemoteResultBean<String>>() {
                override fun onNext(t: RemoteResultBean<String>) {
                    this@HomeChoicenessFrag.dismissProgressDialog()
                    // Any code other than 200, or empty data, closes the dialog and shows nothing.
                    if (200 == t.code){
                        val userUrl = t.data ?: ""
                        if (userUrl.isNotEmpty()){
                            val intent = Intent(this@HomeChoicenessFrag.context, ShopWebActivity::class.java)
                            intent.putExtra("url", userUrl)
                            intent.putExtra("name", "淘宝授权")
                            startActivity(intent)
                        }
                    }


                }

                override fun onError(e: Throwable) {
                    this@HomeChoicenessFrag.dismissProgressDialog()
                    if (e is OtherException){
                        // An OtherException, whatever its code, shows no toast; only other errors
                        // show a message.
                        if ("502" == e.code.toString()){  }
                    }
                    else { this@HomeChoicenessFrag.showToastMsg("数据加载出错！") }
                }

                override fun onComplete() { }
            })
    }

    /**
     * 获取广播
     */
    private fun getBroadcast() {
        // Sends an empty header map. Errors are ignored, so the marquee keeps its previous texts.
        val header = HashMap<String, String>()
        RetrofitWorker.getRetrofitWorker().getBroadcast(header).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<RemoteResultBean<List<HomeBroadcastBean>>>(){
                override fun onComplete() {}

                override fun onNext(t: RemoteResultBean<List<HomeBroadcastBean>>) {
                    if (t.data == null) return
                    this@HomeChoicenessFrag.broadcastList.clear()
                    val list = t.data!!
                    var n = 0
                    val size = list.size
                    while (n < size) {
                        // A null itemName becomes "", so each broadcast entry keeps one slot in
                        // the list.
                        this@HomeChoicenessFrag.broadcastList.add(list[n].itemName?:"")
                        n++
                    }
                    // Needs marqueeView to have been set by a header holder, or the !! throws.
                    this@HomeChoicenessFrag.marqueeView!!.startWithList(broadcastList)
                }

                override fun onError(e: Throwable) {}

            })

    }

    /**
     * 获取banner数据
     */
    private fun getTopBanner() {
        // Banner results go to GetTopBannerObserver, which receives this fragment.
        val header = HashMap<String, String>()
        header["userId"] = AppUtils.getString("user_id","")
        RetrofitWorker.getRetrofitWorker().getHomeTopBanner(header)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(GetTopBannerObserver(this))
    }




    /**
     * 获取首页精选信息的女装数据
     */
    private fun getWomenGoods(favoritesID:String) {
        // Loads page 1, six items, of the given category into the women grid.
        val header = HashMap<String, String>()
        header["pageNo"] = "1"
        header["pageSize"] = "6"
        header["userId"] = AppUtils.getString("user_id","")
        header["favoritesId"] = favoritesID
        // The timestamp is in whole seconds.
        header["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The sign is computed from the entries present at this point, so any entry added after it
        // would not be part of its input.
        header["sign"] = AppUtils.getMapString(header)
        // The GetWomenGoodsFunction step runs on the io scheduler, before the result moves to the
        // main thread.
        RetrofitWorker.getRetrofitWorker().getFavoritesItemPage(header).subscribeOn(Schedulers.io())
            .map(GetWomenGoodsFunction).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<RemoteResultBean<HomeChiocenGoodsBean>>(){
                override fun onComplete() {}

                override fun onNext(t: RemoteResultBean<HomeChiocenGoodsBean>) {
                    if (t.data == null) return
                    this@HomeChoicenessFrag.womenGoodsList.clear()
                    val data = t.data!!
                    this@HomeChoicenessFrag.womenGoodsList.addAll(data.recordss as ArrayList<TaobaoGoodBean>)
                    // The list is replaced and the adapter notified. This needs womenAdapter to
                    // exist, which happens once header row 2 has been bound.
                    this@HomeChoicenessFrag.womenAdapter!!.notifyDataSetChanged()
                }

                override fun onError(e: Throwable) {}

            })
    }

    /**
     * 获取首页精选信息的高佣数据
     */
    private fun getHighGoods(favoritesID:String) {
        // Same request as getWomenGoods, but results go to highGoodsList and highAdapter.
        val header = HashMap<String, String>()
        header["pageNo"] = "1"
        header["pageSize"] = "6"
        // Falls back to "1" when no user id is stored.
        header["userId"] = AppUtils.getString("user_id","1")
        header["favoritesId"] = favoritesID
        header["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        header["sign"] = AppUtils.getMapString(header)
        RetrofitWorker.getRetrofitWorker().getFavoritesItemPage(header).subscribeOn(Schedulers.io())
            .map(GetHighGoodsFunction).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<RemoteResultBean<HomeChiocenGoodsBean>>(){
                override fun onComplete() {}

                override fun onNext(t: RemoteResultBean<HomeChiocenGoodsBean>) {
                    if (t.data == null) return
                    this@HomeChoicenessFrag.highGoodsList.clear()
                    val data = t.data!!
                    this@HomeChoicenessFrag.highGoodsList.addAll(data.recordss)
                    this@HomeChoicenessFrag.highAdapter!!.notifyDataSetChanged()
                }

                override fun onError(e: Throwable) {}

            })
    }



    /**
     * 获取中间商品信息
     * @param refresh true，刷新   false：加载
     * @param favoritesID 分类ID
     */
    private fun getFavorites(refresh:Boolean,favoritesID:String) {
        // Fetches one page of ten goods. refresh true replaces goodsList, and false appends to it.
        val header = HashMap<String, String>()
        // pageIndex is read when the request is built but only advanced when a non-empty response
        // arrives, so a failed page is asked for again on the next load-more.
        header["pageNo"] = this.pageIndex.toString()
        header["pageSize"] = "10"
        header["userId"] = AppUtils.getString("user_id","")
        header["favoritesId"] = favoritesID
        // subscribeWith returns the observer, which lets the request be added to
        // favoritesDisposables.
        favoritesDisposables.add(RetrofitWorker.getRetrofitWorker().getFavoritesItemPage(header).subscribeOn(Schedulers.io())
            .map(GetFavoritesFunction).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<RemoteResultBean<HomeChiocenGoodsBean>>(){
                override fun onComplete() {}

                override fun onNext(t: RemoteResultBean<HomeChiocenGoodsBean>) {
                    if (t.data == null) return
                    val choicenessRefresh = this@HomeChoicenessFrag.requireView().findViewById<View>(R.id.choiceness_smartrefresh) as SmartRefreshLayout
                    // 在请求得到结果的时候，　将刷新头关闭
                    choicenessRefresh.finishLoadMore(2000)
                    // On refresh, an empty page clears the list and marks that no more data is
                    // left.
                    if (refresh){
                        this@HomeChoicenessFrag.goodsList.clear()
                        val data = t.data!!
                        if (data.recordss.size > 0) {
                            choicenessRefresh.finishRefresh()
                            this@HomeChoicenessFrag.goodsList.addAll(data.recordss)
                            // Notifies the range, then the whole data set, so every row, the
                            // headers included, is bound again.
                            this@HomeChoicenessFrag.myAdapter!!.notifyItemRangeChanged(1, this@HomeChoicenessFrag.goodsList.size)
                            this@HomeChoicenessFrag.myAdapter!!.notifyDataSetChanged()
                            // After page 1 succeeds, pageIndex is 2, which the next load-more
                            // requests.
                            pageIndex++
                        } else { choicenessRefresh.finishRefresh(); choicenessRefresh.finishLoadMoreWithNoMoreData() }
                    }else{
                        val data = t.data!!
                        if (data.recordss.size > 0) {
                            choicenessRefresh.finishLoadMore()
                            // The insert position follows the four header rows: with 10 goods, the
                            // new items start at adapter position 14.
                            val insertStart = this@HomeChoicenessFrag.goodsList.size + 4
                            this@HomeChoicenessFrag.goodsList.addAll(data.recordss)
                            this@HomeChoicenessFrag.myAdapter!!.notifyItemRangeInserted(insertStart, data.recordss.size)
                            pageIndex++
                        } else choicenessRefresh.finishLoadMoreWithNoMoreData()
                    }


                }
                // Closes whichever indicator the request opened, so a failed request does not
                // leave a spinner running.
                override fun onError(e: Throwable) {
                    //确保加载出错后，将加载线圈关闭，刷新头也关闭
                    if (refresh)this@HomeChoicenessFrag.requireView().findViewById<SmartRefreshLayout>(R.id.choiceness_smartrefresh).finishRefresh()
                    else this@HomeChoicenessFrag.requireView().findViewById<SmartRefreshLayout>(R.id.choiceness_smartrefresh).finishLoadMore()
                    // OtherException fails silently here; only other errors show a toast.
                    if (e is OtherException){ }
                    else this@HomeChoicenessFrag.showToastMsg("网络加载出错了！")
                }

            }))
    }

    /**
     * Keeps the fragment behind a WeakReference. The first message then caches it in the activity
     * field, which holds it strongly from then on.
     */
    internal class MyHandler(fragment: HomeChoicenessFrag) : Handler() {

        private var activity: HomeChoicenessFrag? = null
        private val mActivity: WeakReference<HomeChoicenessFrag>
        init {
            mActivity = WeakReference(fragment)
        }
        /**
         * Only what == 0 is handled; it starts banner autoplay, and every other message is
         * ignored.
         */
        override fun handleMessage(msg: Message) { if (activity == null) activity = mActivity.get()
            if (msg.what == 0) activity!!.startBanner()
        }
    }

    /**
     * Disposes the main-list requests before the base class tears down the view.
     */
    override fun onDestroyView() {
        favoritesDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Layout inflated for this fragment; every requireView lookup here expects its ids.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.fragment_home_choiceness
    }

    /**
     * 该子Fragment的初始化数据方法
     */
    override fun lazyLoad() {

    }

}
