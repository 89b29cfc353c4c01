/*
 * Loads the current user's invite data from the server and shows it as a horizontal list of
 * selectable posters that can be copied or shared to WeChat. getShareBanner fetches the register
 * link, invite code and posters on an IO thread and handles the result on the main thread. It
 * encodes the link as a QR bitmap and only then calls initRecyclerView, so the adapter never binds
 * without a code and QR image. The adapter and the click handlers share dataList, index, itmView
 * and isFirst to track which poster view is selected. The share dialog callback draws that view
 * into bitmap, and sharePic sends it to WeChat as an image message.
 */
package com.dradarix.couponeleven.ui.main.me.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.sharesdk.onekeyshare.OnekeyShare

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.Poster
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ShareBannerBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.dialog.BotShareDialog
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils
import com.mylhyl.zxing.scanner.encode.QREncode
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_share_invite_pic.*

class ShareInvitePicActivity : BaseActivity() {
    override fun getViewLayoutId(): Int = R.layout.activity_share_invite_pic

    // Filled from the banner response with its label prefix removed; while it is still empty, the
    // copy button and initRecyclerView refuse to go on.
    private var inviteCode = ""
    // URL from the banner response; it is what the QR code encodes and what the link row copies.
    private var registerLink = ""
    // Built in onNext before initRecyclerView, which requires it to be non-null; every poster item
    // shows the same bitmap.
    private var qrcodeBitmap: Bitmap? = null
    // Backs the adapter; at most one entry has isCheck set to true, and it matches index.
    var dataList = ArrayList<Poster>()
    private var layoutManager: LinearLayoutManager? = null
    var shareInvitePicAdapter: MyAdapter? = null
    // Snapshot of the selected poster view, drawn when the user picks a share target and then read
    // by sharePic.
    var bitmap: Bitmap? = null
    private var api: IWXAPI? = null
    private var shareView: View? = null
    // Adapter position of the selected poster; it starts at 0 because the first poster is
    // preselected in onNext.
    var index = 0
    var itmView: View? = null//要分享的item视图
    // Cleared on the first tap of a different poster, so that rebinding position 0 no longer
    // overwrites the user's choice in itmView.
    var isFirst = true//第一次加载
    // Kept so that onDestroy can dispose it and a late response does not touch views of a finished
    // activity.
    private var bannerDisposable: Disposable? = null

    // Wires the click handlers and then starts the banner request; clicks made before the response
    // arrives see empty strings and show an error toast.
    override fun initViews() {
        AppUtils.initImmersionBar(this, false)
        initToolBar()

        shareInvite_llLink.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (registerLink != "") {
                    copyInviteCode(registerLink, "注册口令已复制")
                } else {
                    showToastMsg("邀请码错误，请退出重试")
                }
            }
        })
        shareInvite_llShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //底部弹窗点击朋友/朋友圈的回掉
                val dialog = BotShareDialog(
                        this@ShareInvitePicActivity,
                        R.style.DialogStyle,
                        object : OnClickListener {
                            //click用户点击朋友/朋友圈是值为0/1
                            override fun click(position: Int, entra: Any) {
                                // itmView stays null until a poster item has been bound, for
                                // example when the request failed or returned no posters.
                                when (itmView) {
                                    null -> {
                                        showToastMsg("数据出错，请稍后重试！")
                                        return
                                    }
                                    else -> {

                                        // Renders the item at its current laid-out size;
                                        // createBitmap rejects a zero width or height, so the view
                                        // must already be measured.
                                        bitmap = Bitmap.createBitmap(itmView!!.width, itmView!!.height, Bitmap.Config.ARGB_8888)
                                        val canvas = Canvas(bitmap!!)
                                        itmView!!.draw(canvas)
                                        // position comes from the dialog: 0 for a friend chat, 1
                                        // for the timeline.
                                        sharePic(position)
                                    }
                                }
                            }
                        })
                dialog.show()
            }
        })

        shareInvite_tvCopy.setOnClickListener {
            if (inviteCode.isNotEmpty()) {
                copyInviteCode(inviteCode, "邀请码已复制")
            } else {
                showToastMsg("邀请码错误，请退出重试")
            }
        }
        getShareBanner()
    }

    // Wraps the full bitmap in a WeChat image message with a small thumbnail and sends it through
    // the lazily created API.
    private fun sharePic(position: Int) {

        if (bitmap == null) {
            showToastMsg("请选择要分享的图片")
            return
        } else {
            val imgObj = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj

            // set thumb image
            val thumb = Bitmap.createScaledBitmap(bitmap!!, 150, 150, true)
            //缩略图
            msg.thumbData = AppUtils.bmpToByteArray(thumb, true)

            //请求
            val req = SendMessageToWX.Req()
            req.message = msg
            // Only 1 selects the timeline; any other value, including 0, sends to a chat session.
            if (position == 1) {//1朋友圈，0好友
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession
            }
            req.transaction = AppUtils.buildTransaction("img")

            //发送请求
            if (api == null) {
                // Created once on first share and reused by later calls.
                api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
            }
            api!!.sendReq(req)
        }
    }

    private fun showShare() {
        if (shareView == null) {
            return
        }
        val oks = OnekeyShare()
        //关闭sso授权
        oks.disableSSOWhenAuthorize()
        oks.setTitle("分享")
        oks.setTitleUrl("http://sharesdk.cn")
        oks.setText("我是分享文本")
        oks.setViewToShare(shareView)
        oks.show(this)


    }

    //复制
    private fun copyInviteCode(copyContent: String, copyInfo: String) {
        // Replaces whatever is on the clipboard with copyContent, then shows copyInfo as a toast.
        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("Label", copyContent);
        cmb.primaryClip = mClipData;
        showToastMsg(copyInfo)
    }

    private fun initToolBar() {
        shareInvite_ivBack.setOnClickListener {
            finish()
        }
        shareInvite_tvTitle.text = "邀请好友"
    }

    // Both the invite code and the QR bitmap must be present; otherwise it only shows a toast and
    // leaves the list empty.
    private fun initRecyclerView() {
        if (inviteCode != "" && qrcodeBitmap != null) {
            layoutManager = LinearLayoutManager(this@ShareInvitePicActivity, LinearLayoutManager.HORIZONTAL, false)
            // Keeps up to 20 off-screen item views cached instead of recycling them.
            mRecyclerView.setItemViewCacheSize(20)
            mRecyclerView.layoutManager = layoutManager
            shareInvitePicAdapter = MyAdapter()
            mRecyclerView.adapter = shareInvitePicAdapter
            // onBindViewHolder also sets itmView when position 0 binds, which covers the case
            // where no view for position 0 exists yet at this point.
            itmView = layoutManager!!.findViewByPosition(0)
        } else {
            showToastMsg("邀请码错误，请退出重试")
        }
    }

    // Shows a progress dialog, requests the banner for the stored user id and fills the activity
    // state in onNext; onNext and onError both dismiss the dialog.
    private fun getShareBanner() {
        showProgressDialog("加载中...")
        val params = HashMap<String, String>()

        params["userId"] = AppUtils.getString("user_id", "")
        bannerDisposable = RetrofitWorker.getRetrofitWorker()
                .getShareBanner(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RemoteResultBean<ShareBannerBean>>() {
                    override fun onComplete() {

                    }

                    override fun onNext(t: RemoteResultBean<ShareBannerBean>) {
                        dismissProgressDialog()
                        // Any code other than 200 only dismisses the dialog, with no toast and no
                        // list.
                        if (t.code == 200) {
                            registerLink = t.data!!.url!!
                            inviteCode = t.data!!.code ?: ""
                            // Removes the label text so that the screen and the clipboard hold
                            // only the code itself.
                            if (inviteCode.contains("邀请码：")) {
                                inviteCode = inviteCode.replace("邀请码：", "")
                            }
                            shareInvite_tvCode.text = inviteCode
                            // Clearing before addAll makes a repeated response replace the posters
                            // rather than append to them.
                            dataList.clear()
                            dataList.addAll(t.data!!.posters!!)
                            // When there is a poster, the first is preselected to match index
                            // = 0 and the position 0 view.
                            dataList.firstOrNull()?.isCheck = true
                            // Black QR image, 450 px, with a margin of 1, encoding registerLink;
                            // it is shared by every poster item.
                            qrcodeBitmap = QREncode.Builder(this@ShareInvitePicActivity)
                                    .setColor(ContextCompat.getColor(this@ShareInvitePicActivity, R.color.black))
                                    .setMargin(1)
                                    .setSize(450)
                                    .setContents(registerLink)
                                    .build()
                                    .encodeAsBitmap()
                            // Runs only after inviteCode and qrcodeBitmap are set, which is the
                            // precondition initRecyclerView checks.
                            initRecyclerView()
                        }
                    }

                    // OtherException carries a message to show; every other error gets a generic
                    // network toast.
                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        when (e) {
                            is OtherException -> {
                                showToastMsg(e.msg)
                            }
                            else -> {
                                showToastMsg("网络加载出错了！")
                            }
                        }
                    }
                })
    }

    /**
     * 获取注册口令
     */
    private fun getShareAppUrl() {

        val params = HashMap<String, String>()
        params["userId"] = AppUtils.getString("user_id", "")
        RetrofitWorker.getRetrofitWorker()
            .getShareAppUrl(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<String>>() {
                override fun onComplete() {

                }

                override fun onNext(t: RemoteResultBean<String>) {
                    if (t.code == 200) {


                        registerLink = t.data!!
                        if (registerLink.isNotEmpty()) {
                            val codeList = registerLink.split("invitationCode=")
                            if (codeList.size > 1) {
                                inviteCode = codeList[1]
                            }
                        }
                        qrcodeBitmap = QREncode.Builder(this@ShareInvitePicActivity)
                            .setColor(ContextCompat.getColor(this@ShareInvitePicActivity, R.color.black))
                            .setMargin(1)
                            .setSize(500)
                            .setContents(registerLink)
                            .build()
                            .encodeAsBitmap()

                        initRecyclerView()
                    } else {
                        showToastMsg("邀请码获取失败")
                    }
                }

                override fun onError(e: Throwable) {

                }
            })
    }


    // Disposes the pending request first, so that onNext cannot run against views of a destroyed
    // activity.
    override fun onDestroy() {
        bannerDisposable?.dispose()
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }


    // Declared inner so that binding can read the activity's dataList, inviteCode, qrcodeBitmap,
    // index and itmView directly.
    inner class MyAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(this@ShareInvitePicActivity).inflate(R.layout.share_invite_pic_item, parent, false)

            return MyHolder(itemView)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
            // Guards against a bind while the list is empty.
            if (dataList.isEmpty()) return

            if (holder is MyHolder) {
                val data = dataList[position]
                // Loads the poster background from the entry's path, with 2 px rounded corners.
                Glide.with(holder.itemView)
                    .asBitmap()
                    .apply(RequestOptions().transform(RoundedCorners(2)))
                    .load("http://posters.example/app" + dataList[position].path)
                    .into(holder.ivBg!!)

                holder.tvCode!!.text = inviteCode
                // fontColor is stored without a leading hash, so "FF3300" becomes "#FF3300";
                // Color.parseColor throws IllegalArgumentException for text it cannot parse.
                holder.tvCode!!.setTextColor(Color.parseColor("#" + data.fontColor))
                holder.tvStep1!!.setTextColor(Color.parseColor("#" + data.fontColor))
                holder.viewX!!.setBackgroundColor(Color.parseColor("#" + data.fontColor))
                holder.viewX1!!.setBackgroundColor(Color.parseColor("#" + data.fontColor))
                holder.tvStep2!!.setTextColor(Color.parseColor("#" + data.fontColor))


                // Each item gets the same QR bitmap through Glide, with the same corner rounding
                // as the background.
                Glide.with(holder.itemView)
                    .asBitmap()
                    .apply(RequestOptions().transform(RoundedCorners(2)))
                    .load(qrcodeBitmap)
                    .into(holder.ivCode!!)
                // isCheck is compared with true, so a null value shows the unselected icon.
                if (data.isCheck == true) {
                    holder.ivCheck!!.setImageResource(R.drawable.ic_act_good_share_select)
                } else {
                    holder.ivCheck!!.setImageResource(R.drawable.ic_act_good_share_no_select)
                }

                //如果是第一个元素，并且是第一次加载（用户还没有点选其他海报），赋值一下要分享的item
                if (position == 0 && isFirst) {
                    itmView = holder.itemView
                }

                holder.itemView.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View) {
                        // Tapping the poster that is already selected does nothing. Example: with
                        // index 0, tapping position 2 checks entry 2, unchecks entry 0, sets index
                        // to 2 and points itmView at that item, then rebinds the whole list so the
                        // check icons update.
                        if (index != position) {
                            isFirst = false
                            dataList[position].isCheck = true
                            dataList[index].isCheck = false
                            index = position
                            itmView = holder.itemView
                            shareInvitePicAdapter!!.notifyDataSetChanged()
                        }
                    }
                })
            }
        }
    }


    /**
     * 点击覆盖整个item可以被分享到朋友圈的海报
     */
    private inner class MyHolder(itemview: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemview) {
        /**
         * Each child view is looked up once per holder; the results are nullable platform types,
         * which is why binding uses !! on them.
         */
        var ivBg = itemview.findViewById<ImageView>(R.id.ivSharePic)
        var tvCode = itemview.findViewById<TextView>(R.id.tvInviteCode)
        var tvStep1 = itemview.findViewById<TextView>(R.id.tvStep1)
        var tvStep2 = itemview.findViewById<TextView>(R.id.tvStep2)
        var viewX = itemview.findViewById<View>(R.id.viewX)
        var viewX1 = itemview.findViewById<View>(R.id.viewX1)
        var ivCode = itemview.findViewById<ImageView>(R.id.ivInviteLinkQRCode)
        var ivCheck = itemview.findViewById<ImageView>(R.id.ivInviteCheck)
    }
}
