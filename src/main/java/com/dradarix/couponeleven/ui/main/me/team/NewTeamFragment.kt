/*
 * Shows a paged list of team members loaded from the remote team-list call, with pull-to-refresh,
 * load-more, two sortable columns and a popup filter. The fields type, classType, jrsjType,
 * tdrsType, sxTyep and pageIndex together form the request that getData sends. Every sort tap or
 * filter pick changes them, resets pageIndex to 1, reopens load-more and fetches again. getData
 * writes the results into dataList, which the adapter shares, and advances pageIndex after each
 * non-empty page. Pending requests live in disposables until the view is destroyed.
 */
package com.dradarix.couponeleven.ui.main.me.team

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.UserTeamMemberBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.adapter.MyTeamListAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.me.invite.ShareInvitePicActivity
import com.dradarix.couponeleven.ui.popupwindow.TeamPopupWindow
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

import kotlinx.android.synthetic.main.fragment_newteam.*

class NewTeamFragment : LazyFragment() ,View.OnClickListener,OnClickListener{

    // Built in initViews around the same dataList instance, so changes made in getData show up
    // after notifyDataSetChanged.
    private var adapter :MyTeamListAdapter?= null
    // Created on the first filter tap. click() dereferences it with !!, so it must exist before
    // click runs.
    private var teamPopupwindow : TeamPopupWindow?=null
    // Next page to request. It is set back to 1 on refresh or on any sort or filter change, and
    // incremented only after a page that returned rows.
    private var pageIndex = 1
    // Read from the "type" argument in initViews and sent unchanged as the request's "type".
    private var type=""
    // Sent as searchType. It also decides which of the three header texts is drawn in red.
    private var classType="0"// 0、1、2分别对应三个排序栏
    // Sent as timeType. It is forced back to "1" whenever classType changes.
    private var jrsjType="1"// 0:时间升序 1:降序
    // Sent as juniorType. Like jrsjType, it resets to "1" on every column switch.
    private var tdrsType="1"// 0:人数升序 1:降序
    // Sent as levelType. click() sets it to "", "1" or "2".
    private var sxTyep=""// 弹窗筛选项，第0项为空
    // Changed only in onNext on the main thread. It can end with one extra placeholder row whose
    // grade is empty.
    private var dataList=ArrayList<UserTeamMemberBean.RecordsBean>()
    // Holds every request subscription so that onDestroyView can cancel them together.
    private val disposables = CompositeDisposable()
    companion object{
        // Stores type under "type". initViews reads it with arguments!!, so a fragment created
        // without arguments throws there.
        fun newInstance(type:String): NewTeamFragment {
            val args = Bundle()
            args.putString("type",type)
            val fragment = NewTeamFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun getViewLayoutId(): Int {
        return R.layout.fragment_newteam
    }
    override fun onDestroyView() {
        // Disposing pending requests first keeps onNext/onError from touching synthetic views
        // after the view is gone.
        disposables.clear()
        super.onDestroyView()
    }
    override fun initViews() {
        type=arguments!!.getString("type","")
        setRefresh()
        fragNewteam_rv.layoutManager=LinearLayoutManager(context)
        // context!! requires the fragment to be attached when the views are set up.
        adapter=MyTeamListAdapter(context!!,dataList)
        fragNewteam_rv.adapter=adapter
        fragNewteam_lljrsj.setOnClickListener(this)
        fragNewteam_ivJrsj.setOnClickListener(this)
        // Tapping the content area opens ShareInvitePicActivity instead of changing the list.
        fragNewteam_llContent.setOnClickListener {
                startActivity(Intent(context,ShareInvitePicActivity::class.java))
        }
        fragNewteam_lltdrs.setOnClickListener(this)
        fragNewteam_ivTdrs.setOnClickListener(this)
        fragNewteam_lljssx.setOnClickListener(this)
        fragNewteam_ivJssx.setOnClickListener(this)
    }
    // A header drag resizes the image, release starts the frame animation, and finish stops it and
    // shows a static frame. Refresh restarts from page 1 with no progress dialog.
    private fun setRefresh(){
        hotsale_refreshimg.setImageResource(R.drawable.anim_refresh)
        // The cast requires anim_refresh to be an AnimationDrawable. The same instance is reused
        // for every refresh.
        val animationDrawable= hotsale_refreshimg.drawable as AnimationDrawable
        fragNewteam_smartrefresh.setOnMultiPurposeListener(object : OnMultiPurposeListener {
            override fun onFooterFinish(footer: RefreshFooter, success: Boolean) {
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageIndex has already been advanced by the previous successful page, so this
                // requests the next page. Because pageIndex is above 1, no dialog appears.
                getData(false)
            }
            override fun onFooterMoving(footer: RefreshFooter, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {
            }
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            }
            override fun onFooterReleased(footer: RefreshFooter, footerHeight: Int, maxDragHeight: Int) {
            }
            override fun onFooterStartAnimator(footer: RefreshFooter, footerHeight: Int, maxDragHeight: Int) {
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex=1
                getData(true)
            }
            override fun onHeaderFinish(header: RefreshHeader, success: Boolean) {
                hotsale_refreshimg.setImageResource(R.drawable.refresh_0)
                //刷新动画结束
                animationDrawable.stop()
            }
            override fun onHeaderReleased(header: RefreshHeader, headerHeight: Int, maxDragHeight: Int) {
                //开始刷新动画
                hotsale_refreshimg.setImageDrawable(animationDrawable)
                animationDrawable.start()
            }
            override fun onHeaderStartAnimator(header: RefreshHeader, headerHeight: Int, maxDragHeight: Int) {

            }
            override fun onHeaderMoving(header: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                // percent is the drag fraction reported by the header and goes straight into
                // setAnima.
                setAnima(percent)
            }
        });
    }
    private fun setAnima(vlaue:Float){
        val params = hotsale_refreshimg.layoutParams as ConstraintLayout.LayoutParams
        // The image height is half of percent of the parent height, and the width follows at 0.875
        // × height. For example, percent 0.6 gives 0.3 of the parent height.
        params.matchConstraintPercentHeight=vlaue/2
        params.dimensionRatio="0.875:1"
        hotsale_refreshimg.layoutParams=params
    }

    // Tapping an inactive column selects it, resets both directions to descending and recolors the
    // headers. Tapping the active column only flips its direction. In both cases the list reloads
    // from page 1 with a progress dialog.
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.fragNewteam_lljrsj, R.id.fragNewteam_ivJrsj->{
                if("0"!=classType){
                    classType="0"
                    jrsjType="1"
                    tdrsType="1"
                    fragNewteam_tvJrsj.setTextColor(resources.getColor(R.color.red_ff038))
                    fragNewteam_tvTdrs.setTextColor(resources.getColor(R.color.gray_66))
                    fragNewteam_tvJssx.setTextColor(resources.getColor(R.color.gray_66))
                    fragNewteam_ivJrsj.setImageResource(R.drawable.ic_order_down)
                    fragNewteam_ivTdrs.setImageResource(R.drawable.ic_order_down)
                    pageIndex=1
                    fragNewteam_smartrefresh.resetNoMoreData()
                    getData(false)
                }else{
                    // The toggle runs "1" (down arrow) → "0" (up arrow) → "1".
                    if ("0"== jrsjType){
                        jrsjType="1"
                        fragNewteam_ivJrsj.setImageResource(R.drawable.ic_order_down)
                    }else{
                        jrsjType="0"
                        fragNewteam_ivJrsj.setImageResource(R.drawable.ic_order_up)
                    }
                    pageIndex=1
                    fragNewteam_smartrefresh.resetNoMoreData()
                    getData(false)
                }
            }
            R.id.fragNewteam_lltdrs, R.id.fragNewteam_ivTdrs->{
                if("1"!=classType){
                    classType="1"
                    jrsjType="1"
                    tdrsType="1"
                    fragNewteam_tvJrsj.setTextColor(resources.getColor(R.color.gray_66))
                    fragNewteam_tvTdrs.setTextColor(resources.getColor(R.color.red_ff038))
                    fragNewteam_tvJssx.setTextColor(resources.getColor(R.color.gray_66))
                    fragNewteam_ivJrsj.setImageResource(R.drawable.ic_order_down)
                    fragNewteam_ivTdrs.setImageResource(R.drawable.ic_order_down)
                    pageIndex=1
                    fragNewteam_smartrefresh.resetNoMoreData()
                    getData(false)
                }else {
                    if ("0" == tdrsType) {
                        tdrsType = "1"
                        fragNewteam_ivTdrs.setImageResource(R.drawable.ic_order_down)
                    } else {
                        tdrsType = "0"
                        fragNewteam_ivTdrs.setImageResource(R.drawable.ic_order_up)
                    }
                    pageIndex = 1
                    fragNewteam_smartrefresh.resetNoMoreData()
                    getData(false)
                }
            }
            R.id.fragNewteam_lljssx, R.id.fragNewteam_ivJssx->{
                if(teamPopupwindow==null)
                    teamPopupwindow= TeamPopupWindow(context!!,this)
                // Shown below the filter icon with a 40-pixel horizontal offset, and not shown
                // again while already visible.
                if(!teamPopupwindow!!.isShowing)
                    teamPopupwindow!!.showAsDropDown(fragNewteam_ivJssx,40,0)
            }
        }
    }

    // arg1 picks the filter: 0, 1 and 2 map sxTyep to "", "1" and "2" and reload. Any other value
    // only changes the highlighting. arg2 is ignored. Choosing a filter always makes column 2
    // active and resets both sort directions to descending.
    override fun click(arg1: Int, arg2: Any) {
        if("2" != classType){
            classType="2"
            jrsjType="1"
            tdrsType="1"
            fragNewteam_tvJrsj.setTextColor(resources.getColor(R.color.gray_66))
            fragNewteam_tvTdrs.setTextColor(resources.getColor(R.color.gray_66))
            fragNewteam_tvJssx.setTextColor(resources.getColor(R.color.red_ff038))
            fragNewteam_ivJrsj.setImageResource(R.drawable.ic_order_down)
            fragNewteam_ivTdrs.setImageResource(R.drawable.ic_order_down)
        }
        when(arg1){
            0->{
                if(teamPopupwindow!!.isShowing)
                    teamPopupwindow!!.dismiss()
                pageIndex=1
                sxTyep=""
                fragNewteam_smartrefresh.resetNoMoreData()
                getData(false)
            }
            1->{
                if(teamPopupwindow!!.isShowing)
                    teamPopupwindow!!.dismiss()
                pageIndex=1
                sxTyep="1"
                fragNewteam_smartrefresh.resetNoMoreData()
                getData(false)
            }
            2->{
                if(teamPopupwindow!!.isShowing)
                    teamPopupwindow!!.dismiss()
                pageIndex=1
                sxTyep="2"
                fragNewteam_smartrefresh.resetNoMoreData()
                getData(false)
            }
        }
    }
    // The first visible load runs with pageIndex 1 and isRefresh false, so it shows the progress
    // dialog.
    override fun lazyLoad() {
        getData(false)
    }
    private fun getData(isRefresh:Boolean){
        // The dialog appears only for non-refresh loads of page 1, which means the initial load
        // and sort or filter changes.
        if(!isRefresh&& pageIndex==1)
            showProgressDialog("加载中...")
        val map= HashMap<String,String>()
        map["userId"]= AppUtils.getString("user_id","")
        map["pageNo"]=pageIndex.toString()
        // The 15 here must match the size check in onNext that decides when there is no more data.
        map["pageSize"]="15"
        map["type"]=type
        map["searchType"]=classType
        map["timeType"]= jrsjType
        map["juniorType"]= tdrsType
        map["levelType"]= sxTyep
        disposables.add(RetrofitWorker.retrofitWorker.getUserTeamList(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<UserTeamMemberBean>>(){
                override fun onNext(it: RemoteResultBean<UserTeamMemberBean>) {
                    // A code of 200 with non-null data counts as success. Anything else goes to
                    // the final else branch.
                    if(it.code==200&&it.data!=null) {
                        // For a sort or filter reload, old rows are cleared even if the new page
                        // turns out to be empty, so the empty branch then shows the error view.
                        if(!isRefresh&& pageIndex==1){
                            dataList.clear()
                            dismissProgressDialog()
                        }
                        if(it.data!=null&&it.data!!.records!!.isNotEmpty()){
                            // Page 1 clears the list again, which covers refresh, and restores the
                            // list view. Later pages only close the load-more indicator.
                            if (pageIndex==1){
                                dataList.clear()
                                fragNewteam_llerror.visibility= View.GONE
                                fragNewteam_rv.visibility=View.VISIBLE
                                if(isRefresh)
                                    fragNewteam_smartrefresh.finishRefresh()
                            }else{
                                fragNewteam_smartrefresh.finishLoadMore()
                            }
                            dataList.addAll(it.data!!.records!!)
                            // When a page returns fewer than the 15 records asked for, one extra
                            // record with an empty grade is appended after the real rows and
                            // load-more is closed.
                            // A later refresh or sort change calls resetNoMoreData before fetching
                            // again.
                            if (it.data!!.records!!.size<15){
                                val recordsBean = UserTeamMemberBean.RecordsBean()
                                recordsBean.grade=""
                                dataList.add(recordsBean)
                                fragNewteam_smartrefresh.finishLoadMoreWithNoMoreData()
                            }
                            // For example, page 1 with 15 rows leaves pageIndex at 2. A later
                            // empty page 2 goes to the else branch without incrementing.
                            pageIndex++
                            adapter!!.notifyDataSetChanged()
                        }else{
                            // Finishes whichever indicator is running. A refresh that returns
                            // nothing keeps the old rows, because dataList was not cleared on that
                            // path.
                            if(isRefresh)
                                fragNewteam_smartrefresh.finishRefresh()
                            if (pageIndex > 1)
                                fragNewteam_smartrefresh.finishLoadMore()
                            if (pageIndex == 1&& dataList.size == 0) {
                                fragNewteam_smartrefresh.finishLoadMoreWithNoMoreData()
                                fragNewteam_llerror.visibility= View.VISIBLE
                                fragNewteam_rv.visibility=View.GONE
                            }
                        }
                    }else{
                        // On a non-200 code or null data, dataList and pageIndex stay unchanged
                        // and only the dialog and indicators are closed.
                        if(!isRefresh&& pageIndex==1)
                            dismissProgressDialog()
                        if(isRefresh)
                            fragNewteam_smartrefresh.finishRefresh()
                        else
                            fragNewteam_smartrefresh.finishLoadMore()
                    }
                }

                // A failure on page 1 hides the list behind the error view and closes load-more,
                // even if older rows are still in dataList.
                override fun onError(e: Throwable) {
                    if(!isRefresh&& pageIndex==1)
                        dismissProgressDialog()
                    if(isRefresh)
                        fragNewteam_smartrefresh.finishRefresh()
                    if (pageIndex > 1)
                        fragNewteam_smartrefresh.finishLoadMore()
                    if (pageIndex == 1) {
                        fragNewteam_smartrefresh.finishLoadMoreWithNoMoreData()
                        fragNewteam_llerror.visibility= View.VISIBLE
                        fragNewteam_rv.visibility=View.GONE
                    }
                    // Errors of type OtherException get no toast here. All other errors show the
                    // generic network message.
                    if(e !is OtherException)
                        showToastMsg("网络加载出错了！")
                }
                override fun onComplete() {
                }
            }))
    }

}
