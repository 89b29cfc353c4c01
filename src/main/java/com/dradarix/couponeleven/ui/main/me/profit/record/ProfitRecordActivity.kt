/*
 * Shows settled profit records in two swipeable tabs, online and offline, each backed by a
 * fragment held in mPagers, with a month picker in the title bar to filter them. initViews sets
 * the month string to the current month, wires the title bar buttons and calls setViewPager.
 * setViewPager builds the pager adapter, the tab strip and a page listener that records the
 * visible tab in pageIndex. The picker rewrites time as its wheels move, and its confirm button
 * calls refreshData, which passes time to whichever fragment pageIndex selects.
 */
package com.dradarix.couponeleven.ui.main.me.profit.record

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.main.me.profit.fragment.OfflineProfitFragment
import com.dradarix.couponeleven.ui.main.me.profit.fragment.OnlineProfitFragment
import com.dradarix.couponeleven.ui.view.ScaleTransitionPagerTitleView
import com.dradarix.couponeleven.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlinx.android.synthetic.main.activity_profit_record.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ProfitRecordActivity : BaseActivity() {
    /**
     * Built in setViewPager and attached to profitRecord_tablayout; null until then.
     */
    private var commonNavigator: CommonNavigator? = null
    /**
     * Index 0 holds the online fragment and index 1 the offline one, and refreshData relies on
     * that order when it casts by position.
     */
    private var mPagers: java.util.ArrayList<Fragment> = arrayListOf()
    /**
     * Tab titles; their count drives getCount in both adapters, so the list must stay the same
     * length as mPagers.
     */
    var titleList: ArrayList<String>? = null
    var pvTime: TimePickerView? = null

    /**
     * Keeps only the year and month, as a four-digit year, a dash and a two-digit month.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
    /**
     * Month string handed to the fragments; empty until initViews sets it, then rewritten by the
     * picker.
     */
    private var time = ""
    /**
     * Tab the user is on, kept current by onPageSelected; it starts at 0 to match the pager's
     * first page.
     */
    private var pageIndex = 0

    override fun initViews() {
        // Sets time now so that a refresh before any wheel change still has a month to send.
        time = simpleDateFormat.format(System.currentTimeMillis())
        AppUtils.initImmersionBar(this, true)
        basetitle_title.text = "已结算明细"
        // Shows the right-hand title button, which opens the month picker.
        basetitle_llRight.visibility = View.VISIBLE
        basetitle_llclose.setOnClickListener {
            finish()
        }
        basetitle_llRight.setOnClickListener {
            timePickers()
        }
        setViewPager()

    }

    private fun setViewPager() {
        titleList = ArrayList()
        titleList!!.add("线上收益")
        titleList!!.add("线下收益")
        mPagers.add(OnlineProfitFragment.newInstance())
        mPagers.add(OfflineProfitFragment.newInstance())

        profitRecord_viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getPageTitle(position: Int): CharSequence {
                return titleList!![position]
            }

            override fun getItem(position: Int): Fragment {
                return mPagers[position]
            }

            // The fragment manager may hand back an already attached fragment instead of calling
            // getItem, so storing it keeps mPagers pointing at the live instances that refreshData
            // calls.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as Fragment
                mPagers[position] = fragment
                return fragment
            }

            override fun getCount(): Int {
                return titleList!!.size
            }
        }

        commonNavigator = CommonNavigator(this@ProfitRecordActivity)
        // Adjust mode spreads the two titles evenly across the width of the strip.
        commonNavigator!!.isAdjustMode = true
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            @SuppressLint("WrongConstant")
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context, 1.0f)
                titleView.setNormalColor(this@ProfitRecordActivity.resources.getColor(R.color.gray99))
                titleView.textSize = 16f
                val paint = titleView.paint
                // Fake bold makes the title bold through the paint rather than through a bold
                // typeface.
                paint.isFakeBoldText = true
                titleView.setSelectedColor(this@ProfitRecordActivity.resources.getColor(R.color.act_main_bot_nav_select_text_color))
                titleView.text = titleList!![index]
                // Tapping a title switches the pager page, and the binding below then moves the
                // indicator.
                titleView.setOnClickListener {
                    profitRecord_viewpager.currentItem = index
                }
                return titleView
            }

            override fun getCount(): Int {
                return titleList!!.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(this@ProfitRecordActivity.resources.getColor(R.color.act_main_bot_nav_select_text_color))
                // Wrap-content mode sizes the underline to the width of the title text.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }
        profitRecord_viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            // This is the only callback that does anything, and it decides which fragment
            // refreshData targets.
            override fun onPageSelected(position: Int) {
                this@ProfitRecordActivity.pageIndex = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
        profitRecord_tablayout.navigator = commonNavigator
        // The binding forwards pager scroll and selection events to the tab strip, so the
        // indicator follows swipes.
        ViewPagerHelper.bind(profitRecord_tablayout, profitRecord_viewpager)
    }

    @SuppressLint("WrongConstant")
    fun timePickers() {
        // Resets time to the current month each time the picker opens, matching its default date,
        // so confirming without moving the wheels still sends a month; the picker shows only year
        // and month wheels.
        time = simpleDateFormat.format(System.currentTimeMillis())

        //时间选择器
        pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
        }).setDate(Calendar.getInstance())//时间默认当前
            .setRangDate(Calendar.getInstance().apply {
                set(2016, 0, 1)
            }, Calendar.getInstance().apply {
                set(2030, 11, 31)
            }).setLayoutRes(R.layout.pickerview_time_selecte, object : CustomListener {
                // The custom layout supplies its own cancel and confirm buttons. Confirm refreshes
                // before dismissing, using time as last set by the change listener.
                override fun customLayout(v: View) {
                    //取消
                    v.findViewById<TextView>(R.id.pickerview_tvQX).setOnClickListener { pvTime!!.dismiss() }

                    //完成
                    v.findViewById<TextView>(R.id.pickerview_tvWC).setOnClickListener {
                        refreshData()
                        pvTime!!.dismiss()
                    }
                }
            }).setTimeSelectChangeListener { date -> time = simpleDateFormat.format(date.time) }
            .isCyclic(true)// 是否循环滚动
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel("年", "月", null, null, null, null)
            .setOutSideCancelable(true) // 设置点击外部是否可取消，默认true
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setDividerColor(Color.parseColor("#e2e1e1")) //设置分割线的颜色
            .isDialog(false)//是否显示为对话框样式
            .setBackgroundId(Color.parseColor("#40333333"))
            .build()

        // Shows the picker built above; a new picker is built on every tap of the title button.
        pvTime!!.show()
    }

    //刷新页面
    internal fun refreshData() {
        // A pageIndex of 0 means the online tab and any other value the offline tab; after a swipe
        // to the second tab, pageIndex is 1 and the offline fragment receives time.
        if (pageIndex == 0) {
            (mPagers[0] as OnlineProfitFragment).refreshData(time)
        } else {
            (mPagers[1] as OfflineProfitFragment).refreshData(time)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the immersion bar set up in initViews.
        AppUtils.destroyImmersionBar(this)
    }

    /**
     * This layout holds the title bar, tab strip and pager used through the synthetic view
     * references.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.activity_profit_record
    }
}
