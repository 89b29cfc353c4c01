/*
 * Shows a list of goods from one favorites collection and, when one is tapped, asks the server
 * whether the user counts as new before opening that item through the Alibaba trade SDK. initViews
 * reads the collection id and title from the intent and starts one page request, and its result
 * refills goodsList, which MyAdapter renders. A tap runs getIsNewMen. A new user with a stored
 * adzond_id goes to goTaoBao, a new user without one goes through taobaoLogin and getAliLonginUrl
 * to a web authorization page, and a 502 error shows the invite dialog. Every network subscription
 * goes into disposables, which onDestroy disposes.
 */
package com.dradarix.couponeleven.ui.main.special

import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.HomeChiocenGoodsBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.dialog.NewMenDialog
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.home.shopweb.WebActivity
import com.dradarix.couponeleven.ui.main.me.invite.ShareInvitePicActivity
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.DataUtils
import com.dradarix.couponeleven.utils.LoadUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_newmen_free.*

/**
 * 新人价
 */
class NewManFreeActivity : BaseActivity() {
    // Created in initViews before the first request starts, so the adapter!! in onNext depends on
    // initViews having run first.
    private var adapter: MyAdapter?=null
    // Sent as pageNo and only ever read here, starting at 1, so each load asks for the first page
    // of ten items.
    private var pageIndex=1
    private var goodsList:ArrayList<TaobaoGoodBean> = ArrayList()//商品数据源
    // Collection id from the "FavoritesID" extra, or "" when the extra is absent; it is sent as
    // favoritesId in either case.
    private var favoritesID:String=""
    // These three SDK parameter holders are rebuilt on every goTaoBao call and passed together to
    // AlibcTrade.show.
    private var alibcShowParams:AlibcShowParams?=null
    private var alibcTaokeParams:AlibcTaokeParams?=null
    private var exParams:HashMap<String,String>?=null
    // Collects the subscriptions of all three requests so onDestroy can cancel them in one call.
    private val disposables = CompositeDisposable()
    // Screen title from the "Name" extra, or "" when it is missing.
    private var name=""
    override fun getViewLayoutId(): Int {
        return R.layout.activity_newmen_free
    }

    override fun initViews() {
        AppUtils.initImmersionBar(this,true)
        // A missing extra becomes "", so the favoritesId request field is never null.
        favoritesID=if(intent.getStringExtra("FavoritesID")!=null) intent.getStringExtra("FavoritesID") else ""
        name=if(intent.getStringExtra("Name")!=null) intent.getStringExtra("Name") else ""
        basetitle_title.text=name
       adapter= MyAdapter()
        rvGoods.layoutManager = LinearLayoutManager(this)
        rvGoods.adapter = adapter
        // The request starts only after the adapter is attached, so notifyDataSetChanged in onNext
        // has an adapter to refresh.
        getGoodsList()
        //返回按钮
        basetitle_llclose.setOnClickListener { finish() }
        //分享好友
        llShare.setOnClickListener { goShare() }
    }

    // Fetches the page on the io scheduler, converts the raw response with DataUtils.taobaoData on
    // that thread, and delivers the result on the main thread.
    private fun getGoodsList(){
     showProgressDialog("加载中...")
        val map=HashMap<String,String>()
        map["pageNo"]=pageIndex.toString()
        map["pageSize"]="10"
        // The stored user_id, or "" when none has been saved.
        map["userId"]= AppUtils.getString("user_id", "")
        map["favoritesId"]= favoritesID
        disposables.add(RetrofitWorker.getRetrofitWorker().getFavoritesItemPage(map)
            .subscribeOn(Schedulers.io())
            .map { s -> DataUtils().taobaoData(s) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<HomeChiocenGoodsBean>>() {
                override fun onNext(it: RemoteResultBean<HomeChiocenGoodsBean>) {
                    dismissProgressDialog()
                    // The list is replaced only when the page has records, so null data or an
                    // empty page keeps the previous rows on screen.
                    if(it.data!=null) {
                        if (it.data!!.recordss.isNotEmpty()) {
                            goodsList.clear()
                            goodsList.addAll(it.data!!.recordss)
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    // OtherException carries a server message to show, and any other failure gets
                    // a generic toast.
                    if (e is OtherException) {
                        showToastMsg(e.msg)
                    } else {
                        showToastMsg("网络加载出错了！")
                    }
                }

                override fun onComplete() {}
            }))
    }

    ///判断是否为新人
    internal  fun getIsNewMen(taobaoGoodBean: TaobaoGoodBean){
       // Checks new-user status for the tapped item and picks the next step from the reply: buy,
       // authorize, or invite friends.
       showProgressDialog("加载中...")
        val map=HashMap<String,String>()
        map["userId"]= AppUtils.getString("user_id", "")
        disposables.add(RetrofitWorker.getRetrofitWorker().getIsNewMen(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<String>>() {
                override fun onNext(it: RemoteResultBean<String>) {
                    dismissProgressDialog()
                    //200：新人 非新人则弹出分享连接去分享
                    if(200==it.code){
                        // A non-empty stored adzond_id is taken as finished authorization, and the
                        // same value is appended as relationId in goTaoBao.
                        if (AppUtils.getString("adzond_id", "").isNotEmpty()&& AppUtils.getString("adzond_id", "").length>0) {//授权成功
                            goTaoBao(taobaoGoodBean)
                        } else {//没有成功则跳转到授权页面 进行授权
                            taobaoLogin()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    if (e is OtherException) {
                        // The error code is compared as text, so a code of 502 turns into "502"
                        // and routes the user to the invite dialog.
                        if ("502"==e.code.toString()) {
                            //非新人
                           showNewMenDialog()
                        }else{
                            showToastMsg(e.msg)
                        }
                    } else {
                        showToastMsg("数据加载出错！")
                    }
                }
                override fun onComplete() {
                }
            }))
    }

    //得到授权地址
    private fun getAliLonginUrl() {
      // Fetches the authorization page address for the current user and opens it in WebActivity.
      showProgressDialog("加载中...")
        val map = HashMap<String, String>()
        map["userId"] = AppUtils.getString("user_id", "")
        disposables.add(RetrofitWorker.getRetrofitWorker().getAuthUrl(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<String>>() {
                override fun onNext(it: RemoteResultBean<String>) {
                  dismissProgressDialog()
                    if (200 == it.code) {
                        // Null data becomes "", and an empty address opens no page.
                        val  taokeUrl=if(it.data!=null) it.data!! else ""
                        if (taokeUrl.isNotEmpty()&&taokeUrl.length>0) {
                            val intent = Intent(this@NewManFreeActivity, WebActivity::class.java)
                            intent.putExtra("url", taokeUrl)
                            intent.putExtra("name", "淘宝授权")
                            startActivity(intent)
                        }
                    }
                }


                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    if (e is OtherException) {
                         // A 502 error is dropped silently here, while getIsNewMen turns the same
                         // code into the invite dialog.
                         if ("502" != e.code.toString()) {
                            showToastMsg(e.msg)
                        }
                    } else {
                        showToastMsg("数据加载出错！")
                    }
                }
                override fun onComplete() {}
            }))
    }
    ///分享好友
    private fun goShare() {
        startActivity(Intent(this, ShareInvitePicActivity::class.java))

    }
    //不是新人去分享
    private fun showNewMenDialog(){
        // The dialog's click callback ignores both of its arguments and always opens the share
        // page.
        val newMenDialog = NewMenDialog(this@NewManFreeActivity,
            R.style.DialogStyle, object :
                OnClickListener {
                override fun click(arg1: Int, arg2: Any) {
                //邀请好友注册
                    goShare()
                }
            })
        newMenDialog.show()
    }
    ///淘宝授权登陆
    private fun taobaoLogin() {
        showProgressDialog("请稍后")
        // Shows the SDK login; only a successful login moves on to fetching the authorization
        // address.
        AlibcLogin.getInstance().showLogin(object : AlibcLoginCallback {
            override fun onSuccess(result: Int) {
                dismissProgressDialog()
                getAliLonginUrl()
            }
            // A failed or cancelled login only closes the progress dialog and shows no message.
            override fun onFailure(code: Int, msg: String) {
                dismissProgressDialog()
            }
        })
    }
    //跳转到购买页面
    private fun goTaoBao(goodBean: TaobaoGoodBean) {
        // The three-count progress dialog is shown before the URL check below, so it is already up
        // when that check returns early.
        showCountDownProgressDialog("请稍候", 3)
        //第二个参数是否隐藏此单（true则购买完成后从“我的订单”中不能查看到该单）默认false
        alibcShowParams = AlibcShowParams(OpenType.Native, false)
        exParams = HashMap()
        exParams!!["isv_code"] = "appisvcode"
        exParams!!["alibaba"] = "阿里巴巴"
        alibcTaokeParams = AlibcTaokeParams()
        alibcTaokeParams?.adzoneid = "YOUR_ADZONE_ID"
        alibcTaokeParams?.pid = "YOUR_PID"
        alibcTaokeParams?.subPid = "YOUR_PID"
        alibcTaokeParams?.extraParams = HashMap<String, String>()
        (alibcTaokeParams?.extraParams as HashMap<String, String>)["taokeAppkey"] = "YOUR_TAOKE_APPKEY"
        (alibcTaokeParams?.extraParams as HashMap<String, String>)["relationId"] = AppUtils.getString("adzond_id", "")
        // URL fallback order: coupon_share_url_new if non-empty; otherwise coupon_share_url unless
        // it is "" or exactly "https:"; otherwise url. For example, an empty new URL plus "https:"
        // selects url.
        val couponUrl = if (goodBean.coupon_share_url_new != "") {
            goodBean.coupon_share_url_new
        } else {
            if (goodBean.coupon_share_url != "https:" && goodBean.coupon_share_url != "") {
                goodBean.coupon_share_url
            } else {
                goodBean.url
            }
        }
        // Reached only when all the fallbacks are empty, and then no SDK page opens.
        if (couponUrl == "") {
            showToastMsg("该商品暂时不能购买")
            return
        }
        // relationId is joined with "&", so the chosen URL is expected to already have a query
        // part.
        AlibcTrade.show(this, AlibcPage(couponUrl + "&relationId=" + AppUtils.getString("adzond_id", "")),
            alibcShowParams, alibcTaokeParams, exParams, object : AlibcTradeCallback {
                override fun onTradeSuccess(tradeResult: AlibcTradeResult) {
                    // Only an add-to-cart result shows a toast; other successful results show
                    // nothing.
                    if (tradeResult.resultType === AlibcResultType.TYPECART) {
                        showToastMsg("加购成功")
                    } else if (tradeResult.resultType != AlibcResultType.TYPEPAY) {
                    }
                }
                override fun onFailure(code: Int, msg: String) {
                    // Shows the SDK error code and message as they are.
                    showToastMsg("电商SDK出错,错误码=" + code + " / " + "错误消息=" + msg)
                }
            }
        )
    }

    // Reads goodsList from the activity directly, so notifyDataSetChanged after a refill is enough
    // to update the rows.
    internal inner class MyAdapter : RecyclerView.Adapter<MyHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            return MyHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.rvitem_newmen_free,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return goodsList.size
        }


        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            // Guards the indexed read below, although getItemCount already returns 0 for an empty
            // list.
            if (goodsList.isNotEmpty()) {
                val bean = goodsList[position]
                // The title gets a run of leading spaces before it is shown.
                holder.goodsTitle!!.text = ("              " + bean.title)
                // pict_url is cast to String, so a null value fails here. The image loads with
                // rounded corners of 5 and a placeholder drawable.
                LoadUtils().loadRoundImag(
                    this@NewManFreeActivity, holder.goodsImag!!, bean.pict_url as String,
                    R.drawable.ic_app_place_holder3, 5
                )
                // The same final_price fills the crossed-out price, the subsidy label and the
                // pay-first label.
                val price=bean.final_price
                holder.goodsOldPrice!!.text=price//原价
                holder.goodsFL!!.text = "补贴￥"+price
                holder.goodsFK!!.text = "先付后补￥"+price
                // Both branches set visibility because holders are recycled. INVISIBLE hides the
                // coupon area but keeps its space in the row layout.
                if (bean.has_coupon)  {
                    holder.goodsYHQPrice!!.text =String.format("¥%s",bean.coupon_price)
                    holder.couponLL!!.visibility = View.VISIBLE
                } else {
                    holder.couponLL!!.visibility = View.INVISIBLE
                }
                // A listener is set on each bind and captures this row's bean, so a recycled row
                // always acts on the goods it currently shows.
                holder.itemView.setOnClickListener { getIsNewMen(bean)  }
            }
        }
    }

    // Looks up each row's views once at creation so onBindViewHolder only sets their values.
    internal inner class MyHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        var goodsImag: ImageView? = null
        var goodsTitle: TextView? = null
        var goodsOldPrice: TextView? = null
        var goodsOldPriceType: TextView? = null
        var goodsXLNumber: TextView? = null
        var goodsYHQPrice: TextView? = null
        var tvGoodsType: TextView? = null
        var goodsFL: TextView? = null//返利金额
        var goodsFK: TextView? = null//返现
        var couponLL:LinearLayout?=null

        init {
            goodsImag = itemview.findViewById(R.id.ivGoodImage)
            goodsTitle = itemview.findViewById(R.id.tvGoodName)
            goodsOldPrice = itemview.findViewById(R.id.tvGoodSvipProfit)    //原价
            // goodsOldPriceType and tvGoodsType both point to the same tvGoodtype view.
            goodsOldPriceType = itemview.findViewById(R.id.tvGoodtype)    //原价
            goodsFL = itemview.findViewById(R.id.tvGoodVipProfit)  //返利
            goodsFK = itemview.findViewById(R.id.tvCouponPriceTitle) //返现
            goodsYHQPrice = itemview.findViewById(R.id.tvCouponAmount)   //券后的价格
            goodsXLNumber = itemview.findViewById(R.id.tvGoodVolume)  //销量
            tvGoodsType = itemview.findViewById(R.id.tvGoodtype) //商品类型
            couponLL= itemview.findViewById(R.id.choiceness_rvitm_llq1)//优惠券

            // 删除线 + 抗锯齿
            tvGoodsType!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // This assignment replaces the paint's flags with exactly strike-through plus
            // anti-alias, clearing any other flags the paint had.
            goodsOldPrice!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        }
    }

    override fun onDestroy() {
        // Subscriptions are disposed before super.onDestroy, so a late reply does not reach the
        // views of a destroyed activity.
        disposables.dispose()
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }
}
