/*
 * Shows one category's all-day best-seller goods as a ranked, paged list with pull-to-refresh and
 * load-more. newInstance puts the category into the arguments. initViews reads it back and sets up
 * the refresh listener and the adapter, and lazyLoad starts the first fetch. getGoodsList sends
 * pageIndex and the category id, fetches on an IO thread and applies the results on the main
 * thread to goodsList, which MyAdapter reads. pageIndex is shared state: refresh resets it to 1
 * and each non-empty page advances it. Pending requests are kept in compositeDisposable and
 * cancelled in onDestroyView.
 */
package com.dradarix.couponeleven.ui.main.shop.hotsell

import android.content.Intent
import android.graphics.Paint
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
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.HDKGoodsBean
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.utils.DataUtils
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_daylong_hotsell.*

import java.io.Serializable
import java.text.DecimalFormat
import java.util.HashMap

class DaylongHotSellFragment : LazyFragment() {
    private var homeClassBean: HomeClassBean? = null
    private var animationDrawable: AnimationDrawable? = null
    /**
     * Next page to request, sent as minId. While it is 1, a non-empty response replaces goodsList
     * instead of appending. It only advances after a non-empty response, so a failed or empty load
     * repeats the same page next time.
     */
    private var pageIndex = 1
    /**
     * Sent as cid. It stays empty if initViews finds no category in the arguments.
     */
    private var classID = ""
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        // Cleared before the view is torn down, so a late response can't reach onNext/onError and
        // touch synthetic views that no longer exist. clear() rather than dispose() leaves the
        // container usable if the view is created again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun initViews() {
        // The "Data" key must match newInstance, and arguments!! throws if the fragment was built
        // without arguments. If no category is found, no refresh listener or adapter is set up.
        homeClassBean = arguments!!.getParcelable("Data")
        if (homeClassBean != null) {
            classID = homeClassBean!!.id.toString()
            setRefresh()
            fragment_dayLong_rv!!.layoutManager = LinearLayoutManager(context)
            // onNext calls adapter!!, so this must be assigned before any response from
            // getGoodsList arrives.
            adapter = MyAdapter()
            fragment_dayLong_rv.adapter = adapter
        }
    }

    override fun lazyLoad() {
        // Passing false while pageIndex is 1 makes this first load show the progress dialog rather
        // than the refresh header.
        getGoodsList(false)
    }

    //设置刷新
    private fun setRefresh() {
        hotsale_refreshimg.setImageResource(R.drawable.anim_refresh)
        // The cast only succeeds if anim_refresh inflates to an AnimationDrawable; otherwise it
        // throws ClassCastException.
        animationDrawable = hotsale_refreshimg.drawable as AnimationDrawable
        fragment_dayLong_smartrefresh!!.setOnMultiPurposeListener(object : OnMultiPurposeListener {
            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // The drag percent drives the image size, so the icon grows as the header is
                // pulled.
                setAnima(percent)
            }

            override fun onHeaderReleased(
                header: RefreshHeader,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // The drawable is set and captured again on every release, because onHeaderFinish
                // swaps in a static image. animationDrawable must refer to the animation actually
                // on screen.
                hotsale_refreshimg.setImageResource(R.drawable.anim_refresh)
                animationDrawable = hotsale_refreshimg.drawable as AnimationDrawable
                animationDrawable!!.start()
            }

            override fun onFooterMoving(
                footer: RefreshFooter,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onFooterReleased(footer: RefreshFooter, footerHeight: Int, maxDragHeight: Int) {}
            override fun onHeaderStartAnimator(header: RefreshHeader, headerHeight: Int, maxDragHeight: Int) {}
            override fun onFooterStartAnimator(footer: RefreshFooter, footerHeight: Int, maxDragHeight: Int) {}
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset before fetching so onNext treats the answer as page 1 and replaces the old
                // list.
                pageIndex = 1
                getGoodsList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Uses the pageIndex that the last successful onNext already advanced.
                getGoodsList(false)
            }

            override fun onHeaderFinish(header: RefreshHeader, success: Boolean) {
                hotsale_refreshimg.setImageResource(R.drawable.refresh_0)
                // Stops the animation captured at release. The static refresh_0 image is already
                // showing, so the frame sequence no longer drives the view.
                animationDrawable!!.stop()
            }

            override fun onFooterFinish(footer: RefreshFooter, success: Boolean) {}
        })
    }

    private fun setAnima(vlaue: Float) {
        val layoutParams = hotsale_refreshimg.layoutParams as ConstraintLayout.LayoutParams
        // The height is half the drag percent of the parent: a pull of percent 0.6 gives 0.3 of
        // the parent height. The 0.875:1 ratio then sets the width to 0.875 times that height.
        layoutParams.matchConstraintPercentHeight = vlaue / 2
        layoutParams.dimensionRatio = "0.875:1"
        hotsale_refreshimg.layoutParams = layoutParams
    }

    //获取商品数据
    private fun getGoodsList(isRefresh: Boolean) {
        // The progress dialog is only for the first non-refresh load. onNext and onError test the
        // same condition to dismiss it, and pageIndex is unchanged until the response is handled.
        if (!isRefresh && pageIndex == 1) {
            showProgressDialog("加载中...")
        }
        val map: MutableMap<String, String> =
            HashMap()
        map["minId"] = pageIndex.toString()
        // Page size 10. The size < 10 check in onNext relies on this value to detect the last
        // page.
        map["back"] = "10"
        map["cid"] = classID

        // The request and the DataUtils mapping run on the IO scheduler, and the callbacks run on
        // the main thread where views may be changed. Adding the subscription lets onDestroyView
        // cancel it.
        compositeDisposable.add(RetrofitWorker.retrofitWorker.getDayLongHotSell(map)
            .subscribeOn(Schedulers.io())
            .map { result: RemoteResultBean<HDKGoodsBean> -> DataUtils().hdkData(result) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<HDKGoodsBean>>() {
                override fun onNext(result: RemoteResultBean<HDKGoodsBean>) {
                    if (!isRefresh && pageIndex == 1) {
                        dismissProgressDialog()
                    }
                    if (result.data != null && result.data!!.datas.isNotEmpty()) {
                        // Page 1 replaces the list. On a refresh, the list view is also restored
                        // in case an earlier failure had swapped in the error layout.
                        if (pageIndex == 1) {
                            goodsList.clear()
                            if (isRefresh) {
                                fragment_dayLong_llerror.visibility = View.GONE
                                fragment_dayLong_rv.visibility = View.VISIBLE
                                fragment_dayLong_smartrefresh!!.finishRefresh()
                            }
                        } else {
                            fragment_dayLong_smartrefresh!!.finishLoadMore()
                        }
                        goodsList.addAll(result.data!!.datas!!)
                        // A short page ends paging. For example, 7 items are appended, the footer
                        // switches to "no more data", and pageIndex still advances.
                        if (result.data!!.datas!!.size < 10) {
                            fragment_dayLong_smartrefresh!!.finishLoadMoreWithNoMoreData()
                        }
                        pageIndex++
                        adapter!!.notifyDataSetChanged()
                    } else {
                        // Empty or null data. The refresh or load-more indicator is finished, but
                        // goodsList is left untouched.
                        if (isRefresh) {
                            fragment_dayLong_smartrefresh!!.finishRefresh()
                        }
                        if (pageIndex > 1) {
                            fragment_dayLong_smartrefresh!!.finishLoadMoreWithNoMoreData()
                        }
                        // The error layout appears only when there is nothing to show. A refresh
                        // that comes back empty while items are listed keeps the old items on
                        // screen, because clear() runs only for non-empty results.
                        if (pageIndex == 1 && goodsList.size == 0) {
                            fragment_dayLong_smartrefresh!!.finishLoadMoreWithNoMoreData()
                            fragment_dayLong_llerror.visibility = View.VISIBLE
                            fragment_dayLong_rv.visibility = View.GONE
                        }
                    }
                }

                // For load-more, a failure calls finishLoadMore rather than "no more data", so the
                // user can pull again for the same page. A page-1 failure shows the error layout
                // even when goodsList still holds items.
                override fun onError(e: Throwable) {
                    if (!isRefresh && pageIndex == 1) {
                        dismissProgressDialog()
                    }
                    if (isRefresh) {
                        fragment_dayLong_smartrefresh!!.finishRefresh()
                    }
                    if (pageIndex > 1) {
                        fragment_dayLong_smartrefresh!!.finishLoadMore()
                    }
                    if (pageIndex == 1) {
                        fragment_dayLong_smartrefresh!!.finishLoadMoreWithNoMoreData()
                        fragment_dayLong_llerror!!.visibility = View.VISIBLE
                        fragment_dayLong_rv!!.visibility = View.GONE
                    }
                    // OtherException carries its own message for the toast. Any other failure gets
                    // the generic network-error text.
                    if (e is OtherException) {
                        showToastMsg(e.msg)
                    } else {
                        showToastMsg("网络加载出错了！")
                    }
                }

                override fun onComplete() {}
            }))
    }

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_daylong_hotsell
    }

    private var adapter: MyAdapter? = null
    /**
     * Written only by getGoodsList's callbacks on the main thread and read by MyAdapter. Each
     * change is followed by a full notifyDataSetChanged.
     */
    private var goodsList =
        ArrayList<TaobaoGoodBean>()

    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.good_list_item, parent, false)
            return MyHolder(view)
        }

        override fun getItemCount(): Int {
            return goodsList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder always returns a MyHolder, so in practice the check only guards
            // the empty-list case.
            if (!goodsList.isEmpty() && holder is MyHolder) {
                val news = goodsList[position]
                // "#0.00" always prints two decimals and at least one integer digit: 12.5 becomes
                // "12.50" and 0.3 becomes "0.30".
                val decimalFormat = DecimalFormat("#0.00")
                Glide.with(holder.itemView).asBitmap().apply(
                    RequestOptions().placeholder(R.drawable.ic_good_place_holder).error(
                        R.drawable.ic_good_place_holder
                    )
                )
                    .load(news.pict_url)
                    .into(holder.goodsImag!!)
                holder.goodsTitle!!.text = news.title
                holder.goodsXLNumber!!.text = news.volume
                holder.goodsPrice!!.text = decimalFormat.format(news.final_price.toDouble())
                holder.goodsFL!!.text = String.format(
                    "约返¥%s",
                    decimalFormat.format(news.vip_commission.toDouble())
                )
                holder.goodsOldPriceType!!.text = news.goodsSource+"价"
                holder.goodsOldPrice!!.text = news.original_price
                holder.goodsDayXLNumber!!.text = news.todaysale
                val paint = holder.goodsOldPrice!!.paint
                // Assigning flags replaces every existing paint flag with strike-through plus
                // anti-aliasing, crossing out the original price.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // Positions 0–2 get the first, second and third rank badges. Other rows use
                // INVISIBLE, which keeps the badge's space, and they must reset it because a
                // recycled holder may still show a badge.
                if (position == 0) {
                    holder.goodsBDType!!.visibility = View.VISIBLE
                    holder.goodsBDType!!.setImageResource(R.drawable.imag_hotsell_bd1)
                } else if (1 == position) {
                    holder.goodsBDType!!.visibility = View.VISIBLE
                    holder.goodsBDType!!.setImageResource(R.drawable.imag_hotsell_bd2)
                } else if (2 == position) {
                    holder.goodsBDType!!.visibility = View.VISIBLE
                    holder.goodsBDType!!.setImageResource(R.drawable.imag_hotsell_bd3)
                } else {
                    holder.goodsBDType!!.visibility = View.INVISIBLE
                }
                // The coupon block is set both ways on every bind, so a recycled row never keeps
                // another item's coupon.
                if (news.has_coupon) {
                    holder.goodsYHQPrice!!.text = String.format("¥%s", news.coupon_price)
                    holder.goodsYHQBG!!.visibility = View.VISIBLE
                } else {
                    holder.goodsYHQBG!!.visibility = View.GONE
                }
                // The listener captures this row's bean, so a click opens the item bound at this
                // moment.
                holder.itemView.setOnClickListener { setIntent(news) }
            }
        }
    }

    fun setIntent(news: TaobaoGoodBean) {
        val intent = Intent(context, GoodDetailActivity::class.java)
        // The cast selects putExtra's Serializable overload. GoodDetailActivity receives the bean
        // under the key "good".
        intent.putExtra("good", news as Serializable)
        startActivity(intent)
    }

    /**
     * Looks up the row's views once per inflated layout, so onBindViewHolder only fills them. The
     * fields are nullable but are all assigned in init.
     */
    private inner class MyHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        var goodsImag: ImageView? = null
        var goodsBDType: ImageView? = null
        var goodsTitle: TextView? = null
        var goodsPrice: TextView? = null
        var goodsOldPrice: TextView? = null
        var goodsOldPriceType: TextView? = null
        var goodsFL: TextView? = null
        var goodsYHQPrice: TextView? = null
        var goodsXLNumber: TextView? = null
        var goodsDayXLNumber: TextView? = null
        var goodsYHQBG: LinearLayout? = null

        init {
            goodsImag = itemView.findViewById(R.id.ivGoodImage)
            goodsBDType = itemView.findViewById(R.id.ivGoodsBD)
            goodsTitle = itemView.findViewById(R.id.tvGoodName)
            goodsPrice = itemView.findViewById(R.id.tvGoodPrice)
            // The original (struck-through) price is written into the view whose id is
            // tvGoodSvipProfit.
            goodsOldPrice = itemView.findViewById(R.id.tvGoodSvipProfit)
            goodsOldPriceType = itemView.findViewById(R.id.tvGoodtype)
            goodsFL = itemView.findViewById(R.id.tvGoodVipProfit)
            goodsYHQPrice = itemView.findViewById(R.id.tvCouponAmount)
            goodsXLNumber = itemView.findViewById(R.id.tvGoodVolume)
            goodsDayXLNumber = itemView.findViewById(R.id.tvDaySellNumber)
            goodsYHQBG = itemView.findViewById(R.id.choiceness_rvitm_llq1)
        }
    }

    companion object {
        //通过类别获取该类别fragment
        fun newInstance(homeClassBean: HomeClassBean): DaylongHotSellFragment {
            val fragment = DaylongHotSellFragment()
            val bundle = Bundle()
            // initViews reads the category back under this same "Data" key.
            bundle.putParcelable("Data", homeClassBean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
