/*
 * Loads a paged list of records from a remote endpoint, filtered by the type passed in its
 * arguments, and shows them under a fixed top row. `lazyLoad` starts `getData`, which asks for
 * page `pageIndex` with 10 items. On the main thread, the response is appended to `dataList`,
 * `pageIndex` moves on and the adapter redraws. The pull-to-refresh layout belongs to the parent
 * fragment, cast to `HeadLineFragment`. This fragment turns its refresh on only when the list is
 * at the top, and tells it when a refresh or load-more has finished. Three buttons open
 * `CollegeListActivity` with a section name.
 */
package com.dradarix.couponeleven.ui.main.headline

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.SXYListBean
import com.dradarix.couponeleven.data.bean.SXYListRecord
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class CollegeFragment : LazyFragment(), View.OnClickListener {

    companion object {
        /**
         * The type is stored under "type"; `initViews` reads it back and falls back to "ACADEMY"
         * when the key is absent.
         */
        fun newInstance(type: String): CollegeFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = CollegeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only when this is true does a successful first page hide the error view, show the list again
     * and finish the parent's refresh.
     */
    var isRefresh = false
    private var adapter: MyAdapter? = null
    private var type = ""
    /**
     * The next page to request, counted from 1. It advances only after a non-empty page arrives,
     * so a failed or empty request asks for the same page again. Page 1 also decides whether the
     * progress dialog is shown and whether `dataList` is cleared.
     */
    var pageIndex = 1
    private var dataList: ArrayList<SXYListRecord> = ArrayList()
    /**
     * Holds the latest request so that `onDestroyView` can dispose it and its callbacks stop
     * touching the view.
     */
    private var disposable: Disposable? = null

    override fun initViews() {
        // `!!` throws if the fragment was created without arguments rather than through
        // `newInstance`.
        type = arguments!!.getString("type", "ACADEMY")
        adapter = MyAdapter()
        requireView().findViewById<RecyclerView>(R.id.college_rv).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.college_rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.college_rv).setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            // After each scroll-state change, the parent is told two things. `isSlidingToLast` is
            // true when the list cannot scroll further down. Refresh is enabled only when the list
            // cannot scroll up, that is, when it sits at the top.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (this@CollegeFragment.parentFragment as HeadLineFragment).isSlidingToLast = (!requireView().findViewById<RecyclerView>(R.id.college_rv).canScrollVertically(1))
                (this@CollegeFragment.parentFragment as HeadLineFragment).requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableRefresh(!requireView().findViewById<RecyclerView>(R.id.college_rv).canScrollVertically(-1))

            }

        }
        )
        requireView().findViewById<View>(R.id.college_but).setOnClickListener(this)
        requireView().findViewById<View>(R.id.college_but1).setOnClickListener(this)
        requireView().findViewById<View>(R.id.college_but2).setOnClickListener(this)

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            com.pqhapp.android.R.id.college_but -> {
                startIntent("新人手册")
            }
            com.pqhapp.android.R.id.college_but1 -> {
                startIntent("券粉学堂")
            }
            com.pqhapp.android.R.id.college_but2 -> {
                startIntent("大咖分享")
            }
        }
    }

    /**
     * The "Name" extra becomes the title shown by `CollegeListActivity`.
     */
    private fun startIntent(name: String) {
        val intent = Intent(activity, CollegeListActivity::class.java)
        intent.putExtra("Name", name)
        startActivity(intent)
    }


    /**
     * Binds nothing; its row is the static top layout.
     */
    inner class MyTopHolder(item: View) : RecyclerView.ViewHolder(item)

    inner class MyHolder(item: View) : RecyclerView.ViewHolder(item) {
        var tvTitle = item.findViewById<TextView>(R.id.tvTitle)
        var tvTime = item.findViewById<TextView>(R.id.tvTime)
    }

    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.college_rvtopitem, parent, false)
                MyTopHolder(itemView)
            } else {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.college_rvitem, parent, false)
                MyHolder(itemView)
            }
        }

        override fun getItemCount(): Int {
            // The header row is added only when there are records, so 10 records give 11 rows and
            // an empty list shows no header at all.
            return if (dataList.isNotEmpty()) dataList.size + 1 else dataList.size
        }

        override fun getItemViewType(position: Int): Int {
            // Only position 0 gets type 0, which `onCreateViewHolder` inflates with the top
            // layout; every other position gets a record row.
            return if (position == 0) {
                0
            } else {
                1
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The header row is skipped here, since position 0 would otherwise index record -1.
            if (holder !is MyHolder) return
            // Record i sits at row i + 1; its title is HTML, as in the headline lists.
            val record = dataList[position - 1]
            holder.tvTitle!!.text = Html.fromHtml(record.title)
            holder.tvTime!!.text = record.createTime
        }

    }

    override fun lazyLoad() {
        getData()
    }

    private fun getData() {
        // The blocking dialog is shown only for the first page; later pages rely on the parent's
        // load-more footer.
        if (pageIndex == 1)
            showProgressDialog("加载中...")
        val map = HashMap<String, String>()
        map["pageNo"] = pageIndex.toString()
        map["pageSize"] = "10"
        map["type"] = type
        // The request runs on the io scheduler and results come back on the main thread, because
        // every callback changes views.
        disposable = RetrofitWorker.getRetrofitWorker().getZCPageList(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<SXYListBean>>() {
                override fun onNext(t: RemoteResultBean<SXYListBean>) {
                    // On page 1 the list is cleared before the code is checked, so a refresh
                    // replaces the old records instead of adding to them.
                    if (pageIndex == 1) {
                        dismissProgressDialog()
                        dataList.clear()
                    }
                    if (t.code == 200) {
                        if (t.data!!.records != null && t.data!!.records!!.isNotEmpty()) {
                            if (pageIndex == 1) {
                                if (isRefresh) {
                                    requireView().findViewById<LinearLayout>(R.id.fragment_searchtb_llerror).visibility = View.GONE
                                    requireView().findViewById<RecyclerView>(R.id.college_rv).visibility = View.VISIBLE
                                    (this@CollegeFragment.parentFragment as HeadLineFragment).requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
                                }
                            } else {
                                (this@CollegeFragment.parentFragment as HeadLineFragment).requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
                            }
                            dataList.addAll(t.data!!.records!!)
                            // A page shorter than the page size of 10 is taken as the last one: 7
                            // records, for example, close the load-more footer at once.
                            if (t.data!!.records!!.size < 10) {
                                (this@CollegeFragment.parentFragment as HeadLineFragment).requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
                            }
                            pageIndex++

                            adapter !!.notifyDataSetChanged()
                        } else {
                            // An empty first page with no records shows the error view and hides
                            // the list. An empty later page means the data has run out, so the
                            // footer closes and a toast says so.
                            if (pageIndex == 1 && dataList.size == 0) {
                                (this@CollegeFragment.parentFragment as HeadLineFragment).requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
                                requireView().findViewById<LinearLayout>(R.id.fragment_searchtb_llerror).visibility = View.VISIBLE
                                requireView().findViewById<RecyclerView>(R.id.college_rv).visibility = View.GONE
                            } else {
                                (this@CollegeFragment.parentFragment as HeadLineFragment).requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
                                showToastMsg("没有更多数据了！")
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (pageIndex == 1)
                        dismissProgressDialog()
                    val refreshLayout = (this@CollegeFragment.parentFragment as HeadLineFragment).requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout)
                    // Stops whichever indicator started this request: pull-to-refresh for page 1,
                    // load-more for any later page.
                    if (pageIndex == 1) refreshLayout.finishRefreshing() else refreshLayout.finishLoadmore()
                    // An `OtherException` closes the indicators without a toast; any other error
                    // shows a generic network message.
                    if (e !is OtherException) {
                        showToastMsg("网络加载出错了！")
                    }
                }

                override fun onComplete() {
                }

            })
    }


    override fun onDestroyView() {
        // The request is disposed before the view goes away, so a late response cannot call
        // `requireView` on a destroyed view.
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun getViewLayoutId() = R.layout.fragment_college
}
