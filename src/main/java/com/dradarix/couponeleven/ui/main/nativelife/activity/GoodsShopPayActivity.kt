/*
 * Pay screen with two amount fields, a price and a coupon price, each limited by a TextWatcher to
 * two decimal places. Both watchers share the temp, editStart and editEnd fields. onTextChanged
 * stores the new text in temp, and afterTextChanged, which Android calls after it for the same
 * edit, reads temp and the cursor to remove a third decimal digit. initViews sets the title and
 * the close button, sets up the immersion bar, and onDestroy releases it.
 */
package com.dradarix.couponeleven.ui.main.nativelife.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils

class GoodsShopPayActivity: BaseActivity() {
    /**
     * Text from the latest change in whichever price field fired. It is written in onTextChanged
     * and read in afterTextChanged, so it only holds a useful value between those two calls.
     */
    private var temp: CharSequence? = null
    /**
     * Cursor positions, captured at the start of afterTextChanged before the text is altered.
     */
    private var editStart = 0
    private var editEnd = 0

    override fun getViewLayoutId(): Int {
        return R.layout.activity_goods_shoppay
    }

    override fun initViews() {
        //init immersionBar
        AppUtils.initImmersionBar(this, true)

        val basetitle_title: TextView = findViewById(R.id.basetitle_title)
        basetitle_title.text = "买单"
        // 点击事件
        val basetitle_llclose: LinearLayout = findViewById(R.id.basetitle_llclose)
        basetitle_llclose.setOnClickListener {
            finish()//返回
        }

        /**
         * 验证价格只能输入2位小数点
         */
        findViewById<EditText>(R.id.goodsShoppay_etPrice).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //最多输入两位小数
                temp = s
            }
            override fun afterTextChanged(s: Editable) {
                editStart = findViewById<EditText>(R.id.goodsShoppay_etPrice).selectionStart
                editEnd = findViewById<EditText>(R.id.goodsShoppay_etPrice).selectionEnd
                // Splitting on a literal dot and dropping trailing empty pieces turns "12.345"
                // into ["12", "345"], which fails the check. "12." becomes just ["12"], so a field
                // ending in a bare dot passes.
                val num_arr = temp.toString().split("[.]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (num_arr.size > 1 && num_arr[1].length > 2) {
                    // Removes the character just before the cursor, normally the digit just typed,
                    // which brings the fraction back to two digits.
                    s.delete(editStart - 1, editEnd)
                    var tempSelection = editStart
                    // Writing the text back fires this watcher again, and the check then reruns on
                    // the shortened text.
                    findViewById<EditText>(R.id.goodsShoppay_etPrice).setText(s)
                    // setText moves the cursor, so the position saved before the deletion is
                    // restored.
                    findViewById<EditText>(R.id.goodsShoppay_etPrice).setSelection(tempSelection)
                }
            }
        })

        /**
         * 验证优惠券价格只能输入2位小数点
         */
        findViewById<EditText>(R.id.goodsShoppay_etYhPrice).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //最多输入两位小数
                temp = s
            }
            override fun afterTextChanged(s: Editable) {
                editStart = findViewById<EditText>(R.id.goodsShoppay_etYhPrice).selectionStart
                editEnd = findViewById<EditText>(R.id.goodsShoppay_etYhPrice).selectionEnd
                // Same rule as the price field, applied to the coupon price. It reads the shared
                // temp that this watcher's own onTextChanged set just before.
                val num_arr = temp.toString().split("[.]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (num_arr.size > 1 && num_arr[1].length > 2) {
                    s.delete(editStart - 1, editEnd)
                    var tempSelection = editStart
                    findViewById<EditText>(R.id.goodsShoppay_etYhPrice).setText(s)
                    findViewById<EditText>(R.id.goodsShoppay_etYhPrice).setSelection(tempSelection)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        //unInit immersionBar
        AppUtils.destroyImmersionBar(this)
    }
}
