/*
 * Shows a brand-special screen: it fetches the brand category list off the main thread, then fills
 * the shared classList, loads the top banner and builds a view pager with a matching tab
 * navigator. A collapsing app bar listener switches the status bar font, the back icon and the
 * title colour between the expanded and collapsed looks. mCurrentState records the last state so
 * these views are restyled only when the state changes. The immersion bar must exist before the
 * listener fires, and the pager is built only after data arrives; onDestroy cancels the request.
 */
package com.dradarix.couponeleven.ui.main.special

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.barlibrary.ImmersionBar
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.BrandSpecialClassBean
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.view.ScaleGeneralTitleView
import com.dradarix.couponeleven.ui.viewfactory.BrandSpecialFactory
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.LoadUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_brand_special.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class BrandSpecialActivity : BaseActivity() {
    private var immersionBar: ImmersionBar? = null
    /**
     * Read by both the pager adapter and the navigator adapter, so it must be filled before
     * setViewPager runs, or both report zero pages.
     */
    private var classList: ArrayList<HomeClassBean> = ArrayList()
    private var commonNavigator: CommonNavigator? = null
    private var fragmentFactory: BrandSpecialFactory? = null
    private var mCurrentState = 0//0代表expand,1代表中间,2代表collapse
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private var dataDisposable: Disposable? = null
    override fun initViews() {
        immersionBar = ImmersionBar.with(this)
        // The page opens expanded, so it starts with light status bar text. The listener and
        // onDestroy both use immersionBar!!, so it must be set here first.
        immersionBar!!.statusBarDarkFont(false).init()
        ivClose.setOnClickListener { finish() }
        appbarlayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // The offset is 0 when fully expanded and grows negative as the bar collapses. For
                // example, with totalScrollRange 300, an offset of -300 counts as collapsed and
                // -120 as the middle state.
                if (verticalOffset == 0) {
                    //展开状态
                    if (mCurrentState != 0) {
                        //之前不是展开状态，需要重置
                        immersionBar!!.statusBarDarkFont(false).init()
                        ivClose.setImageResource(R.drawable.ic_back_white)
                        tvTitle.setTextColor(resources.getColor(R.color.white))
                    }
                    mCurrentState = 0
                } else if (Math.abs(verticalOffset) >= appBarLayout!!.totalScrollRange) {
                    //折叠状态
                    if (mCurrentState != 2) {
                        //之前不是折叠状态，需要重置
                        immersionBar!!.statusBarDarkFont(true).init()
                        ivClose.setImageResource(R.drawable.back_gray)
                        tvTitle.setTextColor(resources.getColor(R.color.black))
                    }
                    mCurrentState = 2
                } else {
                    //中间状态
                    mCurrentState = 1
                }
            }

        })
        // Called last, so the listener is already registered when the data arrives.
        getData()
    }

    private fun setViewPager() {
        fragmentFactory = BrandSpecialFactory()
        // Keeps pages up to six positions away from the current one alive instead of destroying
        // them.
        viewpager.offscreenPageLimit = 6
        viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // Each page is built by the factory from its position and its category.
                // FragmentPagerAdapter calls this only when the fragment manager has no fragment
                // for that position yet.
                return fragmentFactory!!.createFragment(position, classList.get(position))
            }

            override fun getCount(): Int {
                return classList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return classList.get(position).name

            }
        }
        //初始化顶部导航
        commonNavigator = CommonNavigator(this@BrandSpecialActivity)
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return classList.size
            }

            override fun getTitleView(p0: Context, p1: Int): IPagerTitleView {
                // One title per category, styled gray when normal and red when selected.
                var docTitleView: ScaleGeneralTitleView = ScaleGeneralTitleView(p0)
                docTitleView.setNormalColor(resources.getColor(R.color.gray_66))
                docTitleView.setTextSize(16f)
                docTitleView.setSelectedColor(resources.getColor(R.color.red_ff038))
                docTitleView.text = classList.get(p1).name
                // Tapping a title switches the page; the indicator follows through the bind below.
                docTitleView.setOnClickListener { viewpager.currentItem = p1 }
                return docTitleView
            }

            override fun getIndicator(p0: Context?): IPagerIndicator {
                var linePagerIndicator: LinePagerIndicator = LinePagerIndicator(p0)
                linePagerIndicator.setColors(resources.getColor(R.color.red_ff038))
                // MODE_EXACTLY makes the line use the fixed lineWidth instead of the title's
                // width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                // 20dp and 2dp are converted to pixels for the current screen density.
                linePagerIndicator.lineWidth = AppUtils.dip2px(this@BrandSpecialActivity, 20f).toFloat()
                linePagerIndicator.lineHeight = AppUtils.dip2px(this@BrandSpecialActivity, 2f).toFloat()
                return linePagerIndicator
            }
        }
        commonNavigator!!.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {

            }

        })
        tablayout.navigator = commonNavigator
        //绑定viewpager,此方法必须在viewpager.setAdapter之后
        ViewPagerHelper.bind(tablayout, viewpager)
    }

    private fun getData() {
        // The dialog is dismissed in both onNext and onError, so it never stays open after a
        // response.
        showProgressDialog("加载中...")
        val dataMap =HashMap<String,String>()
        dataDisposable = RetrofitWorker.getRetrofitWorker().getBrandClassfy(dataMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<BrandSpecialClassBean>>() {
                override fun onComplete() {}

                override fun onNext(it: RemoteResultBean<BrandSpecialClassBean>) {
                    dismissProgressDialog()
                    // Only a 200 response with a non-empty category list replaces the data. Any
                    // other response just closes the dialog and leaves the page empty, with no
                    // message.
                    if (it.code==200&&it.data!=null&&it.data!!.brandClassfy!=null&&!it.data!!.brandClassfy!!.isEmpty()){
                        classList.clear()
                        classList.addAll(it.data!!.brandClassfy!!)
                        // The banner address is the fixed prefix with the returned images value
                        // appended.
                        val image="http://img.example/revision"+it.data!!.images
                        LoadUtils().loadCommonImag(this@BrandSpecialActivity, ivTopBanner,image, R.drawable.ic_app_place_holder3)
                        // Runs on every successful onNext, rebuilding both adapters from the
                        // refreshed classList.
                        setViewPager()
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    // OtherException carries a message that is shown as-is; any other error shows
                    // the generic network text.
                    if (e is OtherException) {
                        showToastMsg(e.msg)
                    } else {
                        showToastMsg("网络加载出错了！")
                    }
                }

            })
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so no callback touches the views after the activity is
        // gone.
        dataDisposable?.dispose()
        super.onDestroy()
        // Relies on initViews having created immersionBar; otherwise !! throws here.
        immersionBar!!.destroy()
    }

    override fun getViewLayoutId(): Int {
        // The synthetic view references (viewpager, tablayout, appbarlayout and the others) come
        // from this layout.
        return R.layout.activity_brand_special
    }
}
