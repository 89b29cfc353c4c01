/*
 * Shows goods categories as swipeable tabs. initViews sets the header and the search button, then
 * starts getData, which fetches the category list off the main thread. On a 200 response with a
 * non-empty list, getData rebuilds classList with a locally made first entry and calls
 * setViewPager. setViewPager builds both the page adapter and the tab-strip adapter over that same
 * classList. Both adapters read classList by index, so pages and tabs stay aligned only while the
 * list is not changed after setup. onDestroy cancels the pending request so no callback reaches a
 * finished activity.
 */
package com.dradarix.couponeleven.ui.main.shop

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.main.home.search.SearchSelecteActivity
import com.dradarix.couponeleven.ui.view.ScaleTransitionPagerTitleView
import com.dradarix.couponeleven.ui.viewfactory.JDFragmentFactory
import com.dradarix.couponeleven.utils.AppUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class JDShopActivity : BaseActivity() {

    /**
     * Built in setViewPager just before the pager adapter is set, so getItem can use it with !!.
     * It stays null until the category request succeeds.
     */
    private var jdFragmentFactory: JDFragmentFactory? = null

    /**
     * Source for both tabs and pages. Index 0 is the locally made entry and index i+1 is the
     * server's item i. Both adapters read it directly, with no copy.
     */
    internal var classList = ArrayList<HomeClassBean>()
    private var commonNavigator: CommonNavigator? = null
    /**
     * Kept so onDestroy can cancel the category request if the screen closes before the response
     * arrives.
     */
    private var classDisposable: Disposable? = null

    override fun getViewLayoutId(): Int {

        return R.layout.activity_jdshop
    }

    override fun initViews() {

        AppUtils.initImmersionBar(this, true)

        val title = findViewById<TextView>(R.id.basetitle_title)

        title.text = "京东"

        // The request is started before the click listeners are set. Its result arrives
        // asynchronously, so the pager stays empty until onNext calls setViewPager.
        getData()

        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener {

            finish()
        }

        findViewById<LinearLayout>(R.id.jdshop_llsearch).setOnClickListener {

            val intent = Intent(this@JDShopActivity, SearchSelecteActivity::class.java)
            // Extras read by SearchSelecteActivity. GoodsType "JD" separates this screen's
            // searches from PddShopActivity, which sends "PDD".
            intent.putExtra("Type", 0)
            intent.putExtra("GoodsType","JD")
            startActivity(intent)
        }
    }

    private fun setViewPager() {

        jdFragmentFactory = JDFragmentFactory()
        // Keeps up to 6 pages on each side of the current one alive, so switching between nearby
        // tabs does not recreate their fragments.
        findViewById<ViewPager>(R.id.jdshop_viewpager).offscreenPageLimit = 6
        findViewById<ViewPager>(R.id.jdshop_viewpager).adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {

                // FragmentPagerAdapter calls this only when no fragment exists yet for the
                // position. The position is passed on so the factory can tell the locally made tab
                // 0 from the server categories.
                return jdFragmentFactory!!.createFragment(position, classList[position])
            }

            override fun getCount(): Int {

                return classList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {

                return classList[position].name
            }
        }

        commonNavigator = CommonNavigator(this)

        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val simplePagerTitleView = ScaleTransitionPagerTitleView(context, 1.0f)
                simplePagerTitleView.normalColor = resources.getColor(R.color.gray99)
                simplePagerTitleView.textSize = 18f
                simplePagerTitleView.paint.isFakeBoldText = true //设置文字加粗
                simplePagerTitleView.selectedColor = resources.getColor(R.color.act_main_bot_nav_select_text_color)
                simplePagerTitleView.text = classList[index].name
                // Tapping a tab moves the pager. The other direction, where a swipe updates the
                // tab, comes from ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener { v -> findViewById<ViewPager>(R.id.jdshop_viewpager).currentItem = index }
                return simplePagerTitleView
            }

            override fun getCount(): Int {

                return classList.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {

                val indicator = LinePagerIndicator(context)
                indicator.setColors(resources.getColor(R.color.act_main_bot_nav_select_text_color))
                // Makes the indicator line as wide as the title text rather than the whole tab
                // cell.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.jdshop_tablayout).setNavigator(commonNavigator)
        // Forwards pager scroll and selection events to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(findViewById(R.id.jdshop_tablayout), findViewById(R.id.jdshop_viewpager))
    }


    private fun getData() {

        showProgressDialog("加载中...")


        // No parameters are added here; the empty map is passed as is.
        val map = HashMap<String, String>()


        classDisposable = RetrofitWorker.getRetrofitWorker().getJDClass(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RemoteResultBean<List<HomeClassBean>>>() {
                    override fun onComplete() {

                    }

                    override fun onNext(it: RemoteResultBean<List<HomeClassBean>>) {

                        dismissProgressDialog()

                        // Tabs are built only for a 200 code with a non-empty list. Any other
                        // code, or an empty list, just closes the dialog and leaves the screen
                        // with no tabs and no message.
                        if (it.code == 200) {

                            if (it.data!!.isNotEmpty()) {

                                // Clearing first keeps the prepended entry at index 0 if this runs
                                // again. Example: 3 server categories give 4 tabs, with the
                                // locally made one first.
                                classList.clear()

                                val bean = HomeClassBean()

                                bean.name = "精选"

                                classList.add(bean)

                                classList.addAll(it.data!!)

                                setViewPager()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {

                        dismissProgressDialog()

                        // The message carried by OtherException is shown as is; any other error
                        // gets the generic network message.
                        if (e is OtherException) {
                            showToastMsg(e.msg)
                        } else {
                            showToastMsg("网络加载出错了！")
                        }
                    }

                })
    }


    override fun onDestroy() {

        // Disposed before super.onDestroy so a late response cannot dismiss dialogs or touch views
        // of a destroyed activity.
        classDisposable?.dispose()

        super.onDestroy()

        AppUtils.destroyImmersionBar(this@JDShopActivity)
    }
}
