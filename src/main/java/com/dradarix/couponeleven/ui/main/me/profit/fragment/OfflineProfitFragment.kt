/*
 * Shows a paged list of the current user's earnings records, fetched with type "2" and an optional
 * time filter, under sticky month headers. A pull-to-refresh container drives getData for refresh
 * and load-more, and its drag callbacks scale an animated header image. Each response is appended
 * to dataList by setData, which gives every record its header label. The adapter and the sticky
 * decoration both read that shared list, so the decoration's cache is cleared after each change.
 * pageIndex is shared state: 1 means a first page, which clears the list and shows a progress
 * dialog, and it advances only after a non-empty page.
 */
package com.dradarix.couponeleven.ui.main.me.profit.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gavin.com.library.PowerfulStickyDecoration
import com.gavin.com.library.listener.PowerGroupListener
import com.makeramen.roundedimageview.RoundedImageView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.EarningsRecord
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.UserEarningsBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.listener.MyMultiPurposeListener
import com.dradarix.couponeleven.ui.main.me.profit.record.ProfitRecordActivity
import com.dradarix.couponeleven.utils.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_offline_profit.*
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class OfflineProfitFragment : LazyFragment() {
    /**
     * Next page to request; reset to 1 by refresh and refreshData, raised only after a page with
     * records, and tested by onNext and onError to tell first-page handling from load-more.
     */
    private  var pageIndex = 1
    /**
     * Sent as the "time" filter; empty until refreshData supplies a value, and shown inside the
     * first-page no-records message.
     */
    private var OfflineTime = ""
    /**
     * Backing list read by both the adapter and the sticky header listener, so a position means
     * the same record in both.
     */
    private var dataList = arrayListOf<EarningsRecord>()
    private var adapter: MyAdapter? = null
    private var decoration: PowerfulStickyDecoration? = null
    /**
     * Collects request subscriptions so onDestroyView can drop them before the views they update
     * are gone.
     */
    private val disposables = CompositeDisposable()


    companion object {
        // The arguments bundle is empty; nothing is read from it here.
        fun newInstance(): OfflineProfitFragment {
            val args = Bundle()
            val fragment = OfflineProfitFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_offline_profit
    }

    override fun initViews() {
        setRefresh()
        adapter = MyAdapter()
        offlineProfit_rv.layoutManager = LinearLayoutManager(activity)
        //配置悬浮头布局：
        decoration = PowerfulStickyDecoration.Builder
            .init(object : PowerGroupListener {
                // Rows whose headTime is equal form one sticky group only while they are adjacent,
                // so grouping relies on setData having set headTime on every record.
                override fun getGroupName(position: Int): String? {
                    //获取组名，用于判断是否是同一组
                    return dataList[position].headTime
                }

                // Builds a new header view per call; the decoration caches these, which is why
                // getData clears the cache after data changes.
                override fun getGroupView(position: Int): View? {
                    //获取自定定义的组View
                    val view = LayoutInflater.from(activity)
                        .inflate(R.layout.profit_list_rvtop, null, false)
                    val time = view.findViewById<TextView>(R.id.profitList_tvTime)
                    time.text = dataList[position].headTime
                    val price = view.findViewById<TextView>(R.id.profitList_tvPrice)
                    price.text = "结算收益 ¥" + dataList[position].totalMoney
                    return view
                }
            }).setGroupBackground(resources.getColor(R.color.gray_f3f4))
            .build()
        // The !! holds because decoration was assigned just above.
        offlineProfit_rv.addItemDecoration(decoration!!)
        offlineProfit_rv.adapter = adapter

        offlineProfit_butTime.setOnClickListener {
            // The time picker lives on the host, so this click handler only works when the host is
            // ProfitRecordActivity.
            var activity = activity as ProfitRecordActivity
            activity.timePickers()
        }

    }

     /**
      * Dragging scales the header image, release swaps in and starts the frame animation, and
      * finish restores the static frame.
      */
     private fun setRefresh() {
        hotsale_refreshimg.setImageResource(R.drawable.anim_refresh)
         // Fetched once here and reused by the release and finish callbacks.
         var animationDrawable = hotsale_refreshimg.drawable as AnimationDrawable
         offlineProfit_smartrefresh.setOnMultiPurposeListener(object : MyMultiPurposeListener {
             override fun headerMoving(percent: Float) {
                 setAnima(percent)
             }

             override fun headerReleased() {
                 hotsale_refreshimg.setImageDrawable(animationDrawable)
                 animationDrawable.start()
             }
             override fun headerFinish() {
                 hotsale_refreshimg.setImageResource(R.drawable.refresh_0)
                 animationDrawable.stop()
             }

             override fun refresh() {
                 // Reset before fetching so onNext treats the reply as page one and clears
                 // dataList.
                 pageIndex=1
                 getData(true)
             }
             override fun loadMore() {
                 // Keeps pageIndex, which already points past the last non-empty page.
                 getData(false)
             }
         })

    }

     /**
      * Height percent is half the drag percent, e.g. a drag percent of 0.6 gives 0.3 of the parent
      * height; the fixed 0.875:1 ratio then sets the width from that height.
      */
     private fun setAnima(vlaue:Float){
        var layoutparams=hotsale_refreshimg.layoutParams as ConstraintLayout.LayoutParams
         layoutparams.matchConstraintPercentHeight=vlaue/2
         layoutparams.dimensionRatio="0.875:1"
        // Reassigning layoutParams makes the view lay itself out again with the changed values.
        hotsale_refreshimg.layoutParams=layoutparams
    }

    private fun getData(isRefresh: Boolean) {
        // The dialog appears only for a first page; load-more relies on the refresh footer
        // instead.
        if (1==pageIndex) showProgressDialog("加载中...")

        var params = HashMap<String, String>()
        params["pageNo"] =pageIndex.toString()
        // Page size is fixed at 10 records.
        params["pageSize"] = "10"
        params["userId"] = AppUtils.getString("user_id", "")
        // The type value is fixed for this list.
        params["type"] ="2"
        params["time"] =OfflineTime

        // Work runs on the io scheduler and callbacks on the main thread, so the observer can
        // touch views directly.
        disposables.add(RetrofitWorker.getRetrofitWorker().getAlreadyEarnings(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(object : DisposableObserver<RemoteResultBean<UserEarningsBean>>() {
            override fun onNext(it: RemoteResultBean<UserEarningsBean>) {
                if (pageIndex == 1) dismissProgressDialog()
                // Clearing happens before the code check, so any first-page reply discards the
                // previous rows.
                if (pageIndex == 1) dataList.clear()
                // Only code 200 updates the list and the refresh state.
                if (200 == it.code) {
                    if (it.data!!.records.isNotEmpty()) {
                        if (pageIndex == 1) {
                            offlineProfit_llnodata.visibility = View.GONE
                            offlineProfit_rv.visibility = View.VISIBLE
                            // The lazy first load passes isRefresh false, so only a pull or
                            // refreshData ends the refresh header here.
                            if (isRefresh) offlineProfit_smartrefresh.finishRefresh()
                        } else offlineProfit_smartrefresh.finishLoadMore()
                        //数据解析
                        setData(it.data!!.records!!)
                        // Since the page number only advances on a non-empty page, an empty or
                        // failed load-more asks for the same page next time.
                        pageIndex++
                        adapter!!.notifyDataSetChanged()
                        // Cached group views hold old labels and totals; clearing makes
                        // getGroupView rebuild them.
                        decoration!!.clearCache()
                    } else {
                        // An empty first page with no rows shows the no-records state and hides
                        // the time button; an empty later page only shows a toast.
                        if (pageIndex == 1 && dataList.size == 0) {
                            offlineProfit_smartrefresh.finishRefresh()
                            offlineProfit_llnodata.visibility = View.VISIBLE
                            offlineProfit_errormsg.text = "您还没有收益记录哦"
                            offlineProfit_butTime.visibility=View.GONE
                            offlineProfit_rv.visibility = View.GONE
                        } else showToastMsg("没有更多数据了！")
                        // Runs in both branches, so the footer stops offering load-more until a
                        // refresh resets it.
                        offlineProfit_smartrefresh.finishLoadMoreWithNoMoreData()
                    }
                }
            }

            // Ends whichever indicator is active: the dialog and refresh header on a first page,
            // the load-more footer otherwise.
            override fun onError(e: Throwable) {
                if (pageIndex == 1){
                    dismissProgressDialog()
                    if (isRefresh) {
                        offlineProfit_smartrefresh.finishRefresh();
                        offlineProfit_smartrefresh.finishLoadMoreWithNoMoreData()
                    }
                } else offlineProfit_smartrefresh.finishLoadMore()
                // On the first page, OtherException is shown as "no records for the chosen time", keeping the time
                // button visible so another month can be picked.
                if(e is OtherException && pageIndex == 1){
                    offlineProfit_llnodata.visibility = View.VISIBLE
                    offlineProfit_errormsg.text = "没有找到" + OfflineTime + "的收益记录"
                    offlineProfit_butTime.visibility=View.VISIBLE
                    offlineProfit_rv.visibility = View.GONE
                }else{
                    // Any other error, or any error on a later page, only shows a toast and leaves
                    // the list as it is.
                    showToastMsg("网络加载出错了！")
                }
            }
            override fun onComplete() {}
        }))
    }

    /**
     * The first load uses whatever OfflineTime currently holds and starts from the current
     * pageIndex.
     */
    override fun lazyLoad() {
        getData(false)
    }

    override fun onDestroyView() {
        // Disposing pending requests keeps their callbacks from reaching synthetic views after the
        // view is destroyed.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Formats the current month as yyyy-MM for comparison with record times.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
    private fun setData(records: List<EarningsRecord>) {
        val nowMouth = simpleDateFormat.format(System.currentTimeMillis())
        for (i in records.indices) {
            val item = records[i]
            // The first seven characters of createTime are taken as its yyyy-MM part; a shorter
            // string makes substring throw.
            var time = item.createTime!!.substring(0, 7)
            // Records from the current month get a fixed label instead of their month, so they
            // share one header.
            if (time == nowMouth) time = "本月"
            item.headTime = time
            dataList.add(item)
        }
    }

    //刷新数据
    fun refreshData(times :String){
        // Sets the time filter, then resets paging and refetches so the list restarts at page one.
        OfflineTime=times
        pageIndex=1
        getData(true)
    }

    /**
     * Binds each record's nickname, a type label built from moneytype and type, an icon, the time
     * and the amount.
     */
    private inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.profit_record_item, parent, false)
            return MyHolder(view)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (dataList.size > 0) {
                if (holder is MyHolder) {
                    val item = dataList[position]
                    var type: String
                    var shopType: Int = 0

                    holder.tvName!!.setText(item.nickName)
                    holder.tvExplain!!.visibility = View.GONE

                    // Type "4" gets a fixed label and leaves shopType at 0.
                    if ("4" == item.type) {
                        type = "分红奖励"
                    } else {
                        // moneyType是返回的结算奖励类型
                        type = if (1 == item.moneytype) "直推" else if (2 == item.moneytype) "间推" else ""
                        // Types other than those listed keep just the prefix and shopType 0.
                        when (item.type) {
                            "10" -> {
                                holder.tvExplain!!.visibility = View.GONE
                                type = type + "首席奖励";
                                shopType = R.drawable.shop_type_sj
                            }
                            "11" -> {
                                holder.tvExplain!!.visibility = View.GONE
                                type = type + "合伙人奖励";
                                shopType = R.drawable.shop_type_sj
                            }
                            "20" -> {
                                // Only type "20" shows the explanation line about when it is
                                // settled.
                                holder.tvExplain!!.visibility = View.VISIBLE
                                holder.tvExplain!!.setText("次月25日结算");
                                type = type + "门店收银奖励"
                                shopType = R.drawable.shop_type_shop
                            }
                        }
                    }

                    holder.tvType!!.setText(type);
                    // With shopType still 0, resource id 0 leaves the image empty.
                    holder.faceImag!!.setImageResource(shopType);
                    holder.tvTime!!.setText(item.createTime);
                    holder.tvPrice!!.setText(item.credit2);
                }
            }
        }
    }

    private inner class MyHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var tvName: TextView? = itemview.findViewById(R.id.tvNikname)
        var tvType: TextView? = itemview.findViewById(R.id.onlin_tvType)
        var tvOrType: TextView? = itemview.findViewById(R.id.onlin_tvOrType)
        var tvTime: TextView? = itemview.findViewById(R.id.onlin_tvTime)
        var faceImag: RoundedImageView? = itemview.findViewById(R.id.userimag)
        var tvJia: TextView? = itemview.findViewById(R.id.onlin_tvJia)
        var tvPrice: TextView? = itemview.findViewById(R.id.tvProfitRecordMoney)
        var tvExplain: TextView? = itemview.findViewById(R.id.onlin_tvExplain)
    }

}
