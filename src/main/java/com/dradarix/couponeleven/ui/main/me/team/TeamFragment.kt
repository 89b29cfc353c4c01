/*
 * Shows a paged list of team members with pull-to-refresh and load-more, optionally filtered by a
 * type passed in the fragment arguments. Refresh and load-more gestures set page and isRefresh,
 * then call lazyLoad, which asks MeViewModel for the page through freshGetUserTeamList. The single
 * userTeamList observer sends results to handleContent and failures to handleError. Both rely on
 * page and isRefresh to decide which loading indicator to close, and on the adapter's first item
 * being the PageTipBean placeholder that holds the status tip.
 */
package com.dradarix.couponeleven.ui.main.me.team

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.UserTeamMemberBean
import com.dradarix.couponeleven.ui.adapter.TeamListAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import kotlinx.android.synthetic.main.fragment_team.*

class TeamFragment : LazyFragment() {
    companion object {
        /**
         * The type string travels through the arguments bundle and is read back in initViews; an
         * empty string means lazyLoad sends no type parameter.
         */
        fun newInstance(type: String): TeamFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = TeamFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    private var mViewModel: MeViewModel? = null
    // Next page number to request. It is raised only after a non-empty page arrives, so a failed
    // load retries the same page.
    private var page = 1
    // True for a pull-to-refresh and false for a load-more; it picks which indicator of the
    // refresh layout to finish.
    private var isRefresh = true
    private var type = ""

    override fun getViewLayoutId() = R.layout.fragment_team

    override fun initViews() {
        type = arguments!!.getString("type","")
        initRecyclerView()
        initRefreshLayout()
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context)
        // The adapter starts with one PageTipBean at index 0; handleError updates that item in
        // place to show tips on the first page.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = TeamListAdapter(arrayListOf(PageTipBean("",0,0)),object :OnClickListener{
            override fun click(index: Int, item: Any) {
            }
        })
    }

    private fun initRefreshLayout(){
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(true)
        mRefreshLayout.setEnableLoadmore(true)
        mRefreshLayout.setEnableOverScroll(false)
        val headerView = ProgressLayout(context)
        headerView.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color)
        mRefreshLayout.setHeaderView(headerView)
        mRefreshLayout.setBottomView(LoadingView(context))
        mRefreshLayout.setOnRefreshListener(object :RefreshListenerAdapter(){
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = false
                lazyLoad()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                page = 1
                isRefresh = true
                lazyLoad()
            }
        })
    }

    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }

        // The hasObservers check keeps a second call to initViewModel from adding a duplicate
        // observer that would handle each result twice.
        mViewModel!!.userTeamList!!.apply {
            if (!hasObservers()) {
                observe(this@TeamFragment, Observer { bean ->
                    if (bean == null){
                        handleError(parseErrorDate("数据出错啦"))
                        return@Observer
                    }
                    when(bean.status){
                        PageStatus.Content -> {
                            // Content, Error and Empty each call freshGetUserTeamList with an
                            // empty map and false before handling the result; Loading does
                            // nothing.
                            mViewModel!!.freshGetUserTeamList(HashMap(), false)
                            if (bean.data!!.code == 200 && bean.data!!.data != null) {
                                handleContent(bean.data!!.data!!)
                            } else {
                                handleError(parseErrorDate("获取失败"))
                            }
                        }
                        PageStatus.Error -> {
                            mViewModel!!.freshGetUserTeamList(HashMap(), false)
                            handleError(parseErrorDate(bean.error!!.message))
                        }
                        PageStatus.Loading -> {
                        }
                        PageStatus.Empty -> {
                            mViewModel!!.freshGetUserTeamList(HashMap(), false)
                            handleError(parseErrorDate("数据出错啦"))
                        }
                    }
                })
            }
        }
    }

    private fun handleContent(data: UserTeamMemberBean) {
        // On page 1 with isRefresh the refresh header is closed; any other case closes the
        // load-more footer.
        if (page == 1 && isRefresh) {
            mRefreshLayout.finishRefreshing()
        } else {
            mRefreshLayout.finishLoadmore()
        }
        if (data.records != null && !data.records!!.isNullOrEmpty()) {
            // Example: a refresh loads page 1 with records, so page becomes 2 and setData receives
            // 2; the next load-more then sends pageNo 2.
            page++
            val adapter = mRecyclerView.adapter as TeamListAdapter
            adapter.setData(data.records!!,page)
        } else {
            // An empty result chooses its tip by page: one message when nothing has loaded yet,
            // another when later pages run out.
            handleError(if (page == 1) parseErrorDate("暂无队员") else parseErrorDate("暂无更多队员"))
        }
    }

    private fun handleError(pageTipBean: PageTipBean) {
        // While page is still 1, nothing has loaded, so the tip is written into the placeholder
        // row. After that, errors only close the footer and show a toast.
        if (page == 1) {
            if (isRefresh) {
                mRefreshLayout.finishRefreshing()
            } else {
                mRefreshLayout.finishLoadmore()
            }
            val adapter = mRecyclerView.adapter as TeamListAdapter
            // The tip's text, status and image are copied into the existing bean, and only row 0
            // is redrawn.
            if (adapter.list[0] is PageTipBean){
                val temp = adapter.list[0] as PageTipBean
                temp.tip = pageTipBean.tip
                temp.status = pageTipBean.status
                temp.src = pageTipBean.src
                adapter.notifyItemChanged(0)
            }
        } else {
            mRefreshLayout.finishLoadmore()
            showToastMsg(pageTipBean.tip)
        }
    }

    override fun lazyLoad() {
        val hashMap = HashMap<String, String>()
        // The user id is read from AppUtils under "user_id", with an empty default; pageNo comes
        // from the current page.
        hashMap.put("userId", AppUtils.getString("user_id", ""))
        hashMap["pageNo"] = page.toString()
        if (type != ""){
            hashMap["type"] = type
        }
        // The safe call means nothing is requested before initViewModel has created the view
        // model.
        mViewModel?.freshGetUserTeamList(hashMap, true)
    }
}
