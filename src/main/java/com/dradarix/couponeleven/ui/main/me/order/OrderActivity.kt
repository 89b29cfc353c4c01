/*
 * Shows four order tabs in a view pager linked to a tab strip, with a back button and a title in
 * the toolbar. initViews wires the toolbar first and then builds the pager, whose adapter receives
 * two parallel lists of titles and fragments.
 */
package com.dradarix.couponeleven.ui.main.me.order

import androidx.fragment.app.Fragment
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.adapter.ViewPagerAdapter
import kotlinx.android.synthetic.main.activity_order.*

class OrderActivity : BaseActivity() {
    override fun getViewLayoutId(): Int {
        return R.layout.activity_order
    }


    // mTitles and mPagers are paired by index, so the label at position i belongs to the fragment
    // at position i, and both lists must keep the same length and order.
    private val mTitles = ArrayList<String>()
    private val mPagers = ArrayList<Fragment>()
    private lateinit var mAdapter: ViewPagerAdapter

    override fun initViews() {
        initToolBar()
        initViewPager()
    }

    private fun initToolBar() {
        ivBack.setOnClickListener {
            this.finish()
        }
        tvToolBarTitle.text = "我的订单"


    }

    private fun initViewPager() {
        mTitles.add("全部")
        mTitles.add("已付款")
        mTitles.add("已结算")
        mTitles.add("已失效")
        // The value passed to newInstance is not the tab position: tab 0 gets 3 and tab 3 gets 0.
        mPagers.add(OrderFragment.newInstance(3))
        mPagers.add(OrderFragment.newInstance(1))
        mPagers.add(OrderFragment.newInstance(2))
        mPagers.add(OrderFragment.newInstance(0))
        mAdapter = ViewPagerAdapter(supportFragmentManager, mPagers, mTitles)
        mViewPager.adapter = mAdapter
        // Four pages with a limit of 4 means every tab fragment stays alive once created.
        mViewPager.offscreenPageLimit = 4
        mTabLayout.setupWithViewPager(mViewPager)
    }


    private fun loadData() {

    }
}
