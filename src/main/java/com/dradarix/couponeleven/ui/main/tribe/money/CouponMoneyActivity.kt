/*
 * Shows a coupon money balance taken from the intent and a paged list of coupon money records
 * loaded through TribeViewModel. Pull-to-refresh and load-more both call loadData, which sends the
 * user id and page number to the view model. The LiveData observer routes each result to
 * handleContent or handleError, and these close whichever refresh or load-more indicator is open.
 * The adapter starts with one PageTipBean at position 0, which first-page failures rewrite, while
 * later-page failures show a toast instead.
 */
package com.dradarix.couponeleven.ui.main.tribe.money

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.CouponMoneyRecordBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.ui.adapter.CouponMoneyForceRecordAdapter
import com.dradarix.couponeleven.ui.dialog.CouponMoneyIntroduceDialog
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.viewmodel.TribeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import kotlinx.android.synthetic.main.activity_coupon_money.*

class CouponMoneyActivity : BaseActivity() {

    private var mViewModel: TribeViewModel? = null

    //当前页
    private var page = 1

    // Stays "0" when the intent has no money extra.
    private var money = "0"

    // True for a pull-to-refresh request and false for load-more; together with page it decides
    // which indicator gets closed.
    private var isRefresh = true


    override fun initViews() {

        // If the extra is missing, a toast is shown and the activity finishes, but the expression
        // still yields the current money so the rest of initViews runs.
        money = if (intent.getStringExtra("money") != null) {
            intent.getStringExtra("money")
        } else {
            showToastMsg("数据错误，请退出重试")
            finish()
            money
        }

        tvCouponMoney.text = String.format("券金：%s", money)

        ivBack.setOnClickListener { finish() }

        tvCouponMoneyIntroduce.setOnClickListener {
            val mDialog = CouponMoneyIntroduceDialog(this@CouponMoneyActivity, R.style.DialogStyle, 1)
            mDialog.show()
        }

        initRecyclerView()

        initRefreshLayout()

    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // Seeded with a single PageTipBean so position 0 exists for handleError to rewrite; item
        // clicks do nothing.
        mRecyclerView.adapter = CouponMoneyForceRecordAdapter(arrayListOf(PageTipBean("", 0, 0)), object : OnClickListener {
            override fun click(arg1: Int, arg2: Any) {

            }
        })
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(true)
        mRefreshLayout.setEnableLoadmore(true)
        mRefreshLayout.setEnableOverScroll(false)

        val headerView = ProgressLayout(this)
        headerView.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color)
        mRefreshLayout.setHeaderView(headerView)
        mRefreshLayout.setBottomView(LoadingView(this))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // Keeps page as is, since handleContent already advanced it after the last
                // non-empty result.
                isRefresh = false
                loadData()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                isRefresh = true
                // Resets to the first page before requesting.
                page = 1
                loadData()
            }
        })

    }

    override fun getViewLayoutId()= R.layout.activity_coupon_money

    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(TribeViewModel::class.java)
        }

        // Registers the observer only once, so calling initViewModel again does not add
        // duplicates.
        if (!mViewModel!!.couponKingRecordPage.hasObservers()) {
            mViewModel!!.couponKingRecordPage.observe(this, Observer { bean ->
                if (bean == null) {
                    // A null value is handled like a failed load.
                    handleError(parseErrorDate("数据出错啦"))
                    return@Observer
                }
                when (bean.status) {
                    PageStatus.Loading -> {
                        //加载中
                    }

                    // Error, Empty and Content each first call refreshGetCouponKingRecordPage with
                    // an empty map and false, then handle the result; Loading does nothing.
                    PageStatus.Error -> {
                        //失败
                        mViewModel!!.refreshGetCouponKingRecordPage(HashMap(), false)
                        handleError(parseErrorDate(bean.error!!.message))
                    }

                    PageStatus.Empty -> {
                        //空数据
                        mViewModel!!.refreshGetCouponKingRecordPage(HashMap(), false)
                        handleError(parseErrorDate("数据出错啦"))
                    }

                    PageStatus.Content -> {
                        //内容
                        mViewModel!!.refreshGetCouponKingRecordPage(HashMap(), false)
                        // The result counts as content only with code 200 and non-null data;
                        // anything else is shown as a failure.
                        if (bean.data!!.code == 200 && bean.data!!.data != null) {
                            handleContent(bean.data!!.data!!)
                        } else {
                            handleError(parseErrorDate("获取失败"))
                        }
                    }
                }
            })
        }
        // The first load runs after the observer is attached, with page 1 and isRefresh true.
        loadData()
    }

    private fun handleContent(data: CouponMoneyRecordBean) {
        // For example, the first load has page 1 and isRefresh true, so refreshing is closed; a
        // later load-more at page 2 closes load-more instead.
        if (page == 1 && isRefresh) {
            mRefreshLayout.finishRefreshing()
        } else {
            mRefreshLayout.finishLoadmore()
        }

        if (data.records.isNotEmpty()) {
            // The page is advanced before setData, so after the first non-empty result page
            // becomes 2 and the adapter receives 2.
            page++
            (mRecyclerView.adapter as CouponMoneyForceRecordAdapter).setData(data.records, page)
        } else {
            // An empty list is handled as an error: on page 1 the tip shows "no records", and
            // later pages show a "no more records" toast.
            handleError(parseErrorDate(if (page == 1) "暂无记录" else "暂无更多记录"))
        }
    }

    private fun handleError(pageTipBean: PageTipBean) {
        // Page 1 means no records have loaded yet, so the message goes into the placeholder row
        // instead of a toast.
        if (page == 1) {
            if (isRefresh) {
                mRefreshLayout.finishRefreshing()
            } else {
                mRefreshLayout.finishLoadmore()
            }
            // Copies tip, status and src into the placeholder only when position 0 is still a
            // PageTipBean, then refreshes just that row.
            if ((mRecyclerView.adapter as CouponMoneyForceRecordAdapter).list[0] is PageTipBean) {
                ((mRecyclerView.adapter as CouponMoneyForceRecordAdapter).list[0] as PageTipBean).tip = pageTipBean.tip
                ((mRecyclerView.adapter as CouponMoneyForceRecordAdapter).list[0] as PageTipBean).status = pageTipBean.status
                ((mRecyclerView.adapter as CouponMoneyForceRecordAdapter).list[0] as PageTipBean).src = pageTipBean.src
                (mRecyclerView.adapter as CouponMoneyForceRecordAdapter).notifyItemChanged(0)
            }
        } else {
            // Records already shown stay in place, and the message is only toasted.
            mRefreshLayout.finishLoadmore()
            showToastMsg(pageTipBean.tip)
        }
    }

    private fun loadData() {
        val map = HashMap<String, String>()
        // Uses an empty user id when none is stored.
        map["userId"] = AppUtils.getString("user_id", "")
        map["pageNo"] = page.toString()
        // The result comes back through the couponKingRecordPage observer.
        mViewModel?.refreshGetCouponKingRecordPage(map, true)
    }
}
