/*
 * Shows the current user's team screen: a toolbar, three tappable tabs driving a three-page
 * ViewPager of TeamFragment instances, and a header filled from MeViewModel's userTeamInfo
 * LiveData. initViews wires the toolbar, tab clicks and pager, while initViewModel obtains the
 * view model, attaches a single observer and then calls loadData to request the user's team info.
 * Tab taps only move the pager, and the pager's page-change callback repaints the tab backgrounds.
 * Every Error, Empty or Content result dismisses the progress dialog and calls
 * freshGetUserTeamInfo again with an empty map and false.
 */
package com.dradarix.couponeleven.ui.main.me.team

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.UserTeamInfoBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.databinding.ActivityTeamBinding
import com.dradarix.couponeleven.ui.adapter.ViewPagerAdapter
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus

import java.util.ArrayList
import java.util.HashMap

class TeamActivity : BaseActivity() {

    /**
     * Created in initViewModel; loadData uses a safe call, so it does nothing if initViewModel has
     * not run yet.
     */
    private var mViewModel: MeViewModel? = null

    override fun initViews() {
        initToolBar()
        initClickEvent()
        initViewPager()
    }

    /**
     * Back closes the activity; the title is a fixed string rather than a resource.
     */
    private fun initToolBar() {
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener { finish() }
        val tvToolBarTitle = findViewById<TextView>(R.id.tvToolBarTitle)
        tvToolBarTitle.text =  "我的团队"
    }

    /**
     * The cast works only because getViewLayoutId returns the layout that produces
     * ActivityTeamBinding. Total maps to page 0, direct to 1 and indirect to 2, matching the
     * fragment order in initViewPager.
     */
    private fun initClickEvent() {
        (mViewDataBinding as ActivityTeamBinding).listener = View.OnClickListener {
            when (it.id) {
                com.pqhapp.android.R.id.tvDirectTeamMate -> findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
                com.pqhapp.android.R.id.tvIndirectTeamMate -> findViewById<ViewPager>(R.id.mViewPager).currentItem = 2
                com.pqhapp.android.R.id.tvTotalTeamMate -> findViewById<ViewPager>(R.id.mViewPager).currentItem = 0
            }
        }
    }

    /**
     * mTitles and mPagers are parallel lists: index i of each must describe the same page, in the
     * order the tab handlers and onPageSelected assume.
     */
    private val mTitles = ArrayList<String>()
    private val mPagers = ArrayList<Fragment>()
    private lateinit var mAdapter: ViewPagerAdapter

    private fun initViewPager() {
        mTitles.add("全部队员")
        mTitles.add("直属队员")
        mTitles.add("推荐队员")

        // The argument to newInstance is the only difference between the three pages: an empty
        // string, "DIRECTLY_UNDER" and "RECOMMEND".
        mPagers.add(TeamFragment.newInstance(""))
        mPagers.add(TeamFragment.newInstance("DIRECTLY_UNDER"))
        mPagers.add(TeamFragment.newInstance("RECOMMEND"))

        mAdapter = ViewPagerAdapter(supportFragmentManager, mPagers, mTitles)

        findViewById<ViewPager>(R.id.mViewPager).adapter = mAdapter
        // With three pages and a limit of 3, every fragment stays alive once created, so switching
        // tabs does not rebuild them.
        findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = 3
        findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Tab clicks set currentItem, which fires this callback, so swipes and taps both end
            // here. Each branch sets all three backgrounds, leaving exactly one in its selected
            // drawable.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        findViewById<TextView>(R.id.tvTotalTeamMate).setBackgroundResource(R.drawable.ic_act_team_one_select_true)
                        findViewById<TextView>(R.id.tvDirectTeamMate).setBackgroundResource(R.drawable.ic_act_team_two_select_false)
                        findViewById<TextView>(R.id.tvIndirectTeamMate).setBackgroundResource(R.drawable.ic_act_team_three_select_false)
                    }
                    1 -> {
                        findViewById<TextView>(R.id.tvTotalTeamMate).setBackgroundResource(R.drawable.ic_act_team_one_select_false)
                        findViewById<TextView>(R.id.tvDirectTeamMate).setBackgroundResource(R.drawable.ic_act_team_two_select_true)
                        findViewById<TextView>(R.id.tvIndirectTeamMate).setBackgroundResource(R.drawable.ic_act_team_three_select_false)
                    }
                    2 -> {
                        findViewById<TextView>(R.id.tvTotalTeamMate).setBackgroundResource(R.drawable.ic_act_team_one_select_false)
                        findViewById<TextView>(R.id.tvDirectTeamMate).setBackgroundResource(R.drawable.ic_act_team_two_select_false)
                        findViewById<TextView>(R.id.tvIndirectTeamMate).setBackgroundResource(R.drawable.ic_act_team_three_select_true)
                    }
                }
            }
        })
    }

    override fun initViewModel() {
        // Keeps the same instance if initViewModel runs more than once.
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }

        // Without this check, a repeated initViewModel would attach another observer and each
        // update would be handled twice.
        if (!mViewModel!!.userTeamInfo!!.hasObservers()) {
            mViewModel!!.userTeamInfo!!.observe(this, object : Observer<ViewDataBean<RemoteResultBean<UserTeamInfoBean>>?> {
                override fun onChanged(bean: ViewDataBean<RemoteResultBean<UserTeamInfoBean>>?) {
                    // A null value only shows a toast; unlike the status branches, it does not
                    // call freshGetUserTeamInfo.
                    if (bean == null) {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                        return
                    }
                    when (bean.status) {
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            // This follow-up request passes an empty map and false, unlike
                            // loadData, which passes the user id and true.
                            mViewModel!!.freshGetUserTeamInfo(
                                HashMap<String, String>(),
                                false
                            )
                            // Assumes an Error status always carries a non-null error;
                            // parseErrorDate turns its message into the toast text.
                            showToastMsg(parseErrorDate(bean.error!!.message).tip)
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetUserTeamInfo(
                                HashMap<String, String>(),
                                false
                            )
                            showToastMsg("数据出错啦")
                        }
                        PageStatus.Content -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetUserTeamInfo(
                                HashMap<String, String>(),
                                false
                            )
                            // The header is filled only when the server code is 200 and the
                            // payload is present; otherwise a failure toast is shown.
                            if (bean.data!!.code == 200 && bean.data!!.data != null) {
                                Glide.with(this@TeamActivity)
                                    .asBitmap()
                                    .apply(
                                        RequestOptions()
                                            .circleCrop()
                                            .placeholder(R.drawable.ic_tribe_boy_thumb)
                                            .error(R.drawable.ic_tribe_boy_thumb)
                                    )
                                    .load(bean.data!!.data!!.headimgurl)
                                    .into(findViewById<ImageView>(R.id.ivUserImage))
                                findViewById<TextView>(R.id.tvUserName).text = bean.data!!.data!!.nickName
                                findViewById<TextView>(R.id.tvUserUpName).text =
                                    String.format("推荐我的人：%s", bean.data!!.data!!.parentNickName)
                                // The total is not read from the payload: it is directlyUnderCount
                                // + recommendCount, the same two fields shown on the next two
                                // lines.
                                findViewById<TextView>(R.id.tvUserTotalTeamMateNum).text =
                                    String.format("全部队员：%s", bean.data!!.data!!.directlyUnderCount + bean.data!!.data!!.recommendCount)
                                findViewById<TextView>(R.id.tvUserDirectTeamMateNum).text =
                                    String.format("直属队员：%s", bean.data!!.data!!.directlyUnderCount)
                                findViewById<TextView>(R.id.tvUserIndirectTeamMateNum).text =
                                    String.format("推荐队员：%s", bean.data!!.data!!.recommendCount)
                            } else {
                                showToastMsg("获取失败")
                            }
                        }
                        else -> {}
                    }
                }
            })
        }
        // The fetch is requested only after the observer is in place, and it runs on every
        // initViewModel call.
        loadData()
    }

    /**
     * The user id is read from AppUtils under "user_id", with an empty string as the fallback.
     */
    private fun loadData() {
        val map = HashMap<String, String>()
        map["userId"] = AppUtils.getString("user_id", "")

        mViewModel?.freshGetUserTeamInfo(map, true)
    }

    /**
     * BaseActivity uses this layout, and the ActivityTeamBinding cast and every findViewById in
     * this class depend on it.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.activity_team
    }

}
