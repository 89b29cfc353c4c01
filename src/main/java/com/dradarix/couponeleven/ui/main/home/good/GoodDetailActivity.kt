/*
 * Shows the detail page for one product passed in the intent under "good", and branches on its
 * goodsSource. For "拼多多" it loads gallery images and then a promotion link. For "京东" it loads a
 * coupon link or a plain promotion link. Other sources either look the product up again by item
 * URL, when goodsSource1 is "好单库", or show the bean as it came. Every branch ends by rebuilding
 * the shared `list` and handing it to the GoodDetailAdapter that initRecyclerView installs. The
 * buy, share and collect actions first require an app login, then route by source to a web page,
 * the Kepler SDK or the Alibc trade SDK, while isCollect tracks the collection state reported
 * through HomeViewModel.
 */
package com.dradarix.couponeleven.ui.main.home.good

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.AlibcTradeSDK
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.android.trade.page.AlibcPage
import com.alibaba.baichuan.trade.biz.context.AlibcResultType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.bumptech.glide.manager.LifecycleListener
import com.google.gson.Gson
import com.hwangjr.rxbus.RxBus
import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.HtmlBean
import com.dradarix.couponeleven.data.bean.PDDPromotionUrlBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.PddGoodsDetailsBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.SearchTBGoodsListBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.databinding.ActivityGoodDetailBinding
import com.dradarix.couponeleven.ui.adapter.GoodDetailAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.home.shopweb.ShopWebActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.WebActivity
import com.dradarix.couponeleven.ui.main.login.NewLoginActivity
import com.dradarix.couponeleven.ui.viewmodel.HomeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.text.DecimalFormat

import okhttp3.MediaType
import okhttp3.RequestBody

class GoodDetailActivity : BaseActivity() {
    /**
     * Created once in initViewModel; goCollect and isGoodCollect reach it through safe calls, so a
     * request made before it exists is silently dropped.
     */
    private var mViewModel: HomeViewModel? = null
    //商品详情
    private var goodBean: TaobaoGoodBean? = null
    //拼多多商品详情
    private var goodsDetailsBean: PddGoodsDetailsBean? = null

    /**
     * Formats the savings label with two decimals and at least one integer digit, e.g. 2.5 + 10.0
     * gives "12.50".
     */
    private val df = DecimalFormat("#0.00")

    /**
     * These three Alibc objects are rebuilt from scratch on every goTaoBao call and are not read
     * anywhere else.
     */
    private var alibcShowParams: AlibcShowParams? = null
    private var alibcTaokeParams: AlibcTaokeParams? = null
    private var exParams: HashMap<String, String>? = null

    /**
     * Rows handed to GoodDetailAdapter.setData; every branch that fills it puts goodBean first,
     * followed by an HtmlBean or image URL strings.
     */
    private var list: MutableList<Any> = ArrayList()
    /**
     * Set only by registerLifeListener, which starts it immediately.
     */
    private var listener: LifecycleListener? = null
    /**
     * Stays empty until getPDDPromotionUrl succeeds; for the "拼多多" source, startIntent opens it
     * and goCollect uses it as clickUrl, refusing to collect while it is empty.
     */
    private var pddPromotionUrlOld: String = ""
    /**
     * Filled by either JD link request on a 200 reply; startJD opens it when non-empty, otherwise
     * falls back to the item page for jdSKUID.
     */
    private var jdPromotionUrl: String = ""

    /**
     * Built with the no-argument Handler constructor in initViews, so it posts to the looper of
     * the thread running initViews; startJD uses it to move the Kepler status callback onto that
     * thread.
     */
    private var myHandler: Handler? = null

    private var jdSKUID: String = ""

    /**
     * False until the isGoodCollect reply says true; flipped after each successful add or remove,
     * and it decides whether goCollect sends an add or a removal.
     */
    private var isCollect = false

    /**
     * Saved from the intent bean so getHDKGoods can copy the sales volume onto the bean it
     * fetches; a null volume becomes "0", and "0" is never copied over.
     */
    private var xlNumber : String = ""
    /**
     * Copy text from the intent bean, carried over to the replacement bean in getHDKGoods.
     */
    private var wenAn : String = ""


    override fun getViewLayoutId(): Int = R.layout.activity_good_detail

    /**
     * Reads the bean from the intent and sets the share and buy labels before any loading starts.
     * When vip_commission is present, the buy label shows vip_commission plus coupon_price, e.g.
     * "2.5" and "10" give "购买省￥12.50". With no bean, the activity toasts, finishes and returns, so
     * nothing below runs with a null goodBean.
     */
    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        myHandler = MyHandler(this)
        intent.run {
            if (getSerializableExtra("good") != null) {
                goodBean = getSerializableExtra("good") as TaobaoGoodBean
                xlNumber = goodBean!!.volume ?: "0"
                wenAn = goodBean!!.goodsWenAn ?: ""
                if (!goodBean!!.vip_commission.isNullOrEmpty() && goodBean!!.vip_commission!!.isNotEmpty()) {
                    this@GoodDetailActivity.findViewById<TextView>(R.id.tvShare).text = "分享赚￥${goodBean!!.vip_commission}"
                    this@GoodDetailActivity.findViewById<TextView>(R.id.tvGetCoupon).text =
                            "购买省￥${df.format(goodBean!!.vip_commission!!.toDouble() + goodBean!!.coupon_price!!.toDouble())}"
                }
            } else {
                showToastMsg("数据错误，请重试")
                finish()
                return
            }
        }

        // Source decides how the page is filled: the "拼多多" and "京东" branches install the adapter
        // first and fill it from network callbacks; the default branch either re-queries or fills
        // it locally.
        when (goodBean!!.goodsSource) {
            "拼多多" -> {
                initRecyclerView()
                getPddGoodsDetails()
            }
            "京东" -> {
                initRecyclerView()
                // has_coupon selects the coupon-link endpoint, which also sends the bean's url as
                // couponurl; without a coupon only the item id is sent.
                if (goodBean!!.has_coupon) {
                    getJDPromotionUrl()
                } else {
                    getJDWXPromotionUrl()
                }
            }
            else -> {
                // Items tagged "好单库" are looked up again through the list search, with the item
                // URL built from item_id as the keyword.
                if (goodBean!!.goodsSource1 == "好单库") {
                    getHDKGoods("https://item.taobao.com/item.htm?id=${goodBean!!.item_id}")
                } else {
                    initData()
                    initRecyclerView()
                }
            }
        }
        // Routes the back arrow through onBackPressed so the collection event there is posted on
        // this path too.
        this@GoodDetailActivity.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        initClickEvent()
    }

    /**
     * Builds the rows for the local path; the work hops to the io scheduler and back to the main
     * thread, so the result is applied only after the current main-thread task finishes.
     */
    private fun initData() {
        Observable.just(goodBean!!.num_iid)
                .map<Any> { mutableListOf<Any>() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The map step emits an empty MutableList, so the rows become the bean
                    // followed by an HtmlBean with empty text.
                    if (it is MutableList<*>) {
                        list.clear()
                        list.add(goodBean!!)
                        list.add(HtmlBean(""))
                        list.addAll(it as Collection<Any>)
                    } else {
                        list.clear()
                        list.add(goodBean!!)
                        list.add(HtmlBean(it as String))
                    }
                    this@GoodDetailActivity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter.run {
                        (this as GoodDetailAdapter).setData(this@GoodDetailActivity.list)
                    }
                }, {
                    // On failure the page still shows the bean as its single row.
                    Log.e("error", it.message)
                    list.clear()
                    list.add(goodBean!!)
                    this@GoodDetailActivity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter.run {
                        (this as GoodDetailAdapter).setData(this@GoodDetailActivity.list)
                    }
                })
    }

    /**
     * Installs a LinearLayoutManager and a GoodDetailAdapter that starts with one PageTipBean
     * placeholder row until setData replaces it. Every later setData call casts the adapter to
     * GoodDetailAdapter, so this must run before any of those callbacks land.
     */
    private fun initRecyclerView() {
        this@GoodDetailActivity.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this@GoodDetailActivity)
        this@GoodDetailActivity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = GoodDetailAdapter(arrayListOf(PageTipBean("", 0, 0)), this, object : OnClickListener {
            override fun click(arg1: Int, arg2: Any) {
                // A "GetCoupon" click from inside the list acts like the bottom buy button: log in
                // first, then startIntent.
                if (arg2 == "GetCoupon") {//领券点击
                    if (AppUtils.checkUserLogin()) {
                        startIntent()
                    } else {
                        startActivity(Intent(this@GoodDetailActivity, NewLoginActivity::class.java))
                    }
                }
            }
        })
    }

    /**
     * Installs one click listener on the data binding for the collect, buy and share buttons; each
     * of the three sends a logged-out user to NewLoginActivity instead of acting.
     */
    private fun initClickEvent() {
        (mViewDataBinding as ActivityGoodDetailBinding).setListener(View.OnClickListener {
            when (it.id) {
                R.id.clCollect -> {
                    if (AppUtils.checkUserLogin()) {
                        goCollect()
                    } else {
                        startActivity(Intent(this, NewLoginActivity::class.java))
                    }
                }
                R.id.clGetCoupon -> {
                    if (AppUtils.checkUserLogin()) {
                        startIntent()
                    } else {
                        startActivity(Intent(this, NewLoginActivity::class.java))
                    }
                }
                R.id.clShare -> {
                    if (AppUtils.checkUserLogin()) {
                        goShare()
                    } else {
                        startActivity(Intent(this, NewLoginActivity::class.java))
                    }
                }
            }
        })
    }

    /**
     * Rows for the JD paths are the bean plus its first image URL, so goodBean.images must hold at
     * least one entry here.
     */
    private fun setJDData() {
        list.clear()
        list.add(goodBean!!)
        list.add(goodBean!!.images[0])
        this@GoodDetailActivity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter.run {
            (this as GoodDetailAdapter).setData(this@GoodDetailActivity.list)
        }
    }

    /**
     * 去购买
     */
    private fun startIntent() {
        // Buying opens the promotion link in ShopWebActivity for "拼多多", goes through Kepler for
        // "京东", and uses Alibc for every other source.
        when (goodBean!!.goodsSource) {
            "拼多多" -> {
                Intent(this, ShopWebActivity::class.java)
                        .putExtra("url", pddPromotionUrlOld)
                        .putExtra("name", "拼多多")
                        .run {
                            startActivity(this)
                        }
            }
            "京东" -> {
                startJD()
            }
            else -> {
                // A stored "adzond_id" marks the Alibc authorization as done; without it the user
                // goes through taobaoLogin, then getAliLoginUrl and an authorization web page.
                if (AppUtils.getString("adzond_id", "").isNotEmpty()) {
                    goTaoBao()
                } else {
                    taobaoLogin()
                }
            }
        }
    }

    /**
     * 分享
     */
    private fun goShare() {
        // Only the Alibc sources need the stored "adzond_id" before sharing; all sources need
        // pict_url to be a non-empty String, since pict_url is type-checked and may hold another
        // type.
        if (goodBean!!.goodsSource != "京东" && goodBean!!.goodsSource != "拼多多") {//淘宝、天猫
            if (AppUtils.getString("adzond_id", "").isNotEmpty()) {//是否授权
                if (goodBean!!.pict_url is String && goodBean!!.pict_url != "") {
                    Intent(this, GoodShareActivity::class.java).putExtra("good", goodBean!!).run {
                        startActivity(this)
                    }
                } else {
                    showToastMsg("该商品暂时不支持分享")
                }
            } else {//未授权先登录淘宝
                taobaoLogin()
            }
        } else {//京东、拼多多
            if (goodBean!!.pict_url is String && goodBean!!.pict_url != "") {
                Intent(this, GoodShareActivity::class.java).putExtra("good", goodBean!!).run {
                    startActivity(this)
                }
            } else {
                showToastMsg("该商品暂时不支持分享")
            }
        }

    }

    /**
     * 去淘宝购买
     */
    private fun goTaoBao() {
        // Opens the item through AlibcTrade natively under a three-step countdown dialog.
        showCountDownProgressDialog("请稍候", 3)
        alibcShowParams = AlibcShowParams(OpenType.Native, false)
        exParams = HashMap()
        exParams!!["isv_code"] = "appisvcode"
        exParams!!["alibaba"] = "阿里巴巴" // 自定义参数部分，可任意增删改
        alibcTaokeParams = AlibcTaokeParams()
        alibcTaokeParams!!.adzoneid = "YOUR_ADZONE_ID"
        alibcTaokeParams!!.pid = "YOUR_PID"
        alibcTaokeParams!!.subPid = "YOUR_PID"
        alibcTaokeParams!!.extraParams = HashMap()
        alibcTaokeParams!!.extraParams.put("taokeAppkey", "YOUR_TAOKE_APP_KEY")
        alibcTaokeParams!!.extraParams.put("relationId", AppUtils.getString("adzond_id", ""))
        // Picks the link in priority order: coupon_share_url_new if non-empty, then
        // coupon_share_url unless it is empty or just "https:", then url. For example, an empty
        // new link and a coupon link of "https:" fall through to url.
        val promotionUrl = if (goodBean!!.coupon_share_url_new != "") {
            goodBean!!.coupon_share_url_new
        } else {
            if (goodBean!!.coupon_share_url != "https:" && goodBean!!.coupon_share_url != "") {
                goodBean!!.coupon_share_url
            } else {
                goodBean!!.url
            }
        }
        if (promotionUrl == "") {
            showToastMsg("该商品暂时不能购买")
        } else {
            // The stored relation id is appended with "&", so the chosen link is expected to
            // already carry a query string.
            AlibcTrade.show(this, AlibcPage("$promotionUrl&relationId=${AppUtils.getString("adzond_id", "")}"), alibcShowParams, alibcTaokeParams, exParams, object : AlibcTradeCallback {
                override fun onTradeSuccess(tradeResult: AlibcTradeResult) {
                    // Only an add-to-cart result gets a toast; other successful results close
                    // silently.
                    if (tradeResult.resultType == AlibcResultType.TYPECART) {
                        showToastMsg("加购成功")
                    }
                }

                override fun onFailure(errCode: Int, errMsg: String) {
                    showToastMsg("电商SDK出错,错误码=$errCode / 错误消息=$errMsg")
                }
            })
        }
    }

    /**
     * Keeps the listener and calls its onStart at once rather than waiting for a lifecycle event.
     */
    fun registerLifeListener(listener: LifecycleListener) {
        this.listener = listener
        listener.onStart()
    }

    /**
     * The Alibc trade SDK is torn down before super.onDestroy, and the immersion bar is released
     * after it.
     */
    override fun onDestroy() {
        AlibcTradeSDK.destory()
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }

    private fun goCollect() {
        // Uses the same link priority as goTaoBao, so the collected clickUrl for other sources
        // matches what buying would open.
        val promotionUrl = if (goodBean!!.coupon_share_url_new != "") {
            goodBean!!.coupon_share_url_new
        } else {
            if (goodBean!!.coupon_share_url != "https:" && goodBean!!.coupon_share_url != "") {
                goodBean!!.coupon_share_url
            } else {
                goodBean!!.url
            }
        }
        HashMap<String, String>().let {
            it["numIid"] = goodBean!!.num_iid
            // A removal, when isCollect is true, sends only numIid plus the common fields below;
            // the product details are sent only when adding.
            if (!isCollect) {
                it["title"] = goodBean!!.title
                it["pictUrl"] = if (goodBean!!.pict_url is String) {
                    goodBean!!.pict_url as String
                } else {
                    ""
                }
                it["smallImages"] = getSmallImages()
                it["reservePrice"] = goodBean!!.original_price
                it["zkFinalPrice"] = goodBean!!.final_price
                it["itemUrl"] = goodBean!!.item_url
                it["commissionRate"] = goodBean!!.commission_rate
                it["volume"] = goodBean!!.volume
                it["couponRemainCount"] = goodBean!!.coupon_remain_count
                it["couponInfo"] = goodBean!!.coupon_price
                // The collected link is the promotion link for "拼多多", the raw url for "京东", and
                // the chosen link for all other sources.
                val clickUrl = when (goodBean!!.goodsSource) {
                    "拼多多" -> pddPromotionUrlOld
                    "京东" -> goodBean!!.url
                    else -> promotionUrl
                }
                it["clickUrl"] = clickUrl
                // Maps the source to a platform code: "淘宝" 0, "天猫" 1, "拼多多" 3, "京东" 4, and any
                // other source 0.
                it["platformType"] = when (goodBean!!.goodsSource) {
                    "淘宝" -> "0"
                    "天猫" -> "1"
                    "拼多多" -> "3"
                    "京东" -> "4"
                    else -> "0"
                }
                it["couponStartTime"] = goodBean!!.coupon_start_time
                it["couponEndTime"] = goodBean!!.coupon_end_time
                // An add with no link stops here, before any request or signing.
                if (clickUrl == "") {
                    showToastMsg("该商品暂时不能收藏")
                    return
                }
            }
            // Sent as the text "true" when adding and "false" when removing.
            it["isAdd"] = (!isCollect).toString()
            it["userId"] = AppUtils.getString("user_id", "")
            it["timestamp"] = System.currentTimeMillis().toString()
            // Computed from the map once every other entry is in it, so any key added after this
            // line is not part of getMapString's input.
            it["sign"] = AppUtils.getMapString(it)
            this.mViewModel?.freshAddCollect(it, true)
        }
    }

    /**
     * 获取图片的路径用逗号隔开
     */
    private fun getSmallImages(): String {
        var url = ""
        if (goodBean!!.images.isNotEmpty()) {
            goodBean!!.images.forEach {
                url += ("$it,")
            }
            url = url.substring(0, url.length - 1)
        }
        return url
    }

    /**
     * Creates the view model once and registers both observers only when addCollect has none, so a
     * repeated call does not stack observers. The collection query at the end runs on every call.
     */
    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        }
        if (!mViewModel!!.addCollect()!!.hasObservers()) {
            //收藏/取消收藏
            mViewModel!!.addCollect()!!.observe(this, Observer<ViewDataBean<RemoteResultBean<Any>>> {
                // Each finished state calls freshAddCollect with an empty map and false, the
                // counterpart of goCollect's call with true, before reporting the outcome.
                if (it == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                    return@Observer
                }
                when (it.status) {
                    PageStatus.Loading -> showProgressDialog("请稍候")
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshAddCollect(HashMap(), false)
                        showToastMsg(parseErrorDate(it.error!!.message).tip)
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshAddCollect(HashMap(), false)
                        showToastMsg("数据出错啦")
                    }
                    PageStatus.Content -> {
                        dismissProgressDialog()
                        mViewModel!!.freshAddCollect(HashMap(), false)
                        // On code 200 the icon and toast are chosen from the old isCollect, and
                        // the flag flips only afterwards; reordering these steps would invert
                        // both.
                        if (it.data!!.code == 200) {
                            if (!isCollect) {
                                this@GoodDetailActivity.findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.ic_act_good_detail_collect_true)
                            } else {
                                this@GoodDetailActivity.findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.ic_act_good_detail_collect)
                            }
                            if (isCollect) {
                                showToastMsg("取消收藏成功")
                            } else {
                                showToastMsg("收藏成功")
                            }
                            isCollect = !isCollect
                        } else {
                            if (isCollect) {
                                showToastMsg("取消收藏失败")
                            } else {
                                showToastMsg("收藏失败")
                            }
                        }
                    }
                }
            })
            //是否收藏
            mViewModel!!.isGoodCollect()!!.observe(this, Observer<ViewDataBean<RemoteResultBean<Any>>> {
                if (it == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                    return@Observer
                }
                when (it.status) {
                    PageStatus.Loading -> showProgressDialog("请稍候")
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshIsGoodCollect(HashMap(), false)
                        showToastMsg(parseErrorDate(it.error!!.message).tip)
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshIsGoodCollect(HashMap(), false)
                        showToastMsg("数据出错啦")
                    }
                    PageStatus.Content -> {
                        dismissProgressDialog()
                        mViewModel!!.freshIsGoodCollect(HashMap(), false)
                        // Only a 200 reply with a non-null Boolean can set isCollect to true;
                        // every other reply shows the uncollected icon and leaves the flag
                        // unchanged.
                        if (it.data!!.code == 200 && it.data!!.data != null) {
                            if (it.data!!.data as Boolean) {
                                isCollect = true
                                this@GoodDetailActivity.findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.ic_act_good_detail_collect_true)
                            } else {
                                this@GoodDetailActivity.findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.ic_act_good_detail_collect)

                            }
                        } else {
                            this@GoodDetailActivity.findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.ic_act_good_detail_collect)
                        }
                    }
                }
            })
        }
        isGoodCollect()
    }

    /**
     * Asks the backend for the authorization page of the current user and opens it in WebActivity
     * when the reply is 200 with a non-empty URL.
     */
    private fun getAliLoginUrl() {
        showProgressDialog("加载中...")
        val map = HashMap<String,String>()
        map["userId"] = AppUtils.getString("user_id", "")

        RetrofitWorker.getRetrofitWorker()
                .getAuthUrl(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<String>>() {
                    override fun onComplete() {

                    }

                    override fun onNext(it: RemoteResultBean<String>) {
                        dismissProgressDialog()
                        if (200 == it.code) {
                            val url = it.data ?: ""
                            if (url.isNotEmpty()) {
                                Intent(this@GoodDetailActivity, WebActivity::class.java).putExtra("url", url).putExtra("name", "淘宝授权").run {
                                    this@GoodDetailActivity.startActivity(this)
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        // An OtherException whose code reads "502" goes straight on to goTaoBao;
                        // any other error only closes the dialog.
                        if (e is OtherException&&"502"==e.code.toString()) {
                            goTaoBao()
                        }
                    }
                })
    }

    /**
     * 是否收藏
     */
    private fun isGoodCollect() {
        // Skips the query when there is no bean or its num_iid is empty.
        if (goodBean != null) {
            if (goodBean!!.num_iid != "") {
                HashMap<String, String>().let {
                    it["userId"] = AppUtils.getString("user_id", "")
                    it["numIid"] = goodBean!!.num_iid!!
                    this.mViewModel?.freshIsGoodCollect(it, true)
                }
            }
        }
    }

    /**
     * 获取拼多多商品图片列表
     */
    private fun getPddGoodsDetails() {
        // Fetches details by num_iid and passes the first result's gallery URLs on to
        // getPDDPromotionUrl. An empty result or a network error shows only the bean, with an
        // empty entry added to its images. A non-200 code only closes the dialog and leaves the
        // placeholder row.
        showProgressDialog("请稍后...")
        val map = HashMap<String,String>()
        map["id"] = goodBean!!.num_iid
        RetrofitWorker.getRetrofitWorker()
                .getPDDGoodsDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<List<PddGoodsDetailsBean>>>() {
                    override fun onComplete() {

                    }

                    override fun onNext(it: RemoteResultBean<List<PddGoodsDetailsBean>>) {
                        dismissProgressDialog()
                        if (it.code == 200) {
                            if(it.data?.isNotEmpty() == true) {
                                goodsDetailsBean = it.data!![0]
                                getPDDPromotionUrl(goodsDetailsBean!!.goods_gallery_urls!!)
                            }else{
                                list.clear()
                                goodBean!!.images.add("")
                                list.add(goodBean!!)
                                this@GoodDetailActivity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter.run {
                                    (this as GoodDetailAdapter).setData(this@GoodDetailActivity.list)
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                            list.clear()
                            goodBean!!.images.add("")
                            list.add(goodBean!!)
                        this@GoodDetailActivity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter.run {
                            (this as GoodDetailAdapter).setData(this@GoodDetailActivity.list)
                        }
                        if (e is OtherException) {
                            showToastMsg(e.msg)
                        } else {
                            showToastMsg("网络加载出错了！")
                        }
                    }
                })

    }

    /**
     * 获取拼多多转链
     */
    private fun getPDDPromotionUrl(imageList: List<String>) {
        // Posts a signed JSON body to get the promotion link; the progress dialog was already
        // closed by getPddGoodsDetails.
        HashMap<String,String>().let {
            it["userId"] = AppUtils.getString("user_id", "")
            it["goodsId"] = goodBean!!.num_iid
            it["timestamp"] = System.currentTimeMillis().toString()
            it["sign"] = AppUtils.getMapString(it)
            RetrofitWorker.getRetrofitWorker()
                    .getPDDPromotionUrl(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),Gson().toJson(it)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : DisposableObserver<RemoteResultBean<PDDPromotionUrlBean>>() {
                        override fun onComplete() {

                        }

                        override fun onNext(it: RemoteResultBean<PDDPromotionUrlBean>) {
                            if (it.code == 200) {
                                // The first promotion link is stored in pddPromotionUrlOld and in
                                // coupon_share_url, so buying, sharing and collecting all use it.
                                if (it.data?.goods_promotion_url_list?.isNotEmpty() == true) {
                                    pddPromotionUrlOld = it.data?.goods_promotion_url_list!![0].url!!
                                    goodBean!!.coupon_share_url = pddPromotionUrlOld
                                }
                                list.clear()
                                list.add(goodBean!!)
                                // Gallery URL 0 goes into the bean's images and the rest become
                                // rows, e.g. ["g0","g1","g2"] adds g0 to images and makes the rows
                                // [bean, "g1", "g2"].
                                imageList.forEachIndexed { index, s ->
                                    if (index == 0) {
                                        goodBean!!.images.add(s)
                                    } else {
                                        list.add(s)
                                    }
                                }
                                this@GoodDetailActivity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter.run {
                                    (this as GoodDetailAdapter).setData(this@GoodDetailActivity.list)
                                }

                            } else {
                                // A non-200 reply or an error shows only the bean, with an empty
                                // image entry, and leaves pddPromotionUrlOld empty.
                                list.clear()
                                goodBean!!.images.add("")
                                list.add(goodBean!!)
                                this@GoodDetailActivity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter.run {
                                    (this as GoodDetailAdapter).setData(this@GoodDetailActivity.list)
                                }
                            }

                        }

                        override fun onError(e: Throwable) {
                            list.clear()
                            goodBean!!.images.add("")
                            list.add(goodBean!!)
                            this@GoodDetailActivity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter.run {
                                (this as GoodDetailAdapter).setData(this@GoodDetailActivity.list)
                            }
                        }
                    })
        }
    }

    /**
     * Holds the activity only through a WeakReference, resolving it on the first message, so a
     * queued message does not keep a finished activity reachable.
     */
    private class MyHandler(activity: GoodDetailActivity) : Handler() {
        private var activity: GoodDetailActivity? = null
        private val mActivity: WeakReference<GoodDetailActivity>

        override fun handleMessage(msg: Message) {
            if (activity == null) {
                activity = mActivity.get()
            }
        }

        init {
            mActivity = WeakReference(activity)
        }
    }

    /**
     * 获取京东数据
     */
    private fun getJDPromotionUrl() {
        // Requests the coupon link for the item; setJDData runs on success, on a non-200 code and
        // on error alike, so the page renders whatever the outcome.
        showProgressDialog("加载中...")
        // Both JD paths set jdSKUID, which startJD uses when no promotion link was obtained.
        jdSKUID = goodBean!!.num_iid ?: ""
        HashMap<String,String>().let {
            it["userId"] = AppUtils.getString("user_id", "")
            // The item id goes as materialids and the bean's url as couponurl; sign is added last
            // from the other entries.
            it["materialids"] = goodBean!!.num_iid
            it["couponurl"] = goodBean!!.url
            it["timestamp"] = System.currentTimeMillis().toString()
            it["sign"] = AppUtils.getMapString(it)
            RetrofitWorker.getRetrofitWorker()
                    .getJDCouponlink(
                            RequestBody.create(
                                    MediaType.parse("application/json;charset=UTF-8"),
                                    Gson().toJson(it)
                            )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : DisposableObserver<RemoteResultBean<String>>() {
                        override fun onComplete() {

                        }

                        override fun onNext(it: RemoteResultBean<String>) {
                            dismissProgressDialog()
                            if (it.code == 200) {
                                jdPromotionUrl = it.data!!
                                goodBean!!.coupon_share_url = jdPromotionUrl
                                setJDData()
                            } else {
                                setJDData()
                            }
                        }

                        override fun onError(e: Throwable) {
                            dismissProgressDialog()
                            setJDData()
                        }
                    })
        }
    }

    /**
     * Same flow as getJDPromotionUrl but for items without a coupon, so no couponurl is sent and a
     * different endpoint is used.
     */
    private fun getJDWXPromotionUrl() {
        showProgressDialog("加载中...")
        jdSKUID = goodBean!!.num_iid ?: ""
        HashMap<String,String>().let {
            it["userId"] = AppUtils.getString("user_id", "")
            it["materialids"] = goodBean!!.num_iid
            it["timestamp"] = System.currentTimeMillis().toString()
            it["sign"] = AppUtils.getMapString(it)
            RetrofitWorker.getRetrofitWorker()
                    .getJDWXCouponlink(
                            RequestBody.create(
                                    MediaType.parse("application/json;charset=UTF-8"),
                                    Gson().toJson(it)
                            )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : DisposableObserver<RemoteResultBean<String>>() {
                        override fun onComplete() {

                        }

                        override fun onNext(it: RemoteResultBean<String>) {
                            dismissProgressDialog()
                            if (it.code == 200) {
                                jdPromotionUrl = it.data!!
                                goodBean!!.coupon_share_url = jdPromotionUrl
                                setJDData()
                            } else {
                                setJDData()
                            }
                        }

                        override fun onError(e: Throwable) {
                            dismissProgressDialog()
                            setJDData()
                        }
                    })
        }
    }


    /**
     * Searches one page of size one with the item URL as keyword and replaces goodBean with the
     * first record.
     */
    private fun getHDKGoods(keyword: String) {
        HashMap<String, String>().let {
//            pageNo, pageSize, keyword, userId
            it["pageNo"] = "1"
            it["pageSize"] = "1"
            it["userId"] = AppUtils.getString("user_id", "")
            it["keyword"] = keyword

            RetrofitWorker.getRetrofitWorker()
                    .getTBGoodsList(it)
                    .subscribeOn(Schedulers.io())
                    .map { result -> result }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : DisposableObserver<RemoteResultBean<SearchTBGoodsListBean>>() {
                        override fun onNext(it: RemoteResultBean<SearchTBGoodsListBean>) {
                            if (it.data != null) {
                                if (it.data!!.recordss.isNotEmpty()) {
                                    goodBean = it.data!!.recordss[0]
                                    // Copies the intent's volume unless it was missing, and always
                                    // copies the intent's copy text onto the new bean.
                                    if (xlNumber != "0") {
                                        goodBean?.volume = xlNumber
                                    }
                                    goodBean?.goodsWenAn = wenAn
                                    // Labels are updated only when both vip_commission and
                                    // coupon_price are non-empty.
                                    if (!goodBean!!.vip_commission.isNullOrEmpty() && !goodBean!!.coupon_price.isNullOrEmpty()) {
                                        this@GoodDetailActivity.findViewById<TextView>(R.id.tvShare).text = "分享赚￥${goodBean!!.vip_commission}"
                                        val fq = df.format(goodBean!!.vip_commission!!.toDouble() + goodBean!!.coupon_price!!.toDouble())
                                        this@GoodDetailActivity.findViewById<TextView>(R.id.tvGetCoupon).text = "购买省￥$fq"
                                    }
                                    // Both helpers run on the main thread here; initData's result
                                    // is delivered later through the main scheduler, so the
                                    // adapter installed next is in place before setData runs.
                                    initData()
                                    initRecyclerView()
                                    return
                                }
                            }
                            // A reply with no data or no records counts as delisted and closes the
                            // page.
                            showToastMsg("该商品已下架！")
                            finish()
                        }

                        // A failed lookup shows a message and falls back to the bean from the intent.
                        override fun onError(e: Throwable) {
                            if (e !is OtherException) {
                                Log.e("eee", "---->$e")
                                showToastMsg("网络加载出错了！")
                            } else {
                                showToastMsg(e.msg)
                            }
                            initData()
                            initRecyclerView()
                        }

                        override fun onComplete() {
                        }
                    })
        }
    }

    /**
     * Opens the promotion link through Kepler's web view service when one was fetched, otherwise
     * the item page by SKU; either way the status callback is only logged, on myHandler's thread.
     */
    private fun startJD() {
        val keplerAttachParameter = KeplerAttachParameter()
        val openAppAction = OpenAppAction { status ->
            // 回调切回主线程处理
            myHandler!!.post {
                Log.d("startJD", "status=$status")
            }
        }
        if (jdPromotionUrl.isNotEmpty()) {
            KeplerApiManager.getWebViewService().openJDUrlPage(jdPromotionUrl, keplerAttachParameter, this, openAppAction, 15)
        } else {
            KeplerApiManager.getWebViewService().openItemDetailsPage(jdSKUID, keplerAttachParameter, this, openAppAction, 15)
        }
    }

    /**
     * Shows the Alibc login; on success it fetches the authorization URL, and on failure it only
     * closes the dialog.
     */
    private fun taobaoLogin() {
        showProgressDialog("请稍后")
        AlibcLogin.getInstance().showLogin(object : AlibcLoginCallback {
            override fun onSuccess(i: Int) {
                dismissProgressDialog()
                getAliLoginUrl()
            }

            override fun onFailure(i: Int, s: String) {
                dismissProgressDialog()
            }
        })
    }

    override fun onBackPressed() {
        // Posts "freshCancelCollect" with an empty payload whenever the item is not collected when
        // the user leaves, including right after a removal on this page.
        if (!isCollect) {
            RxBus.get().post("freshCancelCollect", "")
        }
        super.onBackPressed()
    }

}
