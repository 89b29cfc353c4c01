/*
 * Shows the payment details screen with a title and a close button that finishes the activity. It
 * also defines a RecyclerView adapter and holder that inflate the shoppay_succees_rvitm row
 * layout, and it releases the immersion bar in onDestroy.
 */
package com.dradarix.couponeleven.ui.main.nativelife.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils

class ShopPaySucceesActivity : BaseActivity() {


    override fun initViews() {


        AppUtils.initImmersionBar(this, true)

        findViewById<TextView>(R.id.basetitle_title).text = "支付详情"

        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener {

            finish()
        }
    }

    override fun getViewLayoutId(): Int {

        return R.layout.activity_shoppay_succees
    }




    inner class MyAdapter : RecyclerView.Adapter<MyHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            // Inflating against the parent with attachToRoot false gives the row the
            // RecyclerView's layout params and leaves attaching the row to the RecyclerView.
            val view =
                LayoutInflater.from(this@ShopPaySucceesActivity).inflate(R.layout.shoppay_succees_rvitm, parent, false)
            return MyHolder(view)
        }

        override fun getItemCount(): Int {
            return 0
        }

        override fun onBindViewHolder(holder: MyHolder, position: Int) {

        }
    }

    /**
     * The holder keeps only the inflated item view and looks up no child views.
     */
    inner class MyHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {


    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }
}
