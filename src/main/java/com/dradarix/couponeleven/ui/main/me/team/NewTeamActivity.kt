/*
 * Shows the user's team screen: a collapsing header filled with team counts from a server request,
 * a search box that opens TeamSearchListActivity with the typed keyword, and a three-tab pager of
 * NewTeamFragment pages tied to a MagicIndicator tab strip. initViews wires the close, search and
 * clear controls, then builds the pager and tabs, and only then starts the request. The request's
 * Disposable is kept in a field so onDestroy can dispose it. App bar scroll changes switch the
 * status bar style and back icon between the expanded and collapsed looks, and onActivityResult
 * passes every result to the auth library's CallbackContext.
 */
package com.dradarix.couponeleven.ui.main.me.team

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.ali.auth.third.ui.context.CallbackContext
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.google.android.material.appbar.AppBarLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.UserTeamInfoBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.adapter.ViewPagerAdapter
import com.dradarix.couponeleven.ui.view.ScaleTransitionPagerTitleView
import com.dradarix.couponeleven.utils.AppUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlin.math.abs

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class NewTeamActivity : BaseActivity() {

    /**
     * Created in initViewPager and never cleared after that, so the non-null assertions that
     * follow it in that method hold.
     */
    private var commonNavigator: CommonNavigator? = null
    private var mAdapter: ViewPagerAdapter? = null
    /**
     * Holds the single subscription made by getData; onDestroy disposes it so no later onNext or
     * onError reaches this activity's views.
     */
    private var teamInfoDisposable: Disposable? = null
    override fun getViewLayoutId(): Int {
        return R.layout.activity_newteam
    }

    override fun initViews() {
        AppUtils.initImmersionBar(this, false)
        // The keyboard opened for the search field is hidden before the screen closes.
        findViewById<ImageView>(R.id.newteam_ivClose).setOnClickListener {
            AppUtils.hideInputBoard(this, findViewById(R.id.basetitle_edit))
            finish()
        }

        // The search field accepts at most 12 characters.
        findViewById<EditText>(R.id.basetitle_edit).filters = arrayOf(InputFilter.LengthFilter(12))
        // Only the IME search action is handled and consumed by returning true; any other action
        // returns false and keeps its default behavior.
        findViewById<EditText>(R.id.basetitle_edit).setOnEditorActionListener { _, actionid, _ ->
            if (actionid == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming makes whitespace-only input count as empty, which shows a toast instead
                // of opening the search screen; a non-empty keyword is sent under the "KeyWord"
                // extra.
                findViewById<EditText>(R.id.basetitle_edit).text.toString().trim().let {
                    if (it.isNotEmpty()) {
                        startActivity(Intent(this, TeamSearchListActivity::class.java).apply {
                            putExtra("KeyWord", it)
                        })
                    } else showToastMsg("请输入搜索内容！")
                }
                return@setOnEditorActionListener true
            }
            false
        }

        findViewById<ImageView>(R.id.basetitle_imag_delete).setOnClickListener {
            findViewById<EditText>(R.id.basetitle_edit).setText("")
        }

        initViewPager()

        // Called after the views and pager exist, because it shows a progress dialog and its
        // callbacks write into the header views.
        getData()

    }

    /**
     * Opens the AlibcLogin login UI and only logs the outcome; no field of this activity changes.
     */
    private fun showLogin() {
        AlibcLogin.getInstance().showLogin(object : AlibcLoginCallback {
            override fun onSuccess(code: Int) {
                Log.i("eeee", "授权成功: ")
            }

            override fun onFailure(code: Int, msg: String?) {
                Log.i("eeee", "授权失败:$msg ")
            }
        })
    }


    /**
     * Logs out through AlibcLogin; success is logged and failure is ignored.
     */
    private fun logout() {
        AlibcLogin.getInstance().logout(object : AlibcLoginCallback {
            override fun onSuccess(code: Int) {
                Log.i("eeee", "退出成功！")
            }

            override fun onFailure(code: Int, msg: String?) {}
        })
    }

    /**
     * Parallel to mPagers: the title at index i labels fragment i, and the tab count comes from
     * mTitles.size.
     */
    private var mTitles = ArrayList<String>()
    private val mPagers = ArrayList<Fragment>()

    private fun initViewPager() {
        mTitles.add("全部队员")
        mTitles.add("直属队员")
        mTitles.add("推荐队员")

        // Each page gets its filter string: empty for the first tab, or one of the two type keys
        // for the others.
        mPagers.add(NewTeamFragment.newInstance(""))
        mPagers.add(NewTeamFragment.newInstance("DIRECTLY_UNDER"))
        mPagers.add(NewTeamFragment.newInstance("RECOMMEND"))

        mAdapter = ViewPagerAdapter(supportFragmentManager, mPagers, mTitles)
        val vp = findViewById<ViewPager>(R.id.newteam_mViewPager)
        vp.adapter = mAdapter
        // With exactly three pages, a limit of 3 keeps every fragment alive, so switching tabs
        // does not rebuild them.
        vp.offscreenPageLimit = 3


        commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tab titles evenly across the strip's width.
        commonNavigator!!.isAdjustMode = true
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context, 0.9f)
                simplePagerTitleView.normalColor = resources.getColor(R.color.black)
                simplePagerTitleView.textSize = 16F
                simplePagerTitleView.paint.isFakeBoldText = true
                simplePagerTitleView.selectedColor = resources.getColor(R.color.red_f90)
                simplePagerTitleView.text = mTitles[index]
                // Tapping a title moves the pager; the bind call below keeps the indicator
                // following the pager when the user swipes.
                simplePagerTitleView.setOnClickListener { findViewById<ViewPager>(R.id.newteam_mViewPager).currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(resources.getColor(R.color.act_main_bot_nav_select_text_color))
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.newteam_mTabLayout).navigator = commonNavigator
        ViewPagerHelper.bind(findViewById(R.id.newteam_mTabLayout), findViewById(R.id.newteam_mViewPager))

        // verticalOffset is 0 when fully expanded and falls to minus totalScrollRange when fully
        // collapsed; with a range of 300, an offset of -300 gives abs 300 >= 300 and switches to
        // dark icons, while an offset like -150 matches neither branch and keeps the last style.
        findViewById<AppBarLayout>(R.id.newteam_mAppBar).addOnOffsetChangedListener { _, verticalOffset ->
            when {
                verticalOffset == 0 -> {
                    AppUtils.initImmersionBar(this, false)
                    findViewById<ImageView>(R.id.newteam_ivClose).setImageResource(R.drawable.ic_back_white)
                }
                abs(verticalOffset) >= findViewById<AppBarLayout>(R.id.newteam_mAppBar).totalScrollRange -> {
                    AppUtils.initImmersionBar(this, true)
                    findViewById<ImageView>(R.id.newteam_ivClose).setImageResource(R.drawable.ic_back_black)
                }
            }
        }
    }

    private fun getData() {
        showProgressDialog("加载中...")
        val params = HashMap<String, String>()
        // Falls back to an empty id when no user id is stored.
        params["userId"] = AppUtils.getString("user_id", "")
        // The request runs on the io scheduler and its results come back on the main thread, where
        // the views are updated.
        teamInfoDisposable = RetrofitWorker.retrofitWorker
            .getUserTeamInfo(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<UserTeamInfoBean>>() {
                override fun onComplete() {}

                override fun onNext(t: RemoteResultBean<UserTeamInfoBean>) {
                    // The dialog is dismissed in both onNext and onError, since onComplete does
                    // nothing.
                    dismissProgressDialog()
                    // Only code 200 with non-null data updates the header; any other response
                    // leaves the header text as it was.
                    if (t.code == 200) {
                        t.data?.let {
                            findViewById<TextView>(R.id.newteam_tvTjName).text = String.format(
                                "推荐我的人：%s",
                                it.parentNickName
                            )
                            // The total is the sum of both counts, so 4 direct and 7 recommended
                            // members show 11.
                            findViewById<TextView>(R.id.newteam_tvAllNumber).text = String.format("%s", (it.directlyUnderCount + it.recommendCount))
                            findViewById<TextView>(R.id.newteam_tvZs).text = String.format("直属队员：%s", it.directlyUnderCount)
                            findViewById<TextView>(R.id.newteam_tvTj).text = String.format("推荐队员：%s", it.recommendCount)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    // An OtherException shows its own message; every other error shows a fixed
                    // network-failure toast.
                    when (e) {
                        is OtherException -> {
                            showToastMsg(e.msg)
                        }
                        else -> {
                            showToastMsg("网络加载出错了！")
                        }
                    }
                }

            })
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Every result is handed to CallbackContext, and super is not called.
        CallbackContext.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The request is disposed before super.onDestroy, and the immersion bar is released last.
        teamInfoDisposable?.dispose()
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }

}
