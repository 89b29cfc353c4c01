/*
 * Shows one product from a TaobaoGoodBean in a full-width popup and reports only the confirm
 * choice to the caller. onCreate sets the layout, then initView fills in the title, prices, coupon
 * label and picture from the bean, wires the buttons and sizes the window. Confirm calls
 * listener.click(1, "") and closes the dialog. The close icon and the cancel button just dismiss,
 * so the caller hears nothing from them.
 */
package com.dradarix.couponeleven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.ui.listener.OnClickListener

class SearchGoodsDialog(
    context: Context,
    themeResId: Int,
    private var taobaoGoodBean: TaobaoGoodBean,
    private val listener: OnClickListener
) :
    Dialog(context, themeResId) {

    /**
     * The layout must be set before initView, because every findViewById there looks up views
     * inside it and the window attributes are applied after that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sousuo_goods)
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.goodsdialog_imgclose).setOnClickListener {
            dismiss()
        }
        val goodsdialogName = findViewById<TextView>(R.id.goodsdialog_name)
        goodsdialogName.text = taobaoGoodBean.title
        val good_price = findViewById<TextView>(R.id.goodsdialog_tvprice)
        // Prices are shown as the raw field values with a currency prefix or unit suffix, e.g.
        // final_price 19.9 gives ￥19.9 and coupon_price 5 gives 5元券.
        good_price.text = "￥${taobaoGoodBean.final_price}"
        val good_couponprice = findViewById<TextView>(R.id.goodsdialog_tvcouponprice)
        good_couponprice.text = "${taobaoGoodBean.coupon_price}元券"
        val good_oldprice = findViewById<TextView>(R.id.goodsdialog_tvoldprice)
        good_oldprice.text = "￥${taobaoGoodBean.zk_final_price}"
        // Without a coupon, the coupon label is removed from the layout with GONE rather than left
        // blank.
        if (!taobaoGoodBean.has_coupon){
            val goodsdialogTvcouponprice = findViewById<TextView>(R.id.goodsdialog_tvcouponprice)
            goodsdialogTvcouponprice.visibility= View.GONE
        }
        val options = RequestOptions().error(R.drawable.ic_app_place_holder2)
        Glide.with(context).load(taobaoGoodBean.pict_url).apply(options)
            .into(findViewById<ImageView>(R.id.goodsdialog_img))
        findViewById<TextView>(R.id.goodsdialog_butqx).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.goodsdialog_butqd).setOnClickListener {
            // Code 1 marks confirm and the empty string carries no data here; the listener runs
            // before the dialog is dismissed.
            listener.click(1, "")
            dismiss()
        }
        //获取Dialog所在的窗体
        val dialogWindow: Window? = window
        dialogWindow!!.setWindowAnimations(R.style.scale_in_alpha_out)
        setCanceledOnTouchOutside(true)
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        //获得窗体的属性
        val lp: WindowManager.LayoutParams? = dialogWindow.attributes
        lp!!.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        //将属性设置给窗体
        dialogWindow.attributes = lp
    }
}
