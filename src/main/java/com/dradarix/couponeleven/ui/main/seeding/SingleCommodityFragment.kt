/*
 * Shows a paged feed of promoted goods and lets the user copy their text, fetch a shareable token
 * and share poster images to WeChat. initViews wires a SmartRefreshLayout and a RecyclerView whose
 * adapter reads the fragment's dataList; getData fills that list page by page, with minId as a
 * cursor where "1" means the first page. Share and copy actions run a chain of requests:
 * getTBGoods looks the item up, getTaoKouLing fetches a token, then copyContent puts it on the
 * clipboard or saveShareItemInfo gets a share URL and initSharePic builds images for
 * shareSingleBitmap or shareMultiBitmap. Fields such as shareType, copy_content, mTaoKouLing,
 * mShareUrl, picFile and bitmaps carry state between these asynchronous steps, so each step relies
 * on the earlier ones having set them.
 */
package com.dradarix.couponeleven.ui.main.seeding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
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

import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.SearchTBGoodsListBean
import com.dradarix.couponeleven.data.bean.SingleCommodityData
import com.dradarix.couponeleven.data.bean.SingleCommodityDataBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.dialog.BotShareDialog
import com.dradarix.couponeleven.ui.listener.MyMultiPurposeListener
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.ui.main.home.good.ScanPicActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.ShopWebActivity
import com.dradarix.couponeleven.ui.main.login.NewLoginActivity
import com.dradarix.couponeleven.ui.view.GoodSharePicView
import com.dradarix.couponeleven.ui.view.MImageGetter
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.DataUtils
import com.dradarix.couponeleven.utils.LoadUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Feed fragment built on LazyFragment; it supplies the layout, view setup and first load through
 * the base class hooks, and its inner adapters read the fragment's fields directly.
 */
class SingleCommodityFragment:LazyFragment() {
    companion object {
        /**
         * Factory that attaches an empty arguments Bundle, so code reading arguments later gets a
         * Bundle rather than null.
         */
        fun newInstance():SingleCommodityFragment{
            return SingleCommodityFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Set in initViews and used with !! in getData, so a feed result must not arrive before
     * initViews has run.
     */
    private var adapter: MyAdapter?=null
    /**
     * Created on first single-image share and reused for later shares.
     */
    private var api: IWXAPI? = null
    /**
     * Poster image written by initSharePic; reset to null at the start of each share so a stale
     * file is not sent.
     */
    private var picFile : File?=null
    /**
     * Share target chosen in BotShareDialog. 1 selects the single-poster path and the timeline
     * scene; other values take the multi-image path, where 0 opens the chat share screen.
     */
    private var shareType:Int =0
    private var pageIndex = 1
    /**
     * Rows shown by MyAdapter; cleared whenever a first-page result (minId "1") arrives and
     * appended to on every page that has data.
     */
    private var dataList = ArrayList<SingleCommodityData>()
    //时间格式化对象 默认展示到分钟
    private val simpleDateFormat = SimpleDateFormat("MM.dd HH:mm", Locale.getDefault())
    /**
     * Token from the last successful getTaoKouLing call; saveShareItemInfo sends it as "code".
     */
    private var mTaoKouLing=""
    /**
     * Share URL returned by saveShareItemInfo and drawn into the poster by GoodSharePicView.
     */
    private var mShareUrl=""
    private var viewType=1
    /**
     * Extra images 1..n-1 of a multi-image share; image 0 goes to picFile instead, so a complete
     * set has images.size - 1 entries here.
     */
    private var bitmaps=ArrayList<Bitmap>()
    /**
     * Paging cursor sent as "minId". "1" asks for the first page; after each non-empty page it
     * takes the server's min_id, or "" if that is null.
     */
    private var minId = "1"
    /**
     * Raw copy text of the row being shared or copied; the share steps unescape it and put it on
     * the clipboard before WeChat opens.
     */
    var copy_content : String = ""
    /**
     * Holds only the feed request, so onDestroyView can stop its callbacks, which all call
     * requireView().
     */
    private val feedDisposables = CompositeDisposable()

    override fun initViews() {
        // Listeners are installed before the adapter; both need the inflated view, so
        // requireView() must succeed here.
        setRefresh()
        requireView().findViewById<RecyclerView>(R.id.singleCommodity_rv).apply {
            layoutManager=LinearLayoutManager(this@SingleCommodityFragment.context)
            // The same adapter instance is stored in the field so getData can notify it later.
            adapter = MyAdapter().also { this@SingleCommodityFragment.adapter=it }
        }
    }
    /**
     * Connects the pull-to-refresh header animation and the refresh/load-more callbacks to
     * getData.
     */
    private fun setRefresh(){
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)
        // The cast holds only because R.drawable.anim_refresh was just set as this ImageView's
        // drawable; a different resource there would throw ClassCastException.
        val animationDrawable = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).drawable as AnimationDrawable
        with(requireView().findViewById<SmartRefreshLayout>(R.id.singleCommodity_smart)){
            setEnableNestedScroll(true)
            setOnMultiPurposeListener(object : MyMultiPurposeListener {
                override fun headerReleased() {
                    // The header image is replaced by refresh_0 when it finishes, so the animation
                    // drawable is set again on each release before it starts.
                    requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageDrawable(animationDrawable)
                    animationDrawable.start()
                }
                override fun headerMoving(percent: Float) {
                    setAnima(percent)
                }
                override fun headerFinish() {
                    requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.refresh_0)
                    animationDrawable.stop()
                }
                override fun loadMore() {
                    // Load-more keeps the current cursor, so the next page follows the last min_id
                    // received.
                    getData(false)
                }
                override fun refresh() {
                    // Resetting the cursor first makes getData treat the reply as page one,
                    // clearing dataList and toggling the empty view.
                    minId = "1"
                    getData(true)
                }
            })
        }
    }


    /**
     * Grows the header image with the pull distance: the pull fraction is halved into a height
     * percent, so a full pull of 1.0 gives 0.5 of the parent height. The ratio 0.875:1 keeps width
     * at 0.875 of that height.
     */
    private fun setAnima(vlaue:Float){
        val params = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams as ConstraintLayout.LayoutParams
        params.apply {
            matchConstraintPercentHeight = vlaue/2
            dimensionRatio = "0.875:1"
        }
        // The params are assigned back so the view requests a new layout with the changed values.
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams=params
    }

    override fun lazyLoad() {
        // First load uses getData(false); with minId still "1" the reply is treated as page one,
        // and no refresh or load-more finish call is made.
        getData(false)
    }
    /**
     * Requests one feed page for the current minId. isRefresh only decides whether the refresh
     * header is finished; page-one handling follows minId == "1".
     */
    private fun getData(isRefresh:Boolean) {
        showProgressDialog("加载中...")
        val params = HashMap<String, String>()
        params["minId"] = minId
        feedDisposables.add(RetrofitWorker.getRetrofitWorker().getCircleOfFriends(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<SingleCommodityDataBean>>() {
                override fun onComplete() {
                }
                override fun onNext(it: RemoteResultBean<SingleCommodityDataBean>) {
                    dismissProgressDialog()
                    // Whichever gesture started the request is finished here; a first load (not a
                    // refresh, minId "1") has neither to finish.
                    if (isRefresh) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.singleCommodity_smart).finishRefresh()
                    }else{
                        if(minId!="1") requireView().findViewById<SmartRefreshLayout>(R.id.singleCommodity_smart).finishLoadMore()
                    }
                    // Checked before minId is advanced below, so it still refers to the page that
                    // was requested.
                    if (minId=="1") dataList.clear()

                    // Only code 200 with a non-null inner list counts as data. Any other reply
                    // ends paging with no more data and shows the empty view if it was page one.
                    if (it.code == 200 && it.data != null && it.data!!.data != null) {
                        if (it.data!!.data!!.isNotEmpty()) {
                            if (minId=="1") {
                                //刷新成功，隐藏空操作图片，显示回调recyclerview
                                requireView().findViewById<LinearLayout>(R.id.singleCommodity_llerror).visibility=View.GONE
                                requireView().findViewById<RecyclerView>(R.id.singleCommodity_rv).visibility=View.VISIBLE
                            }
                            // Advances the cursor after the page check above. A null min_id leaves
                            // "", which is not "1", so the next load-more is treated as a later
                            // page.
                            minId = it.data!!.min_id ?: ""
                            dataList.addAll(it.data!!.data!!)
                            // Full rebind because page one may have replaced the whole list.
                            adapter!!.notifyDataSetChanged()
                        } else {
                            if (minId ==  "1") {
                                requireView().findViewById<LinearLayout>(R.id.singleCommodity_llerror).visibility=View.VISIBLE
                                requireView().findViewById<RecyclerView>(R.id.singleCommodity_rv).visibility=View.GONE
                            }else{
                                requireView().findViewById<SmartRefreshLayout>(R.id.singleCommodity_smart).finishLoadMoreWithNoMoreData()
                            }
                        }
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.singleCommodity_smart).finishLoadMoreWithNoMoreData()
                        if (minId ==  "1") {
                            requireView().findViewById<LinearLayout>(R.id.singleCommodity_llerror).visibility=View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.singleCommodity_rv).visibility=View.GONE
                        }
                    }
                }
                // Any failure shows the empty view even when earlier pages are on screen, and
                // blocks further load-more until paging is reset.
                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    //请求失败，显示空操作图片，隐藏回调recyclerview
                    requireView().findViewById<LinearLayout>(R.id.singleCommodity_llerror).visibility=View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.singleCommodity_rv).visibility=View.GONE
                    if (isRefresh) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.singleCommodity_smart).finishRefresh()
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.singleCommodity_smart).finishLoadMoreWithNoMoreData()
                    // OtherException carries a message for the user; other errors get a generic
                    // network message.
                    if (e is OtherException) showToastMsg(e.msg)
                    else showToastMsg("网络加载出错了！")
                }
            }))
    }
    /**
     * Entry for a row's share button. Users not logged in go to login and nothing is shared;
     * otherwise the dialog reports the chosen target, which is stored in shareType before the
     * lookup chain starts with isShare = true.
     */
    fun goShare(data: SingleCommodityData, imagList: ArrayList<String>) {
        if (!AppUtils.checkUserLogin()) {
            startActivity(Intent(context, NewLoginActivity::class.java))
            return
        }
        val shareGoodDialog = BotShareDialog(requireContext(), R.style.DialogStyle, object: OnClickListener {
            override fun click(type: Int, value: Any) {
                shareType = type
                // Saved now because later steps read copy_content after several asynchronous
                // calls.
                copy_content = data.copy_content ?: ""
                getTBGoods(data.itemid ?: "",true)
            }
        })
        shareGoodDialog.show()
    }
    /**
     * Runs the Alibaba Baichuan login; on success it asks the server for an authorization page. A
     * failure only hides the progress dialog.
     */
    private fun taobaoLogin() {
        showProgressDialog("请稍后")
        AlibcLogin.getInstance().showLogin(object : AlibcLoginCallback {
            override fun onSuccess(i: Int) {
                dismissProgressDialog()
                //获取用户授权url
                getAliLoginUrl()
            }
            override fun onFailure(i: Int, s: String) {
                dismissProgressDialog()
            }
        })
    }
    /**
     * Looks one item up by searching with its item page URL as the keyword, asking for one record.
     * Results are converted on the io thread by DataUtils().taobaoSearchData, and the first record
     * is passed on with isShare unchanged.
     */
    fun getTBGoods(goodsID: String,isShare : Boolean) {
        val url = "https://item.taobao.com/item.htm?id=$goodsID"
        val myMap = HashMap<String, String>()
        myMap["pageNo"] = "1"
        myMap["pageSize"] = "1"
        myMap["userId"] = AppUtils.getString("user_id", "")
        myMap["keyword"] = url
        RetrofitWorker.getRetrofitWorker().getTBGoodsList(myMap)
                .subscribeOn(Schedulers.io())
                .map { DataUtils().taobaoSearchData(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RemoteResultBean<SearchTBGoodsListBean>>() {
                    override fun onComplete() {}
                    override fun onNext(it: RemoteResultBean<SearchTBGoodsListBean>) {
                        // An empty result list is reported as the item being off the shelf.
                        if (it.data != null && it.data!!.recordss.isNotEmpty()) {
                            val goodBean = it.data!!.recordss[0]
                            //获取淘口令
                            getTaoKouLing(goodBean,isShare)
                        } else {
                            showToastMsg("该商品已下架！")
                        }
                    }
                    override fun onError(e: Throwable) {
                        if (e is OtherException) {
                            showToastMsg(e.msg)
                        } else {
                            showToastMsg("网络加载出错了！")
                        }
                    }
                })
    }
    /**
     * Gets the shareable token for an item. If no "adzond_id" is stored the user is sent through
     * taobaoLogin instead, and nothing in this method resumes the pending share afterwards.
     */
    private fun getTaoKouLing(goodBean: TaobaoGoodBean,isShare: Boolean) {
        //先判断用户是否授权
        if (AppUtils.getString("adzond_id", "").isEmpty()) {
            taobaoLogin()
            return
        }
        val params = HashMap<String, String>()
        // "@" is removed and "%" becomes the full-width "％" before the title is sent as "text".
        val title = goodBean.title.replace("@", "").replace("%", "％")
        params["text"] = title
        val url: String
        // Link choice order: coupon_share_url_new if non-empty, else coupon_share_url unless it is
        // "" or just "https:", else the plain item url.
        url = if (goodBean.coupon_share_url_new != "") {
            goodBean.coupon_share_url_new
        } else {
            if (goodBean.coupon_share_url != "https:" && goodBean.coupon_share_url != "") {
                goodBean.coupon_share_url
            } else {
                goodBean.url
            }
        }
        // With an empty url only a toast is shown and no request is sent.
        if (url == "") {
            showToastMsg("该商品暂时不能分享")
            return
        }
        params["url"] = url
        params["relationId"] = ""
        params["userId"] = AppUtils.getString("user_id", "")
        // Unchecked cast; a null pict_url throws here before any request is sent.
        params["logo"] = goodBean.pict_url as String
        params["timestamp"] = System.currentTimeMillis().toString()
        // The signature covers every entry put in the map so far, so it must be added last; a
        // field added after this line would not be signed.
        params["sign"] = AppUtils.getMapString(params)
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(params))
        RetrofitWorker.getRetrofitWorker().getTKLing(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RemoteResultBean<String>>() {
                    override fun onComplete() {}
                    override fun onNext(it: RemoteResultBean<String>) {
                        dismissProgressDialog()
                        // A non-200 reply only hides the progress dialog, with no message.
                        if (200 == it.code && it.data != null) {
                            if (!it.data!!.isEmpty()) {
                                mTaoKouLing = it.data.toString()
                                // isShare true continues to the share URL and images; false (the
                                // row's copy button) puts the token itself on the clipboard.
                                if (isShare){
                                    saveShareItemInfo(goodBean)
                                }else{
                                    copyContent(mTaoKouLing)
                                }
                            } else {
                                showToastMsg("淘口令获取失败，请重试")
                            }
                        }
                    }
                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        if (e is OtherException) {
                            showToastMsg(e.msg)
                        } else {
                            showToastMsg("网络加载出错！")
                        }
                    }

                })
    }
    /**
     * Fetches an authorization page URL for the current user and opens it in ShopWebActivity; an
     * empty URL opens nothing.
     */
    private fun getAliLoginUrl() {
        showProgressDialog("加载中...")
        val params = HashMap<String, String>()
        params["userId"] = AppUtils.getString("user_id", "")
        RetrofitWorker.getRetrofitWorker().getAuthUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RemoteResultBean<String>>() {
                    override fun onComplete() {}
                    override fun onNext(it: RemoteResultBean<String>) {
                        dismissProgressDialog()
                        if (200 == it.code) {
                            val url = it.data ?: ""
                            if (!url.isEmpty()) {
                                val intent = Intent(context, ShopWebActivity::class.java)
                                intent.putExtra("url", url)
                                intent.putExtra("name", "淘宝授权")
                                startActivity(intent)
                            }
                        }
                    }
                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        if (e is OtherException) {
                            // Errors with code 502 are not shown; other OtherException messages
                            // are.
                            if ("502" != e.code.toString()) showToastMsg(e.msg)
                        } else showToastMsg("网络加载出错了！")
                    }
                })
    }
    /**
     * Registers the item with the server to get a share URL. The body carries the token in
     * mTaoKouLing, item and price fields, the image list as a JSON string, a timestamp and a
     * signature over the rest.
     */
    private fun saveShareItemInfo(dataBean: TaobaoGoodBean) {
        val params = HashMap<String, Any?>()
        params["code"] = mTaoKouLing
        params["imgPath"] = dataBean.pict_url as String
        params["itemId"] = dataBean.num_iid ?:""
        params["newPrice"] = dataBean.final_price
        params["nick"] = dataBean.shop_title
        params["reservePrice"] = dataBean.reserve_price
        val listS = Gson().toJson(dataBean.images)
        params["smallImages"] = listS
        params["couponInfo"] = dataBean.coupon_price
        params["pageSource"] = "quan11"
        // Strips the "月销" prefix so only the count is sent, e.g. "月销1200" becomes "1200"; a null
        // volume sends "".
        params["volume"] = (dataBean.volume ?:"").replace("月销", "")
        var userType = "0"
        // The four source labels map to "0" through "3" in the order listed; any other label keeps
        // "0".
        when (dataBean.goodsSource) {
            "淘宝" -> userType = "0"
            "天猫" -> userType = "1"
            "京东" -> userType = "2"
            "拼多多" -> userType = "3"
        }
        params["userType"] = userType
        params["couponCount"] = dataBean.coupon_remain_count ?:"0"
        params["oldPrice"] = dataBean.original_price
        params["title"] = dataBean.title.replace("%", "％")
        params["timestamp"] = System.currentTimeMillis().toString()
        // The cast is unchecked under type erasure, so getMapString receives this same map, values
        // included, before "sign" is added.
        params["sign"] = AppUtils.getMapString(params as Map<String, String>)
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(params))
        RetrofitWorker.getRetrofitWorker().newSaveShareItemInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .map { res ->
                    if (res.data != null) {
                        res.data = res.data
                    }
                    res
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RemoteResultBean<String>>() {
                    override fun onComplete() {}
                    override fun onNext(it: RemoteResultBean<String>) {
                        dismissProgressDialog()
                        // A non-200 reply or null data gets a retry message and no images are
                        // built.
                        if (200 == it.code && it.data != null) {
                            mShareUrl = it.data!!
                            initSharePic(dataBean)
                        } else {
                            showToastMsg("分享链接获取失败，请重试")
                        }
                    }
                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        if (e is OtherException) {
                            showToastMsg(e.msg)
                        } else {
                            showToastMsg("网络加载出错")
                            Log.e("eee", e.toString())
                        }
                    }
                })
    }
    /**
     * Builds the share images. shareType 1 makes one poster from pict_url; other types make a
     * poster from images[0] and load the other images as bitmaps, and whichever download finishes
     * last starts the share.
     */
    private fun initSharePic(dataBean: TaobaoGoodBean) {
        picFile=null
        bitmaps.clear()
        // A separate bean holds only what GoodSharePicView draws; pict_url is blank because the
        // picture is supplied later through setImage.
        val bean = TaobaoGoodBean()
        bean.item_id = dataBean.num_iid ?:""
        bean.volume = "0"
        bean.goodsSource1 = "好单库"
        bean.small_images = ""
        bean.title = dataBean.title ?:""
        bean.original_price = dataBean.original_price ?:"0"
        bean.userType = R.drawable.goods_tb
        bean.final_price = dataBean.final_price ?:"0"
        bean.has_coupon = true
        bean.coupon_price = dataBean.coupon_price ?:"0"
        bean.pict_url = ""
        if (dataBean!=null){
            if (shareType == 1) {
                val shareView = GoodSharePicView(mShareUrl, bean, requireContext())
                Glide.with(requireContext())
                        .load(dataBean.pict_url as String)
                        .downloadOnly(object : SimpleTarget<File>() {
                            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                                shareView.setImage(resource)
                                //保存到本地
                                picFile = AppUtils.saveBitmap(shareView.generateBitmap(), "shareImg" + 0 + ".jpg", false)
                                shareSingleBitmap(dataBean)
                            }
                        })
            } else {
                // With an empty images list no download starts and nothing is shared, so the
                // progress state is left as it is.
                for (i in 0 until dataBean.images.size) {
                    if (i == 0) {
                        val shareView = GoodSharePicView(mShareUrl, bean, requireContext())
                        Glide.with(requireContext())
                                .load(dataBean.images[i])
                                .downloadOnly(object : SimpleTarget<File>() {
                                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                                        shareView.setImage(resource)
                                        //保存到本地
                                        picFile = AppUtils.saveBitmap(shareView.generateBitmap(), "shareImg" + 0 + ".jpg", false)
                                        // The share starts here only if every extra bitmap has
                                        // already arrived. With one image this is 0 == 0 and the
                                        // single path is used; e.g. with 3 images it waits for 2
                                        // bitmaps.
                                        if (bitmaps.size == dataBean.images.size - 1) {
                                            if (dataBean.images.size == 1) {
                                                shareSingleBitmap(dataBean)
                                            } else {
                                                shareMultiBitmap(dataBean)
                                            }
                                        }
                                    }
                                })
                    } else {
                        //按屏幕宽度加载其余图片
                        Glide.with(requireContext())
                                .asBitmap()
                                .load(dataBean.images[i])
                                .listener(object : RequestListener<Bitmap?> {
                                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap?>, isFirstResource: Boolean): Boolean {
                                        println(e?.message)
                                        showToastMsg("分享图片生成失败，请重试")
                                        // Returning false lets Glide continue its normal failure
                                        // handling for the target.
                                        return false
                                    }

                                    override fun onResourceReady(resource: Bitmap?, model: Any, target: Target<Bitmap?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                        if (resource != null) {
                                            bitmaps.add(resource)
                                            if (bitmaps.size == dataBean.images.size - 1) {
                                                // If the poster is not saved yet, the poster
                                                // callback above starts the share when it completes.
                                                if (picFile!=null){
                                                    shareMultiBitmap(dataBean)
                                                }
                                            }
                                            // Returning true tells Glide the resource was handled,
                                            // so it is not also delivered to the target.
                                            return true
                                        }
                                        return false
                                    }
                                })
                                .into(AppUtils.getDisplayMetrics(requireContext()).widthPixels,AppUtils.getDisplayMetrics(requireContext()).widthPixels)
                    }
                }
            }
        }else{
            showToastMsg("分享失败，请重试")
            dismissProgressDialog()
        }
    }
    /**
     * Turns the poster and extra bitmaps into file URIs for a multi-image share. With a poster the
     * list is shareImg0.jpg then shareImg1.jpg onward; without one, a full set of images.size
     * bitmaps is shared alone.
     */
    private fun shareMultiBitmap(dataBean: TaobaoGoodBean) {
        if (picFile !=null) {
            val imageUris = ArrayList<Uri>()
            imageUris.add(Uri.fromFile(picFile!!))
            var i = 1
            // Files are numbered from 1 so they do not overwrite the poster saved as
            // shareImg0.jpg.
            for (bitmap in bitmaps) {
                val shareBitmapFile = AppUtils.saveBitmap(bitmap, "shareImg$i.jpg", false)
                imageUris.add(Uri.fromFile(shareBitmapFile))
                i++
            }
            if (imageUris.isEmpty()) {
                showToastMsg("请选择要分享的图片")
                return
            }
            goShareMulti(dataBean,imageUris)
        }else if (bitmaps.size == dataBean.images.size){
            val imageUris = ArrayList<Uri>()
            var i = 1
            for (bitmap in bitmaps) {
                val shareBitmapFile = AppUtils.saveBitmap(bitmap, "shareImg$i.jpg", false)
                imageUris.add(Uri.fromFile(shareBitmapFile))
                i++
            }
            if (imageUris.isEmpty()) {
                showToastMsg("请选择要分享的图片")
                return
            }
            goShareMulti(dataBean, imageUris)
        }else{
            showToastMsg("数据错误，请重试")
        }
        // Also reached after the data-error toast, so the dialog is hidden and dayShare is called
        // even when nothing was shared.
        dismissProgressDialog()
        dayShare()
    }
    /**
     * Sends the image URIs to a WeChat share screen through a chooser; shareType 0 targets the
     * chat screen, any other value the timeline screen. The unescaped copy text goes to the
     * clipboard first so it can be pasted there.
     */
    private fun goShareMulti(dataBean: TaobaoGoodBean, imageUris: ArrayList<Uri>) {
        val intent = Intent()
        val comp: ComponentName
        comp = if (shareType == 0) ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI") else ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
        intent.component = comp
        intent.action = Intent.ACTION_SEND_MULTIPLE //发送多张图片时需要
        intent.type = "image/*"
        // Unescapes &lt; and &gt; and turns <br> into line breaks, so the clipboard gets plain
        // text.
        copyContent(copy_content.replace("&lt;", "<").replace("&gt;", ">").replace("<br>", "\n"))
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
        val chooser = Intent.createChooser(intent, "商品分享")
        startActivity(chooser)
    }
    /**
     * Sends the saved poster through the WeChat SDK as one image with a 150x150 thumbnail;
     * shareType 1 posts to the timeline and any other value to a chat.
     */
    private fun shareSingleBitmap(dataBean: TaobaoGoodBean) {
        if (picFile == null) {
            showToastMsg("数据错误，请重试")
            return
        }
        //复制文案
        copyContent(copy_content.replace("&lt;", "<").replace("&gt;", ">").replace("<br>", "\n"))
        //打开微信
        val bmp = BitmapFactory.decodeFile(picFile!!.absolutePath)
        val imgObj = WXImageObject(bmp)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        //设置缩略图
        val thumpBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
        msg.thumbData = AppUtils.bmpToByteArray(thumpBmp, true)
        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = if (shareType == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        // buildTransaction with "img" gives the request its transaction tag.
        req.transaction = AppUtils.buildTransaction("img")
        if (api == null) api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        api!!.sendReq(req)
        dismissProgressDialog()
        dayShare()
    }
    /**
     * Puts plain text on the system clipboard and confirms with a toast; used for copy texts,
     * comments and the token.
     */
    fun copyContent(content: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", content)
        //这里 clipData 是 setPrimaryClip(ClipData clip) 这个方法的参数,这个方法执行之后 系统的粘贴板就有了数据。
        clipboard.setPrimaryClip(clipData)
        showToastMsg("复制成功")
    }
    /**
     * 每日分享
     */
    private fun dayShare() {
        val map = HashMap<String, String>()
        map["userId"] = AppUtils.getString("user_id", "")
        RetrofitWorker.getRetrofitWorker().shareDay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RemoteResultBean<String>>() {
                    override fun onComplete() {

                    }
                    override fun onNext(it: RemoteResultBean<String>) {
                        if (it.code == 200){
                        }
                    }
                    override fun onError(e: Throwable) {

                    }
                })
    }



    override fun getViewLayoutId(): Int = R.layout.fragment_single_commodity

    override fun onDestroyView() {
        // Stops the feed callbacks before the view goes away; they would otherwise call
        // requireView() on a destroyed view and throw.
        feedDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Binds each feed entry from dataList: formatted copy text, prices, comment, share count, time
     * and an image grid, plus the click actions.
     */
    private inner class MyAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_commodity_rvitem, parent, false))
        override fun getItemCount(): Int = dataList.size
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (dataList.isEmpty() || holder !is MyHolder) return
            val data = dataList[position]
            // A null show_time falls back to the current time in milliseconds.
            val showTime = data.show_time ?: System.currentTimeMillis().toString()
            // &lt; and &gt; are unescaped so Html.fromHtml renders the tags in the copy text. A
            // red "查看详情" is appended after it.
            val title = (data.copy_content + " <font color=\"#FF0038\">查看详情</font>").replace("&lt;", "<").replace("&gt;", ">")
            holder.tvTitle!!.text = (Html.fromHtml(title))
            holder.tvPrice!!.text=("原价：${data.itemprice}，券后：${data.itemendprice}")
            val comment = (data.copy_comment ?: "").replace("&lt;", "<").replace("&gt;", ">")
            // MImageGetter is given the target TextView to load images found in the comment HTML.
            holder.tvPingLun!!.text = (Html.fromHtml(comment, MImageGetter(requireContext(), holder.tvPingLun!!), null))
            holder.tvShare!!.text = (data.dummy_click_statistics ?: "0")
            holder.tvTime!!.text = (
                            //长度大于10按毫秒处理，否则按秒处理
                            if (showTime.isNotEmpty()){
                               if (showTime.length>10){
                                   simpleDateFormat.format(showTime.toLong())
                               }else{
                                   simpleDateFormat.format(showTime.toLong()*1000)
                               }
                            }else{
                                simpleDateFormat.format(System.currentTimeMillis())
                            }
            )
            //处理商品图片
            val itempic = data.itempic ?: ""
            val imagList = ArrayList<String>()
            if (itempic.isNotEmpty()){
                // Parses a JSON-like array by removing brackets and quotes and splitting on
                // commas, e.g. ["u1","u2"] becomes u1 and u2. This local dataList hides the
                // fragment's list inside the block.
                val dataList = itempic.replace("[", "").replace("]", "").replace("\"", "").split(",")
                imagList.clear()
                imagList.addAll(dataList)
            }
            // A new three-column grid and adapter are set on each bind, so a recycled row never
            // keeps the previous row's images.
            holder.rvGoodsImag!!.layoutManager=GridLayoutManager(this@SingleCommodityFragment.context,3)
            holder.rvGoodsImag!!.adapter=MyImagAdapter(imagList)
            holder.itemView.setOnClickListener {
                // The detail screen gets only the item id and the copy text with <br> removed;
                // other fields are blank or defaults.
                val bean = TaobaoGoodBean()
                bean.item_id = data.itemid ?: ""
                bean.volume = "0"
                bean.goodsSource1 = "好单库"
                bean.goodsWenAn=(data.copy_content ?: "").replace("&lt;", "<").replace("&gt;", ">").replace("<br>","")
                bean.small_images = ""
                bean.pict_url = ""
                //查看商品详细
                val intent = Intent(this@SingleCommodityFragment.context, GoodDetailActivity::class.java)
                intent.putExtra("good", bean as Serializable)
                startActivity(intent)
            }
            //分享
            holder.tvShare!!.setOnClickListener { goShare(data,imagList) }
            // The copy button runs the lookup chain with isShare false, so what reaches the
            // clipboard is the fetched token, not copy_content.
            holder.llCode!!.setOnClickListener {
                //获取并复制淘口令
                copy_content = (data.copy_content ?: "")
                getTBGoods(data.itemid ?: "",false)
            }
            holder.llPinglun!!.setOnClickListener {
                //复制评论文案
                val text = (data.copy_comment ?: "").replace("&lt;", "<").replace("&gt;", ">").replace("<br>","\n")
                copyContent(text)
            }
        }
    }
    /**
     * Caches the row's views once per holder; the fields are nullable platform types, so the
     * adapter dereferences them with !!.
     */
    private inner class MyHolder(itemview:View):RecyclerView.ViewHolder(itemview){
        var ivHead  = itemview.findViewById<ImageView>(R.id.ivHead)
        var tvNikeName = itemview.findViewById<TextView>(R.id.tvNikeName)
        var tvTime  = itemview.findViewById<TextView>(R.id.tvTime)
        var tvShare = itemview.findViewById<TextView>(R.id.tvShare)
        var tvTitle = itemview.findViewById<TextView>(R.id.tvTitle)
        var rvGoodsImag  = itemview.findViewById<RecyclerView>(R.id.rvGoodsImag)
        var llCode = itemview.findViewById<LinearLayout>(R.id.llCode)
        var tvPrice = itemview.findViewById<TextView>(R.id.tvPrice)
        var llPinglun = itemview.findViewById<LinearLayout>(R.id.llPinglun)
        var tvPingLun = itemview.findViewById<TextView>(R.id.tvPingLun)
    }

    /**
     * Shows one row's image URLs in a grid; each cell loads a rounded thumbnail and opens
     * ScanPicActivity with the full list and the tapped index.
     */
    inner class MyImagAdapter(val imagList:ArrayList<String>):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = MyImagHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_commodity_imagitem, parent, false))
        override fun getItemCount(): Int = imagList.size
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (imagList.isEmpty() || holder !is MyImagHolder) return
            // "_310x310.jpg" is appended to each URL before loading, with ic_good_place_holder as
            // placeholder and 5 passed as the last argument.
            LoadUtils().loadRoundImag(requireContext(),holder.imag!!,imagList[position] + "_310x310.jpg",R.drawable.ic_good_place_holder,5)
            //查看大图
            holder.itemView.setOnClickListener {
                startActivity(Intent(requireContext(),ScanPicActivity::class.java).apply {
                    putExtra("pics",imagList as Serializable)
                    putExtra("position",position)
                })
            }
        }
    }
    /**
     * Holds the single ImageView of a grid cell, looked up once when the holder is created.
     */
    private inner class MyImagHolder(itemview:View):RecyclerView.ViewHolder(itemview){
        var imag : ImageView?=null
        init {
            imag = itemview.findViewById(R.id.ivGoods)
        }
    }



}
