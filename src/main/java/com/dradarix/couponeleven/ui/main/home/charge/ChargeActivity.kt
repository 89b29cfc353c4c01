/*
 * Hosts a two-page ViewPager: phone money is at index 0 and video VIP at index 1. Tapping a tab's
 * icon or label only sets the pager's current item. The page-change listener then restyles the
 * tabs, so taps and swipes go through the same highlighting path. mLastPosition is the state
 * shared by resetNavigation and selectNavigation: the old tab is un-highlighted before the field
 * changes, then the new tab is highlighted.
 */
package com.dradarix.couponeleven.ui.main.home.charge

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.adapter.ViewPagerAdapter
import kotlinx.android.synthetic.main.activity_charge.*

class ChargeActivity : BaseActivity(){

    private var mPagers = ArrayList<Fragment>()
    private var mTitles=ArrayList<String>()
    private var mAdapter: ViewPagerAdapter? = null
    // Index of the tab currently highlighted; it starts at 0, matching the pager's first page.
    private var mLastPosition=0

    override fun getViewLayoutId(): Int = R.layout.activity_charge

    override fun initViews() {
        initToolBar()
        initViewPager()
        initClickEvent()
    }

    private fun initClickEvent() {
        ivPhoneMoney.setOnClickListener {
            mViewPager.currentItem = 0
        }
        tvPhoneMoney.setOnClickListener {
            mViewPager.currentItem = 0
        }
        ivVideoVip.setOnClickListener {
            mViewPager.currentItem = 1
        }
        tvVideoVip.setOnClickListener {
            mViewPager.currentItem = 1
        }
    }

    private fun initToolBar() {
        ivBack.setOnClickListener {
            finish()
        }
        tvToolBarTitle.text="充值中心"
    }

    private fun initViewPager() {
        mTitles.add("话费及流量")
        mTitles.add("视频娱乐")

        mPagers.add(PhoneMoneyFragment.newInstance())
        mPagers.add(VideoVipFragment.newInstance())

        // Titles and fragments are paired by index, so both lists must keep the same length and
        // order.
        mAdapter= ViewPagerAdapter(supportFragmentManager,mPagers,mTitles)

        mViewPager.adapter=(mAdapter)
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        mViewPager.offscreenPageLimit = 2
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Order matters here: the reset reads the old mLastPosition before it is overwritten.
            // For example, swiping from 0 to 1 greys tab 0 and then highlights tab 1.
            override fun onPageSelected(position: Int) {
                resetNavigation()
                mLastPosition = position
                selectNavigation()
            }

        })
    }

    // An index other than 0 or 1 matches no branch and changes nothing.
    private fun resetNavigation() {
        when (this.mLastPosition) {
            0 -> {
                ivPhoneMoney.setImageResource(R.drawable.ic_charge_phone_money_no_select)
                tvPhoneMoney.setTextColor(ContextCompat.getColor(this, R.color.act_main_bot_nav_normal_text_color))
            }
            1 -> {
                ivVideoVip.setImageResource(R.drawable.ic_charge_video_vip_no_select)
                tvVideoVip.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.act_main_bot_nav_normal_text_color
                    )
                )
            }

        }
    }
    private fun selectNavigation(){
        when(mLastPosition){
            0->{
                ivPhoneMoney.setImageResource(R.drawable.ic_charge_phone_money_select)
                tvPhoneMoney.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.act_charge_text_color
                    )
                )
            }
            1->{
                ivVideoVip.setImageResource(R.drawable.ic_charge_video_vip_select)
                tvVideoVip.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.act_charge_text_color
                    )
                )
            }
        }

    }
}
