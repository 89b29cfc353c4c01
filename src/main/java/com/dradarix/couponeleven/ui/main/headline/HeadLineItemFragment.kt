/*
 * Shows one tab of a headline feed as a paged list and turns its items into image shares. Pages
 * are fetched with RetrofitWorker, collected in dataList and handed whole to
 * HeadlineItemListAdapter, whose click codes lead to preview, detail, copy, save and share
 * actions; refresh and load-more state lives on the parent HeadLineFragment, which must host this
 * fragment. Sharing is a chain. goShare picks the item and target. For the handpicked feed
 * (viewType 1), two HeadLineViewModel LiveData steps then fetch a share code and a share URL.
 * initSharePic finally loads the images with Glide and sends them through the WeChat SDK or a
 * multi-image send intent. The fields shareCircleBean, shareType, picFile and bitmaps carry state
 * between these asynchronous steps, so goShare must set them before any later step runs.
 */
package com.dradarix.couponeleven.ui.main.headline

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.hwangjr.rxbus.RxBus
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.SXYListBean
import com.dradarix.couponeleven.data.bean.SXYListRecord
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.adapter.HeadlineItemListAdapter
import com.dradarix.couponeleven.ui.dialog.BotShareDialog
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.ui.main.home.good.ScanPicActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.ShopWebActivity
import com.dradarix.couponeleven.ui.main.login.NewLoginActivity
import com.dradarix.couponeleven.ui.view.GoodSharePicView
import com.dradarix.couponeleven.ui.viewmodel.HeadLineViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.DataUtils
import com.dradarix.fuquan.data.bean.PageStatus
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
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap

import kotlinx.android.synthetic.main.fragment_head_line.mRefreshLayout
import kotlinx.android.synthetic.main.fragment_head_line_item.mRecyclerView

/**
 * Extends LazyFragment, whose lazyLoad hook starts each page fetch; the type it sends comes from
 * the arguments that newInstance writes.
 */
class HeadLineItemFragment : LazyFragment() {

    companion object {
        /**
         * Stores the feed type under the "type" key. If a fragment is created with no arguments at
         * all, the !! in initViews throws.
         */
        fun newInstance(type: String): HeadLineItemFragment {
            val args = Bundle().apply {
                putString("type", type)
            }

            val fragment = HeadLineItemFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created once in initViewModel; the !! calls there expect each getter to return a LiveData,
     * not null.
     */
    private var mViewModel: HeadLineViewModel? = null

    /**
     * Next page number to request, starting at 1. It only advances in handleContent after a
     * non-empty page. onRestoreState sets it to 0, which getData treats as a later page and
     * handleError treats as the empty-state case.
     */
    var page = 1
    /**
     * Share code from the first step of the viewType 1 chain; saveShareItemInfo sends it as
     * "code".
     */
    private var mTaoKouLing: String = ""
    /**
     * Images 1..n-1 (viewType 1) or all images (viewType 2) of the item being shared, held as
     * Bitmaps. It is cleared at the start of every initSharePic and is also the lock for the
     * poster/bitmap rendezvous.
     */
    private var bitmaps = arrayListOf<Bitmap>()
    /**
     * Link from the second step of the chain, which GoodSharePicView draws into the poster.
     */
    private var mShareUrl: String = ""
    /**
     * First share image (poster or plain first image), saved as shareImg0.jpg. Null means it has
     * not been produced yet, which shareSingleBitmap and shareMultiBitmap both test.
     */
    private var picFile: File? = null

    /**
     * Feed type from the arguments, sent as the "type" request parameter.
     */
    private var type: String = ""
    /**
     * 1 for the "HANDPICK" feed, 2 for any other. It is passed to the adapter and decides whether
     * sharing goes through the share-code and poster steps.
     */
    private var viewType = 1
    private var adapter: HeadlineItemListAdapter? = null
    /**
     * Every record loaded so far across pages. It is cleared only when a page 1 response arrives
     * and is passed whole to the adapter each time.
     */
    private var dataList = arrayListOf<SXYListRecord>()
    /**
     * Context captured in initViews and reused by Glide and GoodSharePicView inside share
     * callbacks.
     */
    private var conText: Context? = null
    /**
     * Nothing in this class sets it; getData reads it on page 1 to decide whether to close the
     * parent's refresh indicator.
     */
    var isRefresh: Boolean = false
    /**
     * Choice reported by the share dialog. In initSharePic, 1 selects the single-image path and
     * any other value the multi-image path; goShareMulti and shareSingleBitmap both map 0 to the
     * friend target.
     */
    private var shareType: Int = 0
    /**
     * Record being shared, with position set to its adapter index. Every share step dereferences
     * it with !!, so goShare must set it first.
     */
    private var shareCircleBean: SXYListRecord? = null
    /**
     * Created by the first single-image share and kept for later ones.
     */
    private var api: IWXAPI? = null
    /**
     * Holds the page-list subscriptions so onDestroyView can cancel them.
     */
    private val disposables = CompositeDisposable()

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_head_line_item
    }

    override fun initViews() {

        // getString returns "" when the arguments exist but lack the key. The !! only throws when
        // the fragment has no arguments at all.
        type = arguments?.getString("type", "")!!
        conText = context

        if ("HANDPICK" == type) {
            viewType = 1
        } else {
            viewType = 2
        }

        initRecyclerView()
    }

    /**
     * The adapter starts with one PageTipBean placeholder row, which handleError can later rewrite
     * into an empty-state row.
     */
    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter = HeadlineItemListAdapter(arrayListOf(PageTipBean("", 0, 0)), viewType, object :
            OnClickListener {
            // Click codes: 0 passes [itemIndex, imageIndex] for preview; 1 and 5 both share the
            // item at the given index; 2 copies a string; 3 forwards the item's images for saving;
            // 4 opens detail. A payload of the wrong type for its code fails the cast.
            override fun click(arg: Int, data: Any) {
                when (arg) {
                    0 -> {
                        goScanPic(data as Array<Int>)
                    }
                    1 -> {
                        goShare(data as Int)
                    }

                    2 -> {
                        copyContent(data as String, 1)
                    }

                    3 -> {
                        savePic(data as Int)
                    }
                    4 -> {
                        goGoodDetail(data as Int)
                    }
                    5 -> {
                        goShare(data as Int)
                    }
                }
            }
        })

        mRecyclerView.adapter = adapter

        mRecyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only settle events are used here. If canScrollVertically(1) is false, the list
                // is at its bottom, which the parent reads as isSlidingToLast. If
                // canScrollVertically(-1) is false, the list is at its top, the only place
                // pull-to-refresh is enabled, so a pull in mid-list is not taken as a refresh.
                super.onScrollStateChanged(recyclerView, newState)
                (parentFragment as HeadLineFragment).isSlidingToLast = (
                    !mRecyclerView.canScrollVertically(1)
                )

                (parentFragment as HeadLineFragment).mRefreshLayout.setEnableRefresh(
                    !mRecyclerView.canScrollVertically(-1)
                )
            }
        })
    }

    /**
     * arg is an adapter index, and the row there must be an SXYListRecord, not the placeholder. An
     * empty goodsinfo only shows a toast. Otherwise goodBean is passed as a Serializable extra
     * under "good".
     */
    private fun goGoodDetail(arg: Int) {
        if (((mRecyclerView.adapter as HeadlineItemListAdapter).list[arg] as SXYListRecord)
                .goodsinfo != ""
        ) {
            val intent = Intent(context!!, GoodDetailActivity::class.java)
            intent.putExtra("good", ((mRecyclerView.adapter as HeadlineItemListAdapter).list[arg] as SXYListRecord).goodBean as Serializable)
            startActivity(intent)
        } else {
            showToastMsg("该商品暂时不能查看")
        }
    }

    /**
     * Wires the three LiveData steps of sharing. In each observer, the Content, Error and Empty
     * branches call the matching fresh method with an empty map and false, while the share steps
     * call it with real params and true; Loading leaves it alone. A null value ends the step with
     * a toast, or with a print for the share report.
     */
    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this)
                .get(HeadLineViewModel::class.java)
        }
        mViewModel!!.taoKouLing!!
            .observe(this,
                Observer<ViewDataBean<RemoteResultBean<String>>> { dataBean ->

                    if (dataBean == null) {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                        return@Observer
                    }
                    when (dataBean.status) {
                        PageStatus.Content -> {
                            mViewModel?.freshGetTaoKouLing(HashMap(), false)
                            // A non-empty code is stored and starts the second step at once. The
                            // dialog shown on Loading therefore stays up until the image share
                            // finishes or a step fails. An empty code ends the chain with a toast.
                            if (dataBean.data!!.data != "") {
                                mTaoKouLing = dataBean.data?.data.toString()
                                saveShareItemInfo()
                            } else {
                                dismissProgressDialog()
                                showToastMsg("淘口令获取失败，请重试")
                            }

                        }

                        PageStatus.Error -> {
                            dismissProgressDialog()
                            mViewModel?.freshGetTaoKouLing(HashMap(), false)
                            showToastMsg(dataBean.error!!.message)
                        }

                        // This dialog is the one closed later by the share methods or by the
                        // failure branches of either observer.
                        PageStatus.Loading -> {
                            showProgressDialog("请稍候")
                        }

                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel?.freshGetTaoKouLing(HashMap(), false)
                            showToastMsg("数据出错啦")
                        }
                    }
                })

        // Second step: its Content value is the share URL, stored before initSharePic runs so
        // GoodSharePicView can draw it.
        mViewModel!!.saveShareItemInfo()!!
            .observe(this,
                Observer<ViewDataBean<RemoteResultBean<String>>> { dataBean ->

                    if (dataBean == null) {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                        return@Observer
                    }
                    when (dataBean.status) {
                        PageStatus.Content -> {
                            mViewModel?.freshSaveShareItemInfo(HashMap(), false)
                            if (dataBean.data!!.data != "") {
                                mShareUrl = dataBean.data!!.data!!
                                initSharePic()
                            } else {
                                dismissProgressDialog()
                                showToastMsg("分享链接获取失败，请重试")
                            }

                        }

                        PageStatus.Error -> {
                            dismissProgressDialog()
                            mViewModel?.freshSaveShareItemInfo(HashMap(), false)
                            showToastMsg(dataBean.error!!.message)
                        }

                        // No dialog is shown here, because the one from the first step is still
                        // open.
                        PageStatus.Loading -> {
                        }

                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel?.freshSaveShareItemInfo(HashMap(), false)
                            showToastMsg("数据出错啦")
                        }
                    }
                })

        // Report of a completed share, whose result is only printed. The adapter's share counter
        // was already raised in circleShareSuccess, whatever this reply says.
        mViewModel!!.circleShareSuccess()!!
            .observe(this,
                Observer<ViewDataBean<ResultBean<Any>>> { dataBean ->

                    if (dataBean == null) {
                        print("数据出错啦")
                        return@Observer
                    }
                    when (dataBean.status) {
                        PageStatus.Content -> {
                            mViewModel?.freshCircleShareSuccess(HashMap(), false)
                        }

                        PageStatus.Error -> {
                            mViewModel?.freshCircleShareSuccess(HashMap(), false)
                            print(dataBean.error!!.message)
                        }

                        PageStatus.Loading -> {
                        }

                        PageStatus.Empty -> {
                            mViewModel?.freshCircleShareSuccess(HashMap(), false)
                            print("数据出错啦")
                        }
                    }
                })
    }

    /**
     * Receives the whole accumulated dataList, not just the new page, plus the current page so the
     * adapter can tell a first load from an append. Load-more is switched off after every
     * non-empty page. Example: page 1 brings 10 records, so setData gets 10 records and 1, and
     * page becomes 2. Page 2 then brings 4, so setData gets 14 records and 2, the list scrolls 100
     * px to show the new rows, and page becomes 3.
     */
    private fun handleContent(data: List<SXYListRecord>?) {

        if (data == null || data.isEmpty()) {
            handleError("暂无更多数据")
        } else {
            (parentFragment as HeadLineFragment).finishRefreshOrLoadMore()
            adapter!!.setData(data, page)
            (parentFragment as HeadLineFragment).mRefreshLayout.setEnableLoadmore(false)

            if (page != 1) {
                mRecyclerView.smoothScrollBy(0, 100)
            }

            page++
        }
    }

    /**
     * Page 0 is the restored-state load. The message then goes into the placeholder row (status 1,
     * empty drawable), but only while row 0 is still a PageTipBean, and only that row is redrawn.
     * Any other page gets a toast and keeps the current rows.
     */
    private fun handleError(msg: String) {
        if (page == 0) {
            (parentFragment as HeadLineFragment).finishRefreshOrLoadMore()
            if ((mRecyclerView.adapter as HeadlineItemListAdapter).list[0] is PageTipBean) {
                ((mRecyclerView.adapter as HeadlineItemListAdapter).list[0] as PageTipBean).tip = msg
                ((mRecyclerView.adapter as HeadlineItemListAdapter).list[0] as PageTipBean).status = 1
                ((mRecyclerView.adapter as HeadlineItemListAdapter).list[0] as PageTipBean).src =
                    R.drawable.ic_data_empty
                (mRecyclerView.adapter as HeadlineItemListAdapter).notifyItemChanged(0)
            }
        } else {
            (parentFragment as HeadLineFragment).finishRefreshOrLoadMore()
            showToastMsg(msg)
        }
    }

    /**
     * Each call fetches whatever page number is held in page.
     */
    override fun lazyLoad() {
        getData()
    }

    /**
     * Only page 1 shows the loading dialog and clears dataList, so a refresh must reset page to 1
     * before loading. The request asks for 10 records. map comes after observeOn, so
     * DataUtils().sxyData converts the response on the main thread.
     */
    private fun getData() {

        if (page == 1) {
            showProgressDialog("加载中...")
        }

        val params = HashMap<String, String>()
        params["pageNo"] = page.toString()
        params["pageSize"] = "10"
        params["type"] = type
        disposables.add(RetrofitWorker.getRetrofitWorker()
            .getZCPageList(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).map {
                DataUtils().sxyData(it)
            }
            .subscribeWith(object : DisposableObserver<RemoteResultBean<SXYListBean>?>() {
                override fun onNext(it: RemoteResultBean<SXYListBean>) {

                    // Clearing here, after the response arrives, keeps the old rows in dataList
                    // until new ones replace them.
                    if (page == 1) {
                        dismissProgressDialog()
                        dataList.clear()
                    }

                    // A response with any other code changes nothing on screen beyond closing the
                    // page 1 dialog.
                    if (it.code == 200) {
                        if (it.data!!.records != null && it.data?.records!!.isNotEmpty()) {

                            // The parent's refresh indicator is closed only when isRefresh is set;
                            // later pages close the load-more indicator instead.
                            if (page == 1) {
                                if (isRefresh) {
                                    (parentFragment as HeadLineFragment).mRefreshLayout.finishRefreshing()
                                }
                            } else {
                                (parentFragment as HeadLineFragment).mRefreshLayout.finishLoadmore()
                            }

                            dataList.addAll(it.data?.records!!)

                            // A page shorter than the pageSize of 10 counts as the last one. For
                            // example, 7 records close load-more.
                            if (it.data?.records!!.size < 10) {
                                (parentFragment as HeadLineFragment).mRefreshLayout.finishLoadmore()
                            }

                            handleContent(dataList)
                        } else if (page == 1 && dataList.size == 0) {
                            (parentFragment as HeadLineFragment).mRefreshLayout.finishRefreshing()
                        } else {
                            (parentFragment as HeadLineFragment).mRefreshLayout.finishLoadmore()
                            // A non-first page with no records, including page 0, only gets this
                            // toast; handleError is not reached on this path.
                            showToastMsg("没有更多数据了！")
                        }
                    }
                }

                // An OtherException is only logged; any other error also shows a network toast.
                // page is not changed, so the next load retries the same page number.
                override fun onError(e: Throwable) {

                    if (page == 1) {
                        dismissProgressDialog()
                    }
                    (parentFragment as HeadLineFragment).finishRefreshOrLoadMore()

                    if (e is OtherException) {
                        Log.e("eee", "---->" + e.msg)
                    } else {
                        Log.e("eee", "---->$e")
                        showToastMsg("网络加载出错了！")
                    }
                }

                override fun onComplete() {}
            }))
    }

    /**
     * First step for viewType 1. With no stored "adzond_id", the user is sent to authorize and the
     * share stops there; it has to be started again with another tap. An item with empty goodsinfo
     * is refused.
     */
    private fun getTaoKouLing() {
        if (AppUtils.getString("adzond_id", "").isEmpty()) {
            getAliLoginUrl()
            return
        } else if (shareCircleBean!!.goodsinfo == "") {
            showToastMsg("该商品暂不支持分享")
            return
        }

        val params = HashMap<String, String>()
        // Prefers coupon_share_url; otherwise goodBean.url is sent as it is.
        var url = if (shareCircleBean!!.goodBean!!.coupon_share_url != "") {
            shareCircleBean!!.goodBean!!.coupon_share_url
        } else {
            if (shareCircleBean!!.goodBean!!.url == "https:" || shareCircleBean!!.goodBean!!.url == "") {
                shareCircleBean!!.goodBean!!.url
            } else {
                shareCircleBean!!.goodBean!!.url
            }
        }
        // Removes "@" and replaces "%" with the full-width "％" before signing.
        params["text"] = shareCircleBean!!.goodBean!!.title.replace("@", "").replace("%", "％")
        params["url"] = url
        params["relationId"] = ""
        params["userId"] = AppUtils.getString("user_id", "")
        // The first image is used as the logo, so images must hold at least one entry.
        params["logo"] = shareCircleBean!!.images!![0]
        params["timestamp"] = System.currentTimeMillis().toString()
        // AppUtils.getMapString computes sign over the entries put in so far, so sign must be the
        // last key; any key added after it would not be part of the input.
        params["sign"] = AppUtils.getMapString(params)
        mViewModel?.freshGetTaoKouLing(params, true)
    }

    /**
     * Second step. It runs only from the first step's observer, once mTaoKouLing holds the new
     * code. The same rule applies: every other key goes in before sign.
     */
    private fun saveShareItemInfo() {
        val params = HashMap<String, String>()
        params["code"] = mTaoKouLing
        params["imgPath"] = shareCircleBean!!.images!![0]
        params["id"] = shareCircleBean!!.goodBean!!.num_iid
        params["newPrice"] = shareCircleBean!!.goodBean!!.final_price
        params["oldPrice"] = shareCircleBean!!.goodBean!!.original_price
        params["title"] = shareCircleBean!!.goodBean!!.title.replace("%", "％")
        params["timestamp"] = System.currentTimeMillis().toString()
        params["sign"] = AppUtils.getMapString(params)
        mViewModel?.freshSaveShareItemInfo(params, true)
    }

    /**
     * Unlike the other two requests, timestamp here is in seconds. After signing, all five
     * entries, sign included, are copied into a TreeMap and serialized in descending key order.
     * For example, keys id, sign, timestamp, token and type become JSON ordered type, token,
     * timestamp, sign, id, which is added as "param" next to the flat entries.
     */
    private fun circleShareSuccess() {
        val params = HashMap<String, String>()
        params["token"] = AppUtils.getString("token", "")
        params["id"] = shareCircleBean!!.id.orEmpty()
        params["type"] = "1"
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        params["sign"] = AppUtils.getMapString(params)
        val tm = TreeMap<String, Any>(params)
        val desTm = tm.descendingMap()
        val param = Gson().toJson(desTm)
        params["param"] = param
        // The request goes out, and the adapter's share count for shareCircleBean.position is
        // raised right away without waiting for the reply.
        mViewModel?.freshCircleShareSuccess(params, true)

        (mRecyclerView.adapter as HeadlineItemListAdapter).shareSuccessNumPlus(shareCircleBean!!.position)

    }

    /**
     * Logged-out users are sent to NewLoginActivity and no dialog opens. The record is read from
     * adapter.list only when the dialog reports a choice, so index must still point at the same
     * row by then.
     */
    private fun goShare(index: Int) {
        if (AppUtils.checkUserLogin()) {
            val dialog = BotShareDialog(context!!, R.style.DialogStyle, object :
                OnClickListener {
                override fun click(arg: Int, data: Any) {
                    // The dialog's arg becomes shareType before any later step reads it.
                    shareType = arg
                    shareCircleBean = adapter!!.list[index] as SXYListRecord
                    shareCircleBean?.position = index
                    // viewType 1 needs the share code and URL for the poster, so it starts the
                    // network chain; viewType 2 shares the raw images at once.
                    if (viewType == 1) {
                        getTaoKouLing()
                    } else {
                        initSharePic()
                    }
                }
            })

            dialog.show()
        } else {
            startActivity(Intent(context, NewLoginActivity::class.java))
        }
    }

    /**
     * There are four paths, chosen by viewType and shareType. 1/1 renders a poster from image 0
     * and shares it alone. 1/other renders image 0 as the poster, loads the rest as bitmaps, then
     * shares them all. 2/1 shares image 0 as it is. 2/other shares every image as it is. Results
     * from the last share are dropped first, because the rendezvous counts bitmaps and tests
     * picFile.
     */
    private fun initSharePic() {

        picFile = null
        bitmaps.clear()
        if (shareCircleBean != null) {

            var sharePicView: GoodSharePicView

            if (viewType == 1) {
                if (shareType == 1) {
                    // GoodSharePicView draws mShareUrl and goodBean, so this path needs the second
                    // step's URL. downloadOnly hands the image over as a File for setImage.
                    sharePicView = GoodSharePicView(mShareUrl, shareCircleBean!!.goodBean, conText!!)
                    Glide.with(conText!!).load(shareCircleBean!!.images!![0])
                        .downloadOnly(object : SimpleTarget<File>() {
                            override fun onResourceReady(
                                resource: File, transition: Transition<in File>?
                            ) {
                                sharePicView.setImage(resource)
                                picFile =
                                    AppUtils.saveBitmap(sharePicView.generateBitmap(), "shareImg0.jpg", false)
                                shareSingleBitmap()
                            }
                        })
                } else {
                    // Index 0 becomes the poster and every other index a screen-width square
                    // bitmap. Whichever callback completes the set sends the share.
                    for (i in shareCircleBean!!.images!!.indices) {
                        if (i == 0) {
                            sharePicView = GoodSharePicView(mShareUrl, shareCircleBean!!.goodBean, conText!!)
                            Glide.with(conText!!).load(shareCircleBean!!.images!![i])
                                .downloadOnly(object : SimpleTarget<File>() {
                                    override fun onResourceReady(
                                        resource: File, transition: Transition<in File>?
                                    ) {
                                        sharePicView.setImage(resource)
                                        synchronized(bitmaps) {
                                        picFile = AppUtils.saveBitmap(
                                            sharePicView.generateBitmap(),
                                            "shareImg0.jpg",
                                            false
                                        )
                                        // Poster side of the rendezvous. With 3 images it fires
                                        // only if both plain bitmaps are already in. With 1 image,
                                        // a count of 0 matches at once and a single-image share is
                                        // sent.
                                        if (bitmaps.size == (shareCircleBean!!.images!!.size - 1)) {
                                            if (shareCircleBean!!.images!!.size == 1) {
                                                shareSingleBitmap()
                                            } else {
                                                shareMultiBitmap()
                                            }
                                        }
                                        }
                                    }
                                })
                        } else {
                            Glide.with(conText!!).asBitmap().load(shareCircleBean!!.images!![i])
                                .listener(object : RequestListener<Bitmap> {

                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Bitmap>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        println(e?.message)
                                        // With one of these bitmaps missing, neither side's count
                                        // can reach images.size - 1, so no share is sent.
                                        // Returning false lets Glide pass the failure on to the
                                        // target.
                                        showToastMsg("分享图片生成失败，请重试")
                                        activity?.runOnUiThread { dismissProgressDialog() }
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Bitmap?,
                                        model: Any?,
                                        target: Target<Bitmap>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        if (resource != null) {
                                            synchronized(bitmaps) {
                                            bitmaps.add(resource)
                                            // Bitmap side: when the last plain bitmap arrives and
                                            // the poster is already saved, this side sends the
                                            // share; if the poster is still pending, its callback
                                            // sends it instead. Both checks run under the bitmaps
                                            // lock, so they do not interleave.
                                            if (bitmaps.size == (shareCircleBean!!.images!!.size - 1)) {
                                                if (picFile != null) {
                                                    activity!!.runOnUiThread { shareMultiBitmap() }
                                                }
                                            }
                                            }
                                            // Returning true marks the resource as handled, so
                                            // Glide does not also deliver it to the target.
                                            return true
                                        }
                                        return false
                                    }
                                }).into(
                                    AppUtils.getDisplayMetrics(conText!!).widthPixels,
                                    AppUtils.getDisplayMetrics(conText!!).widthPixels
                                )
                        }
                    }
                }
            } else {
                if (shareType == 1) {
                    // The plain first image is loaded at the screen width in both dimensions,
                    // saved as shareImg0.jpg and sent alone.
                    Glide.with(conText!!).asBitmap().load(shareCircleBean!!.images!![0])
                        .listener(object : RequestListener<Bitmap> {

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                println(e?.message)
                                showToastMsg("分享图片生成失败，请重试")
                                return false
                            }

                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                if (resource != null) {
                                    picFile = AppUtils.saveBitmap(resource, "shareImg0.jpg", false)
                                    activity!!.runOnUiThread { shareSingleBitmap() }
                                    return true
                                }
                                return false
                            }
                        }).into(
                            AppUtils.getDisplayMetrics(conText!!).widthPixels,
                            AppUtils.getDisplayMetrics(conText!!).widthPixels
                        )
                } else {
                    // picFile stays null on this path, which tells shareMultiBitmap to expect
                    // images.size bitmaps and no poster.
                    for (i in shareCircleBean!!.images!!.indices) {
                        Glide.with(conText!!).asBitmap().load(shareCircleBean!!.images!![i])
                            .listener(object : RequestListener<Bitmap> {

                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    println(e?.message)
                                    showToastMsg("分享图片生成失败，请重试")
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Bitmap?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    if (resource != null) {
                                        bitmaps.add(resource)
                                        // Without a poster, every image is a plain bitmap, so the
                                        // share fires only once all images.size have loaded.
                                        // Glide calls this listener on its own thread, so the share
                                        // (which updates the list) is moved to the UI thread.
                                        if (bitmaps.size == shareCircleBean!!.images!!.size) {
                                            activity!!.runOnUiThread { shareMultiBitmap() }
                                        }
                                        return true
                                    }
                                    return false
                                }
                            }).into(
                                AppUtils.getDisplayMetrics(conText!!).widthPixels,
                                AppUtils.getDisplayMetrics(conText!!).widthPixels
                            )
                    }
                }
            }

        } else {
            // No record is selected. The dialog may have been opened by the first step, so it is
            // closed here.
            showToastMsg("分享失败，请重试")
            dismissProgressDialog()
        }
    }

    /**
     * Requests an authorization page for the stored user id and opens it in ShopWebActivity. A
     * non-200 code or an empty URL only closes the dialog, and the share is not resumed
     * afterwards.
     */
    private fun getAliLoginUrl() {
        showProgressDialog("加载中...")
        val params = HashMap<String, String>()
        params["userId"] = AppUtils.getString("user_id", "")
        RetrofitWorker.getRetrofitWorker()
            .getAuthUrl(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<RemoteResultBean<String>?>() {

                override fun onNext(it: RemoteResultBean<String>) {
                    dismissProgressDialog()
                    if (200 == it.code) {
                        val imageurl = it.data ?: ""
                        if (imageurl.isNotEmpty()) {
                            val intent = Intent(context, ShopWebActivity::class.java)
                            intent.putExtra("url", imageurl)
                            intent.putExtra("name", "淘宝授权")
                            startActivity(intent)
                        }
                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    showToastMsg("网络加载出错了！")
                    if (e is OtherException) {
                        if ("502" == e.code.toString()) {
                        }
                    }
                }
            })
    }

    /**
     * Reports the share before sending it. With a poster, the files are the poster as
     * shareImg0.jpg followed by shareImg1..n-1 for the others, so 3 images give 3 files. Without
     * one, the n bitmaps become shareImg1..n, and their count must equal images.size or a toast is
     * shown. The fixed names mean each share overwrites the last one's files.
     */
    private fun shareMultiBitmap() {
        circleShareSuccess()

        if (picFile != null) {
            val imageUris = arrayListOf(Uri.fromFile(picFile))
            var index = 1
            for (bmp in bitmaps) {
                val file = AppUtils.saveBitmap(bmp, "shareImg$index.jpg", false)
                imageUris.add(Uri.fromFile(file))
                index++
            }

            if (imageUris.isEmpty()) {
                showToastMsg("请选择要分享的图片")
                return
            }
            goShareMulti(imageUris)
        } else {
            if (bitmaps.size == shareCircleBean!!.images!!.size) {
                var index = 1
                val imageUris = arrayListOf<Uri>()
                for (bmp in bitmaps) {
                    val file = AppUtils.saveBitmap(bmp, "shareImg$index.jpg", false)
                    imageUris.add(Uri.fromFile(file))
                    index++
                }

                if (imageUris.isEmpty()) {
                    showToastMsg("请选择要分享的图片")
                    return
                }
                goShareMulti(imageUris)
            } else {
                showToastMsg("数据错误，请重试")
            }
        }

        // Closes the dialog that has stayed open since the share started.
        dismissProgressDialog()
    }

    /**
     * Targets an explicit activity in the com.tencent.mm package, chosen by shareType (0 for
     * friend, anything else for timeline). It uses ACTION_SEND_MULTIPLE with file Uris under
     * EXTRA_STREAM. The intent carries only images, so the title, with <br> turned into line
     * breaks, reaches the user only through the clipboard.
     */
    private fun goShareMulti(imageUris: ArrayList<Uri>) {

        val intent = Intent()
        if (shareType == 0) {
            val comp = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI"
            )
            intent.component = comp
        } else {
            val comp = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI"
            )
            intent.component = comp
        }
        intent.action = Intent.ACTION_SEND_MULTIPLE
        intent.type = "image/*"
        copyContent(shareCircleBean!!.title.replace("<br>", "\n"), 2)
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
        val it = Intent.createChooser(intent, "商品分享")
        startActivity(it)
    }

    /**
     * Needs picFile from one of the single-image paths. Without it, only a toast is shown and
     * nothing is reported.
     */
    private fun shareSingleBitmap() {

        if (picFile == null) {
            showToastMsg("数据错误，请重试")
            return;
        }

        circleShareSuccess()

        copyContent(shareCircleBean!!.title.replace("<br>", "\n"), 2)

        val bitmap = BitmapFactory.decodeFile(picFile!!.absolutePath)

        val imgObj = WXImageObject(bitmap)

        val msg = WXMediaMessage()

        msg.mediaObject = imgObj

        //设置缩略图
        val thumb =
            Bitmap.createScaledBitmap(bitmap, 150, 150, true)

        // The 150x150 thumbnail is scaled from the full decoded image and turned into bytes for
        // thumbData.
        msg.thumbData = AppUtils.bmpToByteArray(thumb, true)

        val req: SendMessageToWX.Req = SendMessageToWX.Req()

        req.message = msg

        if (shareType == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline //分享到朋友圈
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession //分享给朋友
        }
        req.transaction = AppUtils.buildTransaction("img")

        // The API object is created once and kept in api for later shares.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        }

        api!!.sendReq(req)
        dismissProgressDialog()
    }


    /**
     * The parameter type shadows the fragment's type field. Here 1 means a comment copied from a
     * row and any other value means the share text; the value only changes the toast.
     */
    private fun copyContent(content: String, type: Int) {
        val cmb =
            activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        cmb.setPrimaryClip(ClipData.newPlainText("Label", content))

        if (type == 1) {
            showToastMsg("评论复制成功")
        } else {
            showToastMsg("推广文案已复制")
        }

    }

    /**
     * array[0] picks the row and array[1] the image to open first. The row's whole image list is
     * passed as a Serializable under "pics".
     */
    private fun goScanPic(array: Array<Int>) {

        val intent = Intent(context!!, ScanPicActivity::class.java)
        intent.putExtra(
            "pics",
            ((mRecyclerView.adapter as HeadlineItemListAdapter).list[array[0]] as SXYListRecord).images as Serializable
        )
        intent.putExtra("position", array[1])
        startActivity(intent)
    }

    /**
     * Nothing is written to storage here; the row's image list is only posted on RxBus under the
     * "savePic" tag.
     */
    private fun savePic(index: Int) {
        RxBus.get().post(
            "savePic",
            ((mRecyclerView.adapter as HeadlineItemListAdapter).list[index] as SXYListRecord).images
        )
    }

    /**
     * clear disposes the pending page requests, so their callbacks no longer touch the destroyed
     * views. It also leaves the container usable if the view is created again.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * After a state restore the list reloads with page 0. getData then skips the dialog and the
     * list clear and requests pageNo "0", and handleError uses page 0 to pick its empty-state row.
     */
    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        page = 0
        lazyLoad()
    }

}
