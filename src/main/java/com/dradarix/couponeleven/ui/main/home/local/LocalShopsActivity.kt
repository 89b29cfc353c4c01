/*
 * Shows a local-shops screen: a location fix picks the coordinates, the home data fills two
 * banners and a category pager, and a paged shop list fills the RecyclerView. Control starts in
 * initViewModel, which registers observers on two LiveData of LocalViewModel and then asks for a
 * location fix. The fix, or its failure, stores longitude and latitude through AppUtils and calls
 * loadData. A successful home response calls loadLocalShops for page 1, and each non-empty list
 * response advances page for the next load-more. The fields page, isRefresh and isFirst are shared
 * between the refresh callbacks and the observers; they decide which refresh indicator closes and
 * whether the header views are built.
 */
package com.dradarix.couponeleven.ui.main.home.local

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.manager.LifecycleListener
import com.google.android.material.appbar.AppBarLayout
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.LifeHomePageBean
import com.dradarix.couponeleven.data.bean.LifeShopPageBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.databinding.ActivityLocalShopsBinding
import com.dradarix.couponeleven.ui.adapter.LocalShopsListAdapter
import com.dradarix.couponeleven.ui.adapter.ViewPagerAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.login.NewLoginActivity
import com.dradarix.couponeleven.ui.view.BannerView
import com.dradarix.couponeleven.ui.viewmodel.LocalViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

/**
 * The activity is its own location listener, so this same instance is what gets removed from
 * locationManager after the first fix, on a failed registration and on destroy.
 */
class LocalShopsActivity : BaseActivity(), TencentLocationListener {
    private var mAdapter: ViewPagerAdapter? = null

    private var mViewModel: LocalViewModel? = null

    private var locationManager: TencentLocationManager? = null

    /**
     * Titles and fragments for the category pager, appended in pairs by initViewPager and never
     * cleared, so initViewPager may run only once; the isFirst check in handleContent ensures
     * that.
     */
    private var mTitles = ArrayList<String>()
    private var mPagers = ArrayList<Fragment>()

    /**
     * Next shop-list page to request, starting at 1; handleListContent advances it only when a
     * page brings records, and a refresh or new home content resets it to 1.
     */
    private var page: Int = 1

    /**
     * True when the pending list request comes from the first load or a pull-to-refresh, false for
     * load-more; together with page it decides which indicator handleError and handleListContent
     * close.
     */
    private var isRefresh = true
    /**
     * Stays true until the first home response that passes the code check, so the loading tip
     * covers the page and the banners and pager are built just once.
     */
    private var isFirst = true
    /**
     * Copies of the home response's banner beans, refilled only on the first successful response.
     */
    private var bannerTop: MutableList<LifeHomePageBean.BannerBean> = ArrayList()
    private var bannerBot: MutableList<LifeHomePageBean.BannerBean> = ArrayList()
    /**
     * The banner views, held as lifecycle listeners once their banners start.
     */
    private var listenerTop: LifecycleListener? = null
    private var listenerBot: LifecycleListener? = null

    override fun getViewLayoutId(): Int
        = R.layout.activity_local_shops

    /**
     * Only wires click targets and prepares views; no data is requested here, since loading begins
     * from initViewModel.
     */
    override fun initViews() {
        findViewById<ConstraintLayout>(R.id.clSearchBar).setOnClickListener {
            startActivity(Intent(this@LocalShopsActivity, LocalShopsSearchActivity::class.java))
        }
        findViewById<ConstraintLayout>(R.id.clLocalAddress).setOnClickListener {
            startActivity(Intent(this@LocalShopsActivity, LocalShopsAddressSelectActivity::class.java))
        }
        findViewById<View>(R.id.mMoreView).setOnClickListener {
            startActivity(Intent(this@LocalShopsActivity, LocalShopsListActivity::class.java))
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        initAppBar()
        initRefreshLayout()
        initRecyclerView()
    }

    private fun initLocation() {
        val request = TencentLocationRequest.create()
        request.requestLevel = 3
        locationManager = TencentLocationManager.getInstance(this)
        val error = locationManager?.requestLocationUpdates(request, this)
        // A null or non-zero return counts as a failed registration: updates are removed, the
        // fallback coordinates are stored, and loadData runs at once instead of waiting for
        // onLocationChanged.
        if (error == null || error != 0) {
            locationManager?.removeUpdates(this)
            println("注册失败 $error")
            AppUtils.setString("Longitude", "120.241910")
            AppUtils.setString("Latitude", "30.243370")
            loadData()
        }
    }

    /**
     * The refresh layout drives the RecyclerView, with a floating progress header for refresh and
     * a loading footer for load-more.
     */
    private fun initRefreshLayout() {
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setTargetView(findViewById<RecyclerView>(R.id.mRecyclerView))
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setFloatRefresh(true)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setAutoLoadMore(true)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableLoadmore(true)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableOverScroll(false)
        val headerView: com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout = com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout(this)
        headerView.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setHeaderView(headerView)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setBottomView(LoadingView(this))
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // Load-more fetches the current page without resetting it; after page 1 returned
                // records, page is 2 and that page is requested.
                isRefresh = false
                loadLocalShops()
            }

            // Pull-to-refresh restarts from the home data; on success handleContent requests list
            // page 1 again, so the refresh indicator closes only when that list result or an error
            // arrives.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                isRefresh = true
                page = 1
                loadData()
            }
        })
    }

    private fun initAppBar() {
        // Refresh is allowed only while the app bar is fully expanded and load-more only while it
        // is fully collapsed. With a totalScrollRange of 300, offset 0 enables refresh, -300
        // enables load-more, and -120 disables both.
        findViewById<AppBarLayout>(R.id.mAppBar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (verticalOffset == 0) {
                    if (findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout) != null) {
                        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableRefresh(true)
                        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableLoadmore(false)
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    if (findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout) != null) {
                        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableRefresh(false)
                        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableLoadmore(true)
                    }
                } else {
                    if (findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout) != null) {
                        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableRefresh(false)
                        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableLoadmore(false)
                    }
                }
            }
        })
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        // The adapter starts empty and gets its records from handleListContent.
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = LocalShopsListAdapter(mutableListOf(), object : OnClickListener {
            override fun click(start: Int, end: Any) {
                // Opening a shop needs a logged-in user; otherwise the login screen opens instead
                // of the detail screen.
                if (AppUtils.checkUserLogin()) {
                    val intent = Intent(this@LocalShopsActivity, LocalShopDetailActivity::class.java)
                    // The clicked item arrives as Any and is cast to a shop record to pass its id
                    // under the "shopId" extra.
                    intent.putExtra("shopId", (end as LifeShopPageBean.RecordsBean).id)
                    startActivity(intent)
                } else {
                    startActivity(Intent(this@LocalShopsActivity, NewLoginActivity::class.java))
                }
            }

        })
    }

    /**
     * Needs mViewModel to have been set by initViewModel. It passes true here, while the observer
     * passes false to the same method after each result.
     */
    private fun loadData() {
        mViewModel!!.freshGetLifeHomePage(HashMap(), true)
    }

    /**
     * Builds the list query from the coordinates stored by the location step, falling back to the
     * same defaults, with a fixed distance and the current page number.
     */
    private fun loadLocalShops() {
        val params = HashMap<String, String>()
        params["Longitude"] = AppUtils.getString("Longitude", "120.241910")!!
        params["Latitude"] = AppUtils.getString("Latitude", "30.243370")!!
        params["distance"] = "10000"
        params["pageNo"] = page.toString()
        mViewModel!!.freshGetLifeShopPage(params, true)
    }

    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(LocalViewModel::class.java)
        }
        // Only lifeHomePage is checked, yet both observers are registered inside this block, so a
        // repeated call adds neither observer twice.
        if (!mViewModel!!.lifeHomePage!!.hasObservers()) {
            mViewModel!!.lifeHomePage!!.observe(this, Observer {
                if (it == null) {
                    (mViewDataBinding as ActivityLocalShopsBinding).pageTipBean = parseErrorDate("数据出错啦")
                    return@Observer
                }
                when (it.status) {
                    PageStatus.Loading -> {
                        // The loading tip appears only before the first successful content, so
                        // later refreshes do not cover the content already shown.
                        if (isFirst) {
                            (mViewDataBinding as ActivityLocalShopsBinding).pageTipBean = PageTipBean("", 0, 0)
                        }
                    }
                    PageStatus.Content -> {
                        mViewModel!!.freshGetLifeHomePage(HashMap(), false)
                        // A Content status still needs code 200 and a non-null payload; anything
                        // else shows a failure tip and closes the refresh indicator.
                        if (it.data!!.code == 200 && it.data?.data != null) {
                            handleContent(it.data!!.data!!)
                        } else {
                            (mViewDataBinding as ActivityLocalShopsBinding).pageTipBean = parseErrorDate("请求失败")
                            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
                        }
                    }
                    PageStatus.Empty -> {
                        mViewModel!!.freshGetLifeHomePage(HashMap(), false)
                        (mViewDataBinding as ActivityLocalShopsBinding).pageTipBean = parseErrorDate("暂无数据")
                        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
                    }
                    PageStatus.Error -> {
                        mViewModel!!.freshGetLifeHomePage(HashMap(), false)
                        (mViewDataBinding as ActivityLocalShopsBinding).pageTipBean = parseErrorDate(it.error!!.message)
                        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
                    }
                }
            })
            // The shop-list observer reports every problem as a toast instead of a page tip; its
            // Loading status falls into the empty else branch and changes nothing.
            mViewModel!!.getLifeShopPage().observe(this, Observer {
                if (it == null) {
                    handleError("数据出错啦")
                    return@Observer
                }
                when (it.status) {
                    PageStatus.Content -> {
                        mViewModel!!.freshGetLifeShopPage(HashMap(), false)
                        if (it.data!!.code == 200 && it.data?.data != null) {
                            handleListContent(it.data!!.data!!)
                        } else {
                            handleError("请求失败")
                        }
                    }
                    PageStatus.Empty -> {
                        mViewModel!!.freshGetLifeShopPage(HashMap(), false)
                        handleError("暂无数据")
                    }
                    PageStatus.Error -> {
                        mViewModel!!.freshGetLifeShopPage(HashMap(), false)
                        // The error message is run through parseErrorDate and only its tip text is
                        // shown.
                        handleError(parseErrorDate(it.error!!.message).tip)
                    }
                    else -> {}
                }
            })
        }
        // The page loads once the view models exist: a failed location request loads it at once.
        initLocation()
    }

    /**
     * The first page of a refresh or first load closes the refresh header; any later page closes
     * the load-more footer. With isRefresh true and page 1 the header closes, while a load-more of
     * page 3 closes the footer.
     */
    private fun handleError(msg: String) {
        if (isRefresh && page == 1) {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
        } else {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
        }
        showToastMsg(msg)
    }

    private fun handleListContent(data: LifeShopPageBean) {
        if (isRefresh && page == 1) {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
        } else {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
        }
        // An empty page leaves page unchanged, so the next load-more asks for the same page again;
        // the toast text depends on whether page 1 was empty or a later page.
        if (data.records.isNotEmpty()) {
            page += 1
            (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as LocalShopsListAdapter).setData(data.records, 0)
        } else {
            showToastMsg(if (page == 1) {
                "暂无相关商家"
            } else {
                "暂无更多商家"
            })
        }
    }

    /**
     * Builds the banners and category pager only on the first success, because initViewPager
     * appends to its lists.
     */
    private fun handleContent(data: LifeHomePageBean) {
        if (isFirst) {
            isFirst = false
            bannerTop.clear()
            bannerTop.addAll(data.topBanner)
            initBannerTop(data.bannerTop.images)
            bannerBot.clear()
            bannerBot.addAll(data.belowBanner)
            initBannerBot(data.bannerBot.images)
            initViewPager(data.classify)
        }
        (mViewDataBinding as ActivityLocalShopsBinding).pageTipBean = PageTipBean("", 0, 2)
        page = 1
        loadLocalShops()
    }

    private fun initViewPager(classify: MutableList<LifeHomePageBean.ClassifyBean>) {
        // Splits the categories into at most two pager pages, the first holding up to ten. With 25
        // categories the pages hold items 0 to 9 and 10 to 24; with 8 there is a single page.
        if (classify.size <= 10) {
            mTitles.add("1")
            mPagers.add(LocalShopsTypeFragment.newInstance(LifeHomePageBean.ClassifyListBean(classify)))
        } else {
            mTitles.add("1")
            mPagers.add(LocalShopsTypeFragment.newInstance(LifeHomePageBean.ClassifyListBean(classify.subList(0, 10))))
            mTitles.add("2")
            mPagers.add(LocalShopsTypeFragment.newInstance(LifeHomePageBean.ClassifyListBean(classify.subList(10, classify.size))))
            // The right indicator is shown only when a second page exists.
            findViewById<View>(R.id.mIndicatorRight).visibility = View.VISIBLE
        }
        mAdapter = ViewPagerAdapter(supportFragmentManager, mPagers, mTitles)
        findViewById<ViewPager>(R.id.mTypeViewPager).adapter = mAdapter
        findViewById<ViewPager>(R.id.mTypeViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            // Page 0 highlights the left indicator and any other page the right one, which matches
            // the two-page limit.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    findViewById<View>(R.id.mIndicatorLeft).setBackgroundResource(R.drawable.act_local_shops_type_select_bg)
                    findViewById<View>(R.id.mIndicatorRight).setBackgroundResource(R.drawable.act_local_shops_type_no_select_bg)
                } else {
                    findViewById<View>(R.id.mIndicatorLeft).setBackgroundResource(R.drawable.act_local_shops_type_no_select_bg)
                    findViewById<View>(R.id.mIndicatorRight).setBackgroundResource(R.drawable.act_local_shops_type_select_bg)
                }
            }

        })
    }

    /**
     * Starts the top banner with its image list and keeps it as listenerTop; page clicks are bound
     * to a handler that does nothing.
     */
    private fun initBannerTop(images: MutableList<String>) {
        findViewById<BannerView>(R.id.mBanner).start(images)
        findViewById<BannerView>(R.id.mBanner).onStart() //开始轮播
        registerLifeListenerTop(findViewById<BannerView>(R.id.mBanner))
        findViewById<BannerView>(R.id.mBanner).bindOnPageClickListener(object :
                BannerView.OnPageClickListener {
            override fun click(position: Int) {
            }
        })
    }

    /**
     * Same steps as initBannerTop for the lower banner, kept as listenerBot.
     */
    private fun initBannerBot(images: MutableList<String>) {
        findViewById<BannerView>(R.id.mBotBanner).start(images)
        findViewById<BannerView>(R.id.mBotBanner).onStart() //开始轮播
        registerLifeListenerBot(findViewById<BannerView>(R.id.mBotBanner))
        findViewById<BannerView>(R.id.mBotBanner).bindOnPageClickListener(object :
                BannerView.OnPageClickListener {
            override fun click(position: Int) {
            }
        })
    }

    /***
     * 上面广告图-生命周期手动注册
     */
    private fun registerLifeListenerTop(listener: LifecycleListener) {
        listenerTop = listener
        listenerTop?.onStart()
    }

    /***
     * 下面广告图-生命周期手动注册
     */
    private fun registerLifeListenerBot(listener: LifecycleListener) {
        listenerBot = listener
        listenerBot?.onStart()
    }

    /**
     * Removing updates here stops the location manager from calling back into a destroyed activity
     * when no fix has arrived yet.
     */
    override fun onDestroy() {
        locationManager?.removeUpdates(this)
        super.onDestroy()
    }

    override fun onStatusUpdate(name: String?, error: Int, desc: String?) {
        // Only this provider name and status code raise the toast; every other status update is
        // ignored.
        if (name == "wifi" && error == 5) {
            showToastMsg("请打开GPS定位")
        }
    }

    /**
     * Runs once per load: it stores coordinates, removes updates and then calls loadData, so the
     * home request starts only after a result arrives.
     */
    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        if (error == TencentLocation.ERROR_OK && location != null) {
            println(location)
            // A city containing either name keeps the real coordinates and shows the city; any
            // other city stores the fallback coordinates and a fixed label.
            if (location.city.contains("金华") || location.city.contains("义乌")){
                println("定位在 义乌")
                findViewById<TextView>(R.id.tvLocation).text = location.city
                AppUtils.setString("Longitude", "${location.longitude}")
                AppUtils.setString("Latitude", "${location.latitude}")
            }else{
                println("定位不在 义乌")
                findViewById<TextView>(R.id.tvLocation).text = "杭州"
                AppUtils.setString("Longitude", "120.241910")
                AppUtils.setString("Latitude", "30.243370")
            }
        } else {
            // A failed fix stores the fallback coordinates and leaves the location label
            // unchanged.
            println("定位失败 $error")
            AppUtils.setString("Longitude", "120.241910")
            AppUtils.setString("Latitude", "30.243370")
        }
        // Updates are removed after the first callback so that later fixes do not trigger loadData
        // again.
        locationManager?.removeUpdates(this)
        loadData()
    }
}
