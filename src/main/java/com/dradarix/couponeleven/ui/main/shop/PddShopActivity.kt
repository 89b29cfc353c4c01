/*
 * Shows goods categories as swipeable tabs. initViews sets the header and the search button, then
 * starts getData, which fetches categories off the main thread. On a 200 response with a non-empty
 * list, getData rebuilds classList with a locally made first entry and calls setViewPager.
 * setViewPager builds the page adapter and the tab-strip adapter over that same list, so both stay
 * aligned only while it is unchanged. setKey keeps a newest-first keyword history capped at 10 and
 * saves it as JSON on each call, and setIntent opens HomeSearchActivity for a keyword. onDestroy
 * cancels the pending request.
 */
package com.dradarix.couponeleven.ui.main.shop

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.SearchHistoryBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.main.home.search.HomeSearchActivity
import com.dradarix.couponeleven.ui.main.home.search.SearchSelecteActivity
import com.dradarix.couponeleven.ui.view.ScaleTransitionPagerTitleView
import com.dradarix.couponeleven.ui.viewfactory.PddFragmentFactory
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

class PddShopActivity : BaseActivity() {

    /**
     * Created in setViewPager just before the pager adapter is set, so getItem can use it with !!.
     * It stays null until the category request succeeds.
     */
    private var pddFragmentFactory: PddFragmentFactory? = null

    /**
     * Source for both tabs and pages. Index 0 is the locally made entry and index i+1 is the
     * server's item i.
     */
    internal var classList = ArrayList<HomeClassBean>()
    private var commonNavigator: CommonNavigator? = null

    /**
     * Newest-first keyword history, changed only by setKey. It starts empty each time the activity
     * is created.
     */
    private var historyList = ArrayList<String>()

    /**
     * Kept so onDestroy can cancel the category request if the screen closes first.
     */
    private var classDisposable: Disposable? = null

    override fun getViewLayoutId(): Int {

        return R.layout.activity_pddshop
    }

    override fun initViews() {

        AppUtils.initImmersionBar(this, true)

        val title = findViewById<TextView>(R.id.basetitle_title)

        title.text = "拼多多"

        // Started before the click listeners are set. The pager stays empty until onNext calls
        // setViewPager.
        getData()

        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener {

            finish()
        }

        findViewById<LinearLayout>(R.id.pddshop_llsearch).setOnClickListener {

            val intent = Intent(this@PddShopActivity, SearchSelecteActivity::class.java)
            intent.putExtra("Type", 0)
            // Extras read by SearchSelecteActivity. GoodsType "PDD" separates these searches from
            // JDShopActivity's "JD".
            intent.putExtra("GoodsType","PDD")
            startActivity(intent)
        }
    }
    /**
     * Adds a new keyword at the front and keeps at most 10. With 10 stored (k0..k9), adding "x"
     * drops k9 and gives (x, k0..k8). A keyword already present is not moved.
     */
    private fun setKey(keyWord: String) {

        if (!historyList.contains(keyWord)) {

            // Since new keywords go to index 0, index 9 holds the oldest of a full list. Removing
            // it before inserting keeps the size at 10.
            if (historyList.size >= 10) {

                historyList.removeAt(9)

                historyList.add(0, keyWord)
            } else {

                historyList.add(0, keyWord)
            }
        }

        // The whole list is saved under "searchKey" on every call, including when the keyword was
        // already present. The saved value therefore matches historyList at the time of the call.
        val strings = Gson().toJson(SearchHistoryBean(historyList))
        AppUtils.setString("searchKey", strings)
    }

    private fun setIntent(keyWord: String) {

        val intent = Intent(this, HomeSearchActivity::class.java)
        intent.putExtra("KeyWord", keyWord)
        // Extras read by HomeSearchActivity: the keyword to search for and the SearchType value
        // "TB".
        intent.putExtra("SearchType", "TB")
        startActivity(intent)
    }

    private fun setViewPager() {

        pddFragmentFactory = PddFragmentFactory()
        // Keeps up to 6 pages on each side of the current one alive, so nearby tabs are not
        // recreated when switching between them.
        findViewById<ViewPager>(R.id.pddshop_viewpager).offscreenPageLimit = 6
        findViewById<ViewPager>(R.id.pddshop_viewpager).adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {

                // Called only when no fragment exists yet for the position. The position lets the
                // factory tell the locally made tab 0 from the server categories.
                return pddFragmentFactory!!.createFragment(position, classList[position])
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
                // Tapping a tab moves the pager. ViewPagerHelper.bind below handles the other
                // direction, where a swipe updates the tab.
                simplePagerTitleView.setOnClickListener { v -> findViewById<ViewPager>(R.id.pddshop_viewpager).currentItem = index }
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
        findViewById<MagicIndicator>(R.id.pddshop_tablayout).setNavigator(commonNavigator)
        // Forwards pager scroll and selection events to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(findViewById(R.id.pddshop_tablayout), findViewById(R.id.pddshop_viewpager))
    }


    private fun getData() {

        showProgressDialog("加载中...")


        val map = HashMap<String, String>()


        classDisposable = RetrofitWorker.getRetrofitWorker().getPDDClass(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RemoteResultBean<List<HomeClassBean>>>() {
                    override fun onComplete() {

                    }

                    override fun onNext(it: RemoteResultBean<List<HomeClassBean>>) {

                        dismissProgressDialog()

                        // Tabs are built only for a 200 code with a non-empty list. Any other
                        // code, or an empty list, only closes the dialog and leaves the screen
                        // with no tabs and no message.
                        if (it.code == 200) {

                            if (it.data!!.isNotEmpty()) {

                                // Clearing first keeps the prepended entry at index 0. Example: 5
                                // server categories give 6 tabs, with the locally made one first.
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

        // Disposed before super.onDestroy so a late response cannot reach dialogs or views of a
        // destroyed activity.
        classDisposable?.dispose()

        super.onDestroy()

        AppUtils.destroyImmersionBar(this@PddShopActivity)
    }
}
