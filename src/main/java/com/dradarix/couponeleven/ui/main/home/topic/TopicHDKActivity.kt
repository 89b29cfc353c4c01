/*
 * Shows one topic's goods in a pull-to-refresh list, taking the topic id, title and banner image
 * from Intent extras. initViews reads the extras, attaches the SmartRefreshLayout listener and the
 * RecyclerView adapter, then requests the first load. Every request runs on the IO scheduler, is
 * converted by DataUtils.hdkData and is delivered on the main thread. That is true whether it
 * comes from the first load, a pull-down or a load-more. On success the shared goodsList is
 * replaced and the adapter notified. Subscriptions are collected in a CompositeDisposable that is
 * cleared when the activity is destroyed.
 */
package com.dradarix.couponeleven.ui.main.home.topic

import android.content.Intent
import android.graphics.Paint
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

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.HDKGoodsBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.listener.MyMultiPurposeListener
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.DataUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat

class TopicHDKActivity : BaseActivity() {

    /**
     * Created in initViews, so it is null until then; onNext dereferences it with !! and relies on
     * that order.
     */
    private var adapter: MyAdapter? = null
    /**
     * Holds every request subscription so onDestroy can cancel them all at once.
     */
    private val disposables = CompositeDisposable()
    private var pageIndex = 1
    /**
     * Backing list read directly by MyAdapter; it is only changed on the main thread, right before
     * notifyDataSetChanged.
     */
    private var goodsList: ArrayList<TaobaoGoodBean> = ArrayList()
    /**
     * Sent as the only request parameter, under the key "id".
     */
    private var favoritesID = ""
    private var name = ""
    private var imagUrl = ""

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        // Unlike the two extras below, this one has no fallback, so the launching Intent must
        // supply FavoritesID.
        favoritesID = intent.getStringExtra("FavoritesID")
        name = intent.getStringExtra("Name") ?: ""
        imagUrl = intent.getStringExtra("ImagUrl") ?: ""

        findViewById<TextView>(R.id.basetitle_title).text = name
        // A failed banner load shows the app placeholder instead of leaving the view blank.
        Glide.with(this).asBitmap()
                .apply(RequestOptions().error(R.drawable.ic_app_place_holder2))
                .load(imagUrl).into(findViewById(R.id.topicHDK_ivBanner))
        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener { finish() }

        // The listener is attached before the first request so pull and load-more gestures work as
        // soon as the list appears.
        setRefresh()

        findViewById<RecyclerView>(R.id.topicHDK_rv).layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter()
        findViewById<RecyclerView>(R.id.topicHDK_rv).adapter = adapter

        // The first load passes false, so its result closes the load-more footer rather than the
        // refresh header.
        getGoodsList(false)
    }

    private fun setRefresh() {
        //        加载图片
        findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)
        // The cast requires anim_refresh to be an AnimationDrawable; this one instance is kept so
        // it can be restored and restarted after headerFinish swaps the image to a still frame.
        val animationDrawable = findViewById<ImageView>(R.id.hotsale_refreshimg).drawable as AnimationDrawable
        findViewById<SmartRefreshLayout>(R.id.topicHDK_smart).setOnMultiPurposeListener(
                object: MyMultiPurposeListener {
                    override fun headerReleased() {
                        // The drawable is set again because headerFinish replaced it with
                        // refresh_0.
                        findViewById<ImageView>(R.id.hotsale_refreshimg).setImageDrawable(animationDrawable)
                        animationDrawable.start()
                    }

                    override fun headerMoving(percent: Float) {
                        setAnima(percent)
                    }

                    override fun headerFinish() {
                        findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.refresh_0)
                        animationDrawable.stop()
                    }

                    override fun loadMore() {
                        getGoodsList(false)
                    }

                    override fun refresh() {
                        getGoodsList(true)
                    }
                })
    }

    /** 刷新动画随下拉进度缩放 */
    private fun setAnima(vlaue: Float) {
        val params = findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams as ConstraintLayout.LayoutParams
        // The icon's height follows half the pull progress: a percent of 0.6 gives 0.3 of the
        // constrained height.
        params.matchConstraintPercentHeight = vlaue / 2
        // The ratio fixes the width at 0.875 times the height, so the icon scales without
        // distortion.
        params.dimensionRatio = "0.875:1"
        // Reassigning layoutParams is what makes the view lay itself out again with the new size.
        findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams = params
    }

    /**
     * isRefresh only decides which indicator to close; the request carries just the topic id, so
     * refresh and load-more send identical requests.
     */
    private fun getGoodsList(isRefresh: Boolean) {
        // The dialog is dismissed in both onNext and onError.
        showProgressDialog("加载中...")

        val param = HashMap<String, String>()
        param["id"] = favoritesID

        // map runs before observeOn, so the conversion happens on the IO thread and only the
        // result crosses to the main thread.
        disposables.add(RetrofitWorker.getRetrofitWorker().getTopicGoodList(param)
            .subscribeOn(Schedulers.io())
            .map { DataUtils().hdkData(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<HDKGoodsBean>>() {
                override fun onNext(it: RemoteResultBean<HDKGoodsBean>) {
                    dismissProgressDialog()
                    // Closes the same indicator that started this request.
                    if (isRefresh) {
                        findViewById<SmartRefreshLayout>(R.id.topicHDK_smart).finishRefresh()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.topicHDK_smart).finishLoadMore()
                    }
                    // On a non-200 code or null data, only the dialog and the refresh header or
                    // load-more footer are closed; the list and error views keep their previous state.
                    if (it.code == 200 && it.data != null) {
                        //                        以下代码是为了判断是否加载成功
                        if (it.data!!.data!!.isNotEmpty()) {
                            findViewById<LinearLayout>(R.id.topicHDK_llerror).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.topicHDK_rv).visibility = View.VISIBLE

                            // Results replace the list rather than append to it, whichever gesture
                            // triggered the call.
                            goodsList.clear()
                            goodsList.addAll(it.data!!.datas!!)

                            findViewById<SmartRefreshLayout>(R.id.topicHDK_smart)
                                    .finishLoadMoreWithNoMoreData()
                            // A full notify is used because the whole contents were replaced.
                            adapter!!.notifyDataSetChanged()
                        } else {
                            findViewById<LinearLayout>(R.id.topicHDK_llerror).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.topicHDK_rv).visibility = View.GONE
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()

                    // Any error hides the list, even if it was showing goods from an earlier load.
                    findViewById<LinearLayout>(R.id.topicHDK_llerror).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.topicHDK_rv).visibility = View.GONE

                    if (isRefresh) {
                        findViewById<SmartRefreshLayout>(R.id.topicHDK_smart).finishRefresh()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.topicHDK_smart).finishLoadMore()
                    }

                    // An OtherException supplies its own message; every other Throwable gets a
                    // generic network message.
                    if (e is OtherException) {
                        showToastMsg(e.msg)
                    } else {
                        showToastMsg("网络加载出错了！")
                    }
                }

                // Nothing to do here; all UI updates happen in onNext.
                override fun onComplete() {
                }
            }))
    }


    override fun getViewLayoutId(): Int = R.layout.activity_topic_hdk

    override fun onDestroy() {
        // Cleared before super.onDestroy so a late response cannot reach the views of a finishing
        // activity.
        disposables.clear()
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }

    /**
     * A single view type; it reads the outer goodsList, so its count always matches that list.
     */
    inner class MyAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.rvitem_topic_hdk, parent, false))
        }

        override fun getItemCount(): Int = goodsList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Leaves the row unbound if the list is empty or the holder is not a MyHolder.
            if (goodsList.isEmpty() || holder !is MyHolder) {
                return
            }
            val item = goodsList[position]
            // Two fixed decimals: 12.5 becomes "12.50" and 0.456 becomes "0.46".
            val df = DecimalFormat("#0.00")
            Glide.with(holder.itemView).asBitmap().apply(RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(5))
                    .placeholder(R.drawable.ic_good_place_holder)
                    .error(R.drawable.ic_good_place_holder))
                    .load(item.pict_url).into(holder.goodsImag!!)
            holder.goodsTitle!!.text = item.title
            holder.goodsXLNumber!!.text = item.volume
            holder.goodsPrice!!.text = df.format(item.final_price.toDouble())
            // The commission is formatted the same way and placed after the fixed prefix, as in
            // 约返¥3.20.
            holder.goodsFL!!.text = String.format("约返¥%s", df.format(item.vip_commission.toDouble()))
            // The label is the goods source followed by the 价 suffix.
            holder.goodsOldPriceType!!.text = item.goodsSource + "价"
            holder.goodsOldPrice!!.text = item.original_price
            holder.goodsDayXLNumber!!.text = item.todaysale
            // The flags are set on every bind so that recycled rows keep the strikethrough on the
            // original price.
            holder.goodsOldPrice!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // Visibility is set in both branches because a recycled holder may still show an
            // earlier item's coupon.
            if (item.has_coupon) {
                holder.goodsYHQPrice!!.text = String.format("¥%s", item.coupon_price)
                holder.goodsYHQBG!!.visibility = View.VISIBLE
            } else {
                holder.goodsYHQBG!!.visibility = View.GONE
            }

            holder.itemView.setOnClickListener {
                val intent = Intent(this@TopicHDKActivity, GoodDetailActivity::class.java)
                // The whole bean goes through the Intent, so TaobaoGoodBean must be Serializable
                // or Parcelable.
                intent.putExtra("good", item)
                startActivity(intent)
            }
        }

    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding does no findViewById
     * calls.
     */
    private inner class MyHolder(itemview: View): RecyclerView.ViewHolder(itemview) {
        internal var goodsImag: ImageView? = null
        internal var goodsTitle: TextView? = null
        internal var goodsPrice: TextView? = null
        internal var goodsOldPrice: TextView? = null
        internal var goodsOldPriceType: TextView? = null
        internal var goodsFL: TextView? = null
        internal var goodsYHQPrice: TextView? = null
        internal var goodsXLNumber: TextView? = null
        internal var goodsDayXLNumber: TextView? = null
        internal var goodsYHQBG: LinearLayout? = null

        init {
            goodsImag = itemView.findViewById(R.id.ivGoods)
            goodsTitle = itemView.findViewById(R.id.tvGoodsName)
            goodsPrice = itemView.findViewById(R.id.tvGoodPrice)
            goodsOldPrice = itemView.findViewById(R.id.tvGoodSvipProfit)
            goodsOldPriceType = itemView.findViewById(R.id.tvGoodtype)
            goodsFL = itemView.findViewById(R.id.tvGoodVipProfit)
            goodsYHQPrice = itemView.findViewById(R.id.tvCouponAmount)
            goodsXLNumber = itemView.findViewById(R.id.tvGoodVolume)
            goodsDayXLNumber = itemView.findViewById(R.id.tvDaySellNumber)
            goodsYHQBG = itemView.findViewById(R.id.choiceness_rvitm_llq1)
        }
    }
}
