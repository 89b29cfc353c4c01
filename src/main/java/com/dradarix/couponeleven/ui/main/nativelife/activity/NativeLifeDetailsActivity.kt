/*
 * Shows one local-life shop's detail page. On start it fetches the shop record for the "ShopID"
 * intent extra, and only when that record arrives does it fill the header, opening hours, banner
 * and phone button and fire three follow-up requests: the shop's coupons, nearby shops and the
 * driving distance. Every request made inside the activity runs on the IO scheduler, delivers on
 * the main thread and is held in one CompositeDisposable that onDestroy disposes. Three inner
 * adapters read the shared lists imagList, couponList and shopList, which the response handlers
 * fill before notifying. Tapping an unclaimed coupon goes through getWXExt, which fetches card
 * data from the server and passes it to the WeChat SDK add-card request; on returning to the page,
 * onResume re-queries the coupons so their claimed state refreshes.
 */
package com.dradarix.couponeleven.ui.main.nativelife.activity

import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.LifeDetailsCouponBean
import com.dradarix.couponeleven.data.bean.LifeDetailsRecord
import com.dradarix.couponeleven.data.bean.LifeShopBean
import com.dradarix.couponeleven.data.bean.LifeShopRecord
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TXMapJLBean
import com.dradarix.couponeleven.data.bean.TXResultBean
import com.dradarix.couponeleven.data.bean.WXExtBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.LoadUtils
import com.tencent.mm.opensdk.modelbiz.AddCardToWXCardPackage
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_nativelife_details.*

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

//生活商家详情页
class NativeLifeDetailsActivity : BaseActivity() {

    /**
     * Created in initViews before getData runs, so the response handlers can use !! on both
     * adapters.
     */
    private var myCouponAdapter : MyCouponAdapter? = null
    private var myHotAdapter : MyHotAdapter? = null
    private var shopID = ""
    /**
     * Filled by setData from the comma-separated images field; it is only appended to, and it is
     * the banner adapter's data source.
     */
    private var imagList = ArrayList<String>()
    private var couponList = ArrayList<LifeDetailsRecord>()
    private var shopList = ArrayList<LifeShopRecord>()
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 8.50 prints as "8.5" and 8.0
     * as "8".
     */
    private val decimalFormat = DecimalFormat("#.##")
    private var userID = ""
    private var longitude = ""
    private var latitude = ""
    /**
     * Set from the shop record in setData just before getJL reads them; until then they are empty
     * strings.
     */
    private var shopLatitude = ""
    private var shopLongitude = ""
    /**
     * Stays empty until the shop record loads, which is what onResume checks before re-querying
     * coupons.
     */
    private var merchantID = ""//刷新卡券列表要用
    private var wxID = ""//刷新卡券列表要用
    private var isFirst = true
    private val disposables = CompositeDisposable()

    override fun initViews() {
        AppUtils.initImmersionBar(this,true)
        // The !! throws if the activity is started without a "ShopID" extra.
        shopID = intent.getStringExtra("ShopID")!!
        userID = AppUtils.getString("user_id","")
        // The string defaults are used only when no location has been stored under these keys.
        longitude = AppUtils.getString("Longitude", "120.241910")
        latitude = AppUtils.getString("Latitude", "30.243370")
        lifereferrals_couponrv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        myCouponAdapter = MyCouponAdapter()
        lifereferrals_couponrv.adapter = myCouponAdapter
        //滑到顶部或底部
        lifereferrals_couponrv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Both ends of the list lead to the same setType(false) call on the custom
            // RecyclerView.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager

                if (lm.findFirstCompletelyVisibleItemPosition() == 0) {
                    lifereferrals_couponrv.setType(false)
                }
                // With an empty list, itemCount - 1 is -1 and the layout manager reports
                // NO_POSITION (-1), so this branch also matches.
                if (lm.findLastCompletelyVisibleItemPosition() == lm.itemCount - 1) {
                    lifereferrals_couponrv.setType(false)
                }
            }

        })
        nativelife_details_hotrv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        myHotAdapter = MyHotAdapter()
        nativelife_details_hotrv.adapter = myHotAdapter
        basetitle_llclose.setOnClickListener { finish() }
        // Called after both adapters are attached, because the chained responses notify them.
        getData()
        nativelife_details_name.setOnClickListener {
            // Starts the goods page without passing any extras.
            startActivity(Intent(this,ShopGoodsDetailsActivity::class.java))
        }
    }


    private fun setData(lifeShopRecord: LifeShopRecord){
        basetitle_title.text = lifeShopRecord.shopName
        nativelife_details_name.text = lifeShopRecord.shopName
        nativelife_details_address.text = lifeShopRecord.address
        shopLatitude = lifeShopRecord.latitude
        shopLongitude = lifeShopRecord.longitude
        //处理营业时间
        var startTime = "00:00"
        // substring(11,16) takes the five characters after an 11-character date-and-space prefix,
        // i.e. HH:mm of a "yyyy-MM-dd HH:mm:ss" value; any string of 16 characters or fewer keeps
        // "00:00".
        if(lifeShopRecord.openingTime.isNotEmpty() && lifeShopRecord.openingTime.length > 16){
            startTime = lifeShopRecord.openingTime.substring(11,16)
        }
        var endTime = "00:00"
        if(lifeShopRecord.closingTime.isNotEmpty() && lifeShopRecord.closingTime.length > 16){
            endTime = lifeShopRecord.closingTime.substring(11,16)
        }
        nativelife_details_opentime.text = "营业时间：$startTime-$endTime"
        //处理热门活动
        if(lifeShopRecord.activity != null){
            // The tag is colored through a font element, and introduct is concatenated into the
            // same HTML, so any markup in it is rendered too; both views get identical text.
            nativelife_details_activitytext.text = Html.fromHtml("<font color=\"#9000FC\">#热门活动#</font>" + lifeShopRecord.activity!!.introduct)
            nativelife_details_activitytext1.text = Html.fromHtml("<font color=\"#9000FC\">#热门活动#</font>" + lifeShopRecord.activity!!.introduct)
        }
        if (lifeShopRecord.images.isNotEmpty()){
            // A value such as "a.jpg,b.jpg" yields two banner items; the banner adapter is only
            // attached when the field is non-empty.
            imagList.addAll(lifeShopRecord.images.split(","))
            nativelife_details_bannerrv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            nativelife_details_bannerrv.adapter = MyBannerAdapter()
        }
        nativelife_details_llphone.setOnClickListener {
            // The phone is read from the captured record at click time; an empty string shows a
            // toast instead of dialing.
            val phone = lifeShopRecord.phone
            if (phone.isNotEmpty()){
                AppUtils.callPhone(this, phone)
            }else{
                showToastMsg("该商家未提供联系方式！")
            }
        }
        // The three requests start in parallel rather than chained; getJL comes after
        // shopLatitude/shopLongitude are assigned above, because it reads them.
        getWxCardPage(lifeShopRecord.merchantId.toString(),lifeShopRecord.wxID)//查询该店铺的卡券
        getShopList()//查询附近商家
        getJL()//查询店铺与当前位置之间的距离
    }

    private fun getData(){
        // Dismissed in both onNext and onError so the dialog never outlives the request.
        showProgressDialog("请稍后...")
        val map = HashMap<String, String>()
        map["shopId"] = shopID
        disposables.add(RetrofitWorker.retrofitWorker.getShopInfo(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object :
                DisposableObserver<RemoteResultBean<LifeShopRecord>>() {
                override fun onNext(it: RemoteResultBean<LifeShopRecord>) {
                    dismissProgressDialog()
                    // A non-200 code or null data leaves the page unfilled and shows no message.
                    if (it.code == 200){
                        if (it.data != null){
                            setData(it.data!!)
                        }
                    }

                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    when(e){
                        is OtherException ->{
                            showToastMsg(e.msg)
                        }else ->{
                        showToastMsg("网络加载出错了！")
                        }
                    }

                }

                override fun onComplete() {}
            }))
    }

    //查询该店铺的卡券
    private fun getWxCardPage(merchantid : String,wxId: String){
        // Stored so that onResume can repeat this exact query later.
        merchantID = merchantid
        wxID = wxId
        val map = HashMap<String, String>()
        // Only the first page of up to 10 coupons is requested.
        map["pageNo"] = "1"
        map["pageSize"] = "10"
        map["sellerId"] = userID
        map["shopId"] = shopID
        map["merchantid"] = merchantid
        map["wxId"] = wxId
        disposables.add(RetrofitWorker.retrofitWorker.getWxCardPage(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object :
                DisposableObserver<RemoteResultBean<LifeDetailsCouponBean>>() {
                override fun onNext(it: RemoteResultBean<LifeDetailsCouponBean>) {
                    if(it.code == 200){
                        // Assumes data is non-null whenever the code is 200.
                        val list = it.data!!.records
                        if (list != null && list.isNotEmpty()) {
                            // Clearing first makes a refresh from onResume replace the list
                            // instead of duplicating entries.
                            couponList.clear()
                            couponList.addAll(list as MutableList<LifeDetailsRecord>)
                            myCouponAdapter!!.notifyDataSetChanged()
                        }else{
                            // An empty or missing list hides both the coupon section and its
                            // caption.
                            nativelife_details_clcoupon.visibility = View.GONE
                            nativelife_details_text.visibility = View.GONE
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Only an OtherException hides the section; other errors just toast and leave
                    // the current view as it is.
                    when(e){
                        is OtherException ->{
                            showToastMsg(e.msg)
                            nativelife_details_clcoupon.visibility = View.GONE
                            nativelife_details_text.visibility = View.GONE
                        }else ->{
                        showToastMsg("网络加载出错了！")
                        }
                    }
                }

                override fun onComplete() {}
            }))
    }

    //查询附近商家
    private fun getShopList(){
        val map = HashMap<String, String>()
        map["pageNo"] = "1"
        map["pageSize"] = "10"
        // Nearby shops are searched around the user's stored position, not the shop's.
        map["Longitude"] = longitude
        map["Latitude"] = latitude
        // These filter values are sent unchanged on every call.
        map["status"] = "7"
        map["distance"] = "60"
        disposables.add(RetrofitWorker.retrofitWorker.lifeGetShopPage(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object :DisposableObserver<RemoteResultBean<LifeShopBean>>(){
                override fun onNext(it: RemoteResultBean<LifeShopBean>) {
                    if (it.code == 200){
                        if (it.data != null){
                            val list = it.data!!.records
                            if(list != null && list.isNotEmpty()){
                                shopList.clear()
                                shopList.addAll(list)
                                myHotAdapter!!.notifyDataSetChanged()
                                // Returning here skips the hide below, which is reached only for a
                                // 200 response with null data or an empty list.
                                return
                            }
                        }
                        nativelife_details_hotrv.visibility = View.GONE
                    }
                }

                override fun onError(e: Throwable) {
                    when(e){
                        is OtherException ->{
                            showToastMsg(e.msg)
                            nativelife_details_hotrv.visibility = View.GONE
                        }else ->{
                        showToastMsg("网络加载出错了！")
                        }
                    }
                }

                override fun onComplete() {}

            }))
    }

    //查询店铺与当前位置之间的距离
    private fun getJL(){
        val map = HashMap<String, String>()
        map["mode"] = "driving"
        // Coordinates go as "lat,lng", from the shop to the user, for a driving route.
        map["from"] = "$shopLatitude,$shopLongitude"
        map["to"] = "$latitude,$longitude"
        map["key"] = "YOUR_TENCENT_MAP_KEY"
        disposables.add(RetrofitWorker.retrofitWorker.getTXMapjl(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<TXResultBean<TXMapJLBean>>(){
                override fun onNext(it: TXResultBean<TXMapJLBean>) {
                    // Only status 0 is handled; any other status leaves the distance label
                    // unchanged.
                    if (it.status == 0){
                        val result = it.result
                        if (result != null){
                            val list = result.elements
                            if (list != null && list.isNotEmpty()){
                                // Only the first element is used, since there is a single from/to
                                // pair.
                                val elements = list[0]!!
                                val distance = elements.distance
                                // The raw distance value is formatted by AppUtils.getKM.
                                nativelife_details_tvjl.text = AppUtils.getKM(distance)
                            }
                        }
                    }
                }

                // Failures are ignored, so the distance label simply keeps its layout text.
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            }))

    }

    override fun onResume() {
        super.onResume()
        // The first onResume follows initViews, whose getData already triggers the coupon query,
        // so it is skipped; later resumes, such as coming back from WeChat, re-query so claimed
        // coupons show as claimed.
        if (!isFirst){
            // An empty merchantID means the shop record has not loaded yet, so there are no IDs to
            // query with.
            if (merchantID.isNotEmpty()){
                getWxCardPage(merchantID,wxID)
            }
        }
        isFirst = false
    }

    override fun onDestroy() {
        // Disposing before super stops pending responses from touching views after the activity is
        // destroyed.
        disposables.dispose()
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }

    override fun getViewLayoutId(): Int {
       return R.layout.activity_nativelife_details
    }

    /**
     * Binds one image per entry of imagList.
     */
    inner class MyBannerAdapter : RecyclerView.Adapter<MyBannerHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBannerHolder {
            val convertView = LayoutInflater.from(parent.context).inflate(R.layout.nativelife_details_bannerrvitm, parent, false)
            return MyBannerHolder(convertView)
        }

        override fun getItemCount(): Int {
            return imagList.size
        }

        override fun onBindViewHolder(holder: MyBannerHolder, position: Int) {
            // The extra view is shown only on the first item; every other position hides it.
            if(imagList.size > 0){
                if (position == 0){
                    holder.view.visibility = View.VISIBLE
                } else{
                    holder.view.visibility = View.GONE
                }
                // A new LoadUtils is created for each bind, with ic_app_place_holder2 as the
                // placeholder.
                LoadUtils().loadImag(this@NativeLifeDetailsActivity, holder.imag, imagList[position], R.drawable.ic_app_place_holder2)
            }

        }

    }

    inner class MyBannerHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val view: View = itemView.findViewById(R.id.nativelife_details_bannerrvitm_zw)
        val imag: ImageView = itemView.findViewById(R.id.nativelife_details_bannerrvitm_img)
    }

    /**
     * Renders couponList, choosing the label text by cardType and the styling by claimed state.
     */
    inner class MyCouponAdapter : RecyclerView.Adapter<MyCouponHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCouponHolder {
            val convertView = LayoutInflater.from(parent.context).inflate(R.layout.lifereferrals_couponrvitm, parent, false)
            return MyCouponHolder(convertView)
        }

        override fun getItemCount(): Int {
            return couponList.size
        }

        override fun onBindViewHolder(holder: MyCouponHolder, position: Int) {
            if (couponList.isNotEmpty()){
                if(position == 0){
                    holder.view.visibility = View.VISIBLE
                } else{
                    holder.view.visibility = View.GONE
                }
                //判断优惠卷类型
                val couponRecord = couponList[position]
                // An unmatched cardType is rendered like CASH, but this branch leaves tvRMB's
                // visibility untouched.
                when(couponRecord.cardType){
                    "DISCOUNT" -> {//打折
                        holder.tvRMB.visibility = View.GONE//人民币图标
                        holder.tvSm.text = "折扣券"
                        // The discount value is divided by 10 and then formatted with
                        // decimalFormat.
                        holder.tvPrice.text = "${decimalFormat.format(couponRecord.discount / 10)}折"
                    }
                    "CASH"-> {//代金券
                        holder.tvRMB.visibility = View.VISIBLE
                        holder.tvSm.text = "满${couponRecord.leastMoneyToUse}可用"
                        holder.tvPrice.text = "${couponRecord.reduceMoney}"
                    }
                    "GIFT" ->{//兑换券
                        holder.tvRMB.visibility = View.GONE//人民币图标
                        holder.tvPrice.text = "兑换券"
                        holder.tvSm.text = "进店可兑换礼品"
                    }
                    else -> {
                        holder.tvSm.text = "满${couponRecord.leastMoneyToUse}可用"
                        holder.tvPrice.text = "${couponRecord.reduceMoney}"
                    }
                }
                //判断优惠卷是不是已经领取过
                if (couponRecord.wxUserCard != null){
                    holder.imgYLQ.visibility = View.VISIBLE
                    holder.tvName.text = "已领取"
                    holder.tvName.background = resources.getDrawable(R.drawable.shape_coupon_but_y)
                    holder.tvRMB.setTextColor(resources.getColor(R.color.golden_e3))
                    holder.tvPrice.setTextColor(resources.getColor(R.color.golden_e3))
                    holder.tvSm.setTextColor(resources.getColor(R.color.golden_e3))
                }else{
                    holder.imgYLQ.visibility = View.INVISIBLE
                    holder.tvName.text = couponRecord.shopName
                    holder.tvName.background = resources.getDrawable(R.drawable.shape_cc_e0_30)
                    holder.tvRMB.setTextColor(resources.getColor(R.color.golden_96))
                    holder.tvPrice.setTextColor(resources.getColor(R.color.golden_96))
                    holder.tvSm.setTextColor(resources.getColor(R.color.golden_96))
                }
                if(position == 0){
                    holder.view.visibility = View.VISIBLE
                } else{
                    holder.view.visibility = View.GONE
                }
                // Taps on claimed coupons do nothing; unclaimed ones start the WeChat claim flow.
                holder.itemView.setOnClickListener {
                    //判断优惠卷是不是已经领取过
                    if (couponRecord.wxUserCard == null){//未领取
                        // Uses the couponRecord captured at bind time, not one looked up again by
                        // position.
                        getWXExt(couponRecord.cardId, couponRecord.wxid, userID)//领取卡券
                    }
                }
            }
        }
    }

    /**
     * Caches the coupon item's sub-views once per holder.
     */
    inner class MyCouponHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var view: View = itemView.findViewById(R.id.lifereferrals_couponitmzw)
        var tvPrice: TextView = itemView.findViewById(R.id.lifereferrals_couponitm_price)
        var tvSm: TextView = itemView.findViewById(R.id.lifereferrals_couponitm_gz)
        var tvName: TextView = itemView.findViewById(R.id.lifereferrals_couponitm_name)
        var imgYLQ: ImageView = itemView.findViewById(R.id.lifereferrals_couponitm_ylq)
        var tvRMB: TextView = itemView.findViewById(R.id.lifereferrals_couponitm_rmb)
    }


    /**
     * Lists nearby shops from shopList; tapping one switches this page to that shop.
     */
    inner class MyHotAdapter : RecyclerView.Adapter<MyHotHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHotHolder {
            val convertView = LayoutInflater.from(parent.context).inflate(R.layout.nativelife_details_hotrvitm, parent, false)
            return MyHotHolder(convertView)
        }

        override fun getItemCount(): Int {
            return shopList.size
        }

        override fun onBindViewHolder(holder: MyHotHolder, position: Int) {
            if (shopList.size > 0){
                if(position == 0){
                    holder.view.visibility = View.VISIBLE
                } else{
                    holder.view.visibility = View.GONE
                }
                val record = shopList[position]
                // Uses the first entry of a comma-separated list, for example "x.jpg" from
                // "x.jpg,y.jpg"; a null field becomes "" and an empty one stays empty.
                val images = if (record.images != null && record.images.isNotEmpty()) record.images.split(",")[0] else record.images ?: ""
                LoadUtils().loadImag(this@NativeLifeDetailsActivity, holder.imageView, images, R.drawable.ic_app_place_holder2)
                holder.tvName.text = record.shopName
                holder.tvAddress.text = record.address
                holder.itemView.setOnClickListener {
                    // Reopens this same activity for the tapped shop's id and finishes the current
                    // one, so Back does not return to it.
                    startActivity(Intent(this@NativeLifeDetailsActivity,NativeLifeDetailsActivity::class.java).putExtra("ShopID",record.id))
                    finish()
                }
            }
        }
    }

    /**
     * Caches the nearby-shop item's sub-views once per holder.
     */
    inner class MyHotHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val view: View = itemView.findViewById(R.id.nativelife_details_hotitmzw)
        val imageView: ImageView = itemView.findViewById(R.id.nativelife_details_hotitmimg)
        val tvName: TextView = itemView.findViewById(R.id.nativelife_details_hotitmname)
        val tvAddress: TextView = itemView.findViewById(R.id.nativelife_details_hotitmaddress)
    }
}

//获取唤起卡券签名 (also how CouponDetailActivity claims its coupon)
fun BaseActivity.getWXExt(cardid: String,wxId : String, userID: String){
    // An extension on BaseActivity, so any BaseActivity can start a claim. It posts wxid, cardid
    // and userId, and on success passes the returned cardid and cardext to wxCard; the !! on both
    // throws if either field is missing.
    showProgressDialog("请稍后...")
    val map = HashMap<String, String>()
    map["wxid"] = wxId
    map["cardid"] = cardid
    map["userId"] = userID
    RetrofitWorker.retrofitWorker.getWxCardExt(map).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            DisposableObserver<WXExtBean>() {
            override fun onNext(it: WXExtBean) {
                dismissProgressDialog()
                wxCard(it.cardid!!, it.cardext!!)
            }

            override fun onError(e: Throwable) {
                dismissProgressDialog()
                when(e){
                    is OtherException ->{
                        showToastMsg(e.msg)
                    }else ->{
                    showToastMsg("网络加载出错了！")
                    }
                }
            }

            override fun onComplete() {}

        })
}

//唤起微信卡券
private fun BaseActivity.wxCard(cardid : String,ext : String){
    // Wraps one card's id and extension message in a single-item AddCardToWXCardPackage request
    // and sends it through a freshly created WXAPI instance, which asks the WeChat client to add
    // the card.
    val cardItem = AddCardToWXCardPackage.WXCardItem()
    val cardArrary : MutableList<AddCardToWXCardPackage.WXCardItem> = ArrayList()
    val req = AddCardToWXCardPackage.Req()
    val api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false)//初始化一个WXAPI实例。
    cardItem.cardId = cardid
    cardItem.cardExtMsg = ext
    cardArrary.add(cardItem)
    req.cardArrary = cardArrary
    api.sendReq(req)//Sdk发送函数，向微信客户端请求领劵授权操作。
}
