/*
 * Shows a shopping home tab made of a grid of shortcut tiles, a flash-sale bar with five time
 * slots, and a RecyclerView. That list has one header row followed by a paged two-column grid of
 * recommended goods. The header holds the flash-sale goods list and two horizontal strips, one for
 * all-day hot sellers and one for brand specials. Each feed is fetched through RetrofitWorker on
 * the io scheduler and observed on the main thread. The result is copied into a list owned by the
 * fragment, and the matching inner adapter, which reads that list by reference, is notified. Order
 * matters: initViews builds the adapters before getHomeBase runs. Creating the header holder
 * starts the hot and brand fetches, and binding the header replaces msAdapter. Pull-to-refresh
 * resets pageIndex to 1, and load-more pages the recommended feed forward.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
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
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.BrandSpecialData
import com.dradarix.couponeleven.data.bean.BrandSpecialListBean
import com.dradarix.couponeleven.data.bean.ExplosiveSpikeLabel
import com.dradarix.couponeleven.data.bean.Favorite
import com.dradarix.couponeleven.data.bean.HDKGoodsBean
import com.dradarix.couponeleven.data.bean.HomeBroadcastBean
import com.dradarix.couponeleven.data.bean.HomeChiocenGoodsBean
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.Label
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.bean.TopBanner
import com.dradarix.couponeleven.data.bean.UserCenterGoodBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.listener.MyMultiPurposeListener
import com.dradarix.couponeleven.ui.main.home.HomeFragment
import com.dradarix.couponeleven.ui.main.home.charge.ChargeActivity
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.ShopWebActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.TaoBaoWebActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.WebActivity
import com.dradarix.couponeleven.ui.main.shop.DaylongHotSellActivity
import com.dradarix.couponeleven.ui.main.shop.JDShopActivity
import com.dradarix.couponeleven.ui.main.shop.PddShopActivity
import com.dradarix.couponeleven.ui.main.special.BrandProductActivity
import com.dradarix.couponeleven.ui.main.special.BrandSpecialActivity
import com.dradarix.couponeleven.ui.main.special.NewManFreeActivity
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.LoadUtils
import com.dradarix.couponeleven.utils.WXMiniProgramUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.loader.ImageLoader

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Acts as its own click listener for the five flash-sale slot tabs and the tutorial entry. Because
 * lazyLoad is empty, loading starts from initViews, from onResume for the broadcast feed, and from
 * the header holder for the hot and brand strips.
 */
class ChoicenessFragment : LazyFragment(), View.OnClickListener {
    /**
     * Adapter for the main grid; its row 0 is always the header, so a good at goodsList index i
     * appears at adapter position i + 1.
     */
    private var myAdapter: MyAdapter? = null
    /**
     * Recommended goods for the main grid; a pull refresh replaces the contents and a load-more
     * appends to them, and both paths go through getFavorites.
     */
    private var goodsList: MutableList<TaobaoGoodBean> = ArrayList()

    /**
     * Recreated on every bind of the header row, so it may be null until the header has been bound
     * once; fetch callbacks use the current instance.
     */
    private var msAdapter: MyMSAdapter? = null
    /**
     * Flash-sale goods of the selected slot; each getMsGoods success clears and refills it with
     * one page of up to five items.
     */
    private var msGoodsList: MutableList<TaobaoGoodBean> = ArrayList()

    /**
     * Tile adapter over shopList; it reads the list directly, so whoever fills shopList must
     * notify this adapter afterwards.
     */
    internal var myShopAdapter: MyShopAdapter? = null

    /**
     * Created each time a MyTopHolder is constructed, which replaces any earlier instance.
     */
    private var myHotAdapter: MyHotAdapter? = null
    /**
     * All-day hot goods plus one trailing sentinel whose item_id is empty; MyHotAdapter shows that
     * sentinel as a "more" cell.
     */
    private var goodsAllDayList: MutableList<TaobaoGoodBean> = ArrayList()

    /**
     * Created alongside myHotAdapter in the header holder's init, so it is null until the header
     * row has been created.
     */
    private var myBrandAdapter: MyBrandAdapter? = null
    /**
     * Brand specials plus one trailing sentinel whose id is empty, which MyBrandAdapter draws as
     * the "more brands" cell.
     */
    private var brandList: MutableList<BrandSpecialData> = ArrayList()

    /**
     * Title strings for the selected slot, parsed by setMsTitleList; flash-sale rows cycle through
     * them by position.
     */
    private val msTitleList: MutableList<String> = ArrayList()
    /**
     * Two spans for the goods grid; HeaderSpanSizeLookup is attached to it in initViews.
     */
    private var layoutManager: GridLayoutManager? = null
    private var mCurrentState = 0

    private var mTitles: ArrayList<String> = ArrayList()
    private var commonNavigator: CommonNavigator? = null
    internal var broadcastList: MutableList<String> = ArrayList()
    internal var bannerImgList: MutableList<TopBanner> = ArrayList()

    internal val shopList = ArrayList<Label>()
    /**
     * Slot descriptors in tab order; onClick and setMSClassData index entries 0 to 4 directly, so
     * this needs at least five entries before a tab is tapped.
     */
    internal val msClassList = ArrayList<ExplosiveSpikeLabel>()
    internal var favoriteList = ArrayList<Favorite>()

    internal val boboDataList = ArrayList<HomeBroadcastBean>()

    internal var msClassID3 = ""

    /**
     * One-based index of the highlighted slot tab; tapping the tab that is already selected does
     * not refetch. setMSClassData moves it to 3.
     */
    internal var msClickIndex = 1
    /**
     * 1 for slots that are running (tabs 1 to 3) and 2 for upcoming slots (tabs 4 and 5);
     * MyMSAdapter switches the button label, its background and the sold counter on this value.
     */
    internal var msClassType = 1
    private var msClassID1 = ""
    private var msClassID2 = ""

    private var msClassID4 = ""
    private var msClassID5 = ""

    /**
     * Passed to getFavorites on every load-more.
     */
    internal var favoritesID = ""
    /**
     * Page number the next recommend request asks for; it starts at 1, a pull refresh resets it to
     * 1, and each non-empty response adds 1.
     */
    internal var pageIndex = 1
    /**
     * True when the goods list cannot scroll further up. It is updated only on scroll-state
     * changes and set true by onClick after it jumps to the top.
     */
    private var isScrolTop = false

    internal var msTXTitle = "赔钱货秒杀商品提醒"
    internal var msTXTitle1 = "赔钱货秒杀商品提醒"
    /**
     * Filled by setMSClassData from the fourth slot's dateTime; msStartTime1 takes the fifth
     * slot's.
     */
    internal var msStartTime = ""
    internal var msStartTime1 = ""

    /**
     * Minute-precision pattern in the device's default locale, for date strings such as
     * "2020-01-31 18:30".
     */
    internal val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * Layout inflated for this fragment; every requireView().findViewById lookup in this class
     * resolves against it.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.fragment_choiceness
    }

    // 新手教程链接
    internal var xsjcLink: String = ""

    /**
     * Sets up the shortcut grid, the goods grid and its scroll handling, the refresh header, the
     * app-bar fade and the click targets, then starts the base request. The adapters must exist
     * before getHomeBase so that responses have something to notify.
     */
    override fun initViews() {
        // mLasttime is declared further down, but Kotlin runs property initializers during
        // construction, before this lifecycle call, so the list already exists here.
        mLasttime.add(System.currentTimeMillis())
        val shopRv = requireView().findViewById<RecyclerView>(R.id.choiceness_shopRV)
        // Five shortcut tiles per row.
        shopRv.layoutManager = GridLayoutManager(context, 5)
        myShopAdapter = MyShopAdapter()
        val shopRv2 = requireView().findViewById<RecyclerView>(R.id.choiceness_shopRV)
        shopRv2.adapter = myShopAdapter

        // Two goods per row in the main grid; the span lookup is set right after it is created.
        layoutManager = GridLayoutManager(context, 2)
        layoutManager!!.spanSizeLookup = HeaderSpanSizeLookup()
        val chioceRv = requireView().findViewById<RecyclerView>(R.id.choiceness_rv)
        chioceRv.layoutManager = layoutManager
        myAdapter = MyAdapter()
        val chioceRv2 = requireView().findViewById<RecyclerView>(R.id.choiceness_rv)
        chioceRv2.adapter = myAdapter

        // Tracks whether the list is at the top and tells the parent HomeFragment to show its
        // overlay when scrolling stops and to hide it while scrolling.
        requireView().findViewById<RecyclerView>(R.id.choiceness_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(-1) is false only when the list cannot move further up, so
                // isScrolTop becomes true exactly when the first row is at the top.
                isScrolTop = !requireView().findViewById<RecyclerView>(R.id.choiceness_rv).canScrollVertically(-1)

                // parentFragment is cast without a check, so this fragment must be hosted inside
                // HomeFragment or a ClassCastException is thrown on the first scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (parentFragment as HomeFragment).visibilityAnim()
                } else {
                    (parentFragment as HomeFragment).goneAnim()
                }
            }
        })

        // Installs the refresh header animation and the refresh and load-more callbacks before the
        // first request fires.
        setRefresh()

        val coBg = requireView().findViewById<CoordinatorLayout>(R.id.choiceness_coordinatorLayout).background
        // The coordinator background starts fully transparent and is faded in by the app-bar
        // listener below as the header collapses.
        coBg.alpha = 0
        requireView().findViewById<AppBarLayout>(R.id.choiceness_appbar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The range holds offsets from -10 down to -127. Alpha is twice the absolute
                // offset, so -10 gives 20 and -127 gives 254; offsets above -10 clear it to 0, and
                // offsets below -127 pin it at 255.
                if (verticalOffset in -10 downTo -127) {
                    val colorBg = requireView().findViewById<CoordinatorLayout>(R.id.choiceness_coordinatorLayout).background
                    colorBg.alpha = 0 - (verticalOffset * 2)
                } else {
                    if (verticalOffset > -10) { //显示bar，头部
                        val colorBg = requireView().findViewById<CoordinatorLayout>(R.id.choiceness_coordinatorLayout).background
                        colorBg.alpha = 0
                    } else {
                        val colorBg = requireView().findViewById<CoordinatorLayout>(R.id.choiceness_coordinatorLayout).background
                        colorBg.alpha = 255
                    }
                }
            }
        })

        // Tabs 1 to 3 are the running flash-sale slots; all five tab views route to onClick.
        requireView().findViewById<LinearLayout>(R.id.choiceness_llMS1).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.choiceness_llMS2).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.choiceness_llMS3).setOnClickListener(this)

        // Tabs 4 and 5 are the upcoming slots; selecting them switches msClassType to 2.
        requireView().findViewById<LinearLayout>(R.id.choiceness_llMS4).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.choiceness_llMS5).setOnClickListener(this)

        // Tutorial entry; it opens xsjcLink in ShopWebActivity.
        requireView().findViewById<LinearLayout>(R.id.choiceness_llXSJC).setOnClickListener(this)
        // First load passes refresh=false; only a pull refresh passes true.
        getHomeBase(false)
    }

    /**
     * Every click first jumps the goods list to the top, so the flash-sale header is visible when
     * a tab switches; isScrolTop is set at once so a second tap does not scroll again.
     */
    override fun onClick(v: View?) {
        if (!isScrolTop) {
            requireView().findViewById<RecyclerView>(R.id.choiceness_rv).scrollToPosition(0)
            isScrolTop = true
        }

        when (v?.id) {
            // Tab 1. The tab is only recoloured and its goods fetched when it is not already
            // selected; msClickIndex is updated either way.
            R.id.choiceness_llMS1 -> {
                if (msClickIndex != 1) {
                    resetMSType()
                    msClassType = 1
                    requireView().findViewById<TextView>(R.id.choiceness_tvMs1).setTextColor(resources.getColor(R.color.red_ff038))
                    requireView().findViewById<TextView>(R.id.choiceness_tvMsType1).setTextColor(resources.getColor(R.color.red_ff038))
                    requireView().findViewById<View>(R.id.choiceness_tvMsXian1).visibility = View.VISIBLE

                    // The title list is parsed before the fetch so that the rows bound on return
                    // use this slot's titles; msClassList[0] throws IndexOutOfBoundsException if
                    // the list is still empty.
                    setMsTitleList(msClassList[0].title ?: "")
                    getMsGoods(msClassList[0].favoriteId ?: "")
                }
                msClickIndex = 1
            }
            R.id.choiceness_llMS2 -> {
                if (msClickIndex != 2) {
                    resetMSType()
                    msClassType = 1
                    requireView().findViewById<TextView>(R.id.choiceness_tvMs2).setTextColor(resources.getColor(R.color.red_ff038))
                    requireView().findViewById<TextView>(R.id.choiceness_tvMsType2).setTextColor(resources.getColor(R.color.red_ff038))
                    requireView().findViewById<View>(R.id.choiceness_tvMsXian2).visibility = View.VISIBLE

                    // Same flow as tab 1, for slot entry 1.
                    setMsTitleList(msClassList[1].title ?: "")
                    getMsGoods(msClassList[1].favoriteId ?: "")
                }
                msClickIndex = 2
            }
            R.id.choiceness_llMS3 -> {
                if (msClickIndex != 3) {
                    resetMSType()
                    msClassType = 1
                    requireView().findViewById<TextView>(R.id.choiceness_tvMs3).setTextColor(resources.getColor(R.color.red_ff038))
                    requireView().findViewById<TextView>(R.id.choiceness_tvMsType3).setTextColor(resources.getColor(R.color.red_ff038))
                    requireView().findViewById<View>(R.id.choiceness_tvMsXian3).visibility = View.VISIBLE

                    // Same flow, for slot entry 2, which setMSClassData preselects.
                    setMsTitleList(msClassList[2].title ?: "")
                    getMsGoods(msClassList[2].favoriteId ?: "")
                }
                msClickIndex = 3
            }
            R.id.choiceness_llMS4 -> {
                if (msClickIndex != 4) {
                    resetMSType()
                    // Upcoming slot, so rows show the reminder button and hide the sold counter.
                    msClassType = 2
                    requireView().findViewById<TextView>(R.id.choiceness_tvMs4).setTextColor(resources.getColor(R.color.red_ff038))
                    requireView().findViewById<TextView>(R.id.choiceness_tvMsType4).setTextColor(resources.getColor(R.color.red_ff038))
                    requireView().findViewById<View>(R.id.choiceness_tvMsXian4).visibility = View.VISIBLE

                    setMsTitleList(msClassList[3].title ?: "")
                    getMsGoods(msClassList[3].favoriteId ?: "")
                }
                msClickIndex = 4
            }
            R.id.choiceness_llMS5 -> {
                if (msClickIndex != 5) {
                    resetMSType()
                    // Same upcoming handling as tab 4, for slot entry 4.
                    msClassType = 2
                    requireView().findViewById<TextView>(R.id.choiceness_tvMs5).setTextColor(resources.getColor(R.color.red_ff038))
                    requireView().findViewById<TextView>(R.id.choiceness_tvMsType5).setTextColor(resources.getColor(R.color.red_ff038))
                    requireView().findViewById<View>(R.id.choiceness_tvMsXian5).visibility = View.VISIBLE

                    setMsTitleList(msClassList[4].title ?: "")
                    getMsGoods(msClassList[4].favoriteId ?: "")
                }
                msClickIndex = 5
            }
            R.id.choiceness_llXSJC -> {
                // An empty xsjcLink is still passed through; ShopWebActivity receives whatever the
                // field holds.
                val shopIntent = Intent(activity, ShopWebActivity::class.java)
                shopIntent.putExtra("url", xsjcLink)
                shopIntent.putExtra("name", "新手教程")
                startActivity(shopIntent)
            }
        }
    }

    /**
     * Turns array-like text into plain strings by stripping brackets and double quotes and
     * splitting on commas. For example ["Alpha","Beta"] becomes Alpha and Beta. An empty input
     * leaves the list empty, and a comma inside a title splits it in two.
     */
    private fun setMsTitleList(msTitles: String) {
        msTitleList.clear()
        if (msTitles.isNotEmpty()) {
            val list = msTitles.replace("[", "").replace("]", "").replace("\"", "")
                    .split(",")
            msTitleList.addAll(list)
        }
    }

    /**
     * Puts all five tabs back to black text, grey type labels and a hidden underline; every caller
     * then highlights exactly one tab.
     */
    private fun resetMSType() {
        requireView().findViewById<TextView>(R.id.choiceness_tvMs1).setTextColor(resources.getColor(R.color.black))
        requireView().findViewById<TextView>(R.id.choiceness_tvMsType1).setTextColor(resources.getColor(R.color.gray_66))
        requireView().findViewById<View>(R.id.choiceness_tvMsXian1).visibility = View.INVISIBLE

        requireView().findViewById<TextView>(R.id.choiceness_tvMs2).setTextColor(resources.getColor(R.color.black))
        requireView().findViewById<TextView>(R.id.choiceness_tvMsType2).setTextColor(resources.getColor(R.color.gray_66))
        requireView().findViewById<View>(R.id.choiceness_tvMsXian2).visibility = View.INVISIBLE

        requireView().findViewById<TextView>(R.id.choiceness_tvMs3).setTextColor(resources.getColor(R.color.black))
        requireView().findViewById<TextView>(R.id.choiceness_tvMsType3).setTextColor(resources.getColor(R.color.gray_66))
        requireView().findViewById<View>(R.id.choiceness_tvMsXian3).visibility = View.INVISIBLE

        requireView().findViewById<TextView>(R.id.choiceness_tvMs4).setTextColor(resources.getColor(R.color.black))
        requireView().findViewById<TextView>(R.id.choiceness_tvMsType4).setTextColor(resources.getColor(R.color.gray_66))
        requireView().findViewById<View>(R.id.choiceness_tvMsXian4).visibility = View.INVISIBLE

        requireView().findViewById<TextView>(R.id.choiceness_tvMs5).setTextColor(resources.getColor(R.color.black))
        requireView().findViewById<TextView>(R.id.choiceness_tvMsType5).setTextColor(resources.getColor(R.color.gray_66))
        requireView().findViewById<View>(R.id.choiceness_tvMsXian5).visibility = View.INVISIBLE
    }

    /**
     * Adapter for the main RecyclerView: view type 0 is the flash-sale and strips header at
     * position 0, and type 1 is a goods card for every later position.
     */
    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val fragment get() = this@ChoicenessFragment
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 0) {
                return MyTopHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_choiceness_top, parent, false))
            } else {
                return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.choiceness_rvitm, parent, false))
            }
        }

        override fun getItemCount(): Int {
            // The extra row is the header, so an empty goodsList still shows one row.
            return goodsList.size + 1
        }

        /**
         * The header branch builds a fresh MyMSAdapter on each bind and attaches it; later
         * getMsGoods results notify whichever instance is current.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (viewHolder is MyTopHolder) {
                viewHolder.msRv!!.layoutManager = LinearLayoutManager(context)
                msAdapter = MyMSAdapter()
                viewHolder.msRv!!.adapter = msAdapter

            } else if (viewHolder is MyHolder) {
                // Guards the goods path when the list is empty; each goods row reads index
                // position - 1 because of the header.
                if (goodsList.size > 0) {
                    val good = goodsList[position - 1]

                    viewHolder.goodsTitle!!.text = good.title
                    // With a coupon, the card shows the coupon amount and strikes through
                    // zk_final_price. Without one it hides the coupon block (keeping its space
                    // with INVISIBLE) and strikes through reserve_price.
                    if (good.has_coupon) {
                        viewHolder.goodsTextQh!!.text = "券后"
                        viewHolder.goodsCoupon!!.text = String.format("¥%s", good.coupon_price)
                        viewHolder.couponLL!!.visibility = View.VISIBLE
                        viewHolder.goodsOldPrice!!.text = good.zk_final_price
                    } else {
                        viewHolder.goodsTextQh!!.text = "抢"
                        viewHolder.couponLL!!.visibility = View.INVISIBLE
                        viewHolder.goodsOldPrice!!.text = good.reserve_price
                    }

                    // Labels the struck-through price with the goods source, e.g. a source value
                    // of X shows "X价".
                    viewHolder.oldpriceType!!.text = good.goodsSource + "价"

                    // userType is used as a drawable resource id for both the type icon and the
                    // shop icon.
                    viewHolder.goodsType!!.setImageResource(good.userType)
                    viewHolder.goodsAward!!.text = "￥" + good.vip_commission
                    viewHolder.goodsPrice!!.text = "￥" + good.final_price
                    viewHolder.goodsSales!!.text = good.volume
                    viewHolder.shopName!!.text = good.shop_title
                    viewHolder.shopType!!.setImageResource(good.userType)


                    // Glide is bound to the hosting activity; a failed load shows the placeholder
                    // drawable.
                    Glide.with(activity!!).asBitmap().apply(RequestOptions().error(R.drawable.ic_app_place_holder3))
                            .load(good.pict_url).into(viewHolder.goodsImag!!)

                    // The click captures this row's good and opens its detail page through
                    // setIntent.
                    viewHolder.itemView.setOnClickListener { setIntent(good) }
                }
            }
        }

        /**
         * Only position 0 is the header type; every other position is a goods card.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                0
            } else {
                1
            }
        }
    }

    /**
     * Header row holder. Its init creates new hot and brand adapters and immediately fetches both
     * lists, so a fresh header holder triggers two requests.
     */
    inner class MyTopHolder internal constructor(itemview: View) : RecyclerView.ViewHolder(itemview) {
        val fragment get() = this@ChoicenessFragment
        /**
         * Receives its adapter in MyAdapter.onBindViewHolder, not in this init.
         */
        internal var msRv: RecyclerView? = null

        internal var clHot: ConstraintLayout? = null
        internal var clBrand: ConstraintLayout? = null
        internal var rvHot: RecyclerView? = null
        internal var rvBrand: RecyclerView? = null

        init {
            msRv = itemview.findViewById(R.id.choiceness_itemTopRv)

            clHot = itemview.findViewById(R.id.clAllDayTitle)
            clBrand = itemview.findViewById(R.id.clBrandTitle)
            rvHot = itemview.findViewById(R.id.rvAllDay)
            rvBrand = itemview.findViewById(R.id.rvBrand)

            myHotAdapter = MyHotAdapter()
            // Horizontal strip; fixed size because item changes do not resize the RecyclerView
            // itself.
            rvHot!!.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvHot!!.setHasFixedSize(true)
            rvHot!!.adapter = myHotAdapter

            // Starts only after myHotAdapter exists, because the success callback dereferences it
            // with !!.
            getHotGoodsList()

            myBrandAdapter = MyBrandAdapter()
            rvBrand!!.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvBrand!!.setHasFixedSize(true)
            rvBrand!!.adapter = myBrandAdapter

            // Same ordering for the brand strip: the adapter is assigned before the request can
            // call back.
            getBrandData()


            // The strip title opens the full hot-sale page with its display name under "Name".
            clHot!!.setOnClickListener {
                val intent = Intent(activity, DaylongHotSellActivity::class.java)
                intent.putExtra("Name", "全天热销")
                startActivity(intent)
            }

            // The brand strip title opens the brand specials page without extras.
            clBrand!!.setOnClickListener {
                val intent = Intent(activity, BrandSpecialActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Goods card holder for the main grid; all views are resolved once at creation.
     */
    private inner class MyHolder internal constructor(itemview: View) : RecyclerView.ViewHolder(itemview) {
        internal var goodsTitle: TextView? = null
        internal var goodsImag: ImageView? = null
        internal var goodsOldPrice: TextView? = null
        internal var goodsPrice: TextView? = null
        internal var goodsCoupon: TextView? = null
        internal var goodsAward: TextView? = null
        internal var goodsSales: TextView? = null
        internal var goodsType: ImageView? = null
        internal var couponLL: LinearLayout? = null    //券LL
        internal var goodsTextQh: TextView? = null //券后or抢

        internal var oldpriceType: TextView? = null  //原价类型:拼多多价
        internal var shopName: TextView? = null
        internal var shopType: ImageView? = null

        init {
            goodsTitle = itemview.findViewById(R.id.choiceness_rvitm_title)
            goodsImag = itemview.findViewById(R.id.choiceness_rvitm_img)
            goodsOldPrice = itemview.findViewById(R.id.choiceness_rvitm_oldprice)
            goodsPrice = itemview.findViewById(R.id.choiceness_rvitm_price)
            goodsCoupon = itemview.findViewById(R.id.choiceness_rvitm_quanprice)
            goodsAward = itemview.findViewById(R.id.choiceness_rvitm_jiangprice)
            goodsSales = itemview.findViewById(R.id.choiceness_rvitm_yuenumber)
            goodsType = itemview.findViewById(R.id.choiceness_rvitm_imgtype)
            couponLL = itemview.findViewById(R.id.choiceness_rvitm_llq1)
            goodsTextQh = itemview.findViewById(R.id.choiceness_rvitm_qh)
            oldpriceType = itemview.findViewById(R.id.choiceness_rvitm_oldpricetype)
            shopName = itemview.findViewById(R.id.choiceness_rvitm_tvShopName)
            shopType = itemview.findViewById(R.id.choiceness_rvitm_ivGoodsType)
            // Assigning flags replaces the whole set, leaving only strike-through and
            // anti-aliasing on the old-price text.
            goodsOldPrice!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    /**
     * Detail screens read the good from the "good" extra as a Serializable.
     */
    internal fun setIntent(taobaoGoodBean: TaobaoGoodBean) {
        val intent = Intent(context, GoodDetailActivity::class.java)
        intent.putExtra("good", taobaoGoodBean as Serializable)
        startActivity(intent)
    }

    /**
     * Runs the Baichuan login; on success it asks the server for an authorization URL through
     * getAliLonginUrl, and on failure it only closes the dialog.
     */
    private fun taobaoLogin() {
        showProgressDialog("请稍后")
        AlibcLogin.getInstance().showLogin(object : AlibcLoginCallback {
            override fun onSuccess(code: Int) {
                dismissProgressDialog()
                getAliLonginUrl()
            }

            override fun onFailure(code: Int, msg: String?) {
                dismissProgressDialog()
            }
        })
    }

    /**
     * Reloads the broadcast feed on every resume, not just the first.
     */
    override fun onResume() {
        super.onResume()
        getBroadcast()
    }

    /**
     * RxBus handler on the main thread for the tag homefrg_fraeshbobo; the string payload is
     * ignored and only triggers a broadcast reload.
     */
    @Subscribe(tags = [Tag("homefrg_fraeshbobo")], thread = EventThread.MAIN_THREAD)
    fun refreshData(fresh: String) {
        getBroadcast()
    }

    /**
     * Receives one timestamp per initViews call.
     */
    internal val mLasttime = ArrayList<Long>()

    /**
     * Wires the SmartRefreshLayout header to a frame animation and routes refresh to
     * getHomeBase(true) and load-more to getFavorites(false, …).
     */
    private fun setRefresh() {
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)


        // The cast needs anim_refresh to be an animation-list drawable; the same instance is
        // reused for every pull.
        val animationDrawable = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).drawable as AnimationDrawable
        requireView().findViewById<SmartRefreshLayout>(R.id.choiceness_smartrefresh).setEnableNestedScroll(true)

        requireView().findViewById<SmartRefreshLayout>(R.id.choiceness_smartrefresh).setOnMultiPurposeListener(object : MyMultiPurposeListener {
            // Once the header is released the frames start; headerFinish stops them and restores
            // the static frame.
            override fun headerReleased() {
                requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageDrawable(animationDrawable)
                animationDrawable.start()
            }

            // The icon's height follows the pull distance as it moves.
            override fun headerMoving(percent: Float) {
                setAnima(percent)
            }

            override fun headerFinish() {
                requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.refresh_0)
                animationDrawable.stop()  //停止刷新动画
            }

            override fun loadMore() {
                // Appends the page held in pageIndex; the callback advances it only when items
                // come back.
                getFavorites(false, favoritesID)
            }

            override fun refresh() {
                // Page 1 is restored before the base reload so that a following load-more
                // continues from page 2 onwards.
                pageIndex = 1
                getHomeBase(true)
            }
        })
    }

    /**
     * Height becomes half the pull fraction of the parent, and width follows at 0.875 of the
     * height. A 0.6 pull gives a height of 30 percent, and a full pull gives 50 percent.
     */
    private fun setAnima(vlaue: Float) {
        val params = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintPercentHeight = vlaue / 2
        params.dimensionRatio = "0.875:1"
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams = params
    }

    /**
     * Holder for one shortcut tile: a name and an icon.
     */
    inner class MyShopHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var textView: TextView? = null
        var imageView: ImageView? = null

        init {
            textView = itemview.findViewById(R.id.choiceness_shoprvitm_name)
            imageView = itemview.findViewById(R.id.choiceness_shoprvitm_img)
        }
    }

    /**
     * Shortcut tile adapter; the tile count equals shopList.size.
     */
    inner class MyShopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val fragment get() = this@ChoicenessFragment
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MyShopHolder(LayoutInflater.from(parent.context).inflate(R.layout.choiceness_shoprvitm, parent, false))
        }

        override fun getItemCount(): Int {
            return shopList.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (viewHolder is MyShopHolder) {
                if (shopList.size > 0) {
                    val imgPath = shopList[position].imgPath ?: ""
                    // Paths containing ".gif" anywhere load as animated GIFs and others as
                    // bitmaps; both are appended to the same fixed base address.
                    if (imgPath.isNotEmpty() && imgPath.contains(".gif")) {
                        Glide.with(activity!!)
                                .asGif()
                                .apply(RequestOptions().error(R.drawable.ic_app_place_holder3))
                                .load("http://assets.example/revision$imgPath").into(viewHolder.imageView!!)
                    } else {
                        Glide.with(activity!!)
                                .asBitmap().apply(RequestOptions().error(R.drawable.ic_app_place_holder3))
                                .load("http://assets.example/revision$imgPath").into(viewHolder.imageView!!)
                    }
                    viewHolder.textView!!.text = shopList[position].name
                    // The tap hands this tile's Label to startShopIntent for dispatch by type.
                    viewHolder.itemView.setOnClickListener { startShopIntent(shopList[position]) }
                }
            }
        }
    }

    /**
     * Dispatches a tile by its type string. Most branches build an intent started at the end,
     * while the SDK, login and mini-program branches act directly and leave intent null.
     */
    internal fun startShopIntent(bean: Label) {
        val type = bean.type
        val name = bean.name ?: ""
        val link = bean.link ?: ""

        var intent: Intent? = null

        when (type) {
            "SDK_H5"//H5商品面板
            -> {
                // A stored relation id means Taobao authorization already succeeded; it is
                // appended with "&", so the link is expected to carry a query string already.
                val relationId = AppUtils.getString("adzond_id", "")
                if (relationId.isNotEmpty()) {  //关联成功了才能去
                    intent = Intent(activity, TaoBaoWebActivity::class.java)
                    intent.putExtra("url", "$link&relationId=$relationId")
                    intent.putExtra("name", name)
                } else {//移动联盟授权
                    // Without a relation id, the tile starts login and authorization instead of
                    // opening anything.
                    taobaoLogin()
                }
            }
            "SDK_LINK"//淘口令
            -> {
                val relationId = AppUtils.getString("adzond_id", "")
                if (relationId.isNotEmpty()) {  //关联成功了才能去
                    // The Taobao trade page is opened by goTaoBao, so no intent is built on this
                    // path.
                    goTaoBao(link)
                } else {//移动联盟授权
                    taobaoLogin()
                }
            }
            "PIN_DUO_DUO"//拼多多
            -> intent = Intent(activity, PddShopActivity::class.java)

            "JING_DONG"//京东
            -> intent = Intent(activity, JDShopActivity::class.java)

            "CHONG_ZHI"//充值
            -> intent = Intent(activity, ChargeActivity::class.java)
            "NEWMENFREE"
            -> {
                intent = Intent(activity, NewManFreeActivity::class.java)
                // The new-user page gets the favorites id, or an empty string when it is null,
                // plus the display name.
                intent.putExtra("FavoritesID", bean.favoritesId ?: "")
                intent.putExtra("Name", name)
            }
            "ALLDAYHOTSALE"//全天热销
            -> {
                intent = Intent(activity, DaylongHotSellActivity::class.java)
                intent.putExtra("Name", name)
            }
            "BRANDTHEME" //品牌特卖
            -> intent = Intent(activity, BrandSpecialActivity::class.java)

            "H5"//打开H5页面
            -> {
                intent = Intent(activity, ShopWebActivity::class.java)
                intent.putExtra("url", link)
                intent.putExtra("name", name)
            }
            "PRODUCT"
            -> {
                intent = Intent(activity, NewManFreeActivity::class.java)
                // Unlike NEWMENFREE, a null favoritesId is passed through as is, and the link
                // doubles as the header image URL.
                intent.putExtra("FavoritesID", bean.favoritesId)
                intent.putExtra("ImagUrl", link)
                intent.putExtra("Name", name)
            }
            "MINIPROGRAM"//小程序
            -> WXMiniProgramUtil.start(context!!)
            "Link"//打开网页
            -> {
                intent = Intent(activity, ShopWebActivity::class.java)
                intent.putExtra("url", link)
                intent.putExtra("name", name)
            }

            "CLOSE"//关闭
            ,
            "" -> {
                // CLOSE and an empty type show the "coming soon" toast and return without
                // navigating.
                showToastMsg("正在开发中，敬请期待！")
                return
            }
            else -> if (link.startsWith("http")) {
                // Unknown types still open when the link begins with "http", which also covers
                // https links.
                intent = Intent(activity, ShopWebActivity::class.java)
                intent.putExtra("url", link)
                intent.putExtra("name", name)

            } else {
                showToastMsg("正在开发中，敬请期待！")
                return
            }
        }
        // Null when the branch already launched its own screen or flow.
        if (intent != null) {
            startActivity(intent)
        }
    }

    /**
     * Holder for one flash-sale row: title, prices, sold counter, action button, discount badge
     * and slot title.
     */
    private inner class MyMSHolder internal constructor(itemview: View) : RecyclerView.ViewHolder(itemview) {
        internal var goodsTitle: TextView? = null
        internal var goodsImag: ImageView? = null
        internal var goodsOldPrice: TextView? = null
        internal var goodsPrice: TextView? = null
        internal var goodsTXNumber: TextView? = null
        internal var goodsTX: TextView? = null

        internal var goodsZKD: TextView? = null  //折扣大
        internal var goodsZKX: TextView? = null  //折扣小
        internal var goodsPriceType: TextView? = null//闪购价
        internal var clZK: ConstraintLayout? = null

        internal var tvMsTitle: TextView? = null // 活动标题

        init {
            goodsTitle = itemview.findViewById(R.id.homeMSItem_tvGoodsname)
            goodsImag = itemview.findViewById(R.id.homeMSItem_ivGoods)
            goodsOldPrice = itemview.findViewById(R.id.homeMSItem_tvOldPrice)
            goodsPrice = itemview.findViewById(R.id.homeMSItem_tvPrice)
            goodsTXNumber = itemview.findViewById(R.id.homeMSItem_tvTXNumber)
            goodsTX = itemview.findViewById(R.id.homeMSItem_tvTX)

            goodsZKD = itemview.findViewById(R.id.homeMSItem_tvZKD)
            goodsZKX = itemview.findViewById(R.id.homeMSItem_tvZKX)
            goodsPriceType = itemview.findViewById(R.id.homeMSItem_tvOldPriceType)
            clZK = itemview.findViewById(R.id.homeMSItem_clZK)

            tvMsTitle = itemview.findViewById(R.id.tvMsTitle)

            // Assigning flags replaces the whole set, leaving strike-through and anti-aliasing on
            // the old price.
            goodsOldPrice!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    /**
     * Flash-sale list adapter; one row per entry of msGoodsList, styled by msClassType.
     */
    inner class MyMSAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val fragment get() = this@ChoicenessFragment
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MyMSHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_msrv, parent, false))
        }

        override fun getItemCount(): Int {
            return msGoodsList.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (msGoodsList.isNotEmpty()) {
                if (viewHolder is MyMSHolder) {
                    val good = msGoodsList[position]
                    // One fractional digit, used for the discount figure.
                    val df = DecimalFormat("#0.0")

                    viewHolder.goodsTitle!!.text = "           " + good.title
                    viewHolder.goodsOldPrice!!.text = good.zk_final_price

                    val fPrie = good.final_price ?: ""
                    val zkPrie = good.zk_final_price ?: ""

                    // Titles repeat by position; with three titles, position 4 shows index 1.
                    if (msTitleList.isNotEmpty()) {
                        val i = position % msTitleList.size
                        viewHolder.tvMsTitle!!.text = msTitleList[i]
                    }

                    // Discount is final over original price times ten, e.g. 39.9 / 99 = 0.403
                    // gives "4.0", shown as "4" and ".0". A two-digit whole part such as 12.0
                    // (price above original) or 9.96 rounded to 10.0 hides the badge.
                    if (fPrie.isNotEmpty() && zkPrie.isNotEmpty()) {
                        val zp = fPrie.toDouble() / zkPrie.toDouble()
                        val s1 = df.format(zp * 10)
                        val s2 = s1.split(".")
                        if (s2[0].length > 1) {
                            viewHolder.clZK!!.visibility = View.INVISIBLE
                        } else {
                            viewHolder.clZK!!.visibility = View.VISIBLE
                            if (s2.size > 1) {
                                viewHolder.goodsZKD!!.text = s2[0]
                                viewHolder.goodsZKX!!.text = ".${s2[1]}"
                            }
                        }
                    }

                    // Reuses the volume text, swapping the monthly-sales wording for the claimed
                    // wording.
                    viewHolder.goodsTXNumber!!.text = good.volume.replace("月销", "已抢")

                    // Running slots show the sold counter and the red buy button; upcoming slots
                    // hide the counter and show the reminder button.
                    if (msClassType == 1) { //抢购
                        viewHolder.goodsTXNumber!!.visibility = View.VISIBLE
                        viewHolder.goodsTX!!.text = "马上抢"
                        viewHolder.goodsTX!!.setBackgroundResource(R.drawable.shape_redff0038_5)
                    } else { //预告
                        viewHolder.goodsTXNumber!!.visibility = View.INVISIBLE
                        viewHolder.goodsTX!!.text = "提醒我"
                        viewHolder.goodsTX!!.setBackgroundResource(R.drawable.shape_black_tm5)
                    }

                    viewHolder.goodsPriceType!!.text = good.goodsSource + "价"
                    // Rewrites the old price set above, now with a currency sign.
                    viewHolder.goodsOldPrice!!.text = "¥" + good.zk_final_price
                    viewHolder.goodsPrice!!.text = good.final_price

                    Glide.with(activity!!)
                            .asBitmap().apply(RequestOptions().error(R.drawable.ic_app_place_holder3))
                            .load(good.pict_url)
                            .into(viewHolder.goodsImag!!)

                    // The action button gets its own listener holding this adapter and the good,
                    // while a tap elsewhere on the row opens the detail page.
                    viewHolder.goodsTX!!.setOnClickListener(MyMSAdapterRemindClickListener(this, good))
                    viewHolder.itemView.setOnClickListener {
                        val intent = Intent(activity, GoodDetailActivity::class.java)
                        intent.putExtra("good", good as Serializable)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Holder for one hot-sale card with an optional ranking badge.
     */
    private inner class MyHotHolder internal constructor(itemview: View) : RecyclerView.ViewHolder(itemview) {
        internal var ivGoods: ImageView? = null
        internal var ivGoodsPM: ImageView? = null

        internal var tvGoodsDayNumber: TextView? = null
        internal var tvGoodsName: TextView? = null
        internal var tvOldPrice: TextView? = null
        internal var tvPrice: TextView? = null

        init {
            ivGoods = itemview.findViewById(R.id.ivGoods)
            ivGoodsPM = itemview.findViewById(R.id.ivRanking)
            tvGoodsDayNumber = itemview.findViewById(R.id.tvGoodsVolume)
            tvGoodsName = itemview.findViewById(R.id.tvGoodsName)
            tvOldPrice = itemview.findViewById(R.id.tvGoodsOldPrice)
            tvPrice = itemview.findViewById(R.id.tvGoodsPrice)

            tvOldPrice!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    /**
     * Horizontal hot-sale adapter; the trailing sentinel with an empty item_id becomes a "more"
     * cell, so five goods yield six rows.
     */
    inner class MyHotAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val fragment get() = this@ChoicenessFragment
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 0) {
                return MyHotHolder(LayoutInflater.from(parent.context).inflate(R.layout.rvitem_allday_hot, parent, false))
            } else {
                return MyNoDataHolder(LayoutInflater.from(parent.context).inflate(R.layout.rvitem_brand_nodata, parent, false))
            }
        }

        override fun getItemCount(): Int {
            return goodsAllDayList.size
        }

        /**
         * Type 0 for a real good and type 1 for the sentinel; with an empty list the count is
         * zero, so the super call is never reached for a real row.
         */
        override fun getItemViewType(position: Int): Int {
            if (goodsAllDayList.isNotEmpty()) {
                if ((goodsAllDayList[position].item_id ?: "").isNotEmpty()) {
                    return 0
                } else {
                    return 1
                }
            }
            return super.getItemViewType(position)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (goodsAllDayList.isNotEmpty()) {
                if (viewHolder is MyHotHolder) {
                    val good = goodsAllDayList[position]

                    // pict_url is read as a nullable string, and a null becomes "" before the
                    // rounded load.
                    LoadUtils().loadRoundImag(context!!, viewHolder.ivGoods!!, (good.pict_url as String?)
                            ?: "",
                            R.drawable.ic_good_place_holder, 5)
                    viewHolder.tvGoodsName!!.text = good.title
                    viewHolder.tvPrice!!.text = good.final_price
                    viewHolder.tvOldPrice!!.text = good.original_price
                    viewHolder.tvGoodsDayNumber!!.text = "今日成交" + good.todaysale + "件"

                    // The first three positions get rank badges 1, 2 and 3; later rows keep the
                    // badge's space but hide it.
                    if (0 == position) {
                        viewHolder.ivGoodsPM!!.visibility = View.VISIBLE
                        viewHolder.ivGoodsPM!!.setImageResource(R.drawable.imag_hotsell_bd1)
                    } else if (1 == position) {
                        viewHolder.ivGoodsPM!!.visibility = View.VISIBLE
                        viewHolder.ivGoodsPM!!.setImageResource(R.drawable.imag_hotsell_bd2)
                    } else if (2 == position) {
                        viewHolder.ivGoodsPM!!.visibility = View.VISIBLE
                        viewHolder.ivGoodsPM!!.setImageResource(R.drawable.imag_hotsell_bd3)
                    } else {
                        viewHolder.ivGoodsPM!!.visibility = View.INVISIBLE
                    }

                    viewHolder.itemView.setOnClickListener {
                        val intent = Intent(activity, GoodDetailActivity::class.java)
                        intent.putExtra("good", good as Serializable)
                        startActivity(intent)
                    }
                } else if (viewHolder is MyNoDataHolder) {
                    // The sentinel cell shows the "more" label and opens the full hot-sale page.
                    viewHolder.tvContent!!.text = "查看更多"
                    viewHolder.itemView.setOnClickListener {
                        startActivity(Intent(activity, DaylongHotSellActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Holder for one brand card, with a two-line name pair and a single-line name view.
     */
    private inner class MyBrandHolder internal constructor(itemview: View) : RecyclerView.ViewHolder(itemview) {
        internal var ivGoods: ImageView? = null
        internal var ivZBBG: ImageView? = null

        internal var tvGoodsName: TextView? = null
        internal var tvOldPrice: TextView? = null
        internal var tvPrice: TextView? = null

        internal var tvPPNameD: TextView? = null
        internal var tvPPNameX: TextView? = null
        internal var tvPPName: TextView? = null

        init {
            ivGoods = itemview.findViewById(R.id.ivBranGoods)
            ivZBBG = itemview.findViewById(R.id.ivBranZBBG)

            tvGoodsName = itemview.findViewById(R.id.tvBranGoodsName)
            tvOldPrice = itemview.findViewById(R.id.tvBranGoodsOldPrice)
            tvPrice = itemview.findViewById(R.id.tvBranGoodsPrice)

            tvPPNameD = itemview.findViewById(R.id.tvBrandNameD)
            tvPPNameX = itemview.findViewById(R.id.tvBrandNameX)
            tvPPName = itemview.findViewById(R.id.tvBrandName)

            tvOldPrice!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    /**
     * Shared "more" cell for both the hot and brand strips; its text is set at bind time.
     */
    private inner class MyNoDataHolder internal constructor(itemview: View) : RecyclerView.ViewHolder(itemview) {
        internal var tvContent: TextView? = null

        init {
            tvContent = itemview.findViewById(R.id.tvMessage)
        }
    }

    /**
     * Horizontal brand adapter; as with hot goods, an entry whose id is empty is the trailing
     * "more brands" cell.
     */
    inner class MyBrandAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val fragment get() = this@ChoicenessFragment
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 0) {
                return MyBrandHolder(LayoutInflater.from(parent.context).inflate(R.layout.rvitem_brand, parent, false))
            } else {
                return MyNoDataHolder(LayoutInflater.from(parent.context).inflate(R.layout.rvitem_brand_nodata, parent, false))
            }
        }

        override fun getItemCount(): Int {
            return brandList.size
        }

        override fun getItemViewType(position: Int): Int {
            if (brandList.isNotEmpty()) {
                if ((brandList[position].id ?: "").isNotEmpty()) {
                    return 0
                } else {
                    return 1
                }
            }
            return super.getItemViewType(position)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (brandList.isNotEmpty()) {
                if (viewHolder is MyBrandHolder) {
                    val brand = brandList[position]
                    // Card frames cycle every three positions: positions 0 and 1 use golden text
                    // on two frames, and position 2 uses white text on the third frame.
                    val pType = position % 3
                    var brandName = brand.tb_brand_name ?: ""
                    when {
                        0 == pType -> {
                            viewHolder.ivZBBG!!.setBackgroundResource(R.drawable.imag_pp_top_k1)
                            viewHolder.tvPPNameX!!.setTextColor(context!!.resources.getColor(R.color.golden_fec))
                            viewHolder.tvPPNameD!!.setTextColor(context!!.resources.getColor(R.color.golden_fec))
                            viewHolder.tvPPName!!.setTextColor(context!!.resources.getColor(R.color.golden_fec))
                        }
                        1 == pType -> {
                            viewHolder.ivZBBG!!.setBackgroundResource(R.drawable.imag_pp_top_k2)
                            viewHolder.tvPPNameX!!.setTextColor(context!!.resources.getColor(R.color.golden_fec))
                            viewHolder.tvPPNameD!!.setTextColor(context!!.resources.getColor(R.color.golden_fec))
                            viewHolder.tvPPName!!.setTextColor(context!!.resources.getColor(R.color.golden_fec))
                        }
                        2 == pType -> {
                            viewHolder.ivZBBG!!.setBackgroundResource(R.drawable.imag_pp_top_k3)
                            viewHolder.tvPPNameX!!.setTextColor(context!!.resources.getColor(R.color.white))
                            viewHolder.tvPPNameD!!.setTextColor(context!!.resources.getColor(R.color.white))
                            viewHolder.tvPPName!!.setTextColor(context!!.resources.getColor(R.color.white))
                        }
                    }
                    val brandNames = brandName

                    // A name with a slash splits across two lines, so "A/B" shows A in the large
                    // view and B in the small one; a name without a slash uses the single-line
                    // view.
                    if (brandNames.contains("/")) {
                        val list = brandNames.split("/")
                        viewHolder.tvPPNameX!!.visibility = View.VISIBLE
                        viewHolder.tvPPNameD!!.visibility = View.VISIBLE
                        viewHolder.tvPPName!!.visibility = View.GONE
                        if (list.size > 1) {
                            viewHolder.tvPPNameD!!.text = list[0]
                            viewHolder.tvPPNameX!!.text = list[1]
                        } else {
                            viewHolder.tvPPNameD!!.text = brandNames
                            viewHolder.tvPPNameX!!.visibility = View.GONE
                        }
                    } else {
                        viewHolder.tvPPName!!.text = brandNames
                        viewHolder.tvPPNameX!!.visibility = View.GONE
                        viewHolder.tvPPNameD!!.visibility = View.GONE
                        viewHolder.tvPPName!!.visibility = View.VISIBLE
                    }

                    // Only the brand's first item is shown; missing prices fall back to "0".
                    val items = brand.item
                    if (items != null && items.isNotEmpty()) {
                        val item = items[0]

                        LoadUtils().loadRoundImag(context!!, viewHolder.ivGoods!!, item.itempic
                                ?: "",
                                R.drawable.ic_good_place_holder, 5)

                        viewHolder.tvGoodsName!!.text = item.itemtitle ?: ""
                        viewHolder.tvOldPrice!!.text = item.itemprice ?: "0"
                        viewHolder.tvPrice!!.text = item.itemendprice ?: "0"
                    }


                    // The tap opens the brand's product page with its name, favorites id and
                    // background image.
                    viewHolder.itemView.setOnClickListener {
                        val intent = Intent(activity, BrandProductActivity::class.java)
                        intent.putExtra("BrandName", brand.tb_brand_name)
                        intent.putExtra("FavoritesID", brand.fav_id)
                        intent.putExtra("ImagUrl", brand.brandbgpic)
                        startActivity(intent)
                    }

                } else if (viewHolder is MyNoDataHolder) {
                    viewHolder.tvContent!!.text = "更多品牌"
                    viewHolder.itemView.setOnClickListener {
                        startActivity(Intent(activity, BrandSpecialActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Fills the Baichuan show, extra and taoke params, returns with a toast if url is empty, and
     * otherwise opens the trade page for the link with the stored relation id appended.
     */
    private fun goTaoBao(url: String) {
        showCountDownProgressDialog("请稍候", 3)

        // Native open type; these params persist in the fields until the next call replaces them.
        alibcShowParams = AlibcShowParams(OpenType.Native, false)
        exParams = java.util.HashMap()
        exParams!!["isv_code"] = "appisvcode"
        exParams!!["alibaba"] = "阿里巴巴"

        alibcTaokeParams = AlibcTaokeParams()
        alibcTaokeParams?.adzoneid = "YOUR_ADZONE_ID" //广告位id
        alibcTaokeParams?.pid = "YOUR_PID"
        alibcTaokeParams?.subPid = "YOUR_PID"

        alibcTaokeParams?.extraParams = HashMap()
        alibcTaokeParams?.extraParams?.put("taokeAppkey", "YOUR_TAOKE_APPKEY")
        // The relation id stored after authorization travels both in the taoke extras and in the
        // page URL.
        alibcTaokeParams?.extraParams?.put("relationId", AppUtils.getString("adzond_id", ""))

        // The check comes after the params are built, so the fields are updated even when nothing
        // opens.
        if (url == "") {
            showToastMsg("该商品暂时不能购买")
            return
        }
        val shopUrl = "$url&relationId=${AppUtils.getString("adzond_id", "")}"
        AlibcTrade.show(activity, AlibcPage(shopUrl), alibcShowParams, alibcTaokeParams, exParams, object : AlibcTradeCallback {

            override fun onTradeSuccess(result: AlibcTradeResult) {
                // Only an add-to-cart result is announced; other success types stay silent.
                if (result.resultType == AlibcResultType.TYPECART) {
                    showToastMsg("加购成功")
                }
            }

            override fun onFailure(code: Int, msg: String) {
                showToastMsg("电商SDK出错,错误码=$code / 错误消息=$msg")
            }
        })
    }

    /**
     * Intentionally empty; nothing is deferred to the lazy-load hook.
     */
    override fun lazyLoad() {}

    /**
     * Shows a progress dialog and requests the base data with no parameters; HomeBaseObserver
     * receives the fragment and the refresh flag to handle the result.
     */
    private fun getHomeBase(refresh: Boolean) {
        showProgressDialog("请稍候")

        val map = HashMap<String, String>()
        RetrofitWorker.getRetrofitWorker().getNewBase(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(HomeBaseObserver(this, refresh))
    }

    /**
     * Fetches page 1 with five goods for one slot's favoriteId; MsGoodsFunction maps the response
     * before it reaches the main thread.
     */
    internal fun getMsGoods(favoritesID: String) {
        val map = HashMap<String, String>()
        map["pageNo"] = "1"
        map["pageSize"] = "5"
        map["favoriteId"] = favoritesID

        RetrofitWorker.getRetrofitWorker().getMSGoods(map).subscribeOn(Schedulers.io())
                .map(MsGoodsFunction).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<HomeChiocenGoodsBean>>() {
                    override fun onNext(it: RemoteResultBean<HomeChiocenGoodsBean>) {
                        if (it.data != null) {
                            msGoodsList.clear()
                            msGoodsList.addAll(it.data!!.recordss as ArrayList<TaobaoGoodBean>)
                            // msAdapter exists once the header row is bound; a header bound
                            // later reads msGoodsList itself.
                            msAdapter?.notifyDataSetChanged()
                        }
                    }

                    // Server errors of type OtherException show their own message; anything else
                    // shows a generic network error.
                    override fun onError(e: Throwable) {
                        if (e is OtherException) {
                            showToastMsg(e.msg)
                        } else {
                            showToastMsg("网络加载出错了！")
                        }
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Requests the broadcast feed with no parameters and hands the result to BroadcastObserver.
     */
    private fun getBroadcast() {
        val map = HashMap<String, String>()
        RetrofitWorker.getRetrofitWorker().getBoBOData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(BroadcastObserver(this))
    }

    /**
     * Fills the five slot tabs from msClassList when it has at least five entries, and otherwise
     * does nothing. Slots 1 and 2 read as started, slot 3 as running and preselected, and slots 4
     * and 5 as upcoming. It does not fetch goods itself.
     */
    internal fun setMSClassData() {
        if (msClassList.size > 4) {
            msClassID1 = msClassList[0].favoriteId ?: ""

            requireView().findViewById<TextView>(R.id.choiceness_tvMs1).text = msClassList[0].startTime ?: ""
            requireView().findViewById<TextView>(R.id.choiceness_tvMsType1).text = "已开始"

            msClassID2 = msClassList[1].favoriteId ?: ""
            requireView().findViewById<TextView>(R.id.choiceness_tvMs2).text = msClassList[1].startTime ?: ""
            requireView().findViewById<TextView>(R.id.choiceness_tvMsType2).text = "已开始"

            msClassID3 = msClassList[2].favoriteId ?: ""

            requireView().findViewById<TextView>(R.id.choiceness_tvMs3).text = msClassList[2].startTime ?: ""
            requireView().findViewById<TextView>(R.id.choiceness_tvMsType3).text = "抢购中"

            // Slot 3's titles are parsed here so that rows bound after the next flash-sale fetch
            // use them.
            val msTitles = msClassList[2].title ?: ""
            setMsTitleList(msTitles)

            // Selection is reset and slot 3 highlighted, with msClickIndex set to 3 so that
            // tapping slot 3 does not refetch.
            resetMSType()
            msClassType = 1
            msClickIndex = 3
            requireView().findViewById<TextView>(R.id.choiceness_tvMs3).setTextColor(resources.getColor(R.color.red_ff038))
            requireView().findViewById<TextView>(R.id.choiceness_tvMsType3).setTextColor(resources.getColor(R.color.red_ff038))
            requireView().findViewById<View>(R.id.choiceness_tvMsXian3).visibility = View.VISIBLE

            msClassID4 = msClassList[3].favoriteId ?: ""
            requireView().findViewById<TextView>(R.id.choiceness_tvMs4).text = msClassList[3].startTime ?: ""
            requireView().findViewById<TextView>(R.id.choiceness_tvMsType4).text = "即将开始"

            // The upcoming slots keep their start times for later use by this fragment.
            msStartTime = msClassList[3].dateTime ?: ""

            msClassID5 = msClassList[4].favoriteId ?: ""
            requireView().findViewById<TextView>(R.id.choiceness_tvMs5).text = msClassList[4].startTime ?: ""
            requireView().findViewById<TextView>(R.id.choiceness_tvMsType5).text = "即将开始"

            msStartTime1 = msClassList[4].dateTime ?: ""
        }
    }

    /**
     * Loads one page of ten recommended goods for pageIndex, keyed by user id and the MD5 of the
     * device IMEI. refresh=true replaces the grid, and false appends to it.
     */
    internal fun getFavorites(refresh: Boolean, favoritesID: String) {
        val map = HashMap<String, String>()
        map["userId"] = AppUtils.getString("user_id", "")
        map["pageNo"] = pageIndex.toString()
        map["pageSize"] = "10"
        map["deviceValue"] = AppUtils.encryptMD5(AppUtils.getDeviceImei())
        map["deviceType"] = "IMEI"

        RetrofitWorker.getRetrofitWorker().getRecommendPage(map).subscribeOn(Schedulers.io())
                .map(FavoritesMapper).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<UserCenterGoodBean>>() {
                    override fun onNext(it: RemoteResultBean<UserCenterGoodBean>) {
                        if (it.data != null) {
                            // A refresh clears first, so an empty first page leaves only the
                            // header and stops further load-more.
                            if (refresh) {
                                goodsList.clear()
                                if (it.data!!.recordss.size > 0) {
                                    goodsList.addAll(it.data!!.recordss)
                                    myAdapter!!.notifyDataSetChanged()

                                    pageIndex += 1
                                } else {
                                    myAdapter!!.notifyDataSetChanged()
                                    requireView().findViewById<SmartRefreshLayout>(R.id.choiceness_smartrefresh).finishLoadMoreWithNoMoreData() //将不会再次触发加载更多事件
                                }
                            } else {
                                // Load-more closes the spinner before appending, then notifies
                                // only the new range.
                                if (it.data!!.recordss.size > 0) {
                                    requireView().findViewById<SmartRefreshLayout>(R.id.choiceness_smartrefresh).finishLoadMore()
                                    goodsList.addAll(it.data!!.recordss)

                                    // Goods sit one position after the header, so the inserted
                                    // range starts one past the previous last good. Only a non-empty page advances pageIndex,
                                    // so a failed or empty load-more retries the same page.
                                    myAdapter!!.notifyItemRangeInserted(goodsList.size - it.data!!.recordss.size + 1, it.data!!.recordss.size)

                                    pageIndex += 1
                                } else {
                                    // An empty page stops further load-more until the layout state
                                    // is reset.
                                    requireView().findViewById<SmartRefreshLayout>(R.id.choiceness_smartrefresh).finishLoadMoreWithNoMoreData() //将不会再次触发加载更多事件
                                }
                            }
                        }
                    }

                    // Only load-more needs its spinner closed here; OtherException failures raise
                    // no toast in this method.
                    override fun onError(e: Throwable) {
                        if (!refresh) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.choiceness_smartrefresh).finishLoadMore()
                        }

                        if (e !is OtherException) {
                            showToastMsg("网络加载出错了！")
                        }
                    }

                    override fun onComplete() {}
                })
    }

    // 阿里百川帮助类
    private var exParams: HashMap<String, String>? = null
    /**
     * Baichuan show params built in goTaoBao and kept between calls.
     */
    private var alibcShowParams: AlibcShowParams? = null
    private var alibcTaokeParams: AlibcTaokeParams? = null

    /**
     * Asks the server for a Taobao authorization page for the stored user id. A code of 200 with a
     * non-empty URL opens it in WebActivity; anything else closes the dialog silently.
     */
    private fun getAliLonginUrl() {
        showProgressDialog("加载中...")

        val map = HashMap<String, String>()
        map["userId"] = AppUtils.getString("user_id", "")
        RetrofitWorker.getRetrofitWorker().getAuthUrl(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<String>>() {
                    override fun onNext(it: RemoteResultBean<String>) {
                        dismissProgressDialog()

                        if (200 == it.code) {
                            // A null data field becomes an empty string, so nothing opens.
                            val url = if (it.data != null) (it.data ?: "") else ""

                            if (url.isNotEmpty()) { //直接调起网页
                                val shopIntent = Intent(context, WebActivity::class.java)
                                shopIntent.putExtra("url", url)
                                shopIntent.putExtra("name", "淘宝授权")
                                startActivity(shopIntent)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        if (e is OtherException) {
                            // A 502 code is not toasted; other OtherException codes show their
                            // message.
                            if ("502" != e.code.toString()) {
                                showToastMsg(e.msg)
                            }
                        } else {
                            showToastMsg("数据加载出错！")
                        }
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Loads the top five all-day hot goods of category 0 for the header strip; an empty response
     * leaves the current strip as it is.
     */
    private fun getHotGoodsList() {
        val map = HashMap<String, String>()
        // minId always requests the first page, independent of the recommend feed's paging.
        map["minId"] = "1"  //1是第一页
        map["back"] = "5"
        map["cid"] = "0"

        RetrofitWorker.getRetrofitWorker().getDayLongHotSell(map).subscribeOn(Schedulers.io())
                .map(HotGoodsFunction).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<HDKGoodsBean>>() {
                    override fun onNext(it: RemoteResultBean<HDKGoodsBean>) {
                        if (it.data != null) {
                            if (it.data!!.datas.isNotEmpty()) {
                                goodsAllDayList.clear()
                                goodsAllDayList.addAll(it.data!!.datas)

                                // A trailing good with an empty item_id acts as the "more" cell in
                                // MyHotAdapter.
                                val good = TaobaoGoodBean()
                                good.item_id = ""
                                goodsAllDayList.add(good)
                                myHotAdapter!!.notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (e is OtherException) {
                            showToastMsg(e.msg)
                        } else {
                            showToastMsg("网络加载出错了！")
                        }
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Loads five brand specials of category 0; only a code of 200 with a non-empty list replaces
     * the strip, and it appends the empty-id "more" entry.
     */
    private fun getBrandData() {
        val map = HashMap<String, String>()
        map["minId"] = "1"
        map["back"] = "5"
        map["brandcat"] = "0"
        RetrofitWorker.getRetrofitWorker().getBrandListData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<BrandSpecialListBean>>() {
                    override fun onNext(it: RemoteResultBean<BrandSpecialListBean>) {
                        if (it.code == 200 && it.data != null) {
                            if (it.data!!.data != null && (!it.data!!.data!!.isNullOrEmpty())) {
                                brandList.clear()
                                brandList.addAll(it.data!!.data!!)

                                val good = BrandSpecialData()
                                good.id = ""
                                brandList.add(good)

                                myBrandAdapter!!.notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (e is OtherException) {
                            showToastMsg(e.msg)
                        } else {
                            showToastMsg("网络加载出错了！")
                        }
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Banner image loader; path must be a TopBanner, as the cast throws otherwise. It pads 12dp
     * left and right, then center-crops and rounds the corners with a radius of 15 pixels.
     */
    inner class GlideImageLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            val padding = AppUtils.dip2px(context, 12F)
            imageView.setPadding(padding, 0, padding, 0)

            val bean = path as TopBanner
            Glide.with(context).asBitmap().apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(15)).error(R.drawable.ic_app_place_holder2))
                    .load("http://assets.example/revision${bean.imgPath}")
                    .into(imageView)
        }
    }

    companion object {

        /**
         * Stores the HomeClassBean as a Parcelable under the "Data" argument key on a new
         * instance.
         */
        fun newInstance(homeClassBean: HomeClassBean): ChoicenessFragment {
            val fragment = ChoicenessFragment()
            val args = Bundle()
            args.putParcelable("Data", homeClassBean)
            fragment.arguments = args
            return fragment
        }
    }
}
