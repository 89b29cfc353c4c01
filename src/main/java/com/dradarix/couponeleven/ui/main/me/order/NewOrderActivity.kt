/*
 * Shows the user's orders in two sections that the order_tvZY and order_tvYX labels switch
 * between: a view pager with four platform tabs, and a single SelfOrderFragment hosted in
 * order_flZY. initViews reads the Index and source extras, wires the title bar, builds the pager
 * through setViewPager and then places the fragment. An Index of "1" opens the activity on the
 * order_flZY section. The title bar's right action opens ShopWebActivity on an order recovery page
 * keyed by the stored user_id. The source extra is kept in a field so that both the close button
 * and the back key send a user who arrived with "ExperienceMenPay" to MainActivity instead of just
 * leaving.
 */
package com.dradarix.couponeleven.ui.main.me.order

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.OrderClassBean
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.ShopWebActivity
import com.dradarix.couponeleven.ui.view.ScaleTransitionPagerTitleView
import com.dradarix.couponeleven.ui.viewfactory.NewOrderFragFactory
import com.dradarix.couponeleven.utils.AppUtils
import kotlinx.android.synthetic.main.activity_neworder.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class NewOrderActivity : BaseActivity() {
    override fun getViewLayoutId(): Int {
        return R.layout.activity_neworder
    }

    companion object {
        fun setA(a:String){

        }
    }



    private var commonNavigator: CommonNavigator? = null
    private var newOrderFragFactory: NewOrderFragFactory? = null
    /**
     * Tab definitions in display order; the pager adapter and the navigator both index into this
     * list, so its size is the page count.
     */
    var classList = ArrayList<OrderClassBean>()
    var index = ""
    private var source = "";
    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        // Defaults to "0" when the extra is absent, and only "1" changes the starting section.
        index = intent.getStringExtra("Index") ?: "0"
        //来自立即领取开通体验会员支付的跳转
        source = intent.getStringExtra("source") ?: ""
        basetitle_title.text = "我的订单"
        basetitle_llRight.visibility=View.VISIBLE
        basetitle_tvRight.text="订单找回"

        // Each label listener sets both colours and both visibilities, so exactly one section
        // shows afterwards whatever the previous state was.
        order_tvZY.setOnClickListener {
            order_tvZY.setTextColor(resources.getColor(R.color.red_ff038))
            order_tvYX.setTextColor(resources.getColor(R.color.black))
            order_llYX.visibility=View.VISIBLE
            order_flZY.visibility=View.GONE
        }
        order_tvYX.setOnClickListener {
            order_tvZY.setTextColor(resources.getColor(R.color.black))
            order_tvYX.setTextColor(resources.getColor(R.color.red_ff038))
            order_flZY.visibility=View.VISIBLE
            order_llYX.visibility=View.GONE
        }
        basetitle_llclose.setOnClickListener {
            // Same branch as onBackPressed: MainActivity is started before finish, so the user
            // lands there with the Type and Status extras rather than on whatever screen was below
            // this one.
            if ("ExperienceMenPay" == source) {
                val i = Intent(this@NewOrderActivity, MainActivity::class.java)
                i.putExtra("Type", "ExperienceMen")
                i.putExtra("Status", "CEO")
                startActivity(i)
                finish()
            } else {
                finish()
            }
        }
        basetitle_llRight.setOnClickListener {
            // openTime is in seconds (milliseconds divided by 1000), and sellerid is an empty
            // string when no user_id is stored.
            var url="http://www.orders.example/orderRecover/index.html?openTime="+System.currentTimeMillis()/1000+"&sellerid="+AppUtils.getString("user_id","")
            val intent = Intent(this, ShopWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("name", "找回订单")
            startActivity(intent)
        }
        setViewPager()
      var transaction=supportFragmentManager.beginTransaction();
        // replace removes any fragment order_flZY already holds before adding a SelfOrderFragment
        // for the fixed class "4", which is not one of the pager's tabs.
        transaction.replace(com.pqhapp.android.R.id.order_flZY,
            SelfOrderFragment.newInstance(
                OrderClassBean("4","4","自营")
            )).commit();
        //1  优选跳转
        if ("1" == index) {
            // Gives the same state as tapping order_tvYX, applied after setup so that the activity
            // opens on the order_flZY section.
            order_tvZY.setTextColor(resources.getColor(R.color.black))
            order_tvYX.setTextColor(resources.getColor(R.color.red_ff038))
            order_flZY.visibility=View.VISIBLE
            order_llYX.visibility=View.GONE
        }
    }

    /**
     * Appends the four pager tabs without clearing the list first, so a second call would repeat
     * every tab; each bean's name becomes its tab title.
     */
    private fun setList() {
        classList.add(OrderClassBean("0", "0", "全部"))
        classList.add(OrderClassBean("1", "1", "淘宝／天猫"))
        classList.add(OrderClassBean("2", "2", "拼多多"))
        classList.add(OrderClassBean("3", "3", "京东"))

    }

    /**
     * Builds the pager and its MagicIndicator tab strip from classList and binds the two, so
     * swipes move the indicator and title taps move the pager.
     */
    private fun setViewPager() {
        newOrderFragFactory = NewOrderFragFactory()
        setList()
        // With four tabs, a limit of 5 covers every neighbour, so all four page fragments are
        // created up front and kept alive while swiping.
        neworder_viewpager.setOffscreenPageLimit(5)
        neworder_viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
                // position, so in normal use the factory runs once per tab.
                return newOrderFragFactory!!.createFragment(position, classList[position])
            }

            override fun getCount(): Int {
                return classList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return classList[position].name
            }
        }
        commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator!!.isAdjustMode = true
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return classList.size
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                val badgePagerTitleView = ScaleTransitionPagerTitleView(context, 1f)
                badgePagerTitleView.setNormalColor(resources.getColor(R.color.gray_66))
                badgePagerTitleView.textSize = 14.0f
                badgePagerTitleView.paint.isFakeBoldText = true
                badgePagerTitleView.gravity = Gravity.CENTER
                badgePagerTitleView.setSelectedColor(resources.getColor(R.color.act_main_bot_nav_select_text_color))
                badgePagerTitleView.text = classList[position].name
                badgePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // position is captured separately for each title view, so each tap jumps
                        // to its own tab.
                        neworder_viewpager!!.currentItem = position
                    }
                })
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(resources.getColor(R.color.act_main_bot_nav_select_text_color))
                // MODE_WRAP_CONTENT sizes the underline to the title text's width rather than to
                // the full tab.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }
        neworder_tablayout.setNavigator(commonNavigator)
        // bind forwards the pager's scroll and selection events to the indicator; without it the
        // strip would not follow swipes.
        ViewPagerHelper.bind(neworder_tablayout, neworder_viewpager)
    }

    override fun onBackPressed() {
        // Mirrors the close button so that both exits behave alike; any other source falls back to
        // the default back handling.
        if ("ExperienceMenPay" == source) {
            val i = Intent(this@NewOrderActivity, MainActivity::class.java)
            i.putExtra("Type", "ExperienceMen")
            i.putExtra("Status", "CEO")
            startActivity(i)
            finish()
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the immersion bar that initViews set up, after the superclass teardown.
        AppUtils.destroyImmersionBar(this)
    }
}
