/*
 * Shows a paged, pull-to-refresh list of goods for a search word passed in the intent, with
 * optional ordering by volume or profit ratio. initViews reads the extras and sets up the views,
 * and initViewModel registers one observer on the view model's optionalSearch data and then fires
 * the first loadData. Refresh, load-more and ordering clicks change the shared page, sort, rank
 * and isRefresh fields and then call loadData, which builds the signed request. Each result goes
 * to handleGoodsContent or handleError, which close the matching animation and then either append
 * goods or put a tip in the placeholder row.
 */
package com.dradarix.couponeleven.ui.main.home.type

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.OptionalGoodBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.databinding.ActivityHomeTypeBinding
import com.dradarix.couponeleven.ui.adapter.HomeTypeGoodAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.ui.viewmodel.HomeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import java.util.TreeMap

class HomeTypeActivity() : BaseActivity() {
    private var mViewModel: HomeViewModel? = null
    /**
     * Next page number to request. It starts at 1 and goes up only after a non-empty page arrives,
     * so it holds 2 once the first page is shown.
     */
    private var page = 1
    private var id_2 = ""
    private var type = ""
    private var name = ""
    /**
     * Empty means default order. "1" or "2" picks the direction, shown by the down or up arrow.
     */
    private var sort = ""
    /**
     * Empty, "1" for the volume column or "2" for the profit ratio column. loadData sends sort and
     * rank only when both are non-empty.
     */
    private var rank = ""
    /**
     * Replaced in initViews, where a missing extra gives false. When false, the ordering bar is
     * shown and iscoupon is sent as "1".
     */
    private var isCharge = true
    /**
     * Tells handleGoodsContent whether to end the refresh animation or the load-more animation.
     */
    private var isRefresh = true
    override fun initViews() {
        if (intent.getStringExtra("name") != null) {
            name = intent.getStringExtra("name")!!
        } else {
            showToastMsg("数据错误，请退出重试")
            finish()
        }
        if (intent.getStringExtra("type") != null) {
            type = intent.getStringExtra("type")!!
        } else {
            showToastMsg("数据错误，请退出重试")
            finish()
        }
        isCharge = intent.getBooleanExtra("isCharge", false)
        initToolBar()
        initRecyclerView()
        initRefreshLayout()
        initClickEvent()
    }

    private fun initToolBar() {
        findViewById<ConstraintLayout>(R.id.clOrderOperation).visibility = if (isCharge == false) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.tvToolBarTitle).setText(name)
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).setLayoutManager(LinearLayoutManager(this))
        // The adapter starts with a single PageTipBean row, which handleError later fills with a
        // message. A clicked item is cast to TaobaoGoodBean and passed to GoodDetailActivity under
        // the key "good".
        findViewById<RecyclerView>(R.id.mRecyclerView).setAdapter(HomeTypeGoodAdapter(arrayListOf<Any>(PageTipBean("", 0, 0)),
                object : OnClickListener {
                    override fun click(position: Int, date: Any) {
                        val intent = Intent(this@HomeTypeActivity, GoodDetailActivity::class.java)
                        intent.putExtra("good", date as TaobaoGoodBean)
                        startActivity(intent)
                    }
                }))
    }

    private fun initRefreshLayout() {
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setFloatRefresh(true)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setAutoLoadMore(true)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableLoadmore(true)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableOverScroll(false)
        val headerView = ProgressLayout(this)
        headerView.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setHeaderView(headerView)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setBottomView(LoadingView(this))
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // page is left unchanged here, so this requests the next page number, for example
                // pageNo 2 right after the first load.
                isRefresh = false
                loadData()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                isRefresh = true
                page = 1
                loadData()
            }
        })
    }

    /**
     * Builds the query from the current page, type, ordering and coupon flag, adds a timestamp and
     * signature, then hands the map to the view model with true.
     */
    private fun loadData() {
        var params = HashMap<String, String>()
        params["pageNo"] = page.toString()
        // Uses the stored value under "adzond_id", and falls back to the fixed value when that
        // value is empty.
        params["adzoneid"] = if (AppUtils.getString("adzond_id", "") == "") "YOUR_ADZONE_ID" else AppUtils.getString("adzond_id", "")
        params["words"] = type
        if (sort != "" && rank != "") {
            params["sort"] = sort
            params["rank"] = rank
        }
        params["iscoupon"] = if (isCharge == false) "1" else "0"
        // Unix time in seconds.
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The signed parameters are also sent as one JSON payload in descending key order
        params["sign"] = AppUtils.getMapString(params)
        // TreeMap orders keys ascending and descendingMap reverses them. With ordering set, the
        // order is words, timestamp, sort, sign, rank, pageNo, iscoupon, adzoneid.
        val json = Gson().toJson(TreeMap(params).descendingMap())
        // "param" is added after signing, so neither the signature nor the JSON includes it.
        params["param"] = json
        // The safe call makes any loadData before initViewModel do nothing.
        mViewModel?.refreshOptionalSearch(params, true)
    }

    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        }
        // The hasObservers check keeps repeated calls from attaching a second observer, which
        // would handle each result twice.
        if (!mViewModel!!.optionalSearch()!!.hasObservers()) {
            mViewModel!!.optionalSearch()!!.observe(this, object : Observer<ViewDataBean<ResultBean<OptionalGoodBean>>> {
                override fun onChanged(t: ViewDataBean<ResultBean<OptionalGoodBean>>?) {
                    if (t == null) {
                        handleError("数据出错啦")
                        return
                    }
                    when (t.status) {
                        PageStatus.Content -> {
                            // Every handled outcome first calls refreshOptionalSearch with an
                            // empty map and false, the same method loadData calls with true.
                            mViewModel!!.refreshOptionalSearch(HashMap(), false)
                            // The double-bang on the nested data throws if the response body or
                            // its data is null.
                            handleGoodsContent(t.data!!.data!!.list.result_list.map_data)
                        }
                        PageStatus.Empty -> {
                            val emptyText = "暂无相关商品"
                            mViewModel!!.refreshOptionalSearch(HashMap(), false)
                            handleError(if (page == 1) emptyText else "暂无更多商品")
                        }
                        PageStatus.Error -> {
                            val emptyText = "暂无相关商品"
                            mViewModel!!.refreshOptionalSearch(HashMap(), false)
                            // This one message is shown like an empty result. Any other error
                            // shows the tip parsed from its message.
                            if (t.error!!.message == "调用出错，请重新尝试") {
                                handleError(if (page == 1) emptyText else "暂无更多商品")
                            } else {
                                handleError(parseErrorDate(t.error!!.message).tip)
                            }
                        }
                        else -> {}
                    }
                }
            })
        }
        loadData()
    }

    /**
     * The refresh animation ends only for a first page that a refresh or the initial load asked
     * for. Every other case ends the load-more animation.
     */
    private fun handleGoodsContent(list: List<TaobaoGoodBean>) {
        if (page == 1 && isRefresh == true) {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
        } else {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
        }
        if (list.isNotEmpty()) {
            // page is incremented before addData, so the adapter receives the number of the next
            // page to fetch.
            page++
            (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as HomeTypeGoodAdapter).addData(list, page)
            // page is 2 only when the first page was just added. Scrolling to the top keeps the
            // fresh list from opening at the old scroll spot after a refresh or a new ordering.
            if (page == 2) {
                findViewById<RecyclerView>(R.id.mRecyclerView).scrollToPosition(0)
            }
        } else {
            // An empty list counts as no data, worded by page: the first message on page 1 and the
            // "no more" message later.
            handleError(if (page == 1) "暂无相关商品" else "暂无更多商品")
        }
    }

    /**
     * Ends the first-page or load-more animation by page alone, ignoring isRefresh.
     */
    private fun handleError(msg: String) {
        if (page == 1) {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
        } else {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
        }
        // While the first row is still the placeholder, its status, tip and image are set in place
        // and only that row is redrawn. Once real goods are there, the message is shown as a
        // toast.
        if ((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as HomeTypeGoodAdapter).list[0] is PageTipBean) {
            ((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as HomeTypeGoodAdapter).list[0] as PageTipBean).status = 1
            ((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as HomeTypeGoodAdapter).list[0] as PageTipBean).tip = msg
            ((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as HomeTypeGoodAdapter).list[0] as PageTipBean).src = R.drawable.ic_data_empty
            (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as HomeTypeGoodAdapter).notifyItemChanged(0)
        } else {
            showToastMsg(msg)
        }
    }

    private fun initClickEvent() {
        (mViewDataBinding as ActivityHomeTypeBinding).setListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v!!.id) {
                    R.id.clOrderTotal -> {
                        sort = ""
                        rank = ""
                        findViewById<TextView>(R.id.tvOrderTotal).setTextColor(ContextCompat.getColor(this@HomeTypeActivity, R.color.act_main_bot_nav_select_text_color))
                        findViewById<TextView>(R.id.tvOrderVolume).setTextColor(ContextCompat.getColor(this@HomeTypeActivity, R.color.act_login_edit_text_text_color))
                        findViewById<TextView>(R.id.tvOrderProfitRatio).setTextColor(ContextCompat.getColor(this@HomeTypeActivity, R.color.act_login_edit_text_text_color))
                        findViewById<ImageView>(R.id.ivOrderVolume).setImageResource(R.drawable.ic_order_down)
                        findViewById<ImageView>(R.id.ivOrderProfitRatio).setImageResource(R.drawable.ic_order_down)
                    }
                    R.id.clOrderVolume -> {
                        // Repeated clicks on volume alternate the direction. From any other state
                        // the first click gives sort "1" and rank "1", the next gives "2", and the
                        // one after that gives "1" again.
                        sort = if (rank == "1" && sort == "1") "2" else "1"
                        rank = "1"
                        findViewById<TextView>(R.id.tvOrderTotal).setTextColor(ContextCompat.getColor(this@HomeTypeActivity, R.color.act_login_edit_text_text_color))
                        findViewById<TextView>(R.id.tvOrderVolume).setTextColor(ContextCompat.getColor(this@HomeTypeActivity, R.color.act_main_bot_nav_select_text_color))
                        findViewById<TextView>(R.id.tvOrderProfitRatio).setTextColor(ContextCompat.getColor(this@HomeTypeActivity, R.color.act_login_edit_text_text_color))
                        if (sort == "1") {
                            findViewById<ImageView>(R.id.ivOrderVolume).setImageResource(R.drawable.ic_order_down)
                        } else {
                            findViewById<ImageView>(R.id.ivOrderVolume).setImageResource(R.drawable.ic_order_up)
                        }
                        findViewById<ImageView>(R.id.ivOrderProfitRatio).setImageResource(R.drawable.ic_order_down)
                    }
                    R.id.clOrderProfitRatio -> {
                        // Same toggle for profit ratio. Coming from volume with rank "1", the
                        // first click gives sort "1" and rank "2".
                        sort = if (rank == "2" && sort == "1") "2" else "1"
                        rank = "2"
                        findViewById<TextView>(R.id.tvOrderTotal).setTextColor(ContextCompat.getColor(this@HomeTypeActivity, R.color.act_login_edit_text_text_color))
                        findViewById<TextView>(R.id.tvOrderVolume).setTextColor(ContextCompat.getColor(this@HomeTypeActivity, R.color.act_login_edit_text_text_color))
                        findViewById<TextView>(R.id.tvOrderProfitRatio).setTextColor(ContextCompat.getColor(this@HomeTypeActivity, R.color.act_main_bot_nav_select_text_color))
                        findViewById<ImageView>(R.id.ivOrderVolume).setImageResource(R.drawable.ic_order_down)
                        if (sort == "1") {
                            findViewById<ImageView>(R.id.ivOrderProfitRatio).setImageResource(R.drawable.ic_order_down)
                        } else {
                            findViewById<ImageView>(R.id.ivOrderProfitRatio).setImageResource(R.drawable.ic_order_up)
                        }
                    }
                }
                // Every ordering change restarts from page 1. isRefresh is left as it was.
                page = 1
                loadData()
            }
        })
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_home_type
    }
}
