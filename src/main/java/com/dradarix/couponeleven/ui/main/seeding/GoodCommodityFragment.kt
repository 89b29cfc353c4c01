/*
 * Shows a paged list of promotional posts from the goods-special endpoint, each with copyable
 * text, a formatted start time and a nested three-column product grid. LazyFragment triggers
 * lazyLoad, pull-to-refresh resets the cursor, and load-more reuses it; all three go through
 * getData. getData fills dataList, which MyAdapter reads directly, and each row builds a
 * MyImagAdapter whose item clicks open GoodDetailActivity. The minId field is the shared paging
 * cursor: "1" means first page, and each non-empty reply replaces it with the server's min_id.
 * Request subscriptions live in disposables until onDestroyView.
 */
package com.dradarix.couponeleven.ui.main.seeding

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
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.GoodsCommodityBean
import com.dradarix.couponeleven.data.bean.GoodsCommodityData
import com.dradarix.couponeleven.data.bean.ItemData
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.listener.MyMultiPurposeListener
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.utils.LoadUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_good_commodity.view.*

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class GoodCommodityFragment : LazyFragment() {

    private var pageIndex = 1
    private var adapter: MyAdapter? = null
    private var dataList = ArrayList<GoodsCommodityData>()

    /**
     * Paging cursor sent as "minId". While it equals "1", a reply clears dataList and decides
     * whether the list or the error view is shown.
     */
    private var minId = "1"

    /**
     * Holds every request subscription so onDestroyView can cancel replies whose callbacks
     * dereference view!!.
     */
    private val disposables = CompositeDisposable()

    /**
     * Gives month.day hour:minute in the device locale. One instance is shared by all rows and
     * used only from onBindViewHolder on the main thread.
     */
    private val simpleDateFormat = SimpleDateFormat("MM.dd HH:mm", Locale.getDefault())

    /**
     * The adapter is created once and reads dataList directly, so later loads only need
     * notifyDataSetChanged.
     */
    override fun initViews() {
        setRefresh()
        view!!.goodCommodity_rv.layoutManager = LinearLayoutManager(context)
        adapter = MyAdapter()
        view!!.goodCommodity_rv.adapter = adapter
    }

    private fun setRefresh() {
        view!!.hotsale_refreshimg.setImageResource(R.drawable.anim_refresh)
        // The cast requires anim_refresh to inflate to an AnimationDrawable. This one instance is
        // captured by the listener, so headerReleased restarts it and headerFinish stops it.
        val animationDrawable = view!!.hotsale_refreshimg.drawable as AnimationDrawable
        view!!.goodCommodity_smart.setEnableNestedScroll(true)
        view!!.goodCommodity_smart.setOnMultiPurposeListener(object : MyMultiPurposeListener {
            override fun headerReleased() {
                view!!.hotsale_refreshimg.setImageDrawable(animationDrawable)
                animationDrawable.start()
            }

            override fun headerMoving(percent: Float) {
                setAnima(percent)
            }

            override fun headerFinish() {
                view!!.hotsale_refreshimg.setImageResource(R.drawable.refresh_0)
                animationDrawable.stop()
            }

            override fun loadMore() {
                getData(false)
            }

            // Resetting the cursor before getData makes onNext treat the reply as a first page and
            // drop the old rows.
            override fun refresh() {
                minId = "1"
                getData(true)
            }
        })
    }

    private fun setAnima(vlaue: Float) {
        val hotImag = view!!.hotsale_refreshimg
        val params = hotImag.layoutParams as ConstraintLayout.LayoutParams
        // The drag percent is halved, so a 0.6 drag gives an icon 30% of the parent's height. The
        // fixed ratio keeps its width at 0.875 of its height.
        params.matchConstraintPercentHeight = vlaue / 2
        params.dimensionRatio = "0.875:1"
        view!!.hotsale_refreshimg.layoutParams = params
    }

    /**
     * The first load passes isRefresh false, but minId is still "1", so onNext skips
     * finishLoadMore and treats the reply as the first page.
     */
    override fun lazyLoad() {
        getData(false)
    }

    /**
     * Clearing before super cancels pending replies before the view they touch is gone. clear
     * leaves the container reusable if the view is created again.
     */
    override fun onDestroyView() {
        disposables.clear()
        dismissProgressDialog()
        super.onDestroyView()
    }

    override fun getViewLayoutId() = R.layout.fragment_good_commodity

    /**
     * Puts the text on the system clipboard as plain text under a fixed label, then shows a toast.
     */
    fun copyContent(content: String) {
        val cmb = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.primaryClip = ClipData.newPlainText("Label", content)
        showToastMsg("复制成功")
    }

    companion object {
        /**
         * Attaches an empty Bundle, so the fragment takes no arguments.
         */
        fun newInstance(): GoodCommodityFragment {
            val fragment = GoodCommodityFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The reply is observed on the main thread because onNext and onError change views and
     * dataList.
     */
    private fun getData(isRefresh: Boolean) {
        showProgressDialog("加载中...")

        val map = HashMap<String, String>()

        map["minId"] = minId

        disposables.add(RetrofitWorker.retrofitWorker.getGoodsSpecial(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<GoodsCommodityBean>>() {
                override fun onComplete() {
                }

                // Refresh and load-more indicators are finished before the reply is checked, so
                // they stop whatever the result. finishLoadMore is skipped while minId is "1"
                // because the initial load was not a load-more gesture.
                override fun onNext(it: RemoteResultBean<GoodsCommodityBean>) {
                    dismissProgressDialog()
                    if (isRefresh) {
                        view!!.goodCommodity_smart.finishRefresh()
                    } else {
                        if (minId != "1") {
                            view!!.goodCommodity_smart.finishLoadMore()
                        }
                    }

                    // A first page replaces rows. This happens before the response code is
                    // checked, so a failed first page also empties dataList.
                    if (minId == "1") {
                        dataList.clear()
                    }

                    val bean = it.data
                    if (it.code == 200 && bean != null && bean.data != null) {
                        val goodsList = bean.data!!
                        if (goodsList.isNotEmpty()) {
                            if (minId == "1") {
                                // 活动专题列表有值，显示列表
                                view!!.goodCommodity_llerror.visibility = View.GONE
                                view!!.goodCommodity_rv.visibility = View.VISIBLE
                            }

                            // A null min_id becomes "". Since that is not "1", the next request is
                            // still treated as a continuation.
                            minId = bean.min_id ?: ""
                            dataList.addAll(goodsList)
                            adapter!!.notifyDataSetChanged()
                        } else {
                            if (minId == "1") {
                                //列表页面没有值
                                view!!.goodCommodity_llerror.visibility = View.VISIBLE
                                view!!.goodCommodity_rv.visibility = View.GONE
                            } else {
                                //列表页面有值，没有更多值了
                                view!!.goodCommodity_smart.finishLoadMoreWithNoMoreData()
                            }
                        }
                    } else {
                        //列表页面没有值
                        view!!.goodCommodity_smart.finishLoadMoreWithNoMoreData()
                        if (minId == "1") {
                            //列表页面没有值
                            view!!.goodCommodity_llerror.visibility = View.VISIBLE
                            view!!.goodCommodity_rv.visibility = View.GONE
                        }
                    }
                }

                // Any failure shows the error view, even when earlier pages are loaded, and
                // disables further load-more. An OtherException shows its own message; any other
                // error shows a generic toast.
                override fun onError(e: Throwable) {
                    dismissProgressDialog()

                    view!!.goodCommodity_llerror.visibility = View.VISIBLE
                    view!!.goodCommodity_rv.visibility = View.GONE

                    if (isRefresh) {
                        view!!.goodCommodity_smart.finishRefresh()
                    }
                    view!!.goodCommodity_smart.finishLoadMoreWithNoMoreData()

                    if (e is OtherException) {
                        showToastMsg(e.msg)
                    } else {
                        showToastMsg("网络加载出错了！")
                    }
                }
            }))
    }

    /**
     * Caches the views of one post row so binding does not repeat findViewById.
     */
    private inner class MyHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var ivHead = itemview.findViewById<ImageView>(R.id.ivHead)
        var tvNikeName = itemview.findViewById<TextView>(R.id.tvNikeName)
        var tvTime = itemview.findViewById<TextView>(R.id.tvTime)
        var tvCopy = itemview.findViewById<TextView>(R.id.tvCopy)
        var tvTitle = itemview.findViewById<TextView>(R.id.tvTitle)
        var rvGoods = itemview.findViewById<RecyclerView>(R.id.rvGoods)
    }

    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = dataList.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {

            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.good_commodity_rvitem, parent, false)

            return MyHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The holder type check matters because the adapter is declared over the base
            // ViewHolder type.
            if (dataList.isNotEmpty() && holder is MyHolder) {
                val data = dataList[position]


                val copy_text = data.copy_text
                // Entities are decoded before "<br>" is replaced, so an encoded "&lt;br&gt;" also
                // becomes a line break.
                val copy_text_noCoupon = (copy_text ?: "")
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("<br>", "\n")
                holder.tvTitle!!.text = copy_text_noCoupon

                // A null start time falls back to the current time in milliseconds. A value longer
                // than 10 characters is read as milliseconds. A 10-character or shorter value is
                // read as seconds and multiplied by 1000. A non-numeric string makes toLong throw.
                val activityStartTime = data.activity_start_time ?: "${System.currentTimeMillis()}"
                holder.tvTime!!.text = if (activityStartTime.isEmpty()) {
                    simpleDateFormat.format(System.currentTimeMillis())
                } else {
                    if (activityStartTime.length > 10) {
                        simpleDateFormat.format("$activityStartTime".toLong())
                    } else {
                        simpleDateFormat.format("$activityStartTime".toLong() * 1000)
                    }
                }


                val goodsList = ArrayList<ItemData>()
                // A null item_data makes the safe call yield null, which is not false, so the grid
                // is hidden just as for an empty list.
                if (data.item_data?.isNullOrEmpty() == false) {
                    val itemData = data.item_data
                    holder.rvGoods!!.visibility = View.VISIBLE
                    // Items are copied into a fresh list, so the child adapter never shares the
                    // bean's list. The layout manager and adapter are rebuilt on every bind.
                    goodsList.addAll(itemData!!)
                    holder.rvGoods!!.layoutManager = GridLayoutManager(context, 3)
                    holder.rvGoods!!.adapter =
                        MyImagAdapter(goodsList)
                } else {
                    holder.rvGoods!!.visibility = View.GONE
                }

                // Copies the decoded text, with entities and line breaks already applied, not the
                // raw copy_text.
                holder.tvCopy!!.setOnClickListener {
                    copyContent(copy_text_noCoupon)
                }
            }
        }

    }

    /**
     * Binds one product tile per ItemData inside a post row. It reaches the fragment's context and
     * startActivity through the inner-class link.
     */
    inner class MyImagAdapter(val goodsList: ArrayList<ItemData>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = goodsList.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {

            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.good_commodity_itemrv_item, parent, false)

            return MyImagHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (goodsList.isNotEmpty() && holder is MyImagHolder) {
                val data = goodsList[position]
                // A null itempic is passed as "", and the placeholder drawable and a radius
                // argument of 5 go to LoadUtils.
                LoadUtils().loadRoundImag(
                    context!!,
                    holder.imag!!,
                    data.itempic ?: "",
                    R.drawable.ic_good_place_holder,
                    5
                )
                // The price shows only when itemid is present. A null itemendprice would print as
                // "null" in the template.
                if (data.itemid!=null) {
                    holder.tvPrice!!.visibility = View.VISIBLE
                    holder.tvPrice!!.text = "￥${data.itemendprice}"
                } else {
                    holder.tvPrice!!.visibility = View.GONE
                }

                // Tiles without itemid ignore clicks. Otherwise a TaobaoGoodBean is built with
                // only the id and description, with images blank, volume "0" and a fixed source
                // label. It is passed as the Serializable extra "good".
                holder.itemView.setOnClickListener {
                    if (data.itemid!=null) {
                        val item = TaobaoGoodBean()
                        item.item_id = data.itemid?:""
                        item.goodsWenAn = data.itemdesc ?: ""
                        item.small_images = ""
                        item.pict_url = ""
                        item.volume = "0"
                        item.goodsSource1 = "好单库"
                        val intent = Intent(context, GoodDetailActivity::class.java)
                        intent.putExtra("good", item as Serializable)
                        startActivity(intent)
                    }
                }
            }
        }

    }

    /**
     * Caches the image and price views of one product tile.
     */
    private inner class MyImagHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var imag = itemview.findViewById<ImageView>(R.id.ivGoods)
        var tvPrice = itemview.findViewById<TextView>(R.id.tvPrice)
    }
}
