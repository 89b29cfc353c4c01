/*
 * Builds a three-tab screen. Titles and child fragments are filled in matching order and handed to
 * a ViewPagerAdapter on the child fragment manager. A MagicIndicator CommonNavigator draws tabs
 * from the same title list, and ViewPagerHelper.bind keeps the tabs and pager in step.
 * setPagerIndex can switch pages once initViews has filled the lists.
 */
package com.dradarix.couponeleven.ui.main.seeding

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.ui.adapter.ViewPagerAdapter
import com.dradarix.couponeleven.ui.view.ScaleGeneralTitleView
import com.dradarix.couponeleven.utils.AppUtils
import kotlinx.android.synthetic.main.fragment_seeding.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class SeedingFragment : LazyFragment() {
    companion object {

        fun newInstance(): SeedingFragment {

            // The bundle stays empty because the fragment takes no parameters.
            val args = Bundle()

            val fragment = SeedingFragment()
            fragment.arguments = args
            return fragment
        }
    }
    private var commonNavigator: CommonNavigator?=null
    private var  mAdapter: ViewPagerAdapter?=null
    /**
     * mTitles and mPagers must keep the same length and order, since entry i of one labels entry i
     * of the other.
     */
    internal var mTitles = ArrayList<String>()
    private var mPagers = ArrayList<Fragment>()

    override fun lazyLoad() {
    }

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_seeding
    }


    override fun initViews() {
        // initViewPager appends to both lists without clearing them, so each extra call would add
        // three more tabs.
        initViewPager()
    }
    private fun initViewPager(){
        mTitles.add("精选单品")
        mTitles.add("好货专场")
        mTitles.add("精选专场")

        mPagers.add(SingleCommodityFragment.newInstance())
        mPagers.add(GoodCommodityFragment.newInstance())
        mPagers.add(BoutiqueFragment.newInstance())

        mAdapter = ViewPagerAdapter(childFragmentManager, mPagers, mTitles)
        seeding_viewpager.adapter=mAdapter
        // With only three pages, a limit of 3 keeps every created page alive, so switching tabs
        // never recreates a child fragment.
        seeding_viewpager.offscreenPageLimit=3
        commonNavigator = CommonNavigator(activity)
        // Adjust mode spreads the tabs evenly across the navigator's width instead of letting them
        // scroll.
        commonNavigator!!.setAdjustMode(true)
        commonNavigator!!.setAdapter(object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val scaleActTabTitle = ScaleGeneralTitleView(context)
                scaleActTabTitle.setNormalColor(resources.getColor(R.color.gray99))
                scaleActTabTitle.setTextSize(16f)
                scaleActTabTitle.setSelectedColor(resources.getColor(R.color.black))
                scaleActTabTitle.text = mTitles[index]
                // A tab click moves the pager. The reverse direction, from swiping to the
                // highlighted tab, comes from ViewPagerHelper.bind below.
                scaleActTabTitle.setOnClickListener { seeding_viewpager.setCurrentItem(index) }
                return scaleActTabTitle
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at exactly lineWidth, here 30dp converted to pixels,
                // whatever the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // sizes are computed from the fragment's context, not the indicator's
                indicator.lineWidth = AppUtils.dip2px(this@SeedingFragment.context!!,30f).toFloat()
                indicator.lineHeight = AppUtils.dip2px(this@SeedingFragment.context!!,2f).toFloat()
                indicator.setColors(resources.getColor(R.color.act_main_bot_nav_select_text_color))
                return indicator
            }
        })

        seeding_tablayout.setNavigator(commonNavigator)
        ViewPagerHelper.bind(seeding_tablayout, seeding_viewpager)
    }
    fun setPagerIndex(position: Int) {
        // Before initViewPager has run, mPagers is empty and the call does nothing. The position
        // is not range-checked, and the jump is made without animation.
        if (mPagers.isNotEmpty()) {
            seeding_viewpager.setCurrentItem(position, false)
        }

    }
}
