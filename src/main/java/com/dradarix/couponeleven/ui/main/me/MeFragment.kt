/*
 * Shows a "me" screen: a list whose top row holds user-center data and whose later rows are
 * recommended goods, loaded page by page. lazyLoad asks the view model for user-center data. When
 * that reply succeeds, its observer stores the user fields in AppUtils, hands the user to the
 * adapter and then requests a recommendation page through getRecommendPage. Pull-to-refresh and
 * both bus events reset page to 1 and rerun lazyLoad, while load-more only requests the next
 * recommendation page. The shared page and isRefresh fields decide which refresh indicator
 * handleGoodContent and handleError finish.
 */
package com.dradarix.couponeleven.ui.main.me

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.bean.UserCenterBean
import com.dradarix.couponeleven.ui.adapter.MeFragmentListAdapter
import com.dradarix.couponeleven.ui.dialog.TYGImagDialog
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.ui.main.me.about.AboutUsActivity
import com.dradarix.couponeleven.ui.main.me.bindalipay.BindAlipayActivity
import com.dradarix.couponeleven.ui.main.me.collect.CollectActivity
import com.dradarix.couponeleven.ui.main.me.customerservice.CustomerServiceActivity
import com.dradarix.couponeleven.ui.main.me.experiencemen.ExperienceMenActivity
import com.dradarix.couponeleven.ui.main.me.feedback.FeedbackActivity
import com.dradarix.couponeleven.ui.main.me.invite.InviteFriendActivity
import com.dradarix.couponeleven.ui.main.me.invite.ShareInvitePicActivity
import com.dradarix.couponeleven.ui.main.me.newteach.NewTeachActivity
import com.dradarix.couponeleven.ui.main.me.order.NewOrderActivity
import com.dradarix.couponeleven.ui.main.me.problem.ProblemActivity
import com.dradarix.couponeleven.ui.main.me.profit.ProfitActivity
import com.dradarix.couponeleven.ui.main.me.setting.SettingActivity
import com.dradarix.couponeleven.ui.main.me.team.NewTeamActivity
import com.dradarix.couponeleven.ui.main.me.withdrawal.WithdrawalActivity
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import com.zyyoona7.popup.EasyPopup
import kotlinx.android.synthetic.main.fragment_me.*

class MeFragment: LazyFragment() {
    // Popup built in initViews from the dialog_tyg layout; both of its wired buttons only dismiss
    // it.
    private var mCirclePop: EasyPopup? = null
    companion object {
        fun newInstance(): MeFragment {
            val fragment = MeFragment()
            // The fragment takes no real arguments; the bundle is empty.
            fragment.arguments = Bundle()
            return fragment
        }
    }
    // Running sum of negated vertical scroll deltas, so scrolling down the list makes it negative;
    // it is reset to 0 with the title hidden whenever user data arrives.
    private var totalDy = 0
    private var dialogFZ: View? = null
    private var dialogClose: ImageView? = null
    private var mViewModel: MeViewModel? = null
    private var userCenterBean: UserCenterBean? = null
    // Grade name from the last successful user reply; only the exact value "VIP" changes the title
    // background colour.
    private var vip=""
    // Number of the next recommendation page to request: it starts at 1, is reset to 1 by every
    // reload, and grows only when a non-empty page arrives.
    private var page = 1
    // Grade ID as a string; only "4" and "5" open a dialog from click code 16.
    private var gradeID=""

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_me
    }

    override fun initViews() {
        // Until user data loads, the stored grade ID is used, or "0" if none is stored. The
        // user-center reply in initViewModel overwrites it with the server value.
        gradeID= AppUtils.getString("user_grade_id","0")
        initRecyclerView()
        initRefreshLayout()
        mCirclePop = EasyPopup.create()
            .setContentView(activity, R.layout.dialog_tyg)
            .setFocusAndOutsideEnable(true)
            .apply()
        // Neither button does anything but dismiss, so the popup has no other effect here.
        dialogClose = mCirclePop!!.findViewById(R.id.ivCloseDialog)
        dialogFZ = mCirclePop!!.findViewById(R.id.dialog_sousuo_butqd)
        dialogClose!!.setOnClickListener { mCirclePop!!.dismiss() }
        dialogFZ!!.setOnClickListener{mCirclePop!!.dismiss()}

    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The list starts with one PageTipBean placeholder at index 0, which handleError later
        // updates in place. In the callback, position is an action code chosen by the adapter, not
        // a row index, and value carries that code's payload.
        mRecyclerView.adapter = MeFragmentListAdapter(arrayListOf(PageTipBean("",0,0)),this,object :OnClickListener{
            override fun click(position: Int, value: Any) {
                // Codes 3 and anything above 17 match no branch and are ignored.
                when(position){
                    //点击头像复制邀请码
                    0->{copyInviteCode(value as String)}
                    //设置
                    1->{startActivity(Intent(context,SettingActivity::class.java))}
                    //提现
                    2->{
                        // Depends on userCenterBean having been set by a successful user reply. An
                        // empty alipay string opens the bind screen with isWithdraw set to true
                        // instead of the withdrawal screen.
                        if(userCenterBean!!.alipay!="") {
                            startActivity(Intent(activity!!,WithdrawalActivity::class.java))
                        }else{
                            val intent=Intent(activity,BindAlipayActivity::class.java)
                            intent.putExtra("isWithdraw",true)
                            startActivity(intent)
                        }
                    }
                    //收益记录
                    4->{startActivity(Intent(context,ProfitActivity::class.java))}
                    //我的订单
                    5->{startActivity(Intent(context, NewOrderActivity::class.java))}
                    //我的团队
                    6->{startActivity(Intent(context, NewTeamActivity::class.java))}
                    //我的收藏
                    7->{startActivity(Intent(context, CollectActivity::class.java))}
                    //邀请得红包
                    8->{startActivity(Intent(context, ShareInvitePicActivity::class.java))}
                    //赚钱教程
                    9->{startActivity(Intent(context, NewTeachActivity::class.java))}
                    //邀请好友
                    10->{startActivity(Intent(context, InviteFriendActivity::class.java))}
                    //意见反馈
                    11->{startActivity(Intent(context, FeedbackActivity::class.java))}
                    //常见问题
                    12->{startActivity(Intent(context, ProblemActivity::class.java))}
                    //客服
                    13->{startActivity(Intent(context, CustomerServiceActivity::class.java))}
                    //关于我们
                    14->{startActivity(Intent(context, AboutUsActivity::class.java))}
                    //猜你喜欢item
                    15-> {
                        val intent = Intent(context, GoodDetailActivity::class.java)
                        // For this code the payload must be a goods bean; any other type makes the
                        // cast throw.
                        intent.putExtra("good",value as TaobaoGoodBean)
                        startActivity(intent)
                    }
                    //按等级弹出CEO或课程弹窗
                    16->{
                        // Grade "4" opens the CEO dialog and "5" the Curriculum dialog; any other
                        // grade does nothing.
                        if(gradeID=="4") {
                            setTYGDialog("CEO")
                        }
                        else if (gradeID=="5") {
                            setTYGDialog("Curriculum")
                        }
                    }
                    //特工招募
                    17->{
                        val intent = Intent(context, ExperienceMenActivity::class.java)
                        intent.putExtra("Type","1")
                        startActivity(intent)
                    }
                }
            }
        })
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Because dy is subtracted, three downward scrolls of dy=40 give totalDy=-120,
                // which is below -100, so the title shows. Scrolling back by 30 gives -90, which
                // hides it again.
                totalDy -= dy
                if (totalDy < -100){//滑动超过100时显示标题
                    mefrag_title.visibility=View.VISIBLE
                }else{
                    mefrag_title.visibility=View.GONE
                }
            }
        })
    }
    //复制邀请码
    private fun copyInviteCode(code:String){
        // Needs the fragment to be attached; a null context throws here.
        val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip; the copied text is code.
        val clipData = ClipData.newPlainText("Label", code)
        clipboard.setPrimaryClip(clipData)
        showToastMsg("邀请码已复制")
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(true)
        mRefreshLayout.setEnableLoadmore(true)
        mRefreshLayout.setEnableOverScroll(false)
        val headerView = ProgressLayout(context)
        headerView.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color)
        mRefreshLayout.setHeaderView(headerView)
        val view = LoadingView(context)
        mRefreshLayout.setBottomView(view)
        // Refresh reloads user data, and through its observer the first recommendation page.
        // Load-more skips user data and requests the current page value, which handleGoodContent
        // has already advanced.
        mRefreshLayout?.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = true
                page = 1
                lazyLoad()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = false
                getRecommendPage()
            }
        })
    }

    // True while the current load comes from a reload and false for load-more; it picks which
    // indicator to finish.
    private var isRefresh = true
    override fun initViewModel() {
        // Created once and scoped to this fragment, so later calls reuse the same view model.
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }
        // Guards against registering a second pair of observers if initViewModel runs again, which
        // would handle each reply twice.
        if (!mViewModel!!.userCenter().hasObservers()) {
            //我的界面用户数据
            mViewModel!!.userCenter().observe(this, Observer {
                // A null reply is treated like a data error and is shown through the top
                // placeholder or a toast.
                if (it == null) {
                    dismissProgressDialog()
                    handleError(parseErrorDate("数据出错啦"))
                    return@Observer
                }
                when (it.status) {
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        // Every branch that handles a reply calls freshUserCenter with an empty
                        // map and false, while real requests pass true.
                        mViewModel!!.freshUserCenter(HashMap<String, String>(), false)
                        handleError(parseErrorDate(it.error!!.message))
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUserCenter(HashMap<String, String>(), false)
                        handleError(parseErrorDate("数据出错啦"))
                    }
                    PageStatus.Content -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUserCenter(HashMap<String, String>(), false)
                        // A Content reply is assumed to carry data; a null here throws.
                        val result = it.data!!
                        // Only code 200 with non-null data counts as success; anything else shows
                        // the fetch-failed tip.
                        if (result.code == 200 && result.data != null) {
                            mefrag_title.setText(result.data!!.nickName)
                            //保存用户信息
                            AppUtils.setString("user_mobile",result.data!!.mobile)
                            AppUtils.setString("adzond_id",result.data!!.relation_id?:"")
                            userCenterBean=result.data
                            // Persisted so that initViews on a later view creation starts from
                            // this grade before any reply.
                            gradeID=result.data!!.grade.id.toString()
                            AppUtils.setString("user_grade_id",gradeID)
                            AppUtils.setString("invitationCode",result.data!!.requestcode?:"")
                            AppUtils.setString("commission_ratio",result.data!!.commissionRatio?:"")
                            vip=result.data!!.grade.name
                            // Hiding the title and zeroing totalDy together keeps the scroll test
                            // consistent with a list shown from its top.
                            mefrag_title.visibility = View.GONE
                            totalDy = 0
                            if ("VIP" == vip) {
                                mefrag_title.setBackgroundColor(resources.getColor(R.color.fra_me_profit_text_color))
                            } else {
                                mefrag_title.setBackgroundColor(resources.getColor(R.color.black))
                            }
                            (mRecyclerView.adapter as MeFragmentListAdapter).setData(
                                arrayListOf(
                                    result.data!!)
                                ,1)
                            // Recommendations are requested only after user data succeeds, so a
                            // reload fetches page 1 after the user row is set.
                            getRecommendPage()
                        } else {
                            handleError(parseErrorDate("获取失败"))
                        }

                    }
                    else -> {}
                }
            })

            //我的界面猜你喜欢
            mViewModel!!.getRecommendPage().observe(this, Observer {
                if (it == null) {
                    dismissProgressDialog()
                    handleError(parseErrorDate("数据出错啦"))
                    return@Observer
                }
                when (it.status) {
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        // Same reset call as the user observer, but for the recommendation
                        // request.
                        mViewModel!!.freshGetRecommendPage(HashMap<String, String>(), false)
                        handleError(parseErrorDate(it.error!!.message))
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshGetRecommendPage(HashMap<String, String>(), false)
                        handleError(parseErrorDate("数据出错啦"))
                    }
                    PageStatus.Content -> {
                        dismissProgressDialog()
                        mViewModel!!.freshGetRecommendPage(HashMap<String, String>(), false)
                        val result = it.data!!
                        if (result.code == 200 && result.data != null) {
                            // Only the recordss list is used from the reply.
                            handleGoodContent(result.data!!.recordss)
                        } else {
                            handleError(parseErrorDate("获取失败"))
                        }
                    }
                    else -> {}
                }
            })
        }
    }
    //刷新绑定状态数据
    @Subscribe(tags = [Tag("mefrg_fraeshdata")], thread = EventThread.MAIN_THREAD)
    fun refreshData(fresh:String){
        //刷新用户数据
        isRefresh=true
        page = 1
        lazyLoad()
    }
    //获取商品列表
    private fun getRecommendPage() {
        val map = HashMap<String, String>()
        // The user id is empty when none is stored; it is sent as it is.
        map["userId"] = AppUtils.getString("user_id", "")
        map["pageNo"] = page.toString()
        // Sends the MD5 of the device IMEI, tagged with type "IMEI".
        map["deviceValue"] =
            AppUtils.encryptMD5(AppUtils.getDeviceImei())
        map["deviceType"] = "IMEI"
        mViewModel?.freshGetRecommendPage(map, true)
    }
    // 我的界面处理领取cEO更新导师
    private fun setTYGDialog(type:String) {
        // Clicking inside the dialog copies a fixed text through copyInviteCode, so two toasts
        // appear: the copy toast, then this success toast.
        TYGImagDialog(activity!!, R.style.DialogStyle,object :OnClickListener{
            override fun click(position: Int, value: Any) {
                copyInviteCode("https://pay.example/invite")
                showToastMsg("复制成功！")
            }
        },type).show()
        // Clearing the flag stops lazyLoad from opening the CEO dialog again on the next reload.
        AppUtils.setString("SXPay","")
    }

    private fun handleGoodContent(list: List<TaobaoGoodBean>) {
        // Reads page before it is incremented. After a refresh, page 1 with isRefresh true
        // finishes the refresh indicator; every other case finishes load-more.
        if (page == 1 && isRefresh) {
            mRefreshLayout.finishRefreshing()
        } else {
            mRefreshLayout.finishLoadmore()
        }
        // Example: a refresh returns 20 goods, so page becomes 2. A later load-more returns none,
        // so the "no more goods" toast shows and page stays 2, meaning the next load-more asks for
        // page 2 again.
        if (list.isNotEmpty()) {
            page++

            (mRecyclerView.adapter as MeFragmentListAdapter).setData(list, 0)
        } else {
            if (page == 1) {
                showToastMsg("暂无相关商品")
            } else {
                showToastMsg("暂无更多商品")
            }
        }
    }
    //处理界面其他错误
    private fun handleError(pageTipBean: PageTipBean) {
        // On page 1 the error goes into the top item. On later pages it only finishes load-more
        // and shows the tip as a toast.
        if (page == 1) {
            //刷新
            if (isRefresh) {
                mRefreshLayout.finishRefreshing()
            } else {//加载更多
                mRefreshLayout.finishLoadmore()
            }
            //更新顶部item状态
            val adapter = mRecyclerView.adapter as MeFragmentListAdapter
            // The tip is copied into the item only while index 0 still holds a PageTipBean;
            // otherwise only the indicator is finished.
            if (adapter.list[0] is PageTipBean) {
                (adapter.list[0] as PageTipBean).apply {
                    this.tip = pageTipBean.tip
                    this.status = pageTipBean.status
                    this.src = pageTipBean.src
                }
                adapter.notifyItemChanged(0)
            }
        } else {
            //加载更多
            mRefreshLayout.finishLoadmore()
            showToastMsg(pageTipBean.tip)
        }
    }

    override fun lazyLoad() {
        // A stored "true" in SXPay shows the CEO dialog on each reload until setTYGDialog clears
        // the flag.
        if(AppUtils.getString("SXPay","")=="true"){
            setTYGDialog("CEO")
        }
        val map = HashMap<String, String>()
        map["userId"] = AppUtils.getString("user_id", "")
        // An empty user id is sent when none is stored; the reply reaches the userCenter observer.
        mViewModel?.freshUserCenter(map,true)
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        // Reloads user data and resets page to 1, so later recommendation loads start from the
        // first page.
        lazyLoad()
        page=1
    }

    //余额变动时刷新
    @Subscribe(tags = [Tag("freshBalance")], thread = EventThread.MAIN_THREAD)
    fun receiveData(fresh:String){
        //刷新用户数据
        isRefresh=true
        // Same reload as refreshData, triggered by the "freshBalance" bus tag; the payload is
        // ignored.
        page = 1
        lazyLoad()
    }

}
