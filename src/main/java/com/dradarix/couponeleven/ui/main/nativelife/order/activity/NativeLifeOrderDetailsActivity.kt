/*
 * Shows an order's details with a back button and a refund action. Tapping the refund text opens a
 * cause dialog built from a list of three fixed reasons. Choosing any cause then opens a success
 * dialog, which dismisses itself when its own listener fires. The reasons are filled in during
 * initViews, so the list is already complete by the time a tap can open the cause dialog.
 */
package com.dradarix.couponeleven.ui.main.nativelife.order.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.dialog.RefundCauseDialog
import com.dradarix.couponeleven.ui.dialog.RefundSuccessDialog
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils

class NativeLifeOrderDetailsActivity:BaseActivity() {
    /**
     * Kept in a field rather than a local so that the success dialog's own click listener can
     * reach and dismiss the same instance.
     */
    private  var refundSuccessDialog:RefundSuccessDialog? = null
    /**
     * Reasons handed to the cause dialog; setList appends to it, so it is empty until initViews
     * has run.
     */
    private var dataList :ArrayList<String> = ArrayList()

    override fun getViewLayoutId(): Int {
        return R.layout.activity_nl_order_details
    }

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        val basetitle_title = findViewById<TextView>(R.id.basetitle_title)
        basetitle_title.text = "订单详情"
        //Back键
        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.nlOrderDetails_tvTK).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                setRefundCauseDialog()
            }
        })
        // The listeners above only fire after a user tap, so filling the list here, after wiring
        // them, still gives the dialog all three reasons.
        setList()
    }
    private fun setRefundCauseDialog() {
        val refundCauseDialog = RefundCauseDialog(this,R.style.DialogStyle,
            object : OnClickListener {
                // Every selection leads to the success dialog the same way; the chosen index and
                // item are ignored.
                override fun click(index: Int, item: Any) {
                    setRefundSuccessDialog()
                }
            },dataList)
        refundCauseDialog.show()
    }
    private fun setRefundSuccessDialog(){
        refundSuccessDialog = RefundSuccessDialog(this,R.style.DialogStyle,
            object : OnClickListener{
                override fun click(index: Int, item: Any) {
                    // Dismisses only a dialog that is currently showing.
                    if(refundSuccessDialog!=null&&refundSuccessDialog!!.isShowing){
                        refundSuccessDialog?.dismiss()
                    }
                }
            })
        // The field was assigned on the line above, so the non-null assertion holds here.
        refundSuccessDialog!!.show()
    }

    private fun setList(){
        dataList.add("不想要")
        dataList.add("买错了")
        dataList.add("商家原因")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the initImmersionBar call in initViews.
        AppUtils.destroyImmersionBar(this)
    }
}
