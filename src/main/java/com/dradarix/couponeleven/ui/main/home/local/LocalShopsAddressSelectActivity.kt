/*
 * Lets the user pick a city: initViews wires the toolbar's back button and title, then fills a
 * vertical RecyclerView through LocalShopAddressSelectContentAdapter.
 */
package com.dradarix.couponeleven.ui.main.home.local

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.adapter.LocalShopAddressSelectContentAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener

class LocalShopsAddressSelectActivity : BaseActivity()
{
    override fun getViewLayoutId(): Int
    {
        return R.layout.activity_local_shops_address_select
    }

    override fun initViews()
    {
        initToolBar()
        initRecyclerView()
    }

    private fun initToolBar()
    {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvToolBarTitle).text = "选择城市"
    }

    private fun initRecyclerView()
    {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        // The adapter gets the two entries 1 and 2; a click on any entry, whatever its index and
        // msg, only finishes the activity and returns no result to the caller.
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = LocalShopAddressSelectContentAdapter(arrayListOf(1, 2), object : OnClickListener
        {
            override fun click(index: Int, msg: Any)
            {
                finish();
            }
        })
    }
}
