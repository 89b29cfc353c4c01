/*
 * Shows one brand's sale page: it reads a brand name and ID from the launching intent, fetches
 * that brand's data once from initViews, fills a collapsing header with a banner, a logo and an
 * introduction, and lists the brand's goods in a RecyclerView. The result is copied into
 * goodsList, which the inner MyAdapter reads directly, so the list must be refilled before
 * notifyDataSetChanged is called. An AppBarLayout offset listener swaps the status bar font, back
 * icon and title colors as the header collapses or expands. Tapping a row opens GoodDetailActivity
 * with that good as a Serializable extra.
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

import com.google.android.material.appbar.AppBarLayout
import com.gyf.barlibrary.ImmersionBar
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.BrandSpecialItemBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.utils.DataUtils
import com.dradarix.couponeleven.utils.LoadUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

import kotlin.math.abs

import kotlinx.android.synthetic.main.activity_brand_special_list.*

//品牌特卖
class BrandSpecialListActivity : BaseActivity(){
    // Kept so the offset listener can re-init the bar with another font color; it is assigned at
    // the top of initViews, before the listener is registered.
    private var immersionBar: ImmersionBar? = null
    // Header state: 0 expanded, 1 in between, 2 fully collapsed; colors change only when entering
    // 0 or 2 from another state, so repeated offset callbacks skip the work.
    private var mCurrentState = 0

    private var title = ""    //品牌特卖标题
    private var minID = ""   //品牌ID

    // Shared with MyAdapter; it is cleared and refilled in place, never replaced, so the adapter
    // always reads this same list.
    private var goodsList : ArrayList<TaobaoGoodBean> = arrayListOf() //品牌特卖商品列表

    private var adapter: MyAdapter? = null

    override fun initViews() {
        //设置透明状态栏
        immersionBar = ImmersionBar.with(this)
        immersionBar!!.statusBarDarkFont(false).init()  //设置成浅色的

        ivClose.setOnClickListener {
            finish()
        }
        // Missing extras become empty strings rather than null.
        title = intent.getStringExtra("Name") ?: ""
        minID = intent.getStringExtra("Id") ?: ""
        // Only a toast is shown; the request below is still sent with the empty id.
        if(minID.isEmpty()) showToastMsg("数据出错了！")
        tvTitle.text = title

        appbarlayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                when {
                    // The offset is 0 when fully expanded and turns negative while collapsing;
                    // with totalScrollRange 300, an offset of -300 takes the collapsed branch and
                    // -120 falls to the middle state.
                    verticalOffset == 0 -> {///-----展开
                        if(mCurrentState != 0){
                            immersionBar!!.statusBarDarkFont(false).init()
                            ivClose.setImageResource(R.drawable.ic_back_white)
                            tvTitle.setTextColor(resources.getColor(R.color.white))
                        }
                        mCurrentState = 0
                    }
                    abs(verticalOffset) >= appBarLayout!!.totalScrollRange -> {//-----收缩
                        if(mCurrentState != 2) {
                            immersionBar!!.statusBarDarkFont(true).init()
                            ivClose.setImageResource(R.drawable.back_gray)
                            tvTitle.setTextColor(resources.getColor(R.color.black))
                        }
                        mCurrentState = 2
                    }
                    else -> {
                        // Nothing is recolored here, so the colors of the last end state stay.
                        mCurrentState = 1
                    }
                }
            }
        })

        adapter = MyAdapter()
        rvGoods.layoutManager = LinearLayoutManager(this)
        rvGoods.adapter = adapter

        //品牌数据 API
        getData()
    }

    // Shows a progress dialog, requests the brand by minID on the IO thread, converts the raw
    // response there too because map runs before observeOn, then handles the result on the main
    // thread.
    private fun getData(){
        showProgressDialog("加载中...")
        val params: HashMap<String, String> = hashMapOf()
        params["id"] = minID
        RetrofitWorker.getRetrofitWorker().getSingleBrandInfor(params)
                .subscribeOn(Schedulers.io())
                .map {
                    DataUtils().hdkData1(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<RemoteResultBean<BrandSpecialItemBean>>(){
                    // The dialog is dismissed first so it closes on every result, including a
                    // non-200 code or empty data, which leave the screen unchanged with no
                    // message.
                    override fun onNext(it: RemoteResultBean<BrandSpecialItemBean>) {
                        dismissProgressDialog()
                        if(it.code == 200 && it.data != null){
                            // Only the first entry of the brand data is used; an empty or missing
                            // list gives null and nothing is shown.
                            val topinfor = it.data?.singleBrandInfor?.data?.firstOrNull()
                            if(topinfor != null && topinfor.items?.isNotEmpty() == true){
                                goodsList.clear()
                                goodsList.addAll(topinfor.datas!!)
                                // The banner address is a fixed prefix followed by the image path
                                // from the response.
                                val headImagurl = "http://brand.example/revision" + it.data!!.image

                                // A null logo becomes an empty string and is still handed to the
                                // loader along with the placeholder.
                                val shopImagurl = topinfor.inside_logo ?: ""

                                //加载头部信息
                                LoadUtils().loadCommonImag(this@BrandSpecialListActivity,
                                        ivTopBanner,headImagurl, R.drawable.ic_app_place_holder3)
                                //加载店铺图像
                                LoadUtils().loadCommonImag(this@BrandSpecialListActivity,
                                        ivShopLogo,shopImagurl, R.drawable.ic_app_place_holder3)
                                //加载品牌详细内容
                                tvContent.text = topinfor.introduce ?: ""

                                // Called after goodsList is refilled so every row is redrawn from
                                // the new contents.
                                adapter!!.notifyDataSetChanged()
                            }
                        }
                    }

                    // An OtherException carries its own message for the toast; any other error
                    // gets a generic network message.
                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        if(e is OtherException) showToastMsg(e.msg)
                        else showToastMsg("网络加载出错了！")
                    }

                    override fun onComplete() {
                    }

                })



    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_brand_special_list
    }

    // Builds rows from the rvitem_newmen_free layout; the item count follows goodsList's size.
    inner class MyAdapter : RecyclerView.Adapter<MyHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rvitem_newmen_free,parent,false)
            return MyHolder(view)
        }

        override fun getItemCount(): Int {
            return goodsList.size
        }

        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            if(goodsList.isNotEmpty()){
                val goodsBean = goodsList[position]
                //设置商品标题
                holder.goodsTitle!!.text = goodsBean.title
                //设置商品图片
                LoadUtils().loadRoundImag(this@BrandSpecialListActivity,holder!!.goodsImag!!,
                        goodsBean.pict_url as String, R.drawable.ic_app_place_holder3,5)
                // Shown after the "券后￥" label; a null price shows as empty text.
                val fanqvalue = goodsBean.final_price
                holder!!.tvXLNumber!!.text = goodsBean.volume //销量
                holder!!.goodsOldPriceType!!.text = goodsBean.goodsSource + "价" //原价类型
                holder!!.goodsOldPrice!!.text = goodsBean.original_price ?: "0" //原价
                holder!!.goodsFL!!.text = "约返￥" + goodsBean.vip_commission //返利
                holder!!.goodsFK!!.text = "券后￥"
                holder!!.tvPrice!!.text = fanqvalue ?: ""//price
                // Overwritten when has_coupon is true; otherwise the coupon block becomes
                // INVISIBLE, which keeps its space so rows keep one height.
                holder!!.goodsYHQPrice!!.text = " ￥" + goodsBean.coupon_price
                if(goodsBean.has_coupon){
                    holder!!.goodsYHQPrice!!.text =  "¥${goodsBean.coupon_price}"  //优惠券
                    holder!!.couponLL!!.visibility = View.VISIBLE
                }else{
                    holder!!.couponLL!!.visibility = View.INVISIBLE
                }

                // Set on each bind and captures this position's goodsBean, so a recycled holder
                // opens the good it now shows.
                holder.itemView.setOnClickListener {
                    val intent = Intent(this@BrandSpecialListActivity, GoodDetailActivity::class.java)
                    intent.putExtra("good",goodsBean as Serializable)
                    startActivity(intent)
                }
            }
        }

    }

    // Looks up every row view once when the holder is created; init then hides the volume view and
    // source icon, limits the title to one line and strikes through two text views.
    inner class MyHolder(itemview : View) : RecyclerView.ViewHolder(itemview) {
        var goodsImag : ImageView? = itemView.findViewById(R.id.ivGoodImage)
        var goodsTitle : TextView? = itemView.findViewById(R.id.tvGoodName)
        var goodsOldPrice : TextView? = itemView.findViewById(R.id.tvGoodSvipProfit)
        var goodsOldPriceType : TextView? = itemView.findViewById(R.id.tvGoodtype)
        var goodsFL : TextView? = itemView.findViewById(R.id.tvGoodVipProfit)
        var goodsFK : TextView? = itemview.findViewById(R.id.tvCouponPriceTitle)
        var goodsYHQPrice : TextView? = itemView.findViewById(R.id.tvCouponAmount)
        var goodsXLNumber : TextView? = itemView.findViewById(R.id.tvGoodVolume) //销量
        /**
         * Same view id as goodsOldPriceType, so the strike-through set through this field also
         * applies to the price-type text.
         */
        var tvGoodsType : TextView? = itemview.findViewById(R.id.tvGoodtype) //商品类型 二合一
        var tvPrice : TextView? = itemview.findViewById(R.id.tvPrice)  //券后价格
        var tvXLNumber : TextView? = itemview.findViewById(R.id.tvXLNumber)  //销量
        var couponLL : LinearLayout? = itemView.findViewById(R.id.choiceness_rvitm_llq1) //优惠券布局
        var goodsType : ImageView? = itemview.findViewById(R.id.imagGoodstype) //商品来源图标
        init {
            //隐藏相关布局
            goodsXLNumber!!.visibility = View.INVISIBLE
            goodsType!!.visibility = View.GONE
            goodsTitle!!.maxLines = 1
            //设置中划线
            tvGoodsType!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            goodsOldPrice!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }
}
