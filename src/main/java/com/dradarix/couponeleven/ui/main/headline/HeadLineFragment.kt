/*
 * Shows a collapsing app bar with a banner carousel above a tab indicator and a three-page
 * ViewPager, all inside a pull-to-refresh layout. initViews sets up the status bar spacer, the app
 * bar listener, the pager and the refresh layout, and lazyLoad fetches the banner list over
 * Retrofit and RxJava. The app bar offset listener and the isSlidingToLast setter share
 * verticalOffset to decide the gestures: refresh only when the bar is fully expanded, and
 * load-more only when it is fully collapsed and the flag is set. Refresh and load-more gestures go
 * to the current child page, and finishRefreshOrLoadMore closes whichever gesture isRefresh
 * records.
 */
package com.dradarix.couponeleven.ui.main.headline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.LifeTopBanner
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.ui.adapter.ViewPagerAdapter
import com.dradarix.couponeleven.ui.main.home.shopweb.ShopWebActivity
import com.dradarix.couponeleven.ui.view.ScaleTransitionPagerTitleView
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlin.math.abs

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 头条Fragment
 */
class HeadLineFragment : LazyFragment() {

    //自定义ViewPagerTitle
    private var commonNavigator: CommonNavigator? = null

    //是否滑动到最后，AppBar完全折叠时决定能否上拉加载更多
    var isSlidingToLast: Boolean = false
        set(value) {
            // The field is stored first, so the collapsed branch below reads the new value.
            field = value
            // Offset 0 means the app bar is fully expanded. A drag there is a refresh, so
            // load-more stays off.
            if (verticalOffset == 0) {
                if (requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout) != null) {
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableLoadmore(false)
                }
            } else {
                // AppBarLayout offsets are zero or negative. For example, with totalScrollRange
                // 400 and offset -400, abs gives 400 >= 400, so the bar is fully collapsed and
                // load-more follows the flag.
                if (abs(verticalOffset) >= requireView().findViewById<AppBarLayout>(R.id.mAppBar).totalScrollRange) {
                    if (requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout) != null) {
                        requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableLoadmore(isSlidingToLast)
                    }
                } else {
                    // If the bar is only partly collapsed, load-more stays off.
                    if (requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout) != null) {
                        requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableLoadmore(false)
                    }
                }
            }
        }

    //viewPage适配器
    private lateinit var mAdapter: ViewPagerAdapter
    //状态栏的高度
    private var statusBarHeight = 0
    //AppBarLayout滚动垂直位移，判断当前位置为了设置refreshLayout是否刷新或可加载上拉更多
    private var verticalOffset = 0
    //切换标签页的标题ViewPagerTitle记录
    var mTitles = ArrayList<String>()
    //切换标签页的Fragment记录
    private var mPagers = ArrayList<Fragment>()
    //存放banner
    var bannerList = ArrayList<LifeTopBanner>()
    //是否第一次进入这个fragment
    private var isFirst = true
    /**
     * Holds the banner request's subscription so onDestroyView can dispose it before the view goes
     * away.
     */
    private var bannerDisposable: Disposable? = null
    //是否刷新,刷新状态时调用refreshLayout的finishRefreshing(),否则是loadmore状态调用finishLoadMore()
    private var isRefresh = true

    companion object {
        /**
         * Returns a new instance with an empty arguments Bundle.
         */
        fun newInstance(): HeadLineFragment {
            return HeadLineFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * 控件的初始化
     */
    override fun initViews() {
        // All four steps look views up through requireView, so initViews must run after the layout
        // is inflated. initAppBar registers the listener that later overrides the refresh flags
        // set in initRefreshLayout.
        initStatusBar()
        initAppBar()
        initViewPager()
        initRefreshLayout()
    }

    /**
     * 计算状态栏的高度并且把Toolbar的高度设为状态栏高度
     */
    private fun initStatusBar() {
        // 获得状态栏高度
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimen is not found. In that case statusBarHeight stays
        // 0 and the toolbar gets zero height.
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        //重新设置Toolbar的布局
        val params = CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
        // The toolbar is only as tall as the status bar, so a fully collapsed app bar leaves just
        // that strip visible.
        requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.mToolBar).layoutParams = params
    }

    /**
     * 根据AppBarLayout的位移设置refreshLayout能否刷新或上拉加载更多
     */
    private fun initAppBar() {
        // The listener stores each offset in verticalOffset and switches refresh and load-more on
        // or off from it.
        requireView().findViewById<AppBarLayout>(R.id.mAppBar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
                //记录下来，为了setSlidingToLast的时候去判断是否可以上拉加载更多
                verticalOffset = offset
                // When fully expanded, pull-to-refresh is allowed and load-more is off.
                if (offset == 0) {
                    if (requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout) != null) {
                        requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableRefresh(true)
                        requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableLoadmore(false)
                    }
                } else {
                    // When fully collapsed, refresh is off and load-more follows isSlidingToLast
                    // as last set.
                    if (abs(offset) >= appBarLayout!!.totalScrollRange) {
                        if (requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout) != null) {
                            requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableRefresh(false)
                            requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableLoadmore(isSlidingToLast)
                        }
                    } else {
                        // While the bar is between states, both gestures are off so they don't
                        // compete with the app bar's own scrolling.
                        if (requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout) != null) {
                            requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableRefresh(false)
                            requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableLoadmore(false)
                        }
                    }
                }
            }
        })
    }

    /**
     * 设置ViewPager切换的Fragment
     */
    private fun initViewPager() {
        // Titles and pages are appended only on the first call, so repeated calls don't add
        // duplicate entries to mTitles and mPagers.
        if (isFirst) {
            //复用记录切换ViewPager的标题
            mTitles.add("精选商品")
            // Titles and pages share index order. Index 2 is the CollegeFragment, which the
            // refresh listener picks out by currentItem == 2.
            mTitles.add("宣传素材")
            mTitles.add("商学院")
            //复用记录切换ViewPager的Fragment
            mPagers.add(HeadLineItemFragment.newInstance("HANDPICK"))
            mPagers.add(HeadLineItemFragment.newInstance("PUBLICITY"))
            mPagers.add(CollegeFragment.newInstance("ACADEMY"))
            // The pages are nested fragments, so the adapter uses childFragmentManager.
            mAdapter = ViewPagerAdapter(childFragmentManager, mPagers, mTitles)
            requireView().findViewById<ViewPager>(R.id.mViewPager).adapter = mAdapter
            // A limit of 3 covers every page, so pages already visited stay alive when the user
            // switches tabs.
            requireView().findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = 3

            //自定义ViewPager指示器的设置
            commonNavigator = CommonNavigator(activity)
            // Adjust mode spreads the titles evenly across the indicator width.
            commonNavigator!!.isAdjustMode = true
            commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // The tab count follows mTitles, so tabs stay in step with the pager pages.
                    return mTitles.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = ScaleTransitionPagerTitleView(context, 0.9f)
                    simplePagerTitleView.normalColor = resources.getColor(R.color.gray99)
                    simplePagerTitleView.textSize = 18f
                    val paint = simplePagerTitleView.paint
                    paint.isFakeBoldText = true
                    simplePagerTitleView.selectedColor = resources.getColor(R.color.black)
                    simplePagerTitleView.text = mTitles[index]
                    // Tapping a title changes the pager page. The binding below then moves the
                    // indicator to match.
                    simplePagerTitleView.setOnClickListener {
                        requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem = index
                    }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    indicator.setColors(resources.getColor(R.color.act_main_bot_nav_select_text_color))
                    return indicator
                }
            }
            requireView().findViewById<MagicIndicator>(R.id.mTabLayout).navigator = commonNavigator
            // The binding makes the indicator follow the pager's scroll and selection.
            ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.mTabLayout), requireView().findViewById<ViewPager>(R.id.mViewPager))

            //标记已初始化
            isFirst = false
        }

    }

    /**
     * 设置refreshLayout的属性
     */
    private fun initRefreshLayout() {
        requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setFloatRefresh(true)
        requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setAutoLoadMore(true)
        //开启上拉加载
        requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableLoadmore(true)
        //关闭overScroll
        requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableOverScroll(false)
        //设置刷新样式
        val headView = ProgressLayout(context)
        // The refresh header uses the same accent color as the tab indicator line.
        headView.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color)
        requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setHeaderView(headView)
        //设置自动加载样式
        requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setBottomView(LoadingView(context))
        //设置监听器
        requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // The cast depends on page order: index 2 must be a CollegeFragment and every
                // other index a HeadLineItemFragment. On refresh, the child's page counter is
                // reset to 1 before it reloads.
                if (requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem == 2) {
                    (mPagers[requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem] as CollegeFragment).pageIndex = 1
                    (mPagers[requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem] as CollegeFragment).isRefresh = true
                    (mPagers[requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem] as CollegeFragment).lazyLoad()
                } else {
                    // This branch records the gesture in this fragment's isRefresh. The College
                    // branch instead sets the child's own isRefresh.
                    isRefresh = true
                    (mPagers[requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem] as HeadLineItemFragment).page = 1
                    (mPagers[requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem] as HeadLineItemFragment).lazyLoad()
                }
            }

            // Load-more keeps the child's current page counter and only marks the gesture as not a
            // refresh before the child reloads.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                if (requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem == 2) {
                    (mPagers[requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem] as CollegeFragment).isRefresh = false
                    (mPagers[requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem] as CollegeFragment).lazyLoad()
                } else {
                    isRefresh = false
                    (mPagers[requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem] as HeadLineItemFragment).lazyLoad()
                }
            }
        })
    }

    /**
     * 获取布局id
     */
    override fun onDestroyView() {
        // The banner subscription is disposed before the view is torn down, so a late response
        // does not reach the destroyed banner view.
        bannerDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * This layout holds every view looked up by id in this class.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.fragment_head_line
    }

    /**
     * 懒加载
     */
    override fun lazyLoad() {
        // Only the banner is loaded here. Page content is loaded by the child fragments
        // themselves.
        getBanner()
    }

    /**
     * 调用完成刷新或者上拉更多
     */
    fun finishRefreshOrLoadMore() {
        // isRefresh starts true and is switched by the item-page branches of onRefresh and
        // onLoadMore. The matching finish call clears the gesture that is in progress.
        if (isRefresh) {
            requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
        } else {
            requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
        }
    }


    /**
     *    @desc: 获取banner
     */
    private fun getBanner() {
        // The dialog is dismissed in onNext or onError. onComplete does nothing.
        showProgressDialog("加载中...")
        val map = hashMapOf<String, String>()
        val retrofitWorker = RetrofitWorker.getRetrofitWorker()
        // Each call to the network method is chained with safe calls, so bannerDisposable is null
        // if that method returns null. A new call replaces the reference to any earlier
        // subscription.
        bannerDisposable = retrofitWorker.getZCBanner(map)
                //请求
                ?.subscribeOn(Schedulers.io())
                //返回的结果是主线程
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeWith(object : DisposableObserver<RemoteResultBean<List<LifeTopBanner>>>() {
                    override fun onComplete() {

                    }

                    override fun onNext(t: RemoteResultBean<List<LifeTopBanner>>) {
                        dismissProgressDialog()
                        val jsonObject = t
                        // Only code 200 with non-empty data changes the banner. An empty list or
                        // any other code leaves the previous list and banner as they are.
                        if (jsonObject.code == 200) {
                            if (jsonObject.data == null || jsonObject.data!!.isEmpty()) {
                                //从服务器拿到空的数据
                            } else {
                                //拿到服务器满满的数据
                                bannerList.clear()
                                // The list is cleared and then refilled, so a reload replaces the
                                // old items instead of appending to them.
                                bannerList.addAll(jsonObject.data!!)
                                //banner的设置
                                requireView().findViewById<Banner>(R.id.headfrag_banner)
                                        //设置自定义的图片加载器
                                        .setImageLoader(GlideImageLoader())
                                        .setOffscreenPageLimit(3)
                                        //设置图片集合
                                        .setImages(bannerList)
                                        //设置轮播样式
                                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                                        .setOnBannerListener(object : OnBannerListener{
                                            // position indexes bannerList, the same list passed to
                                            // setImages.
                                            override fun OnBannerClick(position: Int) {
                                                // A click opens ShopWebActivity with the link as the
                                                // "url" extra, but only when the link is non-null
                                                // and non-empty.
                                                if (bannerList[position].link != null && bannerList[position].link!!.isNotEmpty()){
                                                    val intent = Intent(activity, ShopWebActivity::class.java)
                                                    intent.putExtra("url",bannerList[position].link)
                                                    startActivity(intent)
                                                }

                                            }
                                        })
                                        //banner设置方法全部调用完毕时最后调用
                                        .start()
                            }
                        }

                    }

                    override fun onError(e: Throwable) {
                        // A failed request only closes the dialog, and the banner keeps its
                        // earlier images.
                        dismissProgressDialog()
                    }

                })

    }

    /**
     * Used as the Banner's image loader. Each path it receives is a LifeTopBanner element from
     * bannerList.
     */
    inner class GlideImageLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            // The cast relies on setImages having been given LifeTopBanner objects.
            var bannerLink = (path as LifeTopBanner).imgPath
            if (bannerLink!!.startsWith("//")) {
                bannerLink = "http:$bannerLink"
            } else if (!bannerLink.startsWith("http")) {
                bannerLink = "http://img.example/app$bannerLink"
            }
            // Glide decodes the image as a bitmap into the banner's ImageView and shows the
            // placeholder drawable if loading fails.
            Glide.with(context)
                    .asBitmap()
                    //加载失败中图片
                    .apply(RequestOptions().error(R.drawable.ic_app_place_holder2))
                    .load(bannerLink)
                    .into(imageView)
        }
    }
}
