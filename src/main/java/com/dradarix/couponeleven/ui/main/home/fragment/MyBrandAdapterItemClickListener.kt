/*
 * Opens the brand list screen for one brand entry, passing its brand name and id as the "Name" and
 * "Id" extras.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.data.bean.BrandSpecialData
import com.dradarix.couponeleven.ui.main.special.BrandSpecialListActivity

class MyBrandAdapterItemClickListener(
    private val adapter: ChoicenessFragment.MyBrandAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val dataBean: BrandSpecialData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent: Intent = Intent(holder.itemView.context, BrandSpecialListActivity::class.java)
        // Null fields are sent as empty strings, so the started screen gets both extras in every
        // case.
        intent.putExtra("Name", if (dataBean.tb_brand_name == null) "" else dataBean.tb_brand_name)
        intent.putExtra("Id", if (dataBean.id == null) "" else dataBean.id)
        adapter.fragment.startActivity(intent)
    }

}
