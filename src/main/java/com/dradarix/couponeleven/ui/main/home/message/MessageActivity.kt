/*
 * Builds a two-tab messages screen that pairs a ViewPager of the earnings and system message
 * fragments with a MagicIndicator tab strip. initViews styles the status bar, sets the title,
 * wires the close control, then calls setViewPager. setViewPager fills the title list and the
 * fragment list in matching order and gives the pager an adapter over both. It then gives the
 * indicator a navigator whose tabs read the same titles. ViewPagerHelper.bind moves the strip as
 * the pager swipes, and tab clicks move the pager, so the two stay in step both ways.
 */
package com.dradarix.couponeleven.ui.main.home.message

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.view.ScaleTransitionPagerTitleView
import com.dradarix.couponeleven.utils.AppUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MessageActivity : BaseActivity() {

    /**
     * Tab titles. Index i names the fragment at index i of mPagers, and both adapters take their
     * count from this list.
     */
    var titleList: ArrayList<String>? = null
    /**
     * This list is never cleared, so setViewPager must run only once. A second call would rebuild
     * titleList but append two more fragments here.
     */
    private var mPagers = ArrayList<Fragment>()
    private var commonNavigator: CommonNavigator? = null

    override fun getViewLayoutId(): Int {
        return R.layout.activity_message
    }

    override fun initViews() {
        // Undone by destroyImmersionBar in onDestroy.
        AppUtils.initImmersionBar(this, true)
        (findViewById<TextView>(R.id.basetitle_title)).text = "消息"
        // The close control only finishes the activity.
        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        setViewPager()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }

    private fun setViewPager() {
        titleList = ArrayList()
        titleList!!.add("收益消息")
        titleList!!.add("系统消息")
        mPagers.add(EarningsMSGFragment.newInstance())
        mPagers.add(SystemMSGFragment.newInstance())
        // getItem indexes mPagers while getCount uses titleList, so the two lists must keep the
        // same length. If titleList were longer, getItem would throw IndexOutOfBoundsException.
        findViewById<ViewPager>(R.id.message_viewpager).adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getPageTitle(position: Int): CharSequence? {
                    return titleList!![position]
                }

                override fun getItem(p0: Int): Fragment {
                    return mPagers[p0]
                }

                override fun getCount(): Int {
                    return titleList!!.size
                }
            }
        commonNavigator = CommonNavigator(this)
        // With adjustMode on, the tabs split the strip's width between them rather than scrolling.
        commonNavigator!!.adjustMode = true
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(p0: Context, p1: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(p0, 1.0f)
                simplePagerTitleView.normalColor = resources.getColor(R.color.gray99)
                simplePagerTitleView.textSize = 16f
                val paints = simplePagerTitleView.paint
                // Fake bold thickens the text through the Paint without switching to a bold
                // typeface.
                paints.setFakeBoldText(true)
                simplePagerTitleView.selectedColor =
                    resources.getColor(R.color.act_main_bot_nav_select_text_color)
                simplePagerTitleView.text = titleList!![p1]
                // Tapping tab p1 shows page p1. The other direction, from pager to tab, comes from
                // ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        findViewById<ViewPager>(R.id.message_viewpager).currentItem = p1
                    }

                })
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return titleList!!.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(resources.getColor(R.color.act_main_bot_nav_select_text_color))
                // MODE_WRAP_CONTENT makes the underline as wide as the title text instead of the
                // whole tab.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.message_tablayout).navigator = commonNavigator
        // Passes the pager's scroll and page-selection events to the indicator, so the underline
        // and title colors follow swipes as well as taps.
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.message_tablayout),
            findViewById<ViewPager>(R.id.message_viewpager)
        )
    }
}
