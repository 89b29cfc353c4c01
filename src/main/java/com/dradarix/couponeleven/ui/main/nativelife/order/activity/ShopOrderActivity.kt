/*
 * Shows the merchant's orders as six status tabs, each backed by a fragment in a ViewPager.
 * setViewPager fills classList first and then builds two adapters that both read that one list, so
 * tab n and page n always refer to the same status. Each page's fragment comes from
 * ShopOrderFragFactory, given its position and its list entry. A tap on a tab title switches the
 * ViewPager to that page. ViewPagerHelper.bind passes swipes back to the tab strip, so the
 * underline follows the pages in both directions.
 */
package com.dradarix.couponeleven.ui.main.nativelife.order.activity

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.OrderClassBean
import com.dradarix.couponeleven.ui.view.ScaleTransitionPagerTitleView
import com.dradarix.couponeleven.ui.viewfactory.ShopOrderFragFactory
import com.dradarix.couponeleven.utils.AppUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 商家订单
 */
class ShopOrderActivity :BaseActivity(){
    /**
     * Tab strip navigator, created in setViewPager and then attached to the MagicIndicator.
     */
    private var commonNavigator: CommonNavigator? = null
    private var shopOrderFragFactory: ShopOrderFragFactory? = null
    /**
     * The list order is the page and tab order. For example, index 2 yields the 待核销 page and its
     * tab title.
     */
    private var classList = ArrayList<OrderClassBean>()

    override fun getViewLayoutId(): Int {
        return R.layout.activity_shop_order
    }

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        val basetitle_title = findViewById<TextView>(R.id.basetitle_title)
        basetitle_title.text = "我的订单"
        //Back键
        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        setViewPager()
    }

    private fun setList(){
        // Each entry repeats its own list index as its first two constructor arguments.
        classList.add(OrderClassBean("0","0","全部"))
        classList.add(OrderClassBean("1","1","待支付"))
        classList.add(OrderClassBean("2","2","待核销"))
        classList.add(OrderClassBean("3","3","已使用"))
        classList.add(OrderClassBean("4","4","已退款"))
        classList.add(OrderClassBean("5","5","已取消"))
    }

    private fun setViewPager() {
        shopOrderFragFactory = ShopOrderFragFactory()
        // This has to run before either adapter is attached, because both getCount methods return
        // classList.size and would report zero on an empty list.
        setList()
        //设置Viewpager的缓存页面
        findViewById<ViewPager>(R.id.shopOrderfrag_viewpager).offscreenPageLimit =6
        findViewById<ViewPager>(R.id.shopOrderfrag_viewpager).adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // FragmentPagerAdapter calls this only for a position whose fragment it does not
                // already hold.
                return shopOrderFragFactory!!.createFragment(position, classList[position])
            }
            override fun getCount(): Int {
                return classList.size
            }
            override fun getPageTitle(position: Int): CharSequence {
                return classList[position].name
            }
        }
        //设置小横线跟随游标
        commonNavigator = CommonNavigator(this)
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = ScaleTransitionPagerTitleView(context, 1f)
                // Horizontal padding is in pixels and sets the spacing between adjacent tab
                // titles.
                title.setPadding(40, 0, 40, 0)
                // The normal color applies to unselected titles and the selected color below
                // applies to the current one; the title view is expected to switch between them as
                // pages change.
                title.normalColor = resources.getColor(R.color.gray99)
                title.textSize = 16F
                title.paint.isFakeBoldText = true
                title.selectedColor = resources.getColor(R.color.act_main_bot_nav_select_text_color)
                title.text = classList[index].name
                title.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // Changing currentItem fires the ViewPager's page callbacks, and the
                        // binding below uses them to move the underline to this tab.
                        findViewById<ViewPager>(R.id.shopOrderfrag_viewpager).currentItem = index
                    }
                })
                return title
            }
            override fun getCount(): Int {
                return classList.size
            }
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The indicator uses the same color as selected titles, so the underline matches
                // the highlighted text.
                indicator.setColors(resources.getColor(R.color.act_main_bot_nav_select_text_color))
                indicator.mode = 1   //这个参数让小横线和文字宽度相同
                return indicator
            }
        }
        //设置小横线的位置
        findViewById<MagicIndicator>(R.id.shopOrderfrag_tablayout).navigator = commonNavigator
        //设置小横线跟随滑动
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.shopOrderfrag_tablayout), findViewById<ViewPager>(R.id.shopOrderfrag_viewpager))
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the immersion bar set up at the start of initViews.
        AppUtils.destroyImmersionBar(this)
    }
}
