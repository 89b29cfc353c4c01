/*
 * Shows one local shop's details. The shop id arrives as an intent extra. The current user's
 * profile is fetched first to get a mobile number, and that number plus the shop id drive a second
 * request for the shop record. Both requests go through LocalViewModel and return through LiveData
 * observers registered in initViewModel, which then starts the chain by calling userCenter. Shop
 * content fills the toolbar title, an optional image banner and the LocalShopDetailAdapter, while
 * failures are written into the adapter's placeholder row or shown as a toast.
 */
package com.dradarix.couponeleven.ui.main.home.local

import android.content.Intent

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.manager.LifecycleListener
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.LifeShopPageBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.UserCenterBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.ui.adapter.LocalShopDetailAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.view.BannerView
import com.dradarix.couponeleven.ui.viewmodel.LocalViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import kotlinx.android.synthetic.main.activity_local_shop_detail.*

import java.util.HashMap

class LocalShopDetailActivity : BaseActivity() {
    /**
     * Holds the banner after initBannerTop registers it through registerLifeListenerTop.
     */
    private var listenerTop:LifecycleListener?=null
    private var mViewModel: LocalViewModel?=null
    private var shopId:String=""
    /**
     * Empty until the user-center response arrives, so a buy click before then passes an empty
     * mobile to LocalShopPayActivity.
     */
    private var mobile:String=""
    /**
     * Set from the shop record in handleContent, and empty before that.
     */
    private var shopName:String=""
    private val bannerTop:MutableList<LifeShopPageBean.BannersBean> = arrayListOf()


    override fun initViews() {
        // Without a shopId extra the activity shows an error toast and finishes, and shopId keeps
        // its empty default.
        if(intent.getStringExtra("shopId")!=null){
            shopId = intent.getStringExtra("shopId")
        }else{
            showToastMsg("数据错误，请退出重试")
            finish()
        }

        tvBuy.setOnClickListener {
            val intent = Intent(this,LocalShopPayActivity::class.java)
            intent.putExtra("shopId",shopId)
            intent.putExtra("mobile",mobile)
            intent.putExtra("shopName",shopName)
            startActivity(intent)
        }
        ivBack.setOnClickListener {
            finish()
        }
        initRecyclerView()
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_local_shop_detail
    }

    private fun initRecyclerView(){

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        //默认占位
        mRecyclerView.adapter = LocalShopDetailAdapter(arrayListOf(PageTipBean("",0,0)),object :OnClickListener{
            // The adapter passes the coupon id as arg2, which is cast to String to open
            // CouponDetailActivity.
            override fun click(arg1: Int, arg2: Any) {
                startActivity(Intent(this@LocalShopDetailActivity,CouponDetailActivity::class.java).putExtra("couponId", arg2 as String))
            }
        })
    }

    override fun initViewModel() {
        if(mViewModel==null){
            mViewModel = ViewModelProviders.of(this).get(LocalViewModel::class.java)
        }
        // Observers for both LiveData are added only when userCenter has none, so repeated calls
        // to initViewModel do not register duplicates. The userCenter check stands for both
        // observers.
        if(!mViewModel!!.userCenter().hasObservers()) {
            mViewModel!!.userCenter().observe(this,
                Observer<ViewDataBean<RemoteResultBean<UserCenterBean>>>{
                    if (it == null) {
                        handleError(parseErrorDate( "数据出错啦"))
                        return@Observer
                    }
                    when (it.status) {
                        PageStatus.Content -> {
                            // Every handled state (Content, Error and Empty) starts with this call
                            // using an empty map and false. The shop-info observer does the same
                            // with freshGetLifeShopInfo.
                            mViewModel!!.freshUserCenter(HashMap(), false)
                            // Only a code of 200 with a non-null payload supplies the mobile
                            // number that loadData needs. Any other code shows the no-shop tip
                            // instead.
                            it.data!!.let { remoteData ->
                                if (remoteData.code == 200&&it.data!!.data!=null)
                                {
                                    mobile = it.data!!.data!!.mobile
                                    loadData(mobile)
                                } else {
                                    handleError(parseErrorDate("暂无店铺信息"))

                                }
                            }
                        }
                        PageStatus.Error -> {
                            mViewModel!!.freshUserCenter(HashMap(), false)
                            handleError(parseErrorDate(it.error!!.message))
                        }
                        PageStatus.Empty -> {
                            mViewModel!!.freshUserCenter(HashMap(), false)
                            handleError(parseErrorDate("暂无数据"))
                        }
                        else -> {}
                    }

                })

            // Receives the shop record requested by loadData, which runs only after a successful
            // user-center response.
            mViewModel!!.getLifeShopInfo().observe(this,
                Observer<ViewDataBean<RemoteResultBean<LifeShopPageBean.RecordsBean>>>{
                    if (it == null) {
                        handleError(parseErrorDate( "数据出错啦"))
                        return@Observer
                    }
                    when (it.status) {
                        PageStatus.Content -> {
                            mViewModel!!.freshGetLifeShopInfo(HashMap(), false)
                            it.data!!.let { remoteData ->
                                if (remoteData.code == 200&&it.data!!.data!=null)
                                {
                                    handleContent(it.data!!.data!!)
                                } else {
                                    handleError(parseErrorDate("暂无店铺信息"))

                                }
                            }
                        }
                        PageStatus.Error -> {
                            mViewModel!!.freshGetLifeShopInfo(HashMap(), false)
                            handleError(parseErrorDate(it.error!!.message))
                        }
                        PageStatus.Empty -> {
                            mViewModel!!.freshGetLifeShopInfo(HashMap(), false)
                            handleError(parseErrorDate("暂无数据"))
                        }
                        else -> {}
                    }

                })
        }
        // Starts the chain: user center first, then shop info from its result.
        userCenter()
    }

    private fun userCenter(){
        val map = HashMap<String,String>()
        // The user id is read from AppUtils storage under user_id, defaulting to an empty string.
        map["userId"] = AppUtils.getString("user_id","")
        mViewModel?.freshUserCenter(map,true)
    }

    private fun loadData(phone:String){
        val map = HashMap<String,String>()
        map["shopId"] = shopId
        map["mobile"] = phone
        mViewModel?.freshGetLifeShopInfo(map,true)
    }
    private fun handleContent(data: LifeShopPageBean.RecordsBean){
        tvToolBarTitle.text = data.shopName
        shopName = data.shopName!!
        // The banner is set up only when the record has images, and is left untouched otherwise.
        if(data.listImages.isNotEmpty()){
            initBannerTop(data.listImages)
        }
        val adapter = (mRecyclerView.adapter as LocalShopDetailAdapter)
        adapter.setData(data)
    }

    /**
     * If row 0 is still the PageTipBean placeholder set in initRecyclerView, its tip, status and
     * src are copied in and only that row is redrawn. Once row 0 holds something else, the tip
     * appears as a toast instead.
     */
    private fun handleError(pageTipBean: PageTipBean) {
        val adapter = (mRecyclerView.adapter as LocalShopDetailAdapter)
        if (adapter.list[0] is PageTipBean) {
            (adapter.list[0] as PageTipBean).tip = pageTipBean.tip
            (adapter.list[0] as PageTipBean).status = pageTipBean.status
            (adapter.list[0] as PageTipBean).src = pageTipBean.src
            (mRecyclerView.adapter as LocalShopDetailAdapter).notifyItemChanged(0)
        } else {
            showToastMsg(pageTipBean.tip)
        }
    }

    /**
     * 店铺图片轮播
     */
    private fun initBannerTop(images:MutableList<String>){
        mBanner.start(images)
        mBanner.onStart()
        registerLifeListenerTop(mBanner)
        mBanner.bindOnPageClickListener(object :BannerView.OnPageClickListener{
            override fun click(position: Int) {

            }
        })
    }

    /**
     * Keeps the banner as listenerTop and calls its onStart.
     */
    private fun registerLifeListenerTop(listener: LifecycleListener){
        listenerTop = listener
        listenerTop?.onStart()
    }
}
