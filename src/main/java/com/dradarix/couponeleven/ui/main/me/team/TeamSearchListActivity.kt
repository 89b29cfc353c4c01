/*
 * Shows a paged search of the user's team members for a keyword passed in through the intent, with
 * pull-to-refresh and load-more handled by a SmartRefresh layout. initViews reads the keyword,
 * wires the search box and list, then asks getData for the first page. The refresh listener and
 * the keyboard search action call getData again. getData builds the query from pageIndex and
 * keyWord and appends each returned page into dataList, which the adapter shares by reference, so
 * these three fields are the state every path reads and updates. Every request is held in one
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.dradarix.couponeleven.ui.main.me.team

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.UserTeamMemberBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.adapter.MyTeamListAdapter
import com.dradarix.couponeleven.ui.main.me.invite.ShareInvitePicActivity
import com.dradarix.couponeleven.utils.AppUtils
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_teamsearch.*

class TeamSearchListActivity : BaseActivity() {
    // Created in initViews before the first getData call; getData dereferences it with !! when a
    // page arrives.
    private var adapter: MyTeamListAdapter? = null
    // Next page to request, starting at 1; throughout getData a value of 1 marks a first-page load
    // (clear list, progress dialog, empty view).
    private var pageIndex = 1
    // Search term sent as keyword; only a non-blank keyboard search replaces it, so refresh and
    // load-more reuse it.
    private var keyWord = ""
    // Handed to MyTeamListAdapter by reference; getData mutates it in place and calls
    // notifyDataSetChanged, so reassigning it would leave the adapter showing a stale list.
    private var dataList = ArrayList<UserTeamMemberBean.RecordsBean>()
    // Holds each search subscription so onDestroy can dispose in-flight requests.
    private val disposables = CompositeDisposable()
    /**
     * 界面基本设置
     */
    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        basetitle_edit.hint = "输入用户名查找团队成员"

        // A missing extra becomes an empty string and takes the same path as an empty keyword.
        keyWord = intent.getStringExtra("KeyWord") ?: ""
        if(keyWord.isEmpty()){
            showToastMsg("搜索内容不能为空！")
            finish()
        }
        //限制搜索名称长度不能超过12
        basetitle_edit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
        basetitle_edit.setText(keyWord)
        basetitle_edit.setSelection(keyWord.length)

        basetitle_llclose.setOnClickListener {
            AppUtils.hideInputBoard(this, basetitle_edit)
            finish()
        }
        //监听键盘搜索按钮的点击事件
        basetitle_edit.setOnEditorActionListener {

                v, actionId, event ->
            var isOk = false
            // Only the IME search action is consumed by returning true; other actions return false
            // and get default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                var cKeyWorld = basetitle_edit.text.toString().trim()

                if (cKeyWorld.isNotEmpty().not()) {
                    showToastMsg("请输入搜索内容！")
                } else {
                    // A new search restarts paging: the no-more-data flag left by the previous
                    // keyword is cleared and pageIndex goes back to 1, so getData replaces the
                    // list instead of appending.
                    teamsearch_smartrefresh.resetNoMoreData()
                    keyWord = cKeyWorld
                    pageIndex = 1
                    getData(false)
                }
                isOk = true
            }

            isOk
        }

        basetitle_imag_delete.setOnClickListener {
            // Only clears the box; keyWord and the listed rows stay until the next search.
            basetitle_edit.setText("")
        }
        //跳转邀请分享页
        teamsearch_llContent.setOnClickListener {
            startActivity(Intent(this@TeamSearchListActivity,ShareInvitePicActivity::class.java))
        }
        //刷新控件
        setRefresh()
        // The adapter is bound to dataList before the first request, so responses only need to
        // fill the list and notify.
        teamsearch_rv.layoutManager = LinearLayoutManager(this@TeamSearchListActivity)
        adapter = MyTeamListAdapter(this@TeamSearchListActivity, dataList)
        teamsearch_rv.adapter = adapter
        // Initial load with isRefresh false and pageIndex 1, so getData shows the progress dialog.
        getData(false)
    }

    private fun setRefresh() {
        //顶部刷新
        hotsale_refreshimg.setImageResource(R.drawable.anim_refresh);

        // The cast needs anim_refresh to be an animation-list drawable; this one instance is
        // started on release and stopped on finish.
        val animationDrawable = hotsale_refreshimg.drawable as AnimationDrawable
        teamsearch_smartrefresh.setOnMultiPurposeListener(object : OnMultiPurposeListener {
            override fun onHeaderStartAnimator(
                header: RefreshHeader?,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Scales the header image with pull distance; see setAnima.
                setAnima(percent)
            }

            override fun onHeaderReleased(
                header: RefreshHeader?,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // On release the animation replaces the static image and runs until onHeaderFinish
                // restores refresh_0.
                hotsale_refreshimg.setImageDrawable(animationDrawable)
                animationDrawable.start()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests the page in pageIndex, already advanced by the last non-empty page;
                // with pageIndex above 1 no dialog is shown.
                getData(false)
            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                hotsale_refreshimg.setImageResource(R.drawable.refresh_0);
                animationDrawable.stop()
            }

            override fun onFooterStartAnimator(
                footer: RefreshFooter?,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
            }

            override fun onFooterMoving(
                footer: RefreshFooter?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh goes back to page 1 with isRefresh true, so no dialog is shown
                // and finishRefresh ends the header.
                pageIndex = 1
                getData(true)
            }

            override fun onFooterReleased(
                footer: RefreshFooter?,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
            }
        })
    }

    private fun setAnima(vlaue: Float) {
        val param = hotsale_refreshimg.layoutParams as ConstraintLayout.LayoutParams
        // Height is half the pull fraction of the constrained height, e.g. percent 1.0 gives 0.5,
        // and the 0.875:1 ratio sizes the width from it.
        param.matchConstraintPercentHeight = vlaue / 2
        param.dimensionRatio = "0.875:1"
        hotsale_refreshimg.layoutParams = param

    }

    /**
     * 搜索团队成员数据
     */
    private fun getData(isRefresh: Boolean) {

        // The blocking dialog appears only for the first page of an initial or keyboard search,
        // never for pull-to-refresh or load-more; onNext and onError dismiss it under the same
        // condition.
        if (isRefresh.not() && pageIndex == 1) {
            showProgressDialog("加载中...")
        }
        var map = HashMap<String, String>()
        map["userId"] = AppUtils.getString("user_id", "")
        map["pageNo"] = pageIndex.toString()
        // 15 is also the threshold below that marks the last page.
        map["pageSize"] = "15"
        var keyWordMap = HashMap<String, String>()
        keyWordMap["keyword"] = keyWord
        map.putAll(keyWordMap)


        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // observer can touch views directly.
        disposables.add(RetrofitWorker.getRetrofitWorker()
            .getSearchTeamList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<UserTeamMemberBean>>() {
                override fun onNext(value: RemoteResultBean<UserTeamMemberBean>) {
                    // A non-200 code or null data goes to the outer else, which only ends the
                    // dialog and the refresh or load indicators and leaves the list untouched.
                    if (value.code == 200 && value.data != null) {

                        if (isRefresh.not() && pageIndex == 1) {
                            dismissProgressDialog()
                        }

                        if (value.data != null && value.data!!.records?.isNotEmpty() == true) {
                            // The first page replaces the list and shows the RecyclerView; later
                            // pages append and end the footer animation.
                            if (pageIndex == 1) {
                                dataList.clear()
                                teamsearch_llerror.visibility = View.GONE
                                teamsearch_rv.visibility = View.VISIBLE
                                if (isRefresh) {
                                    teamsearch_smartrefresh.finishRefresh()
                                }
                            } else {
                                teamsearch_smartrefresh.finishLoadMore()
                            }

                            dataList.addAll(value.data!!.records!!)

                            // A page with fewer than the 15 records asked for counts as the last
                            // page. A placeholder row with an empty grade is added after the real
                            // records, and further load-more is turned off.
                            if (value.data!!.records!!.size < 15) {
                                var recordsBean = UserTeamMemberBean.RecordsBean()
                                recordsBean.grade = ""
                                dataList.add(recordsBean)
                                teamsearch_smartrefresh.finishLoadMoreWithNoMoreData()
                            }

                            // Advanced only after a non-empty page, so an empty or failed load
                            // asks for the same page next time.
                            pageIndex++

                            adapter!!.notifyDataSetChanged()

                        } else {
                            // Empty page: end whichever indicator is running; the empty view is
                            // shown only when page 1 came back empty and dataList holds nothing.
                            if (isRefresh) {
                                teamsearch_smartrefresh.finishRefresh()
                            }
                            if (pageIndex > 1) {
                                teamsearch_smartrefresh.finishLoadMore()
                            }
                            if (pageIndex == 1 && dataList.size == 0) {
                                teamsearch_smartrefresh.finishLoadMoreWithNoMoreData()
                                teamsearch_llerror.visibility = View.VISIBLE
                                teamsearch_rv.visibility = View.GONE
                            }
                        }

                    } else {
                        if (isRefresh.not() && pageIndex == 1) {
                            dismissProgressDialog()
                        }
                        if (isRefresh) {
                            teamsearch_smartrefresh.finishRefresh()
                        }
                        if (pageIndex > 1) {
                            teamsearch_smartrefresh.finishLoadMore()
                        }
                    }
                }

                // On a failed first page the empty view replaces the list and load-more is turned
                // off; a failed later page only ends the footer.
                override fun onError(e: Throwable) {
                    if (isRefresh.not() && pageIndex == 1) {
                        dismissProgressDialog()
                    }
                    if (isRefresh) {
                        teamsearch_smartrefresh.finishRefresh()
                    }
                    if (pageIndex > 1) {
                        teamsearch_smartrefresh.finishLoadMore()
                    }
                    if (pageIndex == 1) {
                        teamsearch_smartrefresh.finishLoadMoreWithNoMoreData()
                        teamsearch_llerror.visibility = View.VISIBLE
                        teamsearch_rv.visibility = View.GONE
                    }

                    // OtherException failures stop here without the generic network toast.
                    if (e is OtherException) {
                        return
                    }
                    showToastMsg("网络加载出错了！")
                }

                override fun onComplete() {
                }

            }))
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so no pending callback runs against the views being torn
        // down.
        disposables.clear()
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }

    override fun getViewLayoutId() = R.layout.activity_teamsearch
}
