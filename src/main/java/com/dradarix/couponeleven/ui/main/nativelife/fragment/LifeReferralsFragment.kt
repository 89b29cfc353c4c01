/*
 * Builds a location-based shop recommendation feed in one RecyclerView. Row 0 is a header holding
 * an image banner, an auto-scrolling category strip, a center image, two swipeable shop card
 * stacks and a horizontal coupon strip; every later row is a shop from a paged list. initViews
 * takes the banner, center-banner and category lists from the parent NativeLifeFragment, then
 * starts four requests: card stack shops for acType "8" and "9", the coupon list, and page 1 of
 * the shop list. Each reply fills a list field and notifies the adapter that reads it, so requests
 * and adapters share state only through those fields. Pull-to-refresh repeats all four requests
 * from page 1, and load-more fetches the next page.
 */
package com.dradarix.couponeleven.ui.main.nativelife.fragment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.CenterBanner
import com.dradarix.couponeleven.data.bean.Classify
import com.dradarix.couponeleven.data.bean.LifeShopBean
import com.dradarix.couponeleven.data.bean.LifeShopRecord
import com.dradarix.couponeleven.data.bean.LifeTopBanner
import com.dradarix.couponeleven.data.bean.LifeWXCardBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TradingArea
import com.dradarix.couponeleven.data.bean.WXExtBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.main.nativelife.activity.LifeClassListActivity
import com.dradarix.couponeleven.ui.main.nativelife.activity.NativeLifeDetailsActivity
import com.dradarix.couponeleven.ui.view.AutoVerticalRollRecyclerView
import com.dradarix.couponeleven.ui.view.OverLayCardLayoutManager
import com.dradarix.couponeleven.ui.view.ScaleTransformer
import com.dradarix.couponeleven.ui.view.TanTanCallback
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.CardConfig
import com.dradarix.couponeleven.utils.ToastUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener
import com.tencent.mm.opensdk.modelbiz.AddCardToWXCardPackage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat

class LifeReferralsFragment : LazyFragment() {
    /**
     * Filled in initViews from the "Data" parcelable that newInstance puts into the arguments.
     */
    private var mTradingArea: TradingArea?=null
    /**
     * The outer feed adapter. getShopList notifies it with !! after each non-empty page.
     */
    private var mAdapter:MyAdapter?=null
    /**
     * Created again each time the header row is bound. getCardList notifies whichever instance was
     * created last.
     */
    private var myCouponAdapter:MyCouponAdapter?=null
    /**
     * Adapter for the first card stack. It is null until the header is first bound, and
     * getShopPager uses ?. on it, so an earlier reply only fills mCardList and the adapter reads
     * that list once it is created.
     */
    private var mShopAdaptper:MyShopCardAdapter?=null
    /**
     * Adapter for the second card stack. It is null until the header binds, just like
     * mShopAdaptper, and getShopPager1 fills mCardList1 for it.
     */
    private var mShopAdaptper1: MyShopCardAdapter1? =null
    /**
     * Drops trailing zeros and keeps at most two decimals. Discounts are divided by 10 before
     * formatting: 85 gives "8.5", 80 gives "8".
     */
    private val decimalFormat = DecimalFormat("#.##")
    /**
     * Assigned in MyTopHolder's init and used with !! when the header binds, so it refers to the
     * most recently created header holder.
     */
    private var bannerView:Banner?=null
    /**
     * View type for position 0. onCreateViewHolder compares only against this value, and any other
     * type inflates a shop row.
     */
    private var TYPETOP=0
    private val TYPEITM=2
    /**
     * Location values are read from AppUtils in initViews, with fixed defaults, and are sent as
     * query parameters in every request here.
     */
    private var cityName = ""
    private var longitude = ""
    private var latitude = ""
    /**
     * Backs the first card stack. It is typed Any but only LifeShopRecord objects are added, and
     * the card adapter casts them back. The same list object is also handed to TanTanCallback.
     */
    private var mCardList = ArrayList<Any>()
    /**
     * Backs the second card stack in the same way, filled by getShopPager1.
     */
    private var mCardList1 = ArrayList<Any>()
    /**
     * Replaced in initViews by the parent's list object itself, not by a copy, so the banner shows
     * whatever the parent holds in it.
     */
    var bannerList=ArrayList<LifeTopBanner>()
    /**
     * Also taken by reference from the parent in initViews. Both MyShopAdapter's item count and
     * the category strip's loop check use its size.
     */
    private var  classList=ArrayList<Classify>()
    private var centerBannerList=ArrayList<CenterBanner>()
    /**
     * Feed rows after the header. The feed shows shopList.size + 1 rows, so the header appears
     * even when this list is empty.
     */
    private var shopList=ArrayList<LifeShopRecord>()
    /**
     * Coupons for the horizontal strip. It is replaced only by a non-empty reply from getCardList.
     */
    private var cardList=ArrayList<LifeWXCardBean>()
    /**
     * The next page for getShopList to request. It is reset to 1 on refresh and advanced only
     * after a non-empty page arrives.
     */
    private var pageIndex = 1
    /**
     * Sent as sellerId in getCardList and as userId in getWXExt.
     */
    private var userID = ""
    /**
     * Makes onResume skip its coupon refetch the first time it runs. Every later resume refetches.
     */
    private var isFirst=true

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_lifereferrals
    }


    /**
     * Two preconditions apply. arguments!! throws unless arguments were set, as newInstance does,
     * and the casts below require this fragment to be a child of NativeLifeFragment. requireView
     * is used throughout, so this must run after the view exists.
     */
    override fun initViews() {

        mTradingArea=arguments!!.getParcelable<TradingArea>("Data")
        cityName = AppUtils.getString("CityName", "杭州")
        longitude = AppUtils.getString("Longitude", "120.241910")
        latitude = AppUtils.getString("Latitude", "30.243370")
        userID = AppUtils.getString("user_id", "")

        // A parent of any other type, or no parent at all, makes this cast throw.
        bannerList=(parentFragment as NativeLifeFragment).bannerList
        centerBannerList=(parentFragment as NativeLifeFragment).centerBannerList
        classList=(parentFragment as NativeLifeFragment).classList

        setRefresh()

        // The feed adapter is attached before any request starts, because getShopList's reply
        // notifies mAdapter with !!.
        requireView().findViewById<RecyclerView>(R.id.lifereferrals_rv).layoutManager= LinearLayoutManager(activity)
        mAdapter= MyAdapter()
        requireView().findViewById<RecyclerView>(R.id.lifereferrals_rv).adapter=mAdapter
        // Passing false shows a progress dialog, which this reply later dismisses. This is the
        // only one of the four startup requests that shows one.
        getShopPager(false,"8")
        getShopPager1("9")
        getCardList()
        getShopList()
    }

    /**
     * Drives the pull-down header image. The drawable from the animation resource is held in
     * frameAnim. onHeaderReleased reloads the resource and starts that drawable, and
     * onHeaderFinish swaps in a still frame and stops it. Because frameAnim is reassigned inside
     * the listener, onHeaderFinish stops the same instance that was started on release.
     */
    private fun setRefresh(){
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)
        var frameAnim = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).drawable as AnimationDrawable
        requireView().findViewById<SmartRefreshLayout>(R.id.lifereferrals_smartrefresh)
            .setOnMultiPurposeListener(object : OnMultiPurposeListener {
                override fun onFooterStartAnimator(
                    footer: RefreshFooter?,
                    headerHeight: Int,
                    extendHeight: Int
                ) {
                }

                override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
                }

                override fun onHeaderMoving(
                    header: RefreshHeader?,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    headerHeight: Int,
                    extendHeight: Int
                ) {
                    // Scales the header image with how far the header has been pulled (see
                    // setAnima).
                    setAnima(percent)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Requests the page at pageIndex. finishLoadMore(2000) closes the footer after
                    // a delay whether or not the reply has arrived. The reply itself may close it
                    // sooner, or mark that there is no more data.
                    getShopList()
                    requireView().findViewById<SmartRefreshLayout>(R.id.lifereferrals_smartrefresh)
                        .finishLoadMore(2000);
                }

                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // pageIndex must be reset before getShopList so that its reply for page 1
                    // clears shopList instead of appending to it.
                    pageIndex =1
                    // Passing true means this reply finishes the refresh animation instead of
                    // dismissing a dialog. The other three requests do not end the refresh.
                    getShopPager(true,"8")
                    getShopPager1("9")
                    getCardList()
                    getShopList()
                }

                override fun onHeaderReleased(
                    header: RefreshHeader?,
                    headerHeight: Int,
                    extendHeight: Int
                ) {
                    // The image is set back to the animation resource because onHeaderFinish left
                    // a still frame in it. The new drawable is stored in frameAnim so it can be
                    // stopped later.
                    requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)
                    frameAnim = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).drawable as AnimationDrawable
                    frameAnim.start()
                }

                override fun onHeaderStartAnimator(
                    header: RefreshHeader?,
                    headerHeight: Int,
                    extendHeight: Int
                ) {
                }

                override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                    // Replaces the animation with a still frame and stops the drawable that was
                    // started on release.
                    requireView().findViewById<ImageView>(R.id.hotsale_refreshimg)
                        .setImageResource(R.drawable.refresh_0)
                    frameAnim.stop()
                }

                override fun onFooterReleased(
                    footer: RefreshFooter?,
                    footerHeight: Int,
                    extendHeight: Int
                ) {
                }

                override fun onFooterMoving(
                    footer: RefreshFooter?,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    footerHeight: Int,
                    extendHeight: Int
                ) {
                }
            })
    }

    /**
     * Sets the image height as a fraction of its constraint area, equal to half the pull percent.
     * A full pull (1.0) gives 0.5, and a pull of 0.4 gives 0.2. Overdragging past 1.0 makes it
     * larger. The fixed ratio then derives the width from the height. The params must be set back
     * on the view to take effect.
     */
    private fun setAnima(vlaue:Float){
        var params=requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintPercentHeight=vlaue/2
        params.dimensionRatio="0.875:1"
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setLayoutParams(params)
    }

    /**
     * Wraps one card id and its ext message into a single-item AddCardToWXCardPackage request and
     * sends it through a WeChat API object created for this call. Both values come from the
     * getWXExt reply.
     */
    private fun wxCard(cardid: String, ext: String) {
        val card = AddCardToWXCardPackage.WXCardItem()
        val arrayList = java.util.ArrayList<AddCardToWXCardPackage.WXCardItem>()
        val req = AddCardToWXCardPackage.Req()
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false)
        card.cardId = cardid
        card.cardExtMsg = ext
        arrayList.add(card)
        req.cardArrary = arrayList
        api.sendReq(req)
    }


    /**
     * An empty shopID shows an error toast and opens nothing. Any other id opens
     * NativeLifeDetailsActivity with it as "ShopID".
     */
    internal fun setShopIntent(shopID:String){
        if(shopID.isEmpty()){
            ToastUtil.getInstance().showToast("数据出错请稍后再试！")
            return
        }
        val intent = Intent(activity, NativeLifeDetailsActivity::class.java)
        intent.putExtra("ShopID",shopID)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Refetches coupons each time the fragment comes back into view, so the strip reflects
        // cards claimed elsewhere. The first resume is skipped.
        if(!isFirst){
            getCardList()
        }
        isFirst=false
    }

    /**
     * Feed adapter. Position 0 is the header, and position p ≥ 1 shows shopList[p - 1]. With 3
     * shops there are 4 rows, and row 3 shows shopList[2].
     */
    inner class MyAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        val fragment get() = this@LifeReferralsFragment
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder:RecyclerView.ViewHolder
            if(TYPETOP==viewType){
                val view=LayoutInflater.from(parent.context).inflate(R.layout.lifereferrals_rvtopitem,parent,false)
                holder= MyTopHolder(view)
            }else{
                val view=LayoutInflater.from(parent.context).inflate(R.layout.lifereferrals_rvitem,parent,false)
                holder = MyHolder(view)
            }
            return holder
        }

        override fun getItemCount(): Int {
            // The +1 accounts for the header row.
            return shopList.size+1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            // The header is fully rebuilt on every bind: banner, new inner adapters, scroll
            // listeners and swipe helpers. Listeners and helpers stored on the holder from the
            // previous bind are removed first, so repeated binds do not stack them.
            if(holder is MyTopHolder){

                //轮播图
                bannerView!!.setImageLoader(GlideImageLoader())
                    .setPageTransformer(false, ScaleTransformer())
                    .setOffscreenPageLimit(3)
                    .setImages(bannerList)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setOnBannerListener(object:OnBannerListener{
                        override fun OnBannerClick(position: Int) {
                            // The clicked index selects which LifeTopBanner is passed to
                            // LifeWebBannerClick.
                            LifeWebBannerClick(this@LifeReferralsFragment.activity, LifeReferralsFragment(),bannerList[position])
                        }
                    })
                    .start()

                //分类
                holder.shopRv.layoutManager= StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.HORIZONTAL)
                // A new MyShopAdapter reads classList directly, so it sees the parent's current
                // categories.
                holder.shopRv.adapter=MyShopAdapter()

                holder.shopRv.setScrollSpeed(1)
                // Removes the listener added by this holder's previous bind before adding a new
                // one.
                holder.shopListener?.let { holder.shopRv.removeOnScrollListener(it) }
                holder.shopRv.addOnScrollListener(object :AutoTouchScrollListener(){
                    override fun onScrolStateChanged(recyclerView: RecyclerView, newState: Int) {
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                // Makes the strip loop. When scrolling stops with the last
                                // category first in view, it scrolls back to the start. With 8
                                // categories, a stop at first visible position 7 returns to
                                // position 0.
                                if (firstVisibleItemPosition() + 0 == classList.size - 1) {
                                    holder.shopRv.smoothScrollToPosition(0)
                                }
                            }
                            // A user drag calls autoStop from AutoTouchScrollListener.
                            RecyclerView.SCROLL_STATE_DRAGGING -> autoStop()
                            RecyclerView.SCROLL_STATE_SETTLING -> {
                            }
                        }
                    }
                }.also { holder.shopListener = it })

                // Only the first center banner is used. An empty list leaves the image as the
                // layout defines it.
                if(centerBannerList.size>0){
                    val banner=centerBannerList[0]
                    // A radius of 5 sends this image down loadImag's rounded-corner path.
                    loadImag(holder.bannerImag,banner.imgPath,R.drawable.lifereferrals_bannenr,5)
                }
                // 卡片
                val manager= OverLayCardLayoutManager();
                CardConfig.initConfig(holder.itemView.context,4,0.05f,10f);
                holder.cardRv.layoutManager = manager
                // The card stack adapter is recreated on every bind and stored in the field, so
                // getShopPager notifies the instance that is on screen.
                mShopAdaptper= MyShopCardAdapter()
                holder.cardRv.adapter = mShopAdaptper
                // TanTanCallback receives the same mCardList object that the adapter reads, so
                // both work on the same contents.
                val callback = TanTanCallback(holder.cardRv, this@LifeReferralsFragment.mShopAdaptper!!,mCardList)
                // Detaches the ItemTouchHelper from the previous bind before attaching a new one,
                // so the RecyclerView has only one swipe handler at a time.
                holder.helper?.attachToRecyclerView(null)
                val helper = ItemTouchHelper(callback)
                helper.attachToRecyclerView(holder.cardRv)
                holder.helper = helper

                // 卡片1
                val manager1= OverLayCardLayoutManager()
                // The second stack repeats the same setup with mCardList1, mShopAdaptper1 and its
                // own helper field.
                holder.cardRv1.layoutManager = manager1
                mShopAdaptper1= MyShopCardAdapter1()
                holder.cardRv1.adapter = mShopAdaptper1
                val callback1 = TanTanCallback(holder.cardRv1, this@LifeReferralsFragment.mShopAdaptper1!!,mCardList1)
                holder.helper1?.attachToRecyclerView(null)
                val helper1 = ItemTouchHelper(callback1)
                helper1.attachToRecyclerView(holder.cardRv1)
                holder.helper1 = helper1

                //优惠券
                holder.couponRv.layoutManager=LinearLayoutManager(holder.itemView.context,LinearLayoutManager.HORIZONTAL,false)
                // Stored in the field so that getCardList's reply notifies this instance.
                myCouponAdapter=MyCouponAdapter()
                holder.couponRv.adapter=myCouponAdapter

                holder.couponRv.setScrollSpeed(1);
                holder.couponListener?.let { holder.couponRv.removeOnScrollListener(it) }
                holder.couponRv.addOnScrollListener(object :AutoTouchScrollListener(){
                    override fun onScrolStateChanged(recyclerView: RecyclerView, newState: Int) {
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                //获取RecycleView滑动时的状态
                                // 如果当前滑动的位置是最后一个item，则将RecycleView移动到第一个item的位置
                                if (firstVisibleItemPosition() + 0 == cardList.size - 1) {
                                    holder.couponRv.smoothScrollToPosition(0);
                                }
                            }
                            RecyclerView.SCROLL_STATE_DRAGGING -> //拖拽
                                autoStop()
                            RecyclerView.SCROLL_STATE_SETTLING -> {
                            }
                        }
                    }
                }.also { holder.couponListener = it })

            }else if(holder is MyHolder){
                // Position 0 is the header, so shop rows read position - 1. Position 1 shows
                // shopList[0].
                if(shopList.size>0){
                    val bean=shopList[position-1]
                    holder.tvName.text=bean.shopName ?: ""
                    holder.tvClassName.text=bean.className ?: ""
                    // The distance text is always cleared.
                    holder.tvJL.text=""
                    // A radius of 50 is above loadImag's threshold of 20, so the logo is cropped
                    // to a circle.
                    loadImag(holder.imageLogo,bean.logo ?: "",R.drawable.shop_logo_error,50)
                    // images holds comma-separated paths, and only the first is shown.
                    // "a.jpg,b.jpg" shows "a.jpg". A null or empty value passes on as "".
                    val url:String = if ( (bean.images ?: "").isNotEmpty()){
                        val str = bean.images?.split("[,]".toRegex())
                        str!![0]
                    }else{
                        bean.images ?: ""
                    }
                    loadImag(holder.imageView,url,R.drawable.lifereferrals_bannenr,5)

                    if(bean.activity!=null)
                        // Prefixes the activity's intro with a colored tag, rendered through
                        // Html.fromHtml.
                        holder.tvTitle.text = Html.fromHtml("<font color=\"#9000FC\">#热门活动#</font>"+bean.activity!!.introduct)
                    // The price appears only when maxReduceMoney is non-null and above 0. Null, 0
                    // or a negative value hide it.
                    if(bean.maxReduceMoney!=null){
                        if(bean.maxReduceMoney!!>0){
                            holder.tvPrice.text="￥"+bean.maxReduceMoney!!
                            holder.tvPrice.visibility=View.VISIBLE
                        }else{
                            holder.tvPrice.visibility=View.GONE
                        }
                    }else{
                        holder.tvPrice.visibility=View.GONE
                    }
                    // minDiscount is stored times ten: 85 shows as "8.5折". A value of 0 or less
                    // hides the label.
                    if(bean.minDiscount>0){
                        holder.tvZK.text=decimalFormat.format(bean.minDiscount.toDouble()/10)+"折"
                        holder.tvZK.visibility=View.VISIBLE
                    }else{
                        holder.tvZK.visibility=View.GONE
                    }
                    // The gift label appears only when giftNum is non-null and above 0.
                    if(bean.giftNum!=null){
                        if(bean.giftNum!!>0){
                            holder.tvFlName.visibility=View.VISIBLE
                        }else{
                            holder.tvFlName.visibility=View.GONE
                        }
                    }else{
                        holder.tvFlName.visibility=View.GONE
                    }

                    // Opens the shop's detail screen with its id as "ShopID".
                    holder.itemView.setOnClickListener {
                        val details = Intent(activity!!,NativeLifeDetailsActivity::class.java)
                        details.putExtra("ShopID",bean.id)
                        startActivity(details)
                    }
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Only position 0 is the header. Every other position is a shop row.
            return if(position==0){
                TYPETOP
            }else{
                TYPEITM
            }
        }
    }

    /**
     * Its init also sets the fragment's bannerView, so building a header holder changes which
     * Banner the next header bind configures. The listener and helper fields hold what the last
     * bind attached so that the next bind can remove them.
     */
    inner class MyTopHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var shopRv:AutoVerticalRollRecyclerView
        var cardRv: RecyclerView
        var cardRv1: RecyclerView
        var couponRv:AutoVerticalRollRecyclerView
        var bannerImag: ImageView
        var shopListener: RecyclerView.OnScrollListener? = null
        var couponListener: RecyclerView.OnScrollListener? = null
        var helper: ItemTouchHelper? = null
        var helper1: ItemTouchHelper? = null
        init {
            bannerView=itemView.findViewById(R.id.lifereferrals_banner)
            shopRv=itemView.findViewById(R.id.lifereferrals_shoprv)
            cardRv=itemView.findViewById(R.id.lifereferrals_cardrv)
            cardRv1=itemView.findViewById(R.id.lifereferrals_cardrv1)
            couponRv=itemView.findViewById(R.id.lifereferrals_couponrv)
            bannerImag=itemView.findViewById(R.id.lifereferrals_centerbanner)
        }
    }

    /**
     * Category strip adapter over classList. Each tap opens LifeClassListActivity for that
     * category.
     */
    inner class MyShopAdapter:RecyclerView.Adapter<MyShopHolder>(){
        val fragment get() = this@LifeReferralsFragment
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyShopHolder {
            val view=LayoutInflater.from(parent.context).inflate(R.layout.lifereferrals_shoprvitm,parent,false)
            return MyShopHolder(view)
        }

        override fun getItemCount(): Int {
            return classList.size
        }

        override fun onBindViewHolder(holder: MyShopHolder, position: Int) {
            if(classList.size>0){
                // Only the item at position 1 shows its extra view. Every other position hides it,
                // and bound holders are reset either way.
                if(position==1){
                    holder.view.visibility=View.VISIBLE
                }else{
                    holder.view.visibility=View.GONE
                }
                val classify = classList[position]
                loadImag(holder.imageView, classify.picUrl, R.drawable.ic_good_place_holder, 10)
                //分类点击事件
                holder.itemView.setOnClickListener {
                    val intent = Intent(activity!!, LifeClassListActivity::class.java)
                    // The category id is sent as a string, together with its name.
                    intent.putExtra("ClassID", classify.id.toString())
                    intent.putExtra("ClassName", classify.name)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Holds a category's image and the extra view toggled in MyShopAdapter.
     */
    inner class MyShopHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var imageView:ImageView
        var view:View
        init {
            imageView=itemView.findViewById(R.id.lifereferrals_shop_img)
            view=itemView.findViewById(R.id.lifereferrals_shopitm_zw)
        }
    }

    private inner class MyHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var imageView:ImageView
        var imageLogo:ImageView
        var tvName:TextView
        var tvTitle:TextView
        var tvZK:TextView
        var tvClassName:TextView
        var tvJL:TextView
        var tvPrice:TextView
        var tvFlName:TextView
        init {
            imageView=itemView.findViewById(R.id.lifereferrals_rvitem_imag)
            imageLogo=itemView.findViewById(R.id.lifereferrals_rvitem_logo)
            tvName=itemView.findViewById(R.id.lifereferrals_rvitem_shopname)
            tvTitle=itemView.findViewById(R.id.lifereferrals_rvitem_title)
            tvZK=itemView.findViewById(R.id.lifereferrals_rvitem_zk)
            tvClassName=itemView.findViewById(R.id.lifereferrals_rvitem_classname)
            tvJL=itemView.findViewById(R.id.lifereferrals_rvitem_jl)
            tvPrice=itemView.findViewById(R.id.lifereferrals_rvitem_price)
            tvFlName=itemView.findViewById(R.id.lifereferrals_rvitem_flname)
        }
    }

    private fun loadImag(imageView: ImageView,url:String?, errorimag:Int, radius:Int){
        var url=url
        if(url!=null&&url.isNotEmpty()){
            url = if (url.startsWith("//")) {
                "http:$url"
            } else if (!url.startsWith("http")) {
                "http://images.example/app$url"
            } else {
                url
            }
        }
        if(radius>20){
            Glide.with(activity!!).asBitmap()
                .apply(RequestOptions().circleCrop().error(errorimag))
                .load(url)
                .into(imageView)
        }else{
            Glide.with(activity!!).asBitmap()
                .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(radius)).error(errorimag))
                .load(url)
                .into(imageView)
        }

    }

    /**
     * Adapter for the first card stack, reading mCardList. Each card shows a shop's name, address,
     * logo, first image and activity intro.
     */
    inner class MyShopCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val fragment get() = this@LifeReferralsFragment

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.recylerview_item, parent, false)
            return MyShopCardHolder(view)
        }

        override fun getItemCount(): Int {
            return mCardList.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if(mCardList.size>0 && holder is MyShopCardHolder){
                // The cast holds because getShopPager adds only LifeShopRecord objects to
                // mCardList.
                val data = mCardList[position] as LifeShopRecord
                holder.tvName.text = data.shopName ?: ""
                holder.tvAddress.text = data.address ?: ""
                loadImag(holder.imageLogo,data.logo ?: "",R.drawable.shop_logo_error,50)
                // Shows the first of the comma-separated images, the same way shop rows do.
                val url=if ((data.images ?: "").isNotEmpty()){
                    val str = data.images!!.split("[,]".toRegex())
                    str[0]
                }else{
                    data.images ?: ""
                }
                loadImag(holder.imageView,url,R.drawable.lifereferrals_bannenr,5)

                if(data.activity!=null)
                    holder.tvTitle.text = Html.fromHtml("<font color=\"#9000FC\">#热门活动#</font>"+data.activity!!.introduct)
                //店铺卡片
                holder.itemView.setOnClickListener {
                    val intent = Intent(activity!!, NativeLifeDetailsActivity::class.java)
                    intent.putExtra("ShopID", data.id)
                    startActivity(intent)
                }
            }
        }

    }

    /**
     * Views of a card in the first stack.
     */
    private inner class MyShopCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView
        val imageLogo: ImageView
        val tvName: TextView
        val tvTitle: TextView
        val tvAddress: TextView

        init {
            imageView = itemView.findViewById(R.id.lifeshop_rvitm_imag)
            imageLogo = itemView.findViewById(R.id.lifeshop_rvitm_logo)
            tvName = itemView.findViewById(R.id.lifeshop_rvitm_name)
            tvTitle = itemView.findViewById(R.id.lifeshop_rvitm_title)
            tvAddress = itemView.findViewById(R.id.lifeshop_rvitm_address)
        }
    }

    /**
     * Same as MyShopCardAdapter but reads mCardList1 and also sets a fixed top-left image on each
     * card.
     */
    inner class MyShopCardAdapter1 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val fragment get() = this@LifeReferralsFragment

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.recylerview_item, parent, false)
            return MyShopCardHolder1(view)
        }

        override fun getItemCount(): Int {
            return mCardList1.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if(mCardList1.size>0 && holder is MyShopCardHolder1){
                val data = mCardList1[position] as LifeShopRecord
                holder.tvName.text = data.shopName ?: ""
                // The only visual difference from the first stack: a fixed drawable in the
                // top-left image.
                holder.imagTL.setImageResource(R.drawable.life_shop_tl1)
                holder.tvAddress.text = data.address ?: ""
                loadImag(holder.imageLogo,data.logo ?: "",R.drawable.shop_logo_error,50)
                val url=if ((data.images ?: "").isNotEmpty()){
                    val str = data.images!!.split("[,]".toRegex())
                    str[0]
                }else{
                    data.images ?: ""
                }
                loadImag(holder.imageView,url,R.drawable.lifereferrals_bannenr,5)

                if(data.activity!=null)
                    holder.tvTitle.text = Html.fromHtml("<font color=\"#9000FC\">#热门活动#</font>"+data.activity!!.introduct)

                //店铺卡片
                holder.itemView.setOnClickListener {
                    val intent = Intent(activity!!, NativeLifeDetailsActivity::class.java)
                    intent.putExtra("ShopID", data.id)
                    startActivity(intent)
                }
            }
        }

    }

    /**
     * Same views as MyShopCardHolder plus the top-left image.
     */
    private inner class MyShopCardHolder1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView
        val imageLogo: ImageView
        val imagTL: ImageView
        val tvName: TextView
        val tvTitle: TextView
        val tvAddress: TextView

        init {
            imageView = itemView.findViewById(R.id.lifeshop_rvitm_imag)
            imageLogo = itemView.findViewById(R.id.lifeshop_rvitm_logo)
            imagTL = itemView.findViewById(R.id.lifeshop_rvitm_imgtl)
            tvName = itemView.findViewById(R.id.lifeshop_rvitm_name)
            tvTitle = itemView.findViewById(R.id.lifeshop_rvitm_title)
            tvAddress = itemView.findViewById(R.id.lifeshop_rvitm_address)
        }
    }

    /**
     * Coupon strip adapter over cardList. The text and the currency sign depend on cardType, and
     * the styling depends on whether wxUserCard is set.
     */
    inner class MyCouponAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        val fragment get() = this@LifeReferralsFragment
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view=LayoutInflater.from(parent.context).inflate(R.layout.lifereferrals_couponrvitm,parent,false)
            return MyCouponHolder(view)
        }

        override fun getItemCount(): Int {
            return cardList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if(cardList.size>0 && holder is MyCouponHolder){
                val bean=cardList[position]
                when(bean.cardType){
                    "CASH"->{
                        // Cash coupons show the currency sign, the minimum spend and reduceMoney.
                        // A null reduceMoney shows as "".
                        holder.tvRMB.visibility=View.VISIBLE
                        holder.tvSm.text="满"+bean.leastMoneyToUse+"可用"
                        holder.tvPrice.text=if(bean.reduceMoney!=null) bean.reduceMoney!! else ""
                    }
                    "DISCOUNT"->{
                        holder.tvRMB.visibility=View.GONE
                        holder.tvSm.text="折扣券"
                        // discount is stored times ten: 75 shows as "7.5折".
                        holder.tvPrice.text=(decimalFormat.format(bean.discount.toDouble()/10)+"折")
                    }
                    "GIFT"->{
                        // Gift coupons show fixed texts and hide the currency sign.
                        holder.tvRMB.visibility=View.GONE
                        holder.tvPrice.text="兑换券"
                        holder.tvSm.text="进店可兑换礼品"
                    }
                    else ->{
                        // Any other cardType gets the same texts as a cash coupon.
                        holder.tvSm.text="满"+bean.leastMoneyToUse+"可用"
                        holder.tvPrice.text=if(bean.reduceMoney!=null) bean.reduceMoney!! else ""
                    }
                }

                // With wxUserCard set, the item shows imgYLQ, a fixed button text and the
                // golden_e3 colors. Otherwise it shows the shop name and the golden_96 colors.
                // Both branches set every one of these views, so a recycled holder never keeps the
                // other state's styling.
                if(bean.wxUserCard!=null){
                    holder.imgYLQ.visibility=View.VISIBLE
                    holder.tvName.text="去使用"
                    holder.tvName.background=resources.getDrawable(R.drawable.shape_coupon_but_y)
                    holder.tvRMB.setTextColor(resources.getColor(R.color.golden_e3))
                    holder.tvPrice.setTextColor(resources.getColor(R.color.golden_e3))
                    holder.tvSm.setTextColor(resources.getColor(R.color.golden_e3))
                }else{
                    holder.imgYLQ.visibility=View.INVISIBLE
                    holder.tvName.text=bean.shopName ?: ""
                    holder.tvName.background=resources.getDrawable(R.drawable.shape_cc_e0_30)
                    holder.tvRMB.setTextColor(resources.getColor(R.color.golden_96))
                    holder.tvPrice.setTextColor(resources.getColor(R.color.golden_96))
                    holder.tvSm.setTextColor(resources.getColor(R.color.golden_96))
                }

                // Only the first coupon shows its extra view.
                if(position==0){
                    holder.view.visibility=View.VISIBLE
                }else{
                    holder.view.visibility=View.GONE
                }

                //优惠券介绍
                holder.itemView.setOnClickListener {
                    // Coupons with wxUserCard open the shop's details. Others start getWXExt,
                    // which ends by adding the card through wxCard.
                    if (bean.wxUserCard != null) {
                        val intent = Intent(activity!!, NativeLifeDetailsActivity::class.java)
                        intent.putExtra("ShopID", bean.id)
                        startActivity(intent)
                    } else {
                        getWXExt(bean.cardId, bean.wxId)
                    }
                }
            }
        }
    }

    /**
     * Views of one coupon item.
     */
    private inner class MyCouponHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var view: View
        internal var tvPrice: TextView
        internal var tvSm: TextView
        internal var tvName: TextView
        internal var imgYLQ: ImageView
        internal var tvRMB: TextView

        init {
            view = itemView.findViewById(R.id.lifereferrals_couponitmzw)
            tvPrice = itemView.findViewById(R.id.lifereferrals_couponitm_price)
            tvSm = itemView.findViewById(R.id.lifereferrals_couponitm_gz)
            tvName = itemView.findViewById(R.id.lifereferrals_couponitm_name)
            imgYLQ = itemView.findViewById(R.id.lifereferrals_couponitm_ylq)
            tvRMB = itemView.findViewById(R.id.lifereferrals_couponitm_rmb)
        }
    }

    /**
     * Image loader for the top banner. Each path must be a LifeTopBanner with a non-null imgPath.
     * The url is made absolute the same way as in loadImag, and every image gets a 10px rounded
     * corner.
     */
    internal inner class GlideImageLoader:ImageLoader(){
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            val url:String=if((path as LifeTopBanner).imgPath!!.startsWith("//")){
                "http:"+path.imgPath
            }else{
                if(!path.imgPath!!.startsWith("http")){
                    "http://images.example/app"+path.imgPath
                }else{
                    path.imgPath!!
                }
            }
            Glide.with(context).asBitmap()
                .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(10)).error(R.drawable.ic_app_place_holder2))
                .load(url)
                .into(imageView)
        }
    }


    /**
     * Loads the first card stack: page 1 of 10 shops of the given acType, near the stored
     * location, at a fixed distance. If isRefresh is false, a progress dialog opens here and
     * closes in the reply. If true, the reply finishes the pull-to-refresh instead. Both onNext
     * and onError end whichever of these was started.
     */
    private fun getShopPager(isRefresh:Boolean,acType:String){
        if(!isRefresh){
            showProgressDialog("加载中...")
        }
        val map=HashMap<String,String>()
        map["pageNo"]="1"
        map["pageSize"]="10"
        map["acType"]=acType
        map["Longitude"]=longitude
        map["Latitude"]=latitude
        map["distance"]="60"
        RetrofitWorker.retrofitWorker.lifeGetShopPage(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<RemoteResultBean<LifeShopBean>>(){
                override fun onNext(it: RemoteResultBean<LifeShopBean>) {
                    // A reply with a code other than 200, null data or null records leaves the
                    // current stack unchanged.
                    if(it.code==200&&it.data!=null){
                        if(it.data!!.records!=null){
                            mCardList.clear()
                            // The list is replaced, not appended, since only page 1 is ever
                            // requested.
                            mCardList.addAll(it.data!!.records as ArrayList<LifeShopRecord>)
                            mShopAdaptper?.notifyDataSetChanged()
                        }
                    }
                    if(isRefresh){
                        // view?. skips this step if the fragment's view has already been
                        // destroyed.
                        view?.findViewById<SmartRefreshLayout>(R.id.lifereferrals_smartrefresh)?.finishRefresh()
                    }else{
                        dismissProgressDialog()
                    }
                }

                override fun onError(e: Throwable) {
                    if(isRefresh){
                        view?.findViewById<SmartRefreshLayout>(R.id.lifereferrals_smartrefresh)?.finishRefresh()
                    }else{
                        dismissProgressDialog()
                    }
                    // OtherException carries a message to show. Any other error gets a generic
                    // network message.
                    if(e is OtherException){
                        showToastMsg(e.msg)
                    }else{
                        showToastMsg("网络加载出错了！")
                    }
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Loads the second card stack the same way as getShopPager but with no dialog and no refresh
     * handling. Its reply only replaces mCardList1 and notifies mShopAdaptper1.
     */
    private fun getShopPager1(acType:String){

        val map=HashMap<String,String>()
        map["pageNo"]="1"
        map["pageSize"]="10"
        map["acType"]=acType
        map["Longitude"]=longitude
        map["Latitude"]=latitude
        map["distance"]="60"
        RetrofitWorker.retrofitWorker.lifeGetShopPage(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<RemoteResultBean<LifeShopBean>>(){
                override fun onNext(it: RemoteResultBean<LifeShopBean>) {
                    if(it.code==200&&it.data!=null){
                        if(it.data!!.records!=null){
                            mCardList1.clear()
                            mCardList1.addAll(it.data!!.records as ArrayList<LifeShopRecord>)
                            mShopAdaptper1?.notifyDataSetChanged()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if(e is OtherException){
                        showToastMsg(e.msg)
                    }else{
                        showToastMsg("网络加载出错了！")
                    }
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Loads page pageIndex of 10 shops, with no acType, into the feed. Page 1 replaces shopList
     * and later pages append. An empty or failed page leaves pageIndex unchanged.
     */
    private fun getShopList(){
        val map=HashMap<String,String>()
        map["pageNo"]="$pageIndex"
        map["pageSize"]="10"
        map["Longitude"]=longitude
        map["Latitude"]=latitude
        map["distance"]="60"
        RetrofitWorker.retrofitWorker.lifeGetShopPage(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<RemoteResultBean<LifeShopBean>>(){
                override fun onNext(it: RemoteResultBean<LifeShopBean>) {
                    if(it.code==200&&it.data!=null){
                        if(it.data!!.records!=null&&!it.data!!.records!!.isEmpty()){
                            // Page 1 clears the list first, so a refresh replaces the rows instead
                            // of adding duplicates.
                            if(pageIndex==1){
                                shopList.clear()
                            }
                            shopList.addAll(it.data!!.records as ArrayList<LifeShopRecord>)
                            // With a total of 23: page 1 gives 10 rows, page 2 gives 20 and closes
                            // the footer normally, and page 3 gives 23 ≥ 23, which disables
                            // further load-more. pageIndex is then 4. total is read with !!, so a
                            // reply with records must include it.
                            if (shopList.size >= it.data!!.total!!) {
                                view?.findViewById<SmartRefreshLayout>(R.id.lifereferrals_smartrefresh)?.finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
                            } else if (pageIndex > 1) {
                                view?.findViewById<SmartRefreshLayout>(R.id.lifereferrals_smartrefresh)?.finishLoadMore()
                            }
                            // Advanced only after a non-empty page, so the next load-more asks for
                            // the following page.
                            pageIndex++
                            mAdapter!!.notifyDataSetChanged()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Only load-more requests (page 2 and later) have an open footer to close.
                    if(pageIndex>1){
                        view?.findViewById<SmartRefreshLayout>(R.id.lifereferrals_smartrefresh)?.finishLoadMore()
                    }
                    if(e is OtherException){
                        showToastMsg(e.msg)
                    }else{
                        showToastMsg("网络加载出错了！")
                    }
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Loads coupons for the user and location. A non-empty reply replaces cardList. An empty or
     * non-200 reply keeps the coupons already shown.
     */
    private fun getCardList(){
        val map=HashMap<String,String>()
        map["sellerId"]=userID
        map["cityName"]=cityName
        map["Longitude"]=longitude
        map["Latitude"]=latitude
        RetrofitWorker.retrofitWorker.getWxCardList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<RemoteResultBean<List<LifeWXCardBean>>>(){
                override fun onNext(it: RemoteResultBean<List<LifeWXCardBean>>) {
                    if(it.code==200&&it.data!=null&&!it.data!!.isEmpty()){
                        cardList.clear()
                        cardList.addAll(it.data!!)
                        // myCouponAdapter exists only after the header row has been bound.
                        myCouponAdapter!!.notifyDataSetChanged()
                    }
                }

                override fun onError(e: Throwable) {
                    if(e is OtherException){
                        showToastMsg(e.msg)
                    }else{
                        showToastMsg("网络加载出错了！")
                    }
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Asks the server for the ext message of a card and then hands it to wxCard. Callers pass the
     * coupon's wxId. The dialog is dismissed on both paths, and the reply must carry a
     * non-null cardid and cardext.
     */
    internal fun getWXExt(cardid:String,wxId:String){
        // The dialog opened here is closed in both onNext and onError.
        showProgressDialog("请稍后...")
        val map=HashMap<String,String>()
        map["wxid"]=wxId
        map["cardid"]=cardid
        map["userId"]=userID
        RetrofitWorker.retrofitWorker.getWxCardExt(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<WXExtBean>(){
                override fun onNext(it: WXExtBean) {
                    dismissProgressDialog()
                    wxCard(it.cardid!!, it.cardext!!)
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    if(e is OtherException){
                        showToastMsg(e.msg)
                    }else{
                        showToastMsg("网络加载出错了！")
                    }
                }

                override fun onComplete() {
                }
            })
    }

    companion object{
        /**
         * Stores tradingArea under "Data", which initViews reads back. Creating the fragment any
         * other way without arguments makes initViews throw.
         */
        fun newInstance(tradingArea: TradingArea):LifeReferralsFragment{
            val fragment=LifeReferralsFragment()
            val bundle=Bundle()
            bundle.putParcelable("Data",tradingArea)
            fragment.arguments=bundle
            return fragment
        }
    }

    /**
     * Left empty. Requests here start from initViews, refresh, load-more and onResume instead.
     */
    override fun lazyLoad() {
    }

}
