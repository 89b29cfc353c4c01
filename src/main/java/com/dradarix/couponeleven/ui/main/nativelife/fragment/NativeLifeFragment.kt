/*
 * Shows the local-life screen: a toolbar with the city name, a collapsing header, a search entry
 * and a pager of tabs built from server data. On lazy load it requests the base data over
 * Retrofit, refills the banner, classify, center-banner and trading-area lists on the main thread,
 * and only then builds the ViewPager and its MagicIndicator tab strip. The pager adapter and the
 * tab adapter both read merchantClassList, so that list must be filled before setViewPager runs. A
 * location callback stores coordinates and a city name through AppUtils and shows the city in the
 * toolbar.
 */
package com.dradarix.couponeleven.ui.main.nativelife.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.CenterBanner
import com.dradarix.couponeleven.data.bean.Classify
import com.dradarix.couponeleven.data.bean.LifeBaseBean
import com.dradarix.couponeleven.data.bean.LifeTopBanner
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TradingArea
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.main.home.search.SearchSelecteActivity
import com.dradarix.couponeleven.ui.view.ScaleTransitionPagerTitleView
import com.dradarix.couponeleven.ui.viewfactory.NativeLifeFragFactory
import com.dradarix.couponeleven.utils.AppUtils
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class NativeLifeFragment : LazyFragment(),TencentLocationListener{
    /**
     * Cleared and refilled on each successful load, like classList and centerBannerList.
     */
    var bannerList=ArrayList<LifeTopBanner>()
    var classList=ArrayList<Classify>()
    var centerBannerList=ArrayList<CenterBanner>()
    private var newHomeFactory:NativeLifeFragFactory?=null
    private var locationManager:TencentLocationManager?=null
    /**
     * Tab and page source. Index 0 is always a locally made entry with a fixed label, so server
     * trading areas start at index 1.
     */
    private var merchantClassList = ArrayList<TradingArea>()
    /**
     * Kept so a repeated load or onDestroyView can dispose the pending request before its callback
     * touches the view.
     */
    private var baseDataObserver: DisposableObserver<RemoteResultBean<LifeBaseBean>>? = null

    override fun initViews() {
        newHomeFactory= NativeLifeFragFactory()
        // Uses the last stored city name, or a fixed default if none has been saved.
        val cityName= AppUtils.getString("CityName", "杭州市")
        val nativelifefrag_toolbar = requireView()!!.findViewById<Toolbar>(R.id.nativelifefrag_toolbar)
        nativelifefrag_toolbar.title=cityName
        // The navigation icon closes the host activity rather than popping this fragment.
        nativelifefrag_toolbar.setNavigationOnClickListener { activity!!.finish() }
        //设置导航栏的隐藏和显示
        val nativelifefrag_appbarlayout = requireView()!!.findViewById<AppBarLayout>(R.id.nativelifefrag_appbarlayout)
        nativelifefrag_appbarlayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                // The offset is 0 when the header is fully expanded and grows negative as it
                // collapses. Inside (-255, 0] it maps straight to alpha: for example, -100 gives
                // 155, and 0 gives 255 (opaque). Any other offset, including positive ones, hides
                // the divider and the weather text.
                if (i < 1 && i > -255) {
                    requireView()!!.findViewById<View>(R.id.nativelifefrag_cityxian).background.alpha = i + 255
                    requireView()!!.findViewById<TextView>(R.id.nativelifefrag_tvweather).setTextColor(Color.argb(255 + i, 255, 255, 255))
                } else {
                    requireView()!!.findViewById<View>(R.id.nativelifefrag_cityxian).background.alpha = 0
                    requireView()!!.findViewById<TextView>(R.id.nativelifefrag_tvweather).setTextColor(Color.argb(0, 255, 255, 255))
                }
            }
        })

        requireView()!!.findViewById<LinearLayout>(R.id.nativelifefrag_llsousuo).setOnClickListener {
            val intent = Intent(activity, SearchSelecteActivity::class.java)
            // The "Type" extra value 1 tells the search screen which mode to open in.
            intent.putExtra("Type",1)
            startActivity(intent)
        }
    }

    /**
     * 获取定位
     */
    private fun initLocation() {
        val request = TencentLocationRequest.create()
        request.setRequestLevel(3) // 设置定位level
        locationManager = TencentLocationManager.getInstance(context)
        locationManager?.requestLocationUpdates(request, this)
    }

    /**
     * Only starts the request; the pager is built later, in the success path of getBaseData.
     */
    override fun lazyLoad() {
        getBaseData()
    }

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_nativelife
    }

    private var commonNavigator:CommonNavigator?=null
    private fun setViewPager(){
        //给viewPager设置adapter
        requireView()!!.findViewById<ViewPager>(R.id.nativelifefrag_viewpager).offscreenPageLimit=6
        requireView()!!.findViewById<ViewPager>(R.id.nativelifefrag_viewpager).adapter=object :androidx.fragment.app.FragmentPagerAdapter(childFragmentManager){
            override fun getItem(position: Int): Fragment {
                // Passes both the position and its TradingArea. Position 0 receives the synthetic
                // first entry.
                return newHomeFactory!!.createFragment(position,merchantClassList[position])
            }

            override fun getCount(): Int {
                return merchantClassList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return merchantClassList[position].name
            }
        }

        commonNavigator=CommonNavigator(activity)
        commonNavigator!!.adapter=object :CommonNavigatorAdapter(){
            // No indicator is drawn, so only the title views show the tabs.
            override fun getIndicator(context: Context?): IPagerIndicator? {
               return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context,0.8f)
                // Normal and selected colours are both white, so colour does not mark the selected
                // tab.
                simplePagerTitleView.normalColor = resources.getColor( R.color.white)
                simplePagerTitleView.textSize=25f
                simplePagerTitleView.paint. isFakeBoldText=true
                simplePagerTitleView.selectedColor=resources.getColor( R.color.white)
                simplePagerTitleView.text = merchantClassList[index].name
                simplePagerTitleView.setOnClickListener {
                    // Tapping a title selects the page with the same index. Titles and pages line
                    // up because both adapters read merchantClassList.
                    requireView()!!.findViewById<ViewPager>(R.id.nativelifefrag_viewpager).currentItem=index
                }
                return simplePagerTitleView
            }


            override fun getCount(): Int {
                return merchantClassList.size
            }

        }
        requireView()!!.findViewById<MagicIndicator>(R.id.nativelifefrag_tablayout).setNavigator(commonNavigator)
        // Keeps the tab strip's scroll and selection in step with the pager's page changes.
        ViewPagerHelper.bind(requireView()!!.findViewById<MagicIndicator>(R.id.nativelifefrag_tablayout),requireView()!!.findViewById<ViewPager>(R.id.nativelifefrag_viewpager))
    }


    /**
     * 获取本地生活基础数据
     */
    private fun getBaseData(){
        showProgressDialog("加载中...")
        val map= HashMap<String,String>()
        // Drops any earlier request, so at most one response reaches onNext.
        baseDataObserver?.dispose()
        baseDataObserver = RetrofitWorker.getRetrofitWorker()
            .lifeGetBase(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<LifeBaseBean>>(){
                override fun onComplete() {
                }

                // The progress dialog is dismissed in every case. The lists are replaced only when
                // code is 200, data is non-null and topBanner is non-null; otherwise the screen
                // stays as it was, with no message.
                override fun onNext(lifeBaseBeanRemoteResultBean: RemoteResultBean<LifeBaseBean>) {
                    dismissProgressDialog()
                    if (200 == lifeBaseBeanRemoteResultBean.code) {
                        if(lifeBaseBeanRemoteResultBean.data!=null){
                            val data = lifeBaseBeanRemoteResultBean.data
                            if(data!!.topBanner!=null){
                                bannerList.clear()
                                bannerList.addAll(data.topBanner as ArrayList<LifeTopBanner>)
                                classList.clear()
                                classList.addAll(data.classify as ArrayList<Classify>)
                                centerBannerList.clear()
                                centerBannerList.addAll(data.centerBanner as ArrayList<CenterBanner>)
                                // Rebuilt from scratch on each load, so repeated loads never
                                // duplicate tabs.
                                merchantClassList.clear()
                                // 首个标签为“推荐”
                                var merClass=TradingArea()
                                merClass.name="推荐"
                                merchantClassList.add(merClass)
                                merchantClassList.addAll(data.tradingArea as ArrayList<TradingArea>)
                                // Called on every successful load, so it installs new pager and
                                // navigator adapters each time.
                                setViewPager()
                            }
                        }
                    }
                }
                override fun onError(throwable: Throwable) {
                   dismissProgressDialog()
                    // OtherException carries its own message to show; any other error shows a
                    // fixed generic network message.
                    if(throwable is OtherException){
                        showToastMsg(throwable.msg)
                    }else{
                        showToastMsg("网络加载出错了！")
                    }
                }
            })

    }

    //状态变化：比如当前GPS连接状态，服务区内状态，Wi-Fi开关状态。
    //定位结果：定位成功或定位失败会有错误码和错误描述。
    override fun onStatusUpdate(name: String?, error: Int, desc: String?) {
        // Only this one name and error code pair triggers the prompt to turn on GPS; every other
        // status update is ignored.
        if (name == "wifi" && error == 5) {
            showToastMsg("请打开GPS定位")
        }
    }

    /**
     * 结果回调：定位成功会有位置信息（经纬度等）有错误码和错误描述。
     * @param location 定位结果
     * @param error 错误码
     * @param reason 错误描述
     */
    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        // On success it stores the longitude and latitude as strings plus the city name, and shows
        // that city in the toolbar.
        if (error == 0 && location != null) {
            println(location)
            AppUtils.setString("Longitude","${location.longitude}");
            AppUtils.setString("Latitude","${location.latitude}");
            AppUtils.setString("CityName", location.getCity());
            requireView()!!.findViewById<Toolbar>(R.id.nativelifefrag_toolbar).title=location.city
        }else{
            // On failure it writes fixed fallback coordinates and the default city, so later
            // readers of these keys always find a value.
            println("定位失败 $error")
            AppUtils.setString("Longitude","120.241910");
            AppUtils.setString("Latitude","30.243370");
            AppUtils.setString("CityName", "杭州市");
            requireView()!!.findViewById<Toolbar>(R.id.nativelifefrag_toolbar).title="杭州市"
        }
        // Updates are removed after the first result of either kind, making the location request
        // one-shot.
        if (locationManager != null) {
            locationManager?.removeUpdates(this)
        }
    }


    override fun onDestroyView() {
        // Disposing here stops a late response from calling requireView after the view is gone,
        // which would throw.
        baseDataObserver?.dispose()
        baseDataObserver = null
        super.onDestroyView()
    }

    companion object{

        /**
         * 获取对象实例
         */
        fun newInstance(): NativeLifeFragment {
            // The bundle starts empty; no arguments are read back in the shown code.
            val fragment = NativeLifeFragment()
            val bundle = Bundle()
            fragment.setArguments(bundle)
            return fragment
        }
    }

}
