/*
 * Shows a bottom-anchored, full-width sheet that lists the refund reasons in dataList and lets the
 * user pick one. The inner MyAdapter draws one row per string and shares the dialog's index field.
 * Tapping a row writes its position into index and redraws the rows, so only that row shows the
 * red check. The confirm button hands dataList[index] to the listener with code 0 and closes the
 * dialog, while cancel only closes it.
 */
package com.dradarix.couponeleven.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.ui.listener.OnClickListener

class RefundCauseDialog(context: Context, themeResId: Int,
                        private val listener: OnClickListener,
                        private val dataList: List<String>) : Dialog(context, themeResId) {

    /**
     * Position of the selected row, read by both the adapter and the confirm button; starting at 0
     * preselects the first reason, so confirming without a tap returns dataList[0].
     */
    var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_refund_cause)
        initView()
    }

    private fun initView() {

        findViewById<TextView>(R.id.refundCause_tvQX)
                .setOnClickListener { dismiss() }

        // The listener is called before dismiss, so it receives the choice while the dialog is
        // still open.
        findViewById<TextView>(R.id.refundCause_tvQR)
                .setOnClickListener { listener.click(0, dataList[index]);dismiss() }

        findViewById<RecyclerView>(R.id.refundCause_rv)
                .layoutManager = LinearLayoutManager(context)

        findViewById<RecyclerView>(R.id.refundCause_rv)
                .adapter = MyAdapter()


        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        window!!.setGravity(Gravity.BOTTOM)

        // 当触摸外部消失
        setCanceledOnTouchOutside(true)
        // 让对话框充满屏幕
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.setWindowAnimations(R.style.window_BottomtoTop_animStyle) // 添加动画效果
        // The attributes are copied out, changed and assigned back, because only the assignment
        // applies them to the window: full screen width and the height of the content.
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT// 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT// 高度
        window!!.attributes = lp
    }


    inner class MyHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var tvContent: TextView? = itemview.findViewById(R.id.tvContent)
        var ivCheck: ImageView? = itemview.findViewById(R.id.ivCheck)
    }

    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.refund_cause_rvitm, parent, false)
            return MyHolder(view)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


            if (dataList.isEmpty()) {
                return
            }

            if (holder is MyHolder) {
                holder.tvContent?.text = dataList[position]
                // Each row is compared against the shared index, so after a tap exactly one row
                // gets the red check and every other row gets the unselected icon.
                if (index == position) {
                    holder.ivCheck!!.setImageResource(R.drawable.imag_duihao_red)
                } else {
                    holder.ivCheck!!.setImageResource(R.drawable.ic_act_good_share_no_select)
                }

                holder.itemView.setOnClickListener {
                    // position is the value captured when this row was bound; notifyDataSetChanged
                    // rebinds every visible row so the old check clears and the new one appears.
                    index = position
                    notifyDataSetChanged()
                }
            }


        }


    }
}
