/*
 * Shows a tabbed ranking screen whose tabs come from the server. initViews requests the category
 * list. Only a successful, non-empty response fills classList and calls setViewPager, which builds
 * the pager adapter and the tab navigator from that list. DayLongHotSellFactory makes each page's
 * fragment from its position and category. The subscription is kept so that onDestroy can dispose
 * it, and the progress dialog shown before the request is dismissed in onNext or onError.
 */
package com.dradarix.couponeleven.ui.main.shop

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.viewfactory.DayLongHotSellFactory
import com.dradarix.couponeleven.ui.view.ScaleTransitionPagerTitleView
import com.dradarix.couponeleven.utils.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_daylong_hotsell.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class DaylongHotSellActivity : BaseActivity() {
    private var commonNavigator: CommonNavigator?=null
    private var fragFactory: DayLongHotSellFactory?=null
    /**
     * classList is the single source for page count, page titles and tab labels in both adapters.
     * A successful load replaces its contents wholesale.
     */
    internal var classList = ArrayList<HomeClassBean>()
    /**
     * The observer is kept so that onDestroy can cancel a request that is still pending when the
     * activity closes.
     */
    private var dataObserver: DisposableObserver<RemoteResultBean<List<HomeClassBean>>>? = null
    override fun getViewLayoutId(): Int {
        return R.layout.activity_daylong_hotsell
    }

    override fun initViews() {
        // The immersion bar set here is torn down in onDestroy.
        AppUtils.initImmersionBar(this,false)
        dayLong_hotSellClose.setOnClickListener { finish() }
        dayLong_hotSell_tvTitle.text="全网24h热销榜"
        getData()
    }
    private fun setViewPager() {
        // The factory must exist before the adapter is attached, because getItem dereferences it
        // with !!.
        fragFactory= DayLongHotSellFactory()
        // Pages within 6 positions of the current one stay alive, so with seven or fewer
        // categories no page is ever recreated.
        dayLong_hotSellg_viewpager.offscreenPageLimit=6
        dayLong_hotSellg_viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // FragmentPagerAdapter calls getItem only when the manager holds no fragment for
                // that position, so each page is normally built once.
                return fragFactory!!.createFragment(position,classList[position])
            }

            override fun getCount(): Int {
                return classList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return classList[position].name
            }
        }

        commonNavigator = CommonNavigator(this@DaylongHotSellActivity)
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return classList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = ScaleTransitionPagerTitleView(context, 0.8f)
                pagerTitleView.normalColor = resources.getColor(R.color.white)
                pagerTitleView.textSize = 20f
                pagerTitleView.paint.isFakeBoldText = true
                // Normal and selected colors are both white, so the tab states differ only through
                // the title view's own scaling and the indicator line.
                pagerTitleView.selectedColor = resources.getColor(R.color.white)
                pagerTitleView.text = classList[index].name
                pagerTitleView.setOnClickListener {

                    dayLong_hotSellg_viewpager.currentItem = index
                }
                return pagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(resources.getColor(R.color.white))
                // This height is in raw pixels, with no dp conversion. MODE_WRAP_CONTENT sizes the
                // line to the selected title's text.
                indicator.lineHeight=6F
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }
        commonNavigator!!.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {

            }

        })
        dayLong_hotSell_tablayout.setNavigator(commonNavigator)
        ViewPagerHelper.bind(dayLong_hotSell_tablayout, dayLong_hotSellg_viewpager)
    }
    private fun getData(){
        showProgressDialog("加载中...")
        val map= HashMap<String,String>()
        // The work runs on the io scheduler and the results are delivered on the main thread,
        // which onNext needs because it touches views.
        dataObserver = RetrofitWorker.getRetrofitWorker().getDayLongClass(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object :DisposableObserver<RemoteResultBean<List<HomeClassBean>>>(){
            override fun onComplete() {
                //加载完成
            }

            override fun onNext(it: RemoteResultBean<List<HomeClassBean>>) {
                // The dialog is dismissed before the result is checked, so it closes for every
                // response.
                dismissProgressDialog()
                // A code other than 200 or an empty list leaves the screen without tabs and shows
                // no message.
                if (it.code ==200){
                    if (it.data!!.isNotEmpty()){
                        classList.clear()
                        classList.addAll(it.data!!)
                        setViewPager()
                    }
                }
            }

            override fun onError(e: Throwable) {
                dismissProgressDialog()
                // An OtherException carries its own message, which is shown as is. Any other
                // failure gets one generic toast.
                if (e is OtherException) {
                    showToastMsg(e.msg)
                } else {
                    showToastMsg("网络加载出错了！")
                }
            }

        })
    }

    override fun onDestroy() {
        // dataObserver is null if getData never ran. Disposing here stops late callbacks from
        // touching views of a destroyed activity.
        dataObserver?.dispose()
        super.onDestroy()
        //恢复
        AppUtils.destroyImmersionBar(this)
    }

}
