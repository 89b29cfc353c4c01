/*
 * Shows the current user's pending earnings records as a list that loads ten records per page,
 * with sticky month headers, pull-to-refresh, load-more and a year-month filter. initViews sets up
 * the title bar, the refresh layout, the RecyclerView with its adapter and sticky decoration, and
 * the month picker, and then loads the first page. getData, the refresh callbacks and the picker
 * share two fields: pageIndex and the month filter time. A response with records is appended to
 * dataList through setData and moves pageIndex forward. Refresh and a confirmed month reset
 * pageIndex to 1, so the next response replaces the list. The adapter and the decoration both read
 * dataList by position, so both are refreshed after it changes.
 */
package com.dradarix.couponeleven.ui.main.me.profit.record

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.view.TimePickerView
import com.gavin.com.library.PowerfulStickyDecoration
import com.gavin.com.library.listener.PowerGroupListener
import com.makeramen.roundedimageview.RoundedImageView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.EarningsRecord
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.UserEarningsBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.listener.MyMultiPurposeListener
import com.dradarix.couponeleven.utils.AppUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class NotProfitRecordActivity : BaseActivity() {
    /**
     * A new picker is built on every timePickers call. The cancel and finish handlers inside its
     * layout callback reach it through this field, which is assigned before show is called.
     */
    lateinit var  pvTime: TimePickerView
    private var adapter: MyAdapter? = null
    private var decoration: PowerfulStickyDecoration? = null
    private var disposable: Disposable? = null
    /**
     * Next page to request, counting from 1. It goes up only after a page that has records, so an
     * empty or failed page is requested again on the next load-more.
     */
    var pageIndex = 1
    override fun getViewLayoutId(): Int {
        return R.layout.activity_not_profit_record
    }

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        findViewById<TextView>(R.id.basetitle_title).text = "待结算明细"
        findViewById<LinearLayout>(R.id.basetitle_llRight).visibility = View.VISIBLE
        setRefresh()
        adapter = MyAdapter()
        findViewById<RecyclerView>(R.id.notProfit_rv).layoutManager = LinearLayoutManager(this)
        // Rows are grouped by headTime, so neighbouring rows with the same month share one sticky
        // header. The header view shows that month and the totalMoney of the record at the
        // position the decoration passes in.
        decoration = PowerfulStickyDecoration.Builder
            .init(object : PowerGroupListener {
                override fun getGroupName(position: Int): String? {
                    return dataList[position].headTime
                }

                override fun getGroupView(position: Int): View? {
                    val view =
                        LayoutInflater.from(this@NotProfitRecordActivity).inflate(R.layout.profit_list_rvtop, null, false)
                    (view.findViewById(R.id.profitList_tvTime) as TextView).text = dataList[position].headTime
                    (view.findViewById(R.id.profitList_tvPrice) as TextView).text =
                        "预估收益 ¥" + dataList[position].totalMoney
                    return view
                }
            })
            .setGroupBackground(resources.getColor(R.color.gray_f3f4))
            .build()
        findViewById<RecyclerView>(R.id.notProfit_rv).addItemDecoration(decoration!!)
        findViewById<RecyclerView>(R.id.notProfit_rv).adapter = adapter
        findViewById<TextView>(R.id.notProfit_butTime).setOnClickListener { timePickers() }
        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.basetitle_llRight).setOnClickListener {
            timePickers()
        }
        // First load: pageIndex is 1 and time is still empty, so the request is sent with an empty
        // month filter.
        getData(false)
    }
    private fun setRefresh() {
        findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)
        // The frame animation is taken from the image once here and reused by the header
        // callbacks. headerFinish swaps in a still frame and stops it; headerReleased puts it back
        // and restarts it.
        val animationDrawable = findViewById<ImageView>(R.id.hotsale_refreshimg).drawable as AnimationDrawable
        findViewById<SmartRefreshLayout>(R.id.notProfit_smartrefresh)
            .setOnMultiPurposeListener(object : MyMultiPurposeListener {
                override fun headerMoving(percent: Float) {
                    setAnima(percent)
                }

                override fun headerFinish() {
                    findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.refresh_0)
                    animationDrawable.stop()
                }

                override fun headerReleased() {
                    findViewById<ImageView>(R.id.hotsale_refreshimg).setImageDrawable(animationDrawable)
                    animationDrawable.start()
                }

                //上拉加载
                override fun loadMore() {
                    // Uses pageIndex unchanged, because it already points one past the last page
                    // that had records.
                    getData(false)
                }

                //下拉刷新
                override fun refresh() {
                    // Resetting the page before the call makes getData treat the response as a
                    // first page, which clears dataList and reopens load-more.
                    pageIndex = 1
                    getData(true)
                }
            })
    }

    private fun setAnima(vlaue: Float) {
        val params = findViewById<ImageView>(R.id.hotsale_refreshimg)
            .layoutParams as ConstraintLayout.LayoutParams
        // The drag percent sets the icon's height as a share of its parent at half the rate. For
        // example, a drag of 0.6 gives 0.3 of the parent height, and the fixed ratio on the next
        // line sets the width from it.
        params.matchConstraintPercentHeight = vlaue / 2
        params.dimensionRatio = "0.875:1"
        findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams = params
    }

    //时间选择
    private var time: String = ""
    /**
     * time stays empty until a month is confirmed here. After that, every request, including later
     * refreshes and load-more, carries that month.
     */
    fun timePickers() {
        // The picker starts at the current month and scrolling the wheels changes the pick; time
        // takes it only when the finish button is tapped, so cancelling keeps the shown month.
        var picked = simpleDateFormat.format(System.currentTimeMillis())
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // The indexed set maps to Calendar.set(year, month, day), with the month counted from
        // zero. The range therefore runs from the first of January 2016 to the 31st of December
        // 2030.
        startDate[2016, 0] = 1
        val endDate = Calendar.getInstance()
        endDate[2030, 11] = 31
        // The builder's select callback is left empty, because the custom layout below supplies
        // its own cancel and finish buttons.
        pvTime = TimePickerBuilder(
            this
        ) { date, v -> //选中事件回调
        }.setDate(selectedDate)
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setLayoutRes(R.layout.pickerview_time_selecte) { v ->
                v.findViewById<TextView>(R.id.pickerview_tvQX)
                    .setOnClickListener { pvTime.dismiss() }
                v.findViewById<TextView>(R.id.pickerview_tvWC)
                    .setOnClickListener {
                        // picked holds the wheels' current position in the year-month pattern of
                        // simpleDateFormat. It becomes the filter only here.
                        time = picked
                        pageIndex = 1
                        getData(false)
                        pvTime.dismiss()
                    }
            }
            .setTimeSelectChangeListener(OnTimeSelectChangeListener {
                picked =
                    simpleDateFormat.format(it.time)
            }) //年月日时分秒 的显示与否
            .isCyclic(true)
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel("年", "月", null, null, null, null)
            .setOutSideCancelable(true)
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#e2e1e1"))
            .isDialog(false)
            .setBackgroundId(Color.parseColor("#40333333"))
            .build()
        pvTime.show()
    }

    fun getData(isRefresh: Boolean) {
        // Only the first page shows the progress dialog and opens load-more again; pageIndex is 1
        // on first load, after a pull-to-refresh and after confirming a month in the picker.
        if (pageIndex == 1) {
            showProgressDialog("加载中...")
            findViewById<SmartRefreshLayout>(R.id.notProfit_smartrefresh).resetNoMoreData()
        }
        // The query sends the page number, a fixed page size of 10, the stored user id (an empty
        // string if none is stored) and the month filter.
        val map = HashMap<String, String>()
        map["pageNo"] = pageIndex.toString()
        map["pageSize"] = "10"
        map["userId"] = AppUtils.getString("user_id", "")
        map["time"] = time
        // Each call replaces the stored Disposable, so onDestroy disposes only the request made
        // most recently.
        disposable = RetrofitWorker.getRetrofitWorker().getForecastEarnings(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<UserEarningsBean>>() {
                override fun onError(e: Throwable) {
                    // Errors on the first page close the progress dialog. The refresh header is
                    // finished only when the call came from pull-to-refresh. Errors on later pages
                    // just end the load-more spinner.
                    if (pageIndex == 1) {
                        dismissProgressDialog()
                        if (isRefresh) {
                            findViewById<SmartRefreshLayout>(R.id.notProfit_smartrefresh)
                                .finishRefresh()
                            findViewById<SmartRefreshLayout>(R.id.notProfit_smartrefresh)
                                .finishLoadMoreWithNoMoreData()
                        }
                    } else findViewById<SmartRefreshLayout>(R.id.notProfit_smartrefresh).finishLoadMore()
                    // On the first page, OtherException is treated as no records for the month and shows the empty
                    // panel with the month button so another month can be picked; other errors
                    // only raise a toast.
                    if (e is OtherException && pageIndex == 1) {
                        findViewById<LinearLayout>(R.id.notProfit_llnodata).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.notProfit_errormsg).text = "没有找到" + time + "的收益记录"
                        findViewById<TextView>(R.id.notProfit_butTime).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.notProfit_rv).visibility = View.GONE
                    } else {
                        showToastMsg("网络加载出错了！")
                    }
                }

                override fun onNext(it: RemoteResultBean<UserEarningsBean>) {
                    // A first-page response replaces what was shown, so dataList is emptied as
                    // soon as it arrives, before the code is checked.
                    if (pageIndex == 1) {
                        dismissProgressDialog()
                        dataList.clear()
                    }
                    if (it.code == 200) {
                        // Both the null check and the empty check send the response to the same
                        // no-records branch below.
                        if (it.data!!.records != null && !it.data!!.records!!.isEmpty()) {
                            if (pageIndex == 1) {
                                findViewById<LinearLayout>(R.id.notProfit_llnodata).visibility =
                                    View.GONE
                                findViewById<RecyclerView>(R.id.notProfit_rv).visibility = View.VISIBLE
                                if (isRefresh) {
                                    findViewById<SmartRefreshLayout>(R.id.notProfit_smartrefresh)
                                        .finishRefresh()
                                }
                            } else {
                                findViewById<SmartRefreshLayout>(R.id.notProfit_smartrefresh)
                                    .finishLoadMore()
                            }
                            setData(it.data!!.records!!)
                            // The page moves forward only here, after the records have been added.
                            pageIndex++
                            adapter!!.notifyDataSetChanged()
                            // The decoration caches header views. Clearing the cache makes headers
                            // rebuild with the new months and totals.
                            decoration!!.clearCache()
                        } else {
                            // An empty first page shows the empty panel and hides the month
                            // button. An empty later page only reports the end of the list.
                            if (pageIndex == 1 && dataList.size == 0) {
                                findViewById<SmartRefreshLayout>(R.id.notProfit_smartrefresh)
                                    .finishRefresh()
                                findViewById<LinearLayout>(R.id.notProfit_llnodata).visibility =
                                    View.VISIBLE
                                findViewById<TextView>(R.id.notProfit_errormsg).text =
                                    "您还没有收益记录哦"
                                findViewById<TextView>(R.id.notProfit_butTime).visibility = View.GONE
                                findViewById<RecyclerView>(R.id.notProfit_rv).visibility = View.GONE
                            } else {
                                showToastMsg("没有更多数据了！")
                            }
                            // Marks the list as fully loaded. Load-more stays off until getData
                            // runs for page 1 again and calls resetNoMoreData.
                            findViewById<SmartRefreshLayout>(R.id.notProfit_smartrefresh)
                                .finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Shared by the picker and setData, so the filter month and the current-month check use the
     * same year-month text.
     */
    private val simpleDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM", Locale.getDefault())
    private val dataList: MutableList<EarningsRecord> = ArrayList()
    /**
     * The header month is the first seven characters of createTime, which expects createTime to
     * begin in year-month form; a shorter string makes substring throw. If those characters equal
     * the current month as formatted by simpleDateFormat, headTime gets the fixed current-month
     * label. Otherwise headTime is the year-month text itself.
     */
    private fun setData(list: List<EarningsRecord>) {
        val nowTime = simpleDateFormat.format(System.currentTimeMillis())
        for (earningsRecord in list) {
            var time = earningsRecord.createTime.substring(
                0, 7
            )
            time = if (time == nowTime) "本月" else time
            earningsRecord.headTime = time
            dataList.add(earningsRecord)
        }
    }

    protected override fun onDestroy() {
        // Disposing the pending request keeps its callbacks from reaching views after the activity
        // is destroyed.
        disposable?.dispose()
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }

    /**
     * Reads dataList directly instead of keeping its own copy, so every change must be followed by
     * notifyDataSetChanged.
     */
    private inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.profit_record_item, viewGroup, false)
            return MyHolder(view)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // Returns early without binding when the list is empty.
            if (dataList.size <= 0) {
                return
            }
            if (viewHolder is MyHolder) {
                val earningsRecord = dataList[position]
                viewHolder.tvName!!.text = earningsRecord.nickName
                var typeText: String
                // Type "4" gets a fixed label. Any other type joins a prefix picked by moneytype
                // with a suffix picked by the type code. A moneytype of -1 gives one prefix and
                // any other value gives the other. An unknown code leaves only the prefix: for
                // example, moneytype 0 with type "9" shows just the 预估 prefix.
                typeText = if (earningsRecord.type == "4") {
                    "分红奖励"
                } else {
                    val status = if (-1 == earningsRecord.moneytype) "结算" else "预估"
                    val type: String
                    type = when (earningsRecord.type) {
                        "1" -> " 自购奖励"
                        "2" -> " 团队奖励"
                        "3" -> " 平级奖励"
                        "5" -> " 推荐奖励"
                        "6" -> " 0元购补贴"
                        else -> ""
                    }
                    "$status$type"
                }
                viewHolder.tvType!!.text = typeText
                // The default icon covers rechargetype values outside 1 to 5. Codes 1 and 5 map to
                // the same icon.
                var imgid = R.drawable.goods_tb
                when (earningsRecord.rechargetype) {
                    1 -> imgid = R.drawable.goods_tb
                    2 -> imgid = R.drawable.goods_jd
                    3 -> imgid = R.drawable.goods_pdd
                    4 -> imgid = R.drawable.goods_tm
                    5 -> imgid = R.drawable.goods_tb
                }
                // Only status "1" hides the order-type icon. INVISIBLE keeps its space, so the row
                // layout does not shift.
                if (earningsRecord.status == "1") {
                    viewHolder.ivOrderType!!.visibility = View.INVISIBLE
                } else {
                    viewHolder.ivOrderType!!.visibility = View.VISIBLE
                }
                viewHolder.faceImag!!.setImageResource(imgid)
                viewHolder.tvTime!!.text = earningsRecord.createTime
                viewHolder.tvPrice!!.text = earningsRecord.credit2
            }
        }
    }

    /**
     * Looks up the row's views once per created holder, so binding reuses them instead of
     * searching the layout again.
     */
    private inner class MyHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var tvName = itemview.findViewById<TextView>(R.id.tvNikname)
        var tvType = itemview.findViewById<TextView>(R.id.onlin_tvType)
        var tvOrType = itemview.findViewById<TextView>(R.id.onlin_tvOrType)
        var tvTime = itemview.findViewById<TextView>(R.id.onlin_tvTime)
        var faceImag = itemview.findViewById<RoundedImageView>(R.id.userimag)
        var tvJia = itemview.findViewById<TextView>(R.id.onlin_tvJia)
        var tvPrice = itemview.findViewById<TextView>(R.id.tvProfitRecordMoney)
        var ivOrderType = itemview.findViewById<ImageView>(R.id.ivOrderType)
    }
}
