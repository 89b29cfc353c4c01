/*
 * Shows one product passed in the "good" intent extra, renders a share poster for it and lets the
 * user copy promotional text or send images through ShareSDK. initViews reads the product and
 * fills the views. initViewModel then branches on goodsSource: for two source values the share URL
 * comes straight from coupon_share_url; otherwise loadData requests a code through HomeViewModel,
 * whose observer stores mTaoKouLing and calls saveShareItemInfo, whose observer in turn stores
 * mShareUrl. Both paths end in initSharePic, which writes picFile; the share methods refuse to run
 * while it is null. appShareUrl is fetched separately by getShareAppUrl and stays empty in copied
 * text until that request returns code 200.
 */
package com.dradarix.couponeleven.ui.main.home.good

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.ImageShareBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.databinding.ActivityGoodShareBinding
import com.dradarix.couponeleven.ui.adapter.GoodSharePicAdapter
import com.dradarix.couponeleven.ui.dialog.BotShareDialog
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.view.GoodSharePicView
import com.dradarix.couponeleven.ui.viewmodel.HomeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import com.tencent.mm.opensdk.openapi.IWXAPI

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.DecimalFormat

class GoodShareActivity : BaseActivity() {

    /**
     * Product being shared; almost every method dereferences it with !!, so they all depend on
     * initViews having set it.
     */
    var goodBean: TaobaoGoodBean? = null
    /**
     * Poster JPEG written on an IO thread by initSharePic; null until rendering finishes, and both
     * share methods stop with a toast while it is null.
     */
    var picFile: File? = null
    private var mViewModel: HomeViewModel? = null
    /**
     * Code returned by the getTaoKouLing request; copyText embeds it, and it stays empty on the
     * two goodsSource branches that skip that request.
     */
    private var mTaoKouLing = ""
    /**
     * URL handed to GoodSharePicView when the poster is rendered, taken either from the save-share
     * response or from coupon_share_url.
     */
    private var mShareUrl = ""
    private var api: IWXAPI? = null
    /**
     * Invite link appended to every copied text; filled only when getShareAppUrl gets code 200.
     */
    private var appShareUrl = ""
    private val picBitmapUriMap = HashMap<String, Uri>()

    /**
     * Without the "good" extra it shows a toast, finishes and returns before any other init step,
     * so none of them sees a null goodBean.
     */
    override fun initViews() {
        AppUtils.initImmersionBar(this, false)
        if (intent.getSerializableExtra("good") != null) {
            goodBean = intent.getSerializableExtra("good") as TaobaoGoodBean
        } else {
            showToastMsg("数据错误，请退出重试")
            finish()
            return
        }
        initToolBar()
        initTextView()
        initRecyclerView()
        initClickEvent()
    }

    /**
     * initSharePic later replaces this PageTipBean with one whose last argument is 2 once the
     * poster is ready.
     */
    private fun initToolBar() {
        (getMViewDataBinding() as ActivityGoodShareBinding).pageTipBean =
            PageTipBean("", 0, 0)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvToolBarTitle).text = "商品分享"
    }

    private fun initTextView() {
        val df = DecimalFormat("#0.00")
        findViewById<TextView>(R.id.tvGoodName).text = goodBean?.title
        findViewById<TextView>(R.id.tvGoodOriginalPrice).text =
            df.format(goodBean?.original_price?.toDouble())
        // The has_coupon flag only switches the label; the price shown below is final_price either
        // way.
        findViewById<TextView>(R.id.tvGoodCouponPriceTitle).text =
            if (goodBean!!.has_coupon) "券后：" else "优惠："
        findViewById<TextView>(R.id.tvGoodCouponPrice).text =
            df.format(goodBean?.final_price?.toDouble())
        findViewById<TextView>(R.id.tvDownloadAppTip).text =
            String.format("下载APP：立赚%s元", df.format(goodBean?.vip_commission?.toDouble()))
        findViewById<TextView>(R.id.tvGoodEvaluateProfit).text =
            String.format("返¥%s", df.format(goodBean?.vip_commission?.toDouble()))
    }

    /**
     * Adds one ImageShareBean per entry in images; only when images is empty does it fall back to
     * pict_url, and only if that is a String, so the grid can end up empty.
     */
    private fun initRecyclerView() {
        val list = ArrayList<ImageShareBean>()
        if (goodBean!!.images.isNotEmpty()) {
            for (i in goodBean!!.images) {
                list.add(ImageShareBean(i))
            }
        } else {
            if (goodBean!!.pict_url is String) {
                list.addAll(arrayListOf(ImageShareBean(goodBean!!.pict_url as String)))
            }
        }
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = GoodSharePicAdapter(
            list,
            object : OnClickListener {
                // The adapter reports type 0 with the tapped position as an Int, which goScanPic
                // offsets past the poster.
                override fun click(type: Int, value: Any) {
                    when (type) {
                        0 -> {
                            goScanPic(value as Int)
                        }
                    }
                }
            })
        (findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator as DefaultItemAnimator)
                .supportsChangeAnimations = false
    }

    /**
     * Builds the viewer list with the poster first (when it exists) and then every adapter image,
     * whose image must be non-null. With a poster, adapter position 2 maps to index 3; tapping the
     * poster passes -1, which becomes 0 through the else branch whether or not picFile exists.
     */
    fun goScanPic(position: Int) {
        val intent = Intent(this, ScanPicActivity::class.java)
        val list = ArrayList<Any>()
        if (picFile != null) {
            list.add(picFile!!)
        }
        for (image in (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as GoodSharePicAdapter).list) {
            list.add((image as ImageShareBean).image!!)
        }
        intent.putExtra("pics", list)
        intent.putExtra("position", if (picFile == null && position >= 0) position else position + 1)
        startActivity(intent)
    }

    /**
     * Handles clicks on the poster, the copy button and the share button.
     */
    private fun initClickEvent() {
        (getMViewDataBinding() as ActivityGoodShareBinding).setListener(View.OnClickListener { v ->
            when (v.id) {
                com.pqhapp.android.R.id.ivSharePic -> {
                    goScanPic(-1)
                }
                com.pqhapp.android.R.id.tvCopyTaobaoLink -> {
                    // The two listed goodsSource values copy text without the code, because
                    // mTaoKouLing is never fetched for them; every other source copies the full
                    // text.
                    when {
                        goodBean!!.goodsSource == "拼多多" -> {
                            copyGoodsText()
                        }
                        goodBean!!.goodsSource == "京东" -> {
                            copyGoodsText()
                        }
                        else -> {
                            copyText()
                        }
                    }
                }
                R.id.tvShareGoodPic -> {
                    // The dialog reports a target type; type 0 is sent to Wechat, type 1 to
                    // WechatMoments in the share methods.
                    BotShareDialog(this, R.style.DialogStyle, object : OnClickListener {
                        override fun click(type: Int, value: Any) {
                            val goodSharePicAdapter =
                                findViewById<RecyclerView>(R.id.mRecyclerView).adapter as GoodSharePicAdapter
                            // More than one counted image is allowed only for type 0; exactly one
                            // goes to shareSingleBitmap, which sends the poster; zero shows a
                            // toast.
                            if (goodSharePicAdapter.num > 1) {
                                if (type > 0) {
                                    this@GoodShareActivity.showToastMsg("朋友圈暂不支持分享多张图片！")
                                } else {
                                    shareMultiBitmap(type)
                                }
                            } else if (goodSharePicAdapter.num == 1) {
                                shareSingleBitmap(type)
                            } else {
                                this@GoodShareActivity.showToastMsg("请选择要分享的图片")
                            }
                        }
                    }).show()
                }
            }
        })
    }

    /**
     * Requires the poster, puts the promotional text on the clipboard, saves each selected image
     * to a file and passes all paths to ShareSDK as an image array.
     */
    fun shareMultiBitmap(type: Int) {
        if (picFile == null) {
            showToastMsg("数据错误，请退出重试")
            return
        }
        showProgressDialog("请稍候")
        val intent = Intent()
        if (type == 0) {
            intent.component = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI"
            )
        } else {
            intent.component = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI"
            )
        }
        intent.action = Intent.ACTION_SEND_MULTIPLE
        intent.type = "image/*"
        // The clipboard text is set before sharing, using the same goodsSource split as the copy
        // button.
        when {
            goodBean!!.goodsSource == "拼多多" -> {
                copyGoodsText()
            }
            goodBean!!.goodsSource == "京东" -> {
                copyGoodsText()
            }
            else -> {
                copyText()
            }
        }

        // The poster path is always first. The counter advances only for saved images, so
        // selections at adapter rows 0 and 3 become shareImg1.jpg and shareImg2.jpg, never reusing
        // the poster's shareImg0.jpg.
        val picArray = ArrayList<String>()
        picArray.add(picFile!!.path)
        val selectImageList =
            (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as GoodSharePicAdapter).list
        var i = 1
        for (it in selectImageList) {
            // Only selected rows whose image is a String and whose bitmap has already been decoded
            // are included; others are skipped silently.
            if ((it as ImageShareBean).select && it.image is String && it.bitmap != null) {
                val bimap = it.bitmap
                val fi = AppUtils.saveBitmap(bimap!!, "shareImg$i.jpg", false)
                val imgUri = Uri.fromFile(fi)
                picArray.add(imgUri.path ?: "")
                i++
            }
        }
        val picArrays = picArray.toTypedArray()
        dismissProgressDialog()
        if (picArray.isEmpty()) {
            showToastMsg("请选择要分享的图片")
            return
        }

        val sp = Platform.ShareParams()
        sp.setShareType(Platform.SHARE_IMAGE)
        sp.setImageArray(picArrays)
        val platform: Platform
        // Type 1 picks WechatMoments and every other value picks Wechat, matching
        // shareSingleBitmap.
        if (type == 1) {
            platform = ShareSDK.getPlatform(WechatMoments.NAME)
        } else {
            platform = ShareSDK.getPlatform(Wechat.NAME)
        }
        // Only a completed share triggers dayShare; cancel and error are ignored without feedback.
        platform.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(
                platform: Platform?,
                i: Int,
                hashMap: HashMap<String, Any>?
            ) {
                dayShare()
            }

            override fun onCancel(platform: Platform?, p1: Int) {

            }

            override fun onError(platform: Platform?, p1: Int, p2: Throwable?) {

            }
        })
        platform.share(sp)
    }

    /**
     * Shares only the generated poster, decoded from picFile, after copying the same text as the
     * copy button.
     */
    fun shareSingleBitmap(type: Int) {
        if (picFile == null) {
            showToastMsg("数据错误，请退出重试")
            return
        }
        when {
            goodBean!!.goodsSource == "拼多多" -> {
                copyGoodsText()
            }
            goodBean!!.goodsSource == "京东" -> {
                copyGoodsText()
            }
            else -> {
                copyText()
            }
        }
        val options = BitmapFactory.Options()
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888 and has no alpha channel,
        // halving the memory used for the poster bitmap.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        val bitmap = BitmapFactory.decodeFile(picFile!!.absolutePath, options)
        val sp = Platform.ShareParams()
        sp.setShareType(Platform.SHARE_IMAGE)  //可以直接传bitmap的方式
        sp.setImageData(bitmap)
        val platform: Platform
        if (type == 1) {
            platform = ShareSDK.getPlatform(WechatMoments.NAME)
        } else {
            platform = ShareSDK.getPlatform(Wechat.NAME)
        }
        platform.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(
                platform: Platform?,
                i: Int,
                hashMap: HashMap<String, Any>?
            ) {
                dayShare()
            }

            override fun onCancel(platform: Platform?, p1: Int) {

            }

            override fun onError(platform: Platform?, p1: Int, p2: Throwable?) {

            }
        })
        platform.share(sp)
    }

    /**
     * Copies five lines to the clipboard: the bracketed title, the original price with two
     * decimals, the raw final_price string, a block containing mTaoKouLing and the invite link.
     * For example, original "59.9" shows as 59.90 while final "39.9" stays 39.9.
     */
    fun copyText() {
        val df = DecimalFormat("#0.00")
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label",
            String.format(
                "【%s】\n%s\n%s\n%s\n%s",
                goodBean!!.title,
                "【在售价】" + df.format(goodBean!!.original_price.toDouble()) + "元",
                "【券后价】" + goodBean!!.final_price + "元",
                "--------------------\n" +
                        "复制这条消息\n" +
                        "$mTaoKouLing,打开【手机淘宝】查看详情",
                "赔钱货App邀请链接：$appShareUrl"
            )
        )
        clipboard.setPrimaryClip(clip)
        showToastMsg("分享文字已复制")
    }

    /**
     * Same as copyText without the block that contains mTaoKouLing, for the sources that never
     * fetch it.
     */
    fun copyGoodsText() {
        val df = DecimalFormat("#0.00")
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label",
            String.format(
                "【%s】\n%s\n%s\n%s",
                goodBean!!.title,
                "【在售价】" + df.format(goodBean!!.original_price.toDouble()) + "元",
                "【券后价】" + goodBean!!.final_price + "元",
                "赔钱货App邀请链接：$appShareUrl"
            )
        )
        clipboard.setPrimaryClip(clip)
        showToastMsg("分享文字已复制")
    }

    /**
     * Does nothing without goodBean. Both observers are registered together, guarded only by
     * whether getTaoKouLing already has observers, so repeated calls do not stack them. The code
     * result drives saveShareItemInfo, whose result drives initSharePic.
     */
    override fun initViewModel() {
        if (goodBean == null) return
        if (mViewModel == null) {
            mViewModel =
                ViewModelProviders.of(this).get(HomeViewModel::class.java)
        }
        if (!mViewModel!!.getTaoKouLing()!!.hasObservers()) {
            mViewModel!!.getTaoKouLing()!!.observe(this,
                Observer<ViewDataBean<RemoteResultBean<String>>?> {
                    // A null value is treated as an error and shown as a page tip.
                    if (it == null) {
                        (getMViewDataBinding() as ActivityGoodShareBinding).pageTipBean =
                            parseErrorDate("数据出错啦")
                        return@Observer
                    }
                    // Every handled status first calls freshGetTaoKouLing with an empty map and
                    // false before acting on the result.
                    when (it.status) {
                        PageStatus.Empty -> {
                            mViewModel!!
                                .freshGetTaoKouLing(HashMap(), false)
                            (getMViewDataBinding() as ActivityGoodShareBinding).pageTipBean =
                                parseErrorDate("数据出错啦")
                        }
                        PageStatus.Error -> {
                            mViewModel!!
                                .freshGetTaoKouLing(HashMap(), false)
                            (getMViewDataBinding() as ActivityGoodShareBinding).pageTipBean =
                                parseErrorDate(it.error!!.message)
                        }
                        PageStatus.Content -> {
                            mViewModel!!
                                .freshGetTaoKouLing(HashMap(), false)
                            // An empty data string counts as failure; otherwise the code is
                            // stored, shown in tvShareText and used in the next request.
                            if (it.data!!.data != "") {
                                mTaoKouLing = it.data!!.data.toString()
                                findViewById<TextView>(R.id.tvShareText).text =
                                    String.format("复制这条消息\n$mTaoKouLing,打开【手机淘宝】即可查看")
                                saveShareItemInfo()
                            } else {
                                (getMViewDataBinding() as ActivityGoodShareBinding).pageTipBean =
                                    parseErrorDate("淘口令获取失败，请退出重试")
                            }
                        }
                        else -> {}
                    }
                })

            mViewModel!!.saveShareItemInfo()!!.observe(this,
                Observer<ViewDataBean<RemoteResultBean<String>>?> {
                    if (it == null) {
                        (getMViewDataBinding() as ActivityGoodShareBinding).pageTipBean =
                            parseErrorDate("数据出错啦")
                        return@Observer
                    }
                    // Mirrors the first observer: each handled status calls freshSaveShareItemInfo
                    // with an empty map and false, and a non-empty result becomes mShareUrl.
                    when (it.status) {
                        PageStatus.Empty -> {
                            mViewModel!!
                                .freshSaveShareItemInfo(HashMap(), false)
                            (getMViewDataBinding() as ActivityGoodShareBinding).pageTipBean =
                                parseErrorDate("数据出错啦")
                        }
                        PageStatus.Error -> {
                            mViewModel!!
                                .freshSaveShareItemInfo(HashMap(), false)
                            (getMViewDataBinding() as ActivityGoodShareBinding).pageTipBean =
                                parseErrorDate(it.error!!.message)
                        }
                        PageStatus.Content -> {
                            mViewModel!!
                                .freshSaveShareItemInfo(HashMap(), false)
                            if (it.data!!.data != "") {
                                mShareUrl = it.data!!.data!!
                                initSharePic()
                            } else {
                                (getMViewDataBinding() as ActivityGoodShareBinding).pageTipBean =
                                    parseErrorDate("分享链接获取失败，请退出重试")
                            }
                        }
                        else -> {}
                    }
                })
        }
        // These two sources skip both requests: the code hint is hidden, the button is relabelled
        // and the poster uses coupon_share_url directly.
        if (goodBean!!.goodsSource == "拼多多") {
            findViewById<TextView>(R.id.tvShareText).visibility = View.GONE
            findViewById<TextView>(R.id.tvCopyTaobaoLink).text = "复制商品信息"
            mShareUrl = goodBean!!.coupon_share_url
            initSharePic()
        } else if (goodBean!!.goodsSource == "京东") {
            findViewById<TextView>(R.id.tvShareText).visibility = View.GONE
            findViewById<TextView>(R.id.tvCopyTaobaoLink).text = "复制商品信息"
            mShareUrl = goodBean!!.coupon_share_url
            initSharePic()
        } else {
            loadData()
        }
        // Runs on every branch, independent of the request chain above.
        getShareAppUrl()
    }

    /**
     * Builds the code request. The title loses every "@" and has ASCII % replaced with a fullwidth
     * ％; sign is computed last so it covers every other key, including the timestamp.
     */
    private fun loadData() {
        val params = HashMap<String, String>()
        params["text"] = goodBean!!.title.replace("@", "").replace("%", "％")
        // Prefers coupon_share_url_new, then coupon_share_url unless it is empty or exactly
        // "https:", then url; e.g. new "" and share "https:" selects url.
        var urlTemp = when {
            goodBean!!.coupon_share_url_new != "" -> goodBean!!.coupon_share_url_new
            goodBean!!.coupon_share_url != "https:" && goodBean!!.coupon_share_url != "" -> goodBean!!.coupon_share_url
            else -> goodBean!!.url
        }
        // When every candidate is empty the activity closes, so no request is sent and no poster
        // is rendered.
        if(urlTemp == ""){
            showToastMsg("该商品暂时不能分享")
            finish()
            return
        }
        params["url"] = urlTemp
        params["relationId"] = ""
        params["userId"] = AppUtils.getString("user_id", "")
        // The cast throws if pict_url is not a String, unlike initRecyclerView, which checks the
        // type first.
        params["logo"] = goodBean!!.pict_url as String
        params["timestamp"] = System.currentTimeMillis().toString()
        params["sign"] = AppUtils.getMapString(params)
        mViewModel?.freshGetTaoKouLing(params, true)
    }

    /**
     * Sends product details together with the fetched code; its response supplies mShareUrl.
     */
    private fun saveShareItemInfo() {
        val params = HashMap<String, String>()
        params["code"] = mTaoKouLing
        params["imgPath"] = goodBean!!.pict_url as String
        params["itemId"] = goodBean!!.num_iid
        params["newPrice"] = goodBean!!.final_price
        params["nick"] = goodBean!!.shop_title
        params["reservePrice"] = goodBean!!.reserve_price
        val gson = Gson()
        params["smallImages"] = gson.toJson(goodBean!!.images)
        params["couponInfo"] = goodBean!!.coupon_price
        params["pageSource"] = "quan11"
        // Removes the literal 月销 from volume, so "月销1200" is sent as "1200"; a null volume becomes
        // "".
        params["volume"] = (goodBean!!.volume ?: "").replace("月销", "")
        // The three listed goodsSource names map to 1, 2 and 3 in order; any other source,
        // including none, sends 0.
        val userType = when (goodBean!!.goodsSource) {
            "天猫" -> {
                "1"
            }
            "京东" -> {
                "2"
            }
            "拼多多" -> {
                "3"
            }
            else -> {
                "0"
            }
        }
        params["userType"] = userType
        // A null coupon_remain_count is sent as "0".
        params["couponCount"] = goodBean!!.coupon_remain_count ?: "0"
        params["oldPrice"] = goodBean!!.original_price
        params["title"] = goodBean!!.title.replace("%", "％")
        params["timestamp"] = System.currentTimeMillis().toString()
        // sign is added last so it is computed over every other parameter.
        params["sign"] = AppUtils.getMapString(params)
        mViewModel?.freshSaveShareItemInfo(params, true)
    }

    /**
     * Fetches the invite link on an IO thread and stores it on the main thread; any code other
     * than 200 and any error leave appShareUrl unchanged.
     */
    private fun getShareAppUrl() {
        val params = HashMap<String, String>()
        params["userId"] = AppUtils.getString("user_id", "")
        RetrofitWorker
            .getRetrofitWorker()
            .getShareAppUrl(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<RemoteResultBean<String>>() {
                override fun onNext(it: RemoteResultBean<String>) {
                    when (it.code) {
                        200 -> {
                            appShareUrl = it.data!!
                        }
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Reports a completed share for the current user_id; the response and any error are ignored.
     */
    private fun dayShare() {
        val params = HashMap<String, String>()
        params["userId"] = AppUtils.getString("user_id", "")
        RetrofitWorker
            .getRetrofitWorker()
            .shareDay(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<RemoteResultBean<String>>() {
                override fun onNext(it: RemoteResultBean<String>) {
                    when (it.code) {
                        200 -> {

                        }
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Downloads pict_url through Glide into a file, sets it on a GoodSharePicView, renders that
     * view to a bitmap on an IO thread and saves it as shareImg0.jpg in picFile. If the download
     * fails, onResourceReady never runs and picFile stays null.
     */
    private fun initSharePic() {
        val view = GoodSharePicView(mShareUrl, goodBean!!, this)
        Glide.with(this)
            .load(goodBean!!.pict_url)
            .downloadOnly(object : SimpleTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    view.setImage(resource)
                    Observable.just("")
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map {
                            // picFile is assigned on the IO thread; the main-thread subscriber
                            // reads it only after this map step has finished.
                            picFile = AppUtils.saveBitmap(
                                view.generateBitmap(),
                                "shareImg0.jpg",
                                false
                            )
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Memory and disk caches are skipped because the poster is always
                            // rewritten to the same file name, which could otherwise show an
                            // earlier image.
                            Glide.with(this@GoodShareActivity)
                                .asBitmap()
                                .apply(
                                    RequestOptions()
                                        .centerCrop()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                ).load(picFile)
                                .into(findViewById<ImageView>(R.id.ivSharePic))
                            (getMViewDataBinding() as ActivityGoodShareBinding).pageTipBean =
                                PageTipBean("", 0, 2)
                        }, {
                            // Rendering or saving errors are printed to stdout and shown as a page
                            // tip.
                            println(it.message)
                            (getMViewDataBinding() as ActivityGoodShareBinding).pageTipBean =
                                parseErrorDate("分享图片生成失败，请退出重试")
                        })
                }
            })
    }

    /**
     * Releases the immersion bar set up in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_good_share
    }

}
