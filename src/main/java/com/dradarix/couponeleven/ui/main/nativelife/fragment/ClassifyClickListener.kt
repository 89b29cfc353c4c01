/*
 * Opens LifeClassListActivity for one Classify when its view is tapped, sending the category's id
 * and name through the adapter's fragment.
 */
package com.dradarix.couponeleven.ui.main.nativelife.fragment

import android.content.Intent
import android.view.View
import com.dradarix.couponeleven.data.bean.Classify
import com.dradarix.couponeleven.ui.main.nativelife.activity.LifeClassListActivity

class ClassifyClickListener(private val adapter: LifeReferralsFragment.MyShopAdapter, private val classify: Classify) : View.OnClickListener{
    override fun onClick(v: View?) {
        val intent = Intent(adapter.fragment.activity, LifeClassListActivity::class.java)
        // The id goes in as a String under "ClassID", so the receiving screen has to read it as a
        // string extra, not as an int.
        intent.putExtra("ClassID", classify.id.toString())
        intent.putExtra("ClassName", classify.name)
        adapter.fragment.startActivity(intent)
    }
}
