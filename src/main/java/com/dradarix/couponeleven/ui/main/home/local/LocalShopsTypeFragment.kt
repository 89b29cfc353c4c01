/*
 * Shows the categories of one classification in a five-column grid and opens the shop list
 * filtered by the tapped category. newInstance stores the classification as a Serializable
 * argument under "list", and initViews reads it back before building the grid. Each tap passes the
 * category id as the "classId" extra, which LocalShopsListActivity reads as its filter.
 */
package com.dradarix.couponeleven.ui.main.home.local

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.LifeHomePageBean
import com.dradarix.couponeleven.ui.adapter.LocalShopsTypeAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import kotlinx.android.synthetic.main.fragment_local_shops_type.*

class LocalShopsTypeFragment : LazyFragment() {

    companion object {
        fun newInstance(classify: LifeHomePageBean.ClassifyListBean): LocalShopsTypeFragment {
            val fragment = LocalShopsTypeFragment()
            val bundle = Bundle()
            bundle.putSerializable("list", classify)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var classifyListBean: LifeHomePageBean.ClassifyListBean? = null
    override fun getViewLayoutId() = R.layout.fragment_local_shops_type
    override fun initViews() {
        // The fragment must be created through newInstance; without the "list" argument this line
        // throws.
        classifyListBean = arguments!!.getSerializable("list") as LifeHomePageBean.ClassifyListBean
        initRecyclerView()
    }

    override fun lazyLoad() {

    }

    private fun initRecyclerView() {
        // Five categories fit on each row of the grid.
        mRecyclerView.layoutManager = GridLayoutManager(context, 5)
        // A null classification or a null category list throws here, because of the non-null
        // assertion.
        mRecyclerView.adapter = LocalShopsTypeAdapter(classifyListBean?.classify!!, object : OnClickListener {
            override fun click(arg1: Int, arg2: Any) {
                val intent = Intent(context, LocalShopsListActivity::class.java)
                intent.putExtra("classId", (arg2 as LifeHomePageBean.ClassifyBean).id)
                startActivity(intent)
            }
        })
    }
}
