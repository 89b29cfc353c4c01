/*
 * Shows a two-pane category screen: primary categories in the left list and the selected
 * category's secondary categories in the right list. lazyLoad sends a signed request through
 * SortViewModel, and the primarySorts observer fills the left adapter and at once requests
 * secondaries for selectPosition. The secondarySorts observer then fills the right adapter.
 * Tapping a left row changes selectPosition and reloads the right pane, and tapping a right item
 * opens HomeTypeActivity. The observers cast the adapters that initRecyclerView installs, so those
 * adapters must be set before any result arrives.
 */
package com.dradarix.couponeleven.ui.main.sort

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.PrimarySortBean
import com.dradarix.couponeleven.data.bean.SecondarySortBean
import com.dradarix.couponeleven.databinding.FragmentSortBinding
import com.dradarix.couponeleven.ui.adapter.SortDetailAdapter
import com.dradarix.couponeleven.ui.adapter.SortTypeAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.home.search.SearchActivity
import com.dradarix.couponeleven.ui.main.home.type.HomeTypeActivity
import com.dradarix.couponeleven.ui.viewmodel.SortViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import java.util.HashMap
import java.util.TreeMap

/**
 * 分类
 */
class SortFragment : LazyFragment() {

    /**
     * Created in initViewModel, and every other use dereferences it with !!, so initViewModel must
     * run before lazyLoad or any click handler.
     */
    private var mViewModel: SortViewModel? = null

    /**
     * Index of the chosen row in the primary list; it is saved and restored with the fragment
     * state, and reset to 0 when a newly loaded list is too short for it.
     */
    private var selectPosition = 0

    companion object {
        fun newInstance() = SortFragment()
            .apply {
                // An empty Bundle gives the fragment non-null arguments.
                arguments = Bundle()
            }
    }

    override fun getViewLayoutId(): Int = R.layout.fragment_sort

    override fun initViews() {
        (mViewDataBinding as FragmentSortBinding).pageTipBean = PageTipBean("", 0, 0)
        // The search bar opens SearchActivity with an empty SearchContent extra.
        requireView().findViewById<ConstraintLayout>(R.id.clSerachBar).setOnClickListener {
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putExtra("SearchContent", "")
            startActivity(intent)
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.mRecyclerViewSort).layoutManager = LinearLayoutManager(context)
        // Starts empty and is filled by handlePrimarySort; a tap records the row index before
        // loading that row's secondaries, so handleSecondarySort can read the matching name.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerViewSort).adapter = SortTypeAdapter(
            mutableListOf(),
            object : OnClickListener {
                override fun click(position: Int, data: Any) {
                    selectPosition = position
                    // The cast assumes the adapter reports PrimarySortBean.ListBean items; any
                    // other type throws ClassCastException.
                    getSecondarySorts((data as PrimarySortBean.ListBean).id)
                }
            })
        (requireView().findViewById<RecyclerView>(R.id.mRecyclerViewSort).itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false

        requireView().findViewById<RecyclerView>(R.id.mRecyclerViewDetail).layoutManager = LinearLayoutManager(context)
        // Begins with one blank PageTipBean so the detail pane shows a single placeholder row
        // until secondaries load.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerViewDetail).adapter = SortDetailAdapter(
            arrayListOf(PageTipBean("", 0, 0)),
            object : OnClickListener {
                override fun click(position: Int, data: Any) {
                    val bean = data as SecondarySortBean.ListBean
                    val intent = Intent(context, HomeTypeActivity::class.java)
                    intent.putExtra("name", bean.name)
                    intent.putExtra("type", bean.name)
                    // This screen always passes isCharge as false.
                    intent.putExtra("isCharge", false)
                    startActivity(intent)
                }
            })
    }

    override fun lazyLoad() {
        // Signed request: the timestamp is in whole seconds, and sign is computed while the map
        // holds only the timestamp.
        val map = HashMap<String, String>()
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        map["sign"] = AppUtils.getMapString(map)
        // Keys are sorted in descending order before serializing, so the JSON has timestamp first
        // and then sign; param is added afterwards and does not contain itself.
        val json = Gson().toJson(TreeMap(map).descendingMap())
        map["param"] = json
        // Once a non-loading result arrives, the observer calls this again with an empty map and
        // false.
        mViewModel!!.refreshGetPrimarySorts(map, true)
    }

    private fun getSecondarySorts(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        // With id present, the descending key order serializes as timestamp, sign, id; sign covers
        // id and timestamp only.
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        map["sign"] = AppUtils.getMapString(map)
        val json = Gson().toJson(TreeMap(map).descendingMap())
        map["param"] = json
        mViewModel!!.refreshGetSecondarySorts(map, true)
    }


    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(SortViewModel::class.java)
        }
        // Only primarySorts is checked, but both observers are registered in this block, so a
        // second call registers neither again.
        if (!mViewModel!!.primarySorts!!.hasObservers()) {
            mViewModel!!.primarySorts!!.observe(this, Observer { bean ->
                run {
                    // A null result shows an error tip on the whole page.
                    if (bean == null) {
                        (mViewDataBinding as FragmentSortBinding).pageTipBean = parseErrorDate("数据出错啦")
                        return@Observer
                    }
                    when (bean.status) {
                        // No loading indicator is shown for the primary list.
                        PageStatus.Loading -> {
                        }
                        PageStatus.Error -> {
                            // Each finished status calls refresh with an empty map and false
                            // before the page tip is updated.
                            mViewModel!!.refreshGetPrimarySorts(hashMapOf(), false)
                            (mViewDataBinding as FragmentSortBinding).pageTipBean = parseErrorDate(bean.error!!.message)
                        }
                        PageStatus.Empty -> {
                            mViewModel!!.refreshGetPrimarySorts(hashMapOf(), false)
                            (mViewDataBinding as FragmentSortBinding).pageTipBean = parseErrorDate("暂无数据")
                        }
                        //数据回来了
                        PageStatus.Content -> {
                            mViewModel!!.refreshGetPrimarySorts(hashMapOf(), false)
                            // Success needs code 1 and non-null data; any other response shows the
                            // request-failed tip.
                            if (bean.data!!.code == 1 && bean.data!!.data != null) {
                                handlePrimarySort(bean.data!!.data!!)
                            } else {
                                (mViewDataBinding as FragmentSortBinding).pageTipBean = parseErrorDate("请求失败")
                            }
                        }
                    }
                }
            })
            mViewModel!!.secondarySorts!!.observe(this, Observer { bean ->
                run {
                    // Errors for secondaries go into the detail adapter as a tip row, so the left
                    // list stays usable.
                    if (bean == null) {
                        (requireView().findViewById<RecyclerView>(R.id.mRecyclerViewDetail).adapter as SortDetailAdapter).setData(parseErrorDate("数据出错啦"))
                        return@Observer
                    }
                    when (bean.status) {
                        // Loading resets the detail pane to the blank placeholder row.
                        PageStatus.Loading -> {
                            (requireView().findViewById<RecyclerView>(R.id.mRecyclerViewDetail).adapter as SortDetailAdapter).setData(
                                PageTipBean("", 0, 0))
                        }
                        PageStatus.Error -> {
                            mViewModel!!.refreshGetSecondarySorts(hashMapOf(), false)
                            (requireView().findViewById<RecyclerView>(R.id.mRecyclerViewDetail).adapter as SortDetailAdapter).setData(parseErrorDate(bean.error!!.message))
                        }
                        PageStatus.Empty -> {
                            mViewModel!!.refreshGetSecondarySorts(hashMapOf(), false)
                            (requireView().findViewById<RecyclerView>(R.id.mRecyclerViewDetail).adapter as SortDetailAdapter).setData(parseErrorDate("暂无数据"))
                        }
                        //数据回来了
                        PageStatus.Content -> {
                            mViewModel!!.refreshGetSecondarySorts(hashMapOf(), false)
                            if (bean.data!!.code == 1 && bean.data!!.data != null) {
                                handleSecondarySort(bean.data!!.data!!)
                            } else {
                                (requireView().findViewById<RecyclerView>(R.id.mRecyclerViewDetail).adapter as SortDetailAdapter).setData(parseErrorDate("请求失败"))
                            }
                        }
                    }
                }
            })
        }
    }

    private fun handleSecondarySort(data: SecondarySortBean) {
        // The bounds check protects the list lookup below when a secondary response arrives after
        // the primary list has changed.
        if (data.list.isNotEmpty() && selectPosition < ((requireView().findViewById<RecyclerView>(R.id.mRecyclerViewSort)).adapter as SortTypeAdapter).list.size) {
            // The name of the selected primary row is copied onto the secondary data for the
            // detail adapter to show.
            data.name = ((requireView().findViewById<RecyclerView>(R.id.mRecyclerViewSort)).adapter as SortTypeAdapter).list[selectPosition].name
            (requireView().findViewById<RecyclerView>(R.id.mRecyclerViewDetail).adapter as SortDetailAdapter).setData(data)
        } else {
            (requireView().findViewById<RecyclerView>(R.id.mRecyclerViewDetail).adapter as SortDetailAdapter).setData(parseErrorDate("暂无二级分类"))
        }
    }

    private fun handlePrimarySort(data: PrimarySortBean) {
        if (data.list.isNotEmpty()) {
            (mViewDataBinding as FragmentSortBinding).pageTipBean = PageTipBean("", 0, 2)
            // For example, a restored index of 5 with a new list of 3 items falls back to 0.
            if (selectPosition >= data.list.size) selectPosition = 0
            (requireView().findViewById<RecyclerView>(R.id.mRecyclerViewSort).adapter as SortTypeAdapter).setData(data.list, selectPosition)
            // Each primary load is followed by a secondary request for the selected row, which
            // starts the chain that fills the right pane.
            getSecondarySorts(id = data.list[selectPosition].id)
        } else {
            (mViewDataBinding as FragmentSortBinding).pageTipBean = PageTipBean("暂无数据", R.drawable.ic_data_empty, 1)
        }
    }

    override fun onSaveState(outState: Bundle) {
        super.onSaveState(outState)
        // Stored under the key "selectPosition", which onRestoreState reads back.
        outState.putInt("selectPosition", selectPosition)
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        selectPosition = savedInstanceState.getInt("selectPosition")
        // Reloading at once lets handlePrimarySort apply the restored index; mViewModel must
        // already exist here.
        lazyLoad()
    }
}
