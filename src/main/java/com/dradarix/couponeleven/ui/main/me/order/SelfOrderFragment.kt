/*
 * Shows a paged list of orders for one platform type and fills a RecyclerView adapter with the
 * results. initViews reads the OrderClassBean from the arguments, wires the pull-to-refresh and
 * load-more callbacks, and attaches the adapter; lazyLoad then fetches the first page.
 * getGoodsList requests page pageIndex on the IO thread, handles the result on the main thread,
 * appends rows to orderList and advances pageIndex. orderList and pageIndex are shared between the
 * fetch callbacks and the adapter. onDestroyView clears the disposables, so pending callbacks that
 * call requireView stop once the view is gone.
 */
package com.dradarix.couponeleven.ui.main.me.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.OrderClassBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoOrderBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.listener.MyMultiPurposeListener
import com.dradarix.couponeleven.ui.main.home.shopweb.TaoBaoWebActivity
import com.dradarix.couponeleven.utils.AppUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class SelfOrderFragment : LazyFragment() {

    /**
     * Read from the arguments in initViews; its type fills the "platform" query field, and
     * getGoodsList dereferences it with !!, so a fetch before initViews would throw.
     */
    private var orderClassBean: OrderClassBean? = null
    /**
     * Backing data for MyAdapter. It is cleared only when a non-empty first page arrives, so a
     * refresh that returns no rows keeps the old rows on screen.
     */
    private var orderList = ArrayList<TaobaoOrderBean.RowsBean>()
    private var myAdapter: MyAdapter? = null
    private var animationDrawable: AnimationDrawable? = null
    private val disposables = CompositeDisposable()

    /**
     * Next 1-based page to request. It advances only after a non-empty page is added: after page 1
     * returns 10 rows it becomes 2, and the next load-more asks for page 2.
     */
    private var pageIndex = 1

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_selforder
    }

    /**
     * Uses isRefresh false with pageIndex 1, so the first load shows the progress dialog instead
     * of the pull-to-refresh header.
     */
    override fun lazyLoad() {
        getGoodsList(false)
    }

    override fun onDestroyView() {
        // Disposing here, before super, stops callbacks that would call requireView after the view
        // is destroyed.
        disposables.clear()
        super.onDestroyView()
    }


    companion object {
        /**
         * Stores the bean under "Data", the key initViews reads back, so the fragment must be
         * created through this method.
         */
        fun newInstance(orderClassBean: OrderClassBean): SelfOrderFragment {
            val fragment = SelfOrderFragment()
            val bundle = Bundle()
            bundle.putParcelable("Data", orderClassBean)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun initViews() {
        orderClassBean = getArguments()!!.getParcelable<OrderClassBean>("Data")

        setRefresh()

        myAdapter = MyAdapter()
        requireView().findViewById<RecyclerView>(R.id.selfOrder_rv).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.selfOrder_rv).adapter = myAdapter
    }

    //刷新订单列表
    @Subscribe(tags = [Tag("selfOrder_RefreshData")], thread = EventThread.MAIN_THREAD)
    fun receiveData(fresh: String) {
        // Handler for the selfOrder_RefreshData event, delivered on the main thread. Its payload
        // is ignored. It reloads from page 1 with the progress dialog, and a non-empty result
        // replaces the list.
        pageIndex = 1
        getGoodsList(false)
    }


    private fun setRefresh() {
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)
        // The cast holds only if anim_refresh inflates to an AnimationDrawable. The same instance
        // is started and stopped by the header callbacks below.
        animationDrawable = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).drawable as AnimationDrawable
        requireView().findViewById<SmartRefreshLayout>(R.id.selfOrder_smart).setOnMultiPurposeListener(object : MyMultiPurposeListener {
            override fun headerReleased() {
                // The frame animation is put back on the image before start, because headerFinish
                // replaced it with a static frame.
                requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageDrawable(animationDrawable)
                animationDrawable!!.start()
            }

            override fun headerMoving(vlaue: Float) {
                // Each drag step resizes the refresh image in proportion to how far the header is
                // pulled.
                setAnima(vlaue)
            }

            override fun headerFinish() {
                // Swaps in a static frame, so the image stops animating even before stop is
                // called.
                requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.refresh_0)
                animationDrawable!!.stop()
            }

            override fun loadMore() {
                // No reset: pageIndex already points past the last loaded page.
                getGoodsList(false)
            }

            override fun refresh() {
                // Passing true skips the progress dialog, and finishRefresh closes the header when
                // the reply arrives.
                pageIndex = 1
                getGoodsList(true)
            }
        })
    }

    /**
     * Sets the image height as a fraction of its parent equal to half the drag value, with width
     * fixed by the ratio. A value of 0.6 gives 30% of the parent height, and an 80px height gives
     * a 70px width.
     */
    private fun setAnima(vlaue: Float) {
        val params = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintPercentHeight = vlaue / 2
        params.dimensionRatio = "0.875:1"
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams = params
    }

    //订单列表
    private fun getGoodsList(isRefresh: Boolean) {
        // The dialog is shown only for a non-refresh load of page 1. onNext and onError dismiss it
        // under the same test, and both run before pageIndex changes.
        if (!isRefresh && pageIndex == 1)
            showProgressDialog("加载中...")

        val map = HashMap<String, String>()
        map.put("pageNo", "${pageIndex}")
        map.put("pageSize", "10")
        // The stored user id, or an empty string when none is saved.
        map["userId"] = AppUtils.getString("user_id", "")
        map["platform"] = orderClassBean!!.type

        disposables.add(RetrofitWorker.getRetrofitWorker().getOrderList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<TaobaoOrderBean>>() {
                override fun onComplete() {

                }

                // A non-empty page takes the early-return branch. A null or empty reply falls
                // through to the refresh-finish and empty-state handling below.
                override fun onNext(it: RemoteResultBean<TaobaoOrderBean>) {
                    if (!isRefresh && pageIndex == 1)
                        dismissProgressDialog()

                    if (it.data != null) {
                        if (it.data!!.records.isNotEmpty()) {
                            if (pageIndex == 1) {
                                // Page 1 replaces the list, so a reload does not duplicate rows.
                                orderList.clear()

                                requireView().findViewById<LinearLayout>(R.id.selfOrder_llerror).visibility = View.GONE
                                requireView().findViewById<RecyclerView>(R.id.selfOrder_rv).visibility = View.VISIBLE
                                if (isRefresh) {
                                    requireView().findViewById<SmartRefreshLayout>(R.id.selfOrder_smart).finishRefresh()
                                }

                            } else requireView().findViewById<SmartRefreshLayout>(R.id.selfOrder_smart).finishLoadMore()

                            // On pages after the first, finishLoadMore has already closed the
                            // footer, and the rows are appended after the existing ones.
                            orderList.addAll(it.data!!.records)

                            // A page shorter than the requested size of 10 is taken as the last
                            // one. For example, 7 rows disables further load-more.
                            if (it.data!!.records.size < 10)
                                requireView().findViewById<SmartRefreshLayout>(R.id.selfOrder_smart).finishLoadMoreWithNoMoreData()

                            pageIndex++

                            myAdapter!!.notifyDataSetChanged()
                            // Returning here skips the empty-state block meant for replies with no
                            // rows.
                            return
                        }
                    }

                    if (isRefresh) requireView().findViewById<SmartRefreshLayout>(R.id.selfOrder_smart).finishRefresh()

                    // The error layout replaces the list only when page 1 came back empty and
                    // nothing was loaded before.
                    if (pageIndex == 1 && orderList.size == 0) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.selfOrder_smart).finishLoadMoreWithNoMoreData()
                        requireView().findViewById<LinearLayout>(R.id.selfOrder_llerror).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.selfOrder_rv).visibility = View.GONE
                    }
                }

                // Mirrors onNext's cleanup, so the header, footer and dialog are not left spinning
                // after a failure.
                override fun onError(e: Throwable) {
                    if (!isRefresh && pageIndex == 1)
                        dismissProgressDialog()

                    if (isRefresh) requireView().findViewById<SmartRefreshLayout>(R.id.selfOrder_smart).finishRefresh()
                    if (pageIndex > 1) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.selfOrder_smart).finishLoadMore()
                    }


                    // A failure on page 1 shows the error layout and hides the list, even if
                    // orderList still holds rows from an earlier load.
                    if (pageIndex == 1) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.selfOrder_smart).finishLoadMoreWithNoMoreData()
                        requireView().findViewById<LinearLayout>(R.id.selfOrder_llerror).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.selfOrder_rv).visibility = View.GONE
                    }

                    // OtherException skips the generic network toast; other errors show it.
                    if (e is OtherException) return
                    showToastMsg("网络加载出错了！")
                }

            }))
    }

    /**
     * Puts the text on the clipboard as plain text and shows a confirmation. context!! requires
     * the fragment to be attached.
     */
    fun copyInviteCode(code: String) {
        val myClipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val myClip = ClipData.newPlainText("Label", code)
        myClipboard.setPrimaryClip(myClip)

        showToastMsg("复制成功！")
    }

    /**
     * Reads the fragment's orderList directly, so every notifyDataSetChanged in getGoodsList
     * rebinds from the current list.
     */
    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.rvitem_selforder, parent, false))
        }

        override fun getItemCount(): Int {
            return orderList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (orderList.size > 0 && holder is MyHolder) {
                val it = orderList[position]

                // A null order number becomes an empty string, which the address click handler
                // rejects.
                val ordersn = it.ordersn ?: ""

                // The image URL is a fixed prefix followed by itemurl. Failed loads show
                // ic_app_place_holder3.
                Glide.with(holder.itemView.context)
                    .asBitmap()
                    .apply(
                        RequestOptions()
                            .error(R.drawable.ic_app_place_holder3)
                    )
                    .load("http://images.example/app${it.itemurl}")
                    .into(holder.ivGoods!!)

                holder.tvName?.let { item ->
                    item.text = "      ${it.title}"
                }

                holder.tvOrderCode?.let { item ->
                    item.text = "订单号   $ordersn"
                }

                holder.tvTime?.let { item ->
                    item.text = "创建时间：${it.createTime}"
                }

                holder.tvPrice?.let { item ->
                    item.text = "${it.price}元"
                }

                // Defaults are reset on every bind because holders are recycled. Without this, a
                // reused row would keep the sections and logistics text of the previous order.
                var orderType = "待发货"
                var wlCode = ""
                holder.clWl!!.visibility = View.GONE
                holder.clAddress!!.visibility = View.GONE
                holder.tvWlCode!!.text = ""

                // Status "0" shows the address section, "1" shows neither section, "2" shows
                // logistics as shipped, and "3" marks the order complete. Any other value keeps
                // the defaults.
                when (it.orderstatus ?: "") {
                    "0" -> {
                        holder.clWl!!.visibility = View.GONE
                        holder.clAddress!!.visibility = View.VISIBLE
                    }
                    "1" -> {
                        holder.clWl!!.visibility = View.GONE
                        holder.clAddress!!.visibility = View.GONE
                    }
                    "2" -> {
                        holder.clWl!!.visibility = View.VISIBLE
                        holder.clAddress!!.visibility = View.GONE

                        orderType = "已发货"
                        holder.tvWlCode!!.text = it.logisInforma ?: ""
                        //物流信息以空格分隔，第二段为单号
                        val list = it.logisInforma?.split(" ")
                        // "SF 123456" yields "123456". With no space, wlCode stays empty, and the
                        // copy click puts an empty string on the clipboard.
                        if (list != null && list.size > 1) wlCode = list[1]
                    }
                    "3" -> orderType = "订单完成"
                }

                holder.tvOrderType!!.text = orderType

                holder.clWl?.let { item ->
                    item.setOnClickListener {
                        // Copies the wlCode captured for this bind, so each row copies its own
                        // number.
                        copyInviteCode(wlCode)
                    }
                }

                holder.clAddress?.let { item ->
                    item.setOnClickListener {
                        // Without an order number the address page cannot be opened, so the click
                        // stops with a toast.
                        if (ordersn.isEmpty()) {
                            showToastMsg("订单号错误，请稍后再试！")
                            return@setOnClickListener
                        }

                        // The page URL carries the current time, the stored user id and the order
                        // number as query parameters.
                        val url =
                            "http://shop.example/buyMember/address.html?openTime=${System.currentTimeMillis()}&userId=${AppUtils.getString(
                                "user_id",
                                ""
                            )}&isShowAlert=false&orderNum=$ordersn"
                        // Opens the web page in TaoBaoWebActivity, with the fragment name as
                        // source and a title for completing the address.
                        val intent = Intent(context, TaoBaoWebActivity::class.java)
                        intent.putExtra("url", url)
                        intent.putExtra("source", "SelfOrderFragment")
                        intent.putExtra("name", "完善收货地址")
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding does no findViewById
     * calls.
     */
    private inner class MyHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var tvOrderCode: TextView? = null
        var tvName: TextView? = null
        var tvOrderType: TextView? = null
        var tvPrice: TextView? = null
        var tvTime: TextView? = null
        var tvWlCode: TextView? = null
        var ivGoods: ImageView? = null
        var clWl: ConstraintLayout? = null
        var clAddress: ConstraintLayout? = null

        init {
            tvOrderCode = itemview.findViewById<TextView>(R.id.selfOrder_rvitem_ddh)
            tvName = itemview.findViewById<TextView>(R.id.selfOrder_rvitem_title)
            tvOrderType = itemview.findViewById<TextView>(R.id.selfOrder_rvitem_ddtype)
            tvPrice = itemview.findViewById<TextView>(R.id.selfOrder_rvitem_orderprice)
            tvTime = itemview.findViewById<TextView>(R.id.selfOrder_rvitem_ordertime)
            tvWlCode = itemview.findViewById<TextView>(R.id.selfOrder_tvWlCode)
            ivGoods = itemview.findViewById<ImageView>(R.id.selfOrder_rvitem_goodsimg)

            clWl = itemview.findViewById<ConstraintLayout>(R.id.selfOrder_clWl)
            clAddress = itemview.findViewById<ConstraintLayout>(R.id.selfOrder_clAddress)
        }
    }

}
