/*
 * Shows a paged list of the user's earnings records, fetched from a remote endpoint and grouped
 * under sticky month headers. initViews sets up the RecyclerView, a sticky decoration and the
 * pull-to-refresh listener, whose refresh and load-more callbacks both go through getData. getData
 * sends the current pageIndex, a page size of 10, the stored user id, type "1" and the chosen
 * month. Its observer clears dataList on the first page, appends new rows via setData, advances
 * pageIndex and redraws the adapter and headers. lazyLoad triggers the first fetch, and
 * refreshData lets a caller switch months and start again from page one.
 */
package com.dradarix.couponeleven.ui.main.me.profit.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_online_profit.*

class OnlineProfitFragment : LazyFragment(){

    private var adapter: MyAdapter? = null
    private var decoration: PowerfulStickyDecoration? = null
    // Next page to request. It starts at 1, rises only after a non-empty page arrives, and refresh
    // and refreshData reset it to 1. Many branches test pageIndex == 1 to tell a first load from a
    // load-more.
    private var pageIndex = 1
    // Backs both the adapter and the sticky decoration, which index it by the same adapter
    // positions, so both always see the same rows.
    private var dataList: ArrayList<EarningsRecord> = ArrayList()
    // Month filter sent as "time". It stays empty until refreshData sets it, and the not-found
    // message shows it.
    private var time:String = ""
    private val disposables = CompositeDisposable()

    // Produces the same "yyyy-MM" text as buytime, so setData can compare a record's month with
    // the current month.
    val simpleDateFormat =  SimpleDateFormat("yyyy-MM",Locale.getDefault())

    override fun initViews() {

        setRefresh()

        adapter = MyAdapter()
        val llayoutmanager = LinearLayoutManager(activity)
        onlineProfit_rv.layoutManager = llayoutmanager

        // Adjacent rows with equal headTime form one group. getGroupView builds that group's
        // header from the row at the given position, showing its headTime and totalMoney.
        decoration = PowerfulStickyDecoration.Builder.init(object :
            PowerGroupListener{
            override fun getGroupName(position: Int): String? {
                return dataList[position].headTime
            }

            override fun getGroupView(position: Int): View? {
                val view = LayoutInflater.from(activity).inflate(R.layout.profit_list_rvtop, null, false)
                val tvTime = view.findViewById<TextView>(R.id.profitList_tvTime)
                tvTime.text = dataList[position].headTime
                val tvPrice = view.findViewById<TextView>(R.id.profitList_tvPrice)
                tvPrice.text = "结算收益 ¥"+dataList[position].totalMoney
                return view
            }

        }).setGroupBackground(resources.getColor(R.color.gray_f3f4)).build()

        onlineProfit_rv.addItemDecoration(decoration!!)
        onlineProfit_rv.adapter = adapter
        // The cast requires the fragment to be hosted by ProfitRecordActivity and throws
        // otherwise.
        onlineProfit_butTime.setOnClickListener {
            (activity as ProfitRecordActivity).timePickers()
        }
    }

    // Ties the header image to the pull gesture: its size follows the pull distance, a frame
    // animation runs after release, and a static frame returns when the header finishes.
    private fun setRefresh() {
        hotsale_refreshimg.setImageResource(R.drawable.anim_refresh)
        var animationDrawable = hotsale_refreshimg.drawable as AnimationDrawable
        onlineProfit_smartrefresh.setOnMultiPurposeListener(object : MyMultiPurposeListener {
            override fun headerMoving(percent: Float) {
                setAnima(percent)
            }

            override fun headerReleased() {
                // setImageResource replaces the drawable, so the reference is fetched again here.
                // That way headerFinish stops the animation that actually started.
                hotsale_refreshimg.setImageResource(R.drawable.anim_refresh)
                animationDrawable = hotsale_refreshimg.drawable as AnimationDrawable
                animationDrawable.start()

            }

            override fun headerFinish() {
                hotsale_refreshimg.setImageResource(R.drawable.refresh_0)
                animationDrawable.stop()
            }

            // Resetting pageIndex makes the observer clear dataList, so a refresh replaces the
            // list instead of appending to it. loadMore keeps the current pageIndex.
            override fun refresh() {
                pageIndex = 1
                getData(true)
            }

            override fun loadMore() {
                getData(false)
            }

        })
    }

    // Sets the image height as a fraction of the constraint height, half the pull percent. For
    // example, 0.6 gives 0.3, and the fixed ratio keeps the width in proportion.
    private fun setAnima(vlaue: Float) {
        val params = hotsale_refreshimg.layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintPercentHeight = vlaue / 2
        params.dimensionRatio = "0.875:1"
        hotsale_refreshimg.layoutParams = params
    }

    private fun getData(isRefresh: Boolean) {
        // The progress dialog appears only for the first page, and the observer dismisses it only
        // while pageIndex is still 1.
        if (pageIndex == 1) {
            showProgressDialog("加载中...")
        }
        val map = hashMapOf<String,String>()
        map["pageNo"] = pageIndex.toString()
        map["pageSize"] = "10"
        map["userId"] = AppUtils.getString("user_id","")
        map["type"] = "1"
        map["time"] = time
        // The request runs on the io scheduler and results arrive on the main thread. Adding it to
        // disposables lets onDestroyView cancel a pending call.
        disposables.add(RetrofitWorker.getRetrofitWorker().getAlreadyEarnings(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<UserEarningsBean>>(){
                override fun onComplete() {
                }

                override fun onNext(it: RemoteResultBean<UserEarningsBean>) {
                    // Clearing here, rather than before the request, keeps old rows on screen
                    // until the new first page arrives.
                    if (pageIndex == 1) {
                        dismissProgressDialog()
                        dataList.clear()
                    }
                    if (it.code == 200) {
                        // A non-empty page ends the matching refresh or load-more. pageIndex++
                        // follows setData so the next loadMore asks for the following page.
                        // clearCache makes the decoration rebuild headers for the shifted
                        // positions.
                        if (it.data!!.records!=null&&it.data!!.records!!.isNotEmpty()) {
                            if (pageIndex == 1) {
                                onlineProfit_llnodata.visibility = View.GONE
                                onlineProfit_rv.visibility = View.VISIBLE
                                if (isRefresh) {
                                    onlineProfit_smartrefresh.finishRefresh()
                                }
                            } else {
                                onlineProfit_smartrefresh.finishLoadMore()
                            }
                            setData(it.data!!.records!!)
                            pageIndex++
                            adapter!!.notifyDataSetChanged()
                            decoration!!.clearCache()
                        } else {
                            // An empty first page with no rows shows the empty state and hides the
                            // month button. An empty later page only shows a toast. Both cases
                            // mark that no more data is available.
                            if (pageIndex == 1 && dataList.size == 0) {
                                onlineProfit_smartrefresh.finishRefresh()
                                onlineProfit_llnodata.visibility = View.VISIBLE
                                onlineProfit_errormsg.text = "您还没有收益记录哦"
                                onlineProfit_butTime.visibility = View.GONE
                                onlineProfit_rv.visibility = View.GONE
                            } else {
                                showToastMsg("没有更多数据了！")
                            }
                            onlineProfit_smartrefresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                // On the first page, the refresh indicator is finished only when the call came
                // from a refresh. An OtherException on the first page shows a "not found for this
                // month" message and keeps the month button visible so another month can be
                // picked. Any other error shows a network toast.
                override fun onError(it: Throwable) {
                    if (pageIndex == 1) {
                        dismissProgressDialog()
                        if (isRefresh) {
                            onlineProfit_smartrefresh.finishRefresh()
                            onlineProfit_smartrefresh.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        onlineProfit_smartrefresh.finishLoadMore()
                    }
                    if (it is OtherException && pageIndex == 1){
                        onlineProfit_llnodata.visibility = View.VISIBLE
                        onlineProfit_errormsg.text = "没有找到${time}的收益记录"
                        onlineProfit_butTime.visibility = View.VISIBLE
                        onlineProfit_rv.visibility = View.GONE
                    } else {
                        showToastMsg("网络加载出错了！")
                    }
                }
            }))
    }

    override fun onDestroyView() {
        // Cancelling before the view is destroyed stops late callbacks from touching the synthetic
        // view references after the views are gone.
        disposables.clear()
        dismissProgressDialog()
        super.onDestroyView()
    }

    override fun lazyLoad() {
        // isRefresh is false, so the first automatic load does not call finishRefresh on success.
        getData(false)
    }

    // Sets the month filter and reloads from page one as a refresh, so the list is replaced.
    fun refreshData(times: String) {
        time = times
        pageIndex = 1
        getData(true)
    }

    private fun setData(it: List<EarningsRecord>) {
        // The match is a plain string comparison, so only a buytime in exactly "yyyy-MM" form
        // equal to the current month gets the special head. The local time variable shadows the
        // field.
        val nowTime = simpleDateFormat.format(System.currentTimeMillis())
        val size = it.size
        for (i in 0 until size){
            // records of the current month are grouped under "本月" in the list head
            val value = it[i]
            val time = if (value.buytime==nowTime) "本月" else value.buytime
            value.headTime = time
            dataList.add(value)
        }
    }

    override fun getViewLayoutId(): Int =R.layout.fragment_online_profit

    companion object{
        /**
         * The Bundle is empty, so the fragment depends on no arguments.
         */
        fun newInstance(): OnlineProfitFragment {
            val args = Bundle()

            val fragment = OnlineProfitFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.profit_record_item,parent,false)
            return MyHolder(view)
        }

        override fun getItemCount(): Int =dataList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (dataList.size > 0&&holder is MyHolder) {
                val data = dataList[position]
                holder.tvName!!.text = data.nickName

                // Type "4" gets a fixed label. Other types get a prefix from moneytype, where -1
                // gives "预估" and anything else "结算", followed by a type label. For example, type
                // "2" with moneytype 0 gives "结算 团队奖励". An unknown type leaves only the prefix.
                val type = if ("4" == data.type) {
                    "分红奖励"
                } else {
                    val settlement = if (-1 == data.moneytype) "预估" else "结算"
                    val types = when (data.type) {
                        "1" -> " 自购奖励"
                        "2" -> " 团队奖励"
                        "3" -> " 平级奖励"
                        "5" -> " 推荐奖励"
                        "6" -> " 0元购补贴"
                        else -> ""
                    }
                    "$settlement$types"
                }
                holder.tvType!!.text = type

                // rechargetype picks the platform icon: 2, 3 and 4 have their own icons, and every
                // other value falls back to goods_tb.
                val imgRid = when(data.rechargetype) {
                     2 ->R.drawable.goods_pdd
                     3 ->R.drawable.goods_jd
                     4 ->R.drawable.goods_tm
                     else ->R.drawable.goods_tb
                }
                // INVISIBLE, not GONE, keeps the icon's space so row layout does not shift between
                // statuses.
                if ("1" == data.status) {
                    holder.ivOrderType!!.visibility = View.INVISIBLE
                } else {
                    holder.ivOrderType!!.visibility = View.VISIBLE
                }
                holder.faceImag!!.setImageResource(imgRid)

                holder.tvTime!!.text = "下单时间：" + data.createTime
                holder.tvPrice!!.text = data.credit2
            }
        }
    }

    // Looks up each row's views once at creation. The explanation text is hidden for every row in
    // init, and onBindViewHolder never shows it again.
    private inner class MyHolder(itemview: View): RecyclerView.ViewHolder(itemview) {
        var tvName: TextView? = itemview.findViewById(R.id.tvNikname)
        var tvType: TextView? = itemview.findViewById(R.id.onlin_tvType)
        var tvOrType: TextView? = itemview.findViewById(R.id.onlin_tvOrType)
        var tvTime: TextView? = itemview.findViewById(R.id.onlin_tvTime)
        var faceImag: RoundedImageView? = itemview.findViewById(R.id.userimag)
        var tvJia: TextView? = itemview.findViewById(R.id.onlin_tvJia)
        var tvPrice: TextView? = itemview.findViewById(R.id.tvProfitRecordMoney)
        var ivOrderType: ImageView? = itemview.findViewById(R.id.ivOrderType)
        var tvContent: TextView? = itemview.findViewById(R.id.onlin_tvExplain)

        init {
            tvContent!!.visibility = View.GONE
        }
    }
}
