/*
 * Shows one platform's orders in a pull-to-refresh list, loaded ten at a time from the order-list
 * endpoint. lazyLoad fetches the first page, pull-to-refresh resets to page 1, and load-more asks
 * for the next page. All three go through getGoodsList, whose callbacks fill orderList, move
 * pageIndex forward and end the refresh and load-more states. MyAdapter reads orderList on the
 * main thread to build one card per order. orderClassBean must already be set, by newInstance and
 * then initViews, before any request is made, because its type becomes the platform parameter.
 */
package com.dradarix.couponeleven.ui.main.me.order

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
import com.dradarix.couponeleven.data.bean.OrderClassBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoOrderBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.listener.MyMultiPurposeListener
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.DataUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat

class NewOrderFragment : LazyFragment() {

    private var orderClassBean: OrderClassBean? = null
    /**
     * Formats amounts to exactly two decimals, for example 3.456 becomes "3.46" and 5 becomes
     * "5.00".
     */
    val df: DecimalFormat = DecimalFormat("#0.00") //保留两位数
    /**
     * Number of the next page to request; it only advances after a page that returned records, so
     * an empty or failed page is asked for again next time.
     */
    private var pageIndex: Int = 1
    private var orderList = ArrayList<TaobaoOrderBean.RowsBean>()
    private var myAdapter: MyAdapter? = null
    private var animationDrawable: AnimationDrawable? = null
    private val disposables = CompositeDisposable()

    override fun initViews() {
        // Throws if the fragment was not created through newInstance, which is what fills "Data".
        orderClassBean = arguments!!.getParcelable("Data")

        // Sets up the refresh header and listener before the adapter exists; the list fills only
        // later, when a request returns.
        setRefresh()
        myAdapter = MyAdapter()
        requireView().findViewById<RecyclerView>(R.id.fragneworder_rv).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.fragneworder_rv).adapter = myAdapter
    }

    override fun lazyLoad() {
        getGoodsList(false)
    }

    /**
     * 设置刷新
     */
    private fun setRefresh() {
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)
        // Keeps the frame animation so the header callbacks can start and stop it after the image
        // has been swapped for a static frame.
        animationDrawable = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).drawable as AnimationDrawable
        requireView().findViewById<SmartRefreshLayout>(R.id.fragneworder_smart).setOnMultiPurposeListener(object : MyMultiPurposeListener {
            override fun headerMoving(percent: Float) {
                setAnima(percent)
            }

            override fun headerFinish() {
                requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.refresh_0)
                animationDrawable!!.stop()
            }

            override fun headerReleased() {
                // headerFinish replaced the drawable with a still image, so the animation is put
                // back before it starts again.
                requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageDrawable(animationDrawable)
                animationDrawable!!.start()
            }

            override fun refresh() {
                // Refresh starts over from page 1; the reply then clears orderList and reloads it.
                pageIndex = 1
                getGoodsList(true)
            }

            override fun loadMore() {
                getGoodsList(false)
            }
        })
    }

    /**
     * 设置刷新动画
     */
    private fun setAnima(vlaue: Float) {
        val params = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams as ConstraintLayout.LayoutParams
        // Header image height follows pull distance at half the rate: a full pull of 1.0 gives 50%
        // of the parent height, and the fixed ratio sets the width to match.
        params.matchConstraintPercentHeight = vlaue / 2
        params.dimensionRatio = "0.875:1"
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams = params
    }

    /**
     * 获取订单列表
     */
    private fun getGoodsList(isRefresh: Boolean) {
        // The blocking dialog only appears for a first-page load that is not a pull-to-refresh,
        // such as the first lazyLoad; pull-to-refresh already shows its own header.
        if (!isRefresh && pageIndex == 1) {
            showProgressDialog("加载中...")
        }

        val map: HashMap<String, String> = hashMapOf()
        map["pageNo"] = pageIndex.toString()
        map["pageSize"] = "10"
        // With no stored user id, an empty userId is sent.
        map["userId"] = AppUtils.getString("user_id", "")
        map["platform"] = orderClassBean!!.type

        disposables.add(RetrofitWorker.retrofitWorker
                .getOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RemoteResultBean<TaobaoOrderBean>>() {
                    override fun onNext(it: RemoteResultBean<TaobaoOrderBean>) {
                        // Same test as when the dialog was shown; onNext runs before pageIndex is
                        // moved forward, so the test still matches.
                        if (!isRefresh && pageIndex == 1) {
                            dismissProgressDialog()
                        }

                        if (it.data != null && it.data!!.records.isNotEmpty()) {
                            // On page 1 the old list is dropped so a refresh replaces the orders
                            // rather than adding to them; only a refresh also hides the empty view
                            // and closes the header.
                            if (pageIndex == 1) {
                                orderList.clear()
                                if (isRefresh) {
                                    requireView().findViewById<LinearLayout>(R.id.fragneworder_llerror).visibility = View.GONE
                                    requireView().findViewById<RecyclerView>(R.id.fragneworder_rv).visibility = View.VISIBLE
                                    requireView().findViewById<SmartRefreshLayout>(R.id.fragneworder_smart).finishRefresh()
                                }
                            } else {
                                requireView().findViewById<SmartRefreshLayout>(R.id.fragneworder_smart).finishLoadMore()
                            }
                            orderList.addAll(it.data!!.records)

                            // A short page means the server has no more: for example, if page 1
                            // returns 7 records the list holds 7, load-more is turned off and
                            // pageIndex becomes 2.
                            if (it.data!!.records.size < 10) {
                                requireView().findViewById<SmartRefreshLayout>(R.id.fragneworder_smart).finishLoadMoreWithNoMoreData()
                            }

                            pageIndex++
                            myAdapter!!.notifyDataSetChanged()
                        } else {
                            // 数据为空时
                            if (isRefresh) {
                                requireView().findViewById<SmartRefreshLayout>(R.id.fragneworder_smart).finishRefresh()
                            }
                            // An empty page ends load-more for good, until a refresh resets the
                            // footer state.
                            requireView().findViewById<SmartRefreshLayout>(R.id.fragneworder_smart).finishLoadMoreWithNoMoreData()
                            if (pageIndex == 1) {
                                // The empty view only replaces the list when nothing at all has
                                // been loaded, so an empty later page leaves the orders already
                                // shown.
                                if (orderList.size == 0) {
                                    requireView().findViewById<LinearLayout>(R.id.fragneworder_llerror).visibility = View.VISIBLE
                                    requireView().findViewById<RecyclerView>(R.id.fragneworder_rv).visibility = View.GONE
                                }
                            }
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        // An error releases the same dialog, closes whichever gesture was running,
                        // and on page 1 shows the empty view instead of the list.
                        if (!isRefresh && pageIndex == 1) {
                            dismissProgressDialog()
                        }
                        if (isRefresh) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.fragneworder_smart).finishRefresh()
                        }
                        if (pageIndex > 1) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.fragneworder_smart).finishLoadMore()
                        }
                        if (pageIndex == 1) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.fragneworder_smart).finishLoadMoreWithNoMoreData()
                            requireView().findViewById<LinearLayout>(R.id.fragneworder_llerror).visibility = View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.fragneworder_rv).visibility = View.GONE
                        }
                        // OtherException errors are passed over without the network toast; every
                        // other failure shows it.
                        if (e !is OtherException) {
                            showToastMsg("网络加载出错了！")
                        }
                    }
                }))
    }

    inner class MyAdapter : RecyclerView.Adapter<MyHolder>() {
        /**
         * Read once when the adapter is built and used to scale every estimated reward below.
         */
        val commissionRatio = DataUtils().commissionRatio//佣金比例

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.neworderfrag_rvitem, parent, false))
        }

        override fun getItemCount(): Int {
            return orderList.size
        }

        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            // Defensive exit; getItemCount is 0 when the list is empty, so binding should not be
            // reached then.
            if (orderList.isEmpty())
                return

            val bean = orderList[position]

            //加载商品图片
            Glide.with(holder.itemView.context)
                    .asBitmap()
                    .apply(RequestOptions().error(R.drawable.ic_app_place_holder3))
                    .load(bean.itemurl)
                    .into(holder.order_imag)
            holder.order_title.text = "      ${bean.title}"//标题
            // Platform codes 1, 2 and 3 each get their own badge; any other code falls back to the
            // badge for 1.
            holder.order_type.setImageResource(when (bean.platform) {
                1 -> R.drawable.goods_tb
                2 -> R.drawable.goods_pdd
                3 -> R.drawable.goods_jd
                else -> R.drawable.goods_tb
            })
            // A missing type counts as "2", so such orders show the reward line instead of the
            // subsidy.
            val type = bean.type ?: "2"
            // A null estimate counts as 0.0, which also hides the amounts further down.
            val estimatecome = (bean.estimatecome ?: "0.0").toDouble()
            if ("1" == type) {
                holder.order_yhprice.text = "预估补贴￥${df.format((bean.zeroPrice ?: "0.0").toDouble())}"
            } else {
                // Reward is the estimate times the commission ratio, so an estimate of 12.5 with a
                // ratio of 0.8 shows 预估奖励￥10.00.
                holder.order_yhprice.text = "预估奖励￥${df.format(estimatecome * commissionRatio.toDouble())}"
            }
            holder.tvorder_number.text = "订单号   ${bean.ordersn}"
            holder.order_time.text = "创建时间：${bean.createTime}"
            holder.order_price.text = "${bean.price}元"
            // Unknown or missing status codes show the same text as "1".
            holder.orderType.text = when (bean.orderstatus) {
                "0" -> "已失效"
                "1" -> "待结算"
                "2" -> "已结算"
                else -> "待结算"
            }

            // Invalid orders and orders with no positive estimate hide the reward, the label and
            // the price. The else branch must set them visible again, because a recycled holder
            // may still carry the hidden state from an earlier card.
            if ("0" == bean.orderstatus || estimatecome <= 0) {
                //订单失效
                holder.order_yhprice.visibility = View.INVISIBLE
                holder.tvContent.visibility = View.INVISIBLE
                holder.order_price.visibility = View.INVISIBLE
            } else {
                holder.order_yhprice.visibility = View.VISIBLE
                holder.tvContent.visibility = View.VISIBLE
                holder.order_price.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Looks up each card's child views once, when the holder is created, so binding does not
     * repeat findViewById.
     */
    inner class MyHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var tvorder_number: TextView = itemview.findViewById(R.id.neworderfrag_rvitem_ddh)
        var order_imag: ImageView = itemview.findViewById(R.id.neworderfrag_rvitem_goodsimg)
        var order_type: ImageView = itemview.findViewById(R.id.neworderfrag_rvitem_imgtype)
        var order_title: TextView = itemview.findViewById(R.id.neworderfrag_rvitem_title)
        var order_time: TextView = itemview.findViewById(R.id.neworderfrag_rvitem_ordertime)
        var order_price: TextView = itemview.findViewById(R.id.neworderfrag_rvitem_orderprice)
        var order_yhprice: TextView = itemview.findViewById(R.id.neworderfrag_rvitem_yhprice)
        var orderType: TextView = itemview.findViewById(R.id.neworderfrag_rvitem_ddtype)
        var tvContent: TextView = itemview.findViewById(R.id.tvxfje)
    }

    companion object {
        /**
         * The only place "Data" is put into the arguments, so creating the fragment any other way
         * makes initViews throw.
         */
        fun newInstance(orderClassBean: OrderClassBean): NewOrderFragment {
            val ret = NewOrderFragment()
            val bundle = Bundle()
            bundle.putParcelable("Data", orderClassBean)
            ret.arguments = bundle
            return ret
        }
    }

    override fun onDestroyView() {
        // Disposing pending requests stops their callbacks from running after the view is gone,
        // where requireView would throw.
        disposables.clear()
        super.onDestroyView()
    }

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_neworder
    }
}
