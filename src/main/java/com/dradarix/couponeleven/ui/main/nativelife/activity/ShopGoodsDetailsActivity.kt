/*
 * Shows the goods detail screen with a title and a close button, and each tap on the tvLjqg text
 * view appends ten generated rows to the detail list.
 */
package com.dradarix.couponeleven.ui.main.nativelife.activity

import android.widget.LinearLayout
import android.widget.TextView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils

class ShopGoodsDetailsActivity : BaseActivity() {


    override fun initViews() {

        AppUtils.initImmersionBar(this, true)

        findViewById<TextView>(R.id.basetitle_title).text = "商品详情"
        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.shopGoodsdetails_tvLjqg).setOnClickListener {

            setText()
        }
    }

    override fun getViewLayoutId(): Int {

        return R.layout.activity_shop_goodsdetails
    }


    private fun setText() {

        // Rows are numbered 0 to 9. Nothing is cleared first, so repeated taps keep appending.
        for (i in 0 until 10) {

            var textView = TextView(this)
            textView.setTextColor(resources.getColor(R.color.black))
            // setPadding takes raw pixels, so the top gap is 5 px whatever the screen density.
            textView.setPadding(0, 5, 0, 0)
            textView.text = "·疯狂烤翅" + " x" + i

            findViewById<LinearLayout>(R.id.shopGoodsdetails_llSpxqBq).addView(textView)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The immersion bar is released after the base class has finished its own teardown.
        AppUtils.destroyImmersionBar(this)
    }
}
