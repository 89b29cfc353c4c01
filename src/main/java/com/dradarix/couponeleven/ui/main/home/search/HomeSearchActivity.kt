/*
 * Search screen that takes a keyword and a search type from the launching intent, loads saved
 * search history, and shows two search fragments in a ViewPager with a bound tab indicator. When
 * the page changes, pageIndex records it, and a keyboard search is sent to whichever fragment is
 * on screen. Each non-empty search goes into the history list, which is saved back as JSON under
 * the same preference key it was read from.
 */
package com.dradarix.couponeleven.ui.main.home.search

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.SearchHistoryBean
import com.dradarix.couponeleven.ui.view.ScaleTransitionPagerTitleView
import com.dradarix.couponeleven.utils.AppUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 搜索
 */
class HomeSearchActivity : BaseActivity() {
    override fun getViewLayoutId() = R.layout.activity_homesearch

    private var commonNavigator: CommonNavigator? = null
    /**
     * Order matters: index 0 must be the SearchTaobaoFragment and index 1 the SearchPDDFragment,
     * because the search handler casts by this position.
     */
    private var mPagers = ArrayList<Fragment>()
    private var titleList: ArrayList<String>? = null
    /**
     * Changed only by onPageSelected, so it starts at 0 and follows the page the user is viewing.
     */
    private var pageIndex = 0
    var keyword: String = ""//搜索关键词
    private var searchType = ""//搜索类型

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        //关键词
        keyword = intent.getStringExtra("KeyWord")
        // A missing extra becomes "", which later counts as not "TB" and opens the second page.
        searchType = intent.getStringExtra("SearchType") ?: ""
        findViewById<EditText>(R.id.basetitle_edit).setText(keyword)
        findViewById<EditText>(R.id.basetitle_edit).setSelection(keyword.length)

        // An empty stored string means no history has been saved yet; a stored bean with a null
        // list also yields an empty history.
        val searchKey = AppUtils.getString("searchKey", "")
        historyList.clear()
        if (searchKey.isNotEmpty()) {
            val historyBean = Gson().fromJson(searchKey, SearchHistoryBean::class.java)
            historyList.addAll(historyBean.list ?: ArrayList())
        }

        setViewPager()

        //关闭页面
        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        // 搜索框的键盘搜索键点击回调
        findViewById<EditText>(R.id.basetitle_edit).setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Other editor actions return false, so the default handling for them still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val e = findViewById<EditText>(R.id.basetitle_edit)
                    val searchStr = e.text.toString().trim()
                    if (searchStr.isNotEmpty()) {
                        setKey(searchStr)
                        // The page index picks the fragment, so searching from the second tab
                        // refreshes SearchPDDFragment and not the first.
                        if (pageIndex ==0){
                            (mPagers[0] as SearchTaobaoFragment).refreshData(searchStr)
                        }else{
                            (mPagers[1] as SearchPDDFragment).refreshData(searchStr)
                        }
                        AppUtils.hideInputBoard(this@HomeSearchActivity, findViewById<EditText>(R.id.basetitle_edit))
                    } else {
                        showToastMsg("请输入搜索内容！")
                    }
                    // The search action is consumed even when the input is blank and only the
                    // toast is shown.
                    return true
                }
                return false
            }
        })

        //清空搜索框
        findViewById<ImageView>(R.id.basetitle_imag_delete).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                findViewById<EditText>(R.id.basetitle_edit).setText("")
            }
        })
    }

    private fun setViewPager() {
        titleList = ArrayList()
        //设置标题
        titleList!!.add("淘宝／天猫券")
        titleList!!.add("拼多多券")
        // 设置Fragment
        mPagers.add(supportFragmentManager.findFragmentByTag("android:switcher:${R.id.homesearch_viewpager}:0") ?: SearchTaobaoFragment.newInstance())
        mPagers.add(supportFragmentManager.findFragmentByTag("android:switcher:${R.id.homesearch_viewpager}:1") ?: SearchPDDFragment.newInstance())

        findViewById<ViewPager>(R.id.homesearch_viewpager).setAdapter(object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mPagers.get(position)
            }

            override fun getCount(): Int {
                // The page count comes from titleList, which has the same two entries as mPagers.
                return titleList!!.size!!
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titleList!!.get(position)
            }
        })

        commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two tabs evenly across the indicator width.
        commonNavigator!!.isAdjustMode = true
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                var simplePagerTitleView = ScaleTransitionPagerTitleView(context, 1f)
                simplePagerTitleView!!.setNormalColor(resources.getColor(R.color.gray99))
                simplePagerTitleView!!.textSize = 16.toFloat()
                simplePagerTitleView.paint.isFakeBoldText = true
                simplePagerTitleView!!.setSelectedColor(resources.getColor(R.color.act_main_bot_nav_select_text_color))
                simplePagerTitleView!!.text = titleList!!.get(position)
                simplePagerTitleView!!.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // A tab click only moves the pager; the bind call below keeps the
                        // indicator in step with the pager.
                        findViewById<ViewPager>(R.id.homesearch_viewpager).currentItem = position;
                    }
                })
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return titleList!!.size!!
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(resources.getColor(R.color.act_main_bot_nav_select_text_color))
                // With wrap-content mode the underline spans the width of the title text, not the
                // whole tab.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }

        findViewById<ViewPager>(R.id.homesearch_viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(p0: Int) {
                // This listener is registered before setCurrentItem(1, false) below, so that jump
                // also updates pageIndex to 1.
                pageIndex = p0
            }
        })

        findViewById<MagicIndicator>(R.id.homesearch_tablayout).setNavigator(commonNavigator!!)
        // Forwards the pager's scroll and selection events to the indicator so its highlight
        // follows swipes.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.homesearch_tablayout), findViewById<ViewPager>(R.id.homesearch_viewpager))

        // Only "TB" keeps the first page; any other type, including "", opens the second page
        // without animation.
        if ("TB" != searchType){
            findViewById<ViewPager>(R.id.homesearch_viewpager).setCurrentItem(1, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the initImmersionBar call in initViews.
        AppUtils.destroyImmersionBar(this)
    }

    //历史搜索
    private var historyList = ArrayList<String>()

    /**
     * Keeps the history newest-first with at most 10 entries. For example, with 10 saved words, a
     * new word removes the entry at index 9 and is inserted at 0, leaving 10. A word already
     * present is neither moved nor duplicated.
     */
    private fun setKey(keyWord: String) {
        if (!historyList.contains(keyWord)) {
            if (historyList.size >= 10) {
                historyList.removeAt(9)
                historyList.add(0, keyWord)
            } else {
                historyList.add(0, keyWord)
            }
        }
        // The whole list is rewritten on every search, even when it did not change, under the
        // "searchKey" key that initViews reads.
        val keys = Gson().toJson(SearchHistoryBean(historyList))
        AppUtils.setString("searchKey", keys)
    }
}
