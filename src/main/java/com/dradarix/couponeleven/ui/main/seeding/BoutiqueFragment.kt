/*
 * Shows a list of special-theme entries, fetched in one request from the remote service, in a
 * RecyclerView inside a SmartRefreshLayout. lazyLoad starts the first fetch, and the
 * pull-to-refresh and load-more gestures call the same getData. A successful non-empty response
 * replaces dataList and redraws the adapter; any other outcome shows the error layout instead of
 * the list. Dragging the refresh header resizes and animates an image. Tapping a row opens
 * TopicHDKActivity with that entry's id and image URL.
 */
package com.dradarix.couponeleven.ui.main.seeding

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
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.BoutiqueData
import com.dradarix.couponeleven.data.bean.BoutiqueDataBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.listener.MyMultiPurposeListener
import com.dradarix.couponeleven.ui.main.home.topic.TopicHDKActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale

class BoutiqueFragment : LazyFragment() {

    /**
     * Created in initViews. The response handler dereferences it with !!, so initViews must run
     * before any getData result arrives.
     */
    private var adapter: MyAdapter? = null
    /**
     * Shared by the fragment and the adapter. Each successful non-empty response clears it and
     * refills it, so rows are never appended across loads.
     */
    private var dataList = arrayListOf<BoutiqueData>()
    /**
     * Holds every getData subscription so they can all be disposed together.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        // Disposing pending requests before the view goes away keeps their callbacks from calling
        // requireView(), which throws IllegalStateException once the fragment has no view.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {

        /**
         * Arguments are an empty Bundle. The fragment reads nothing from them.
         */
        fun newInstance(): BoutiqueFragment {
            val args = Bundle()
            val fragment = BoutiqueFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewLayoutId(): Int = R.layout.fragment_boutique_commodity

    override fun initViews() {
        // setRefresh runs first because it reads views and installs the gesture listener that
        // drives getData.
        setRefresh()
        requireView().findViewById<RecyclerView>(R.id.boutiqueCommodity_rv).layoutManager = LinearLayoutManager(context)
        adapter = MyAdapter()
        requireView().findViewById<RecyclerView>(R.id.boutiqueCommodity_rv).adapter = adapter
    }

    private fun setRefresh() {
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)
        // The cast requires anim_refresh to be an animation-list. The same drawable instance is
        // kept here and reused by headerReleased and headerFinish.
        val animationDrawable = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).drawable as AnimationDrawable


        requireView().findViewById<SmartRefreshLayout>(R.id.boutiqueCommodity_smart).setEnableNestedScroll(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.boutiqueCommodity_smart)
                .setOnMultiPurposeListener(
                        object : MyMultiPurposeListener {
                            override fun refresh() {
                                // true tells getData to close the refresh gesture when the
                                // response comes back.
                                getData(true)
                            }

                            override fun loadMore() {
                                // false tells getData to close the load-more gesture instead.
                                getData(false)
                            }

                            override fun headerMoving(percent: Float) {
                                setAnima(percent)
                            }

                            override fun headerReleased() {
                                // The animation drawable is set back here because headerFinish
                                // replaces it with the static refresh_0 frame.
                                requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageDrawable(animationDrawable)
                                animationDrawable.start()
                            }

                            override fun headerFinish() {
                                requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.refresh_0)
                                animationDrawable.stop()
                            }

                        }
                )
    }

    private fun setAnima(percent: Float) {
        // The image height follows the header drag fraction. For example, percent 0.6 gives a
        // height of 30% of the parent, and the ratio "0.875:1" (width:height) makes the width
        // 0.875 times that height.
        val params = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintPercentHeight = percent / 2
        params.dimensionRatio = "0.875:1"
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams = params
    }

    private var pageIndex = 1

    /**
     * The first load passes false, so its response closes a load-more state rather than a refresh.
     */
    override fun lazyLoad() {
        getData(false)
    }

    /**
     * Shows a progress dialog and sends an empty parameter map. The request runs on the io
     * scheduler and its result is handled on the main thread.
     */
    private fun getData(isRefresh: Boolean) {
        showProgressDialog("加载中...")
        val params: HashMap<String, String> = hashMapOf()
        disposables.add(RetrofitWorker
                .getRetrofitWorker()
                .getSupSpecialTheme(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RemoteResultBean<BoutiqueDataBean>>() {
                    override fun onNext(it: RemoteResultBean<BoutiqueDataBean>) {
                        // The dialog and whichever gesture started this call are closed before the
                        // result is checked, so they end on every response code.
                        dismissProgressDialog()
                        if (isRefresh) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.boutiqueCommodity_smart).finishRefresh()
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.boutiqueCommodity_smart).finishLoadMore()
                        }
                        // A non-200 code, a null payload, or a null or empty inner list all show
                        // the error layout and hide the list, and dataList keeps its previous
                        // contents.
                        if (it.code == 200) {
                            if (it.data != null) {
                                val boutiqueDataBean = it.data!!
                                if (boutiqueDataBean.data?.isNotEmpty() == true) {
                                    requireView().findViewById<LinearLayout>(R.id.boutiqueCommodity_llerror).visibility = View.GONE
                                    requireView().findViewById<RecyclerView>(R.id.boutiqueCommodity_rv).visibility = View.VISIBLE
                                    dataList.clear()
                                    dataList.addAll(boutiqueDataBean.data!!)
                                    // The whole list arrives in one response, so load-more is
                                    // switched off after each successful fill.
                                    requireView().findViewById<SmartRefreshLayout>(R.id.boutiqueCommodity_smart).finishLoadMoreWithNoMoreData()
                                    adapter!!.notifyDataSetChanged()
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.boutiqueCommodity_llerror).visibility = View.VISIBLE
                                    requireView().findViewById<RecyclerView>(R.id.boutiqueCommodity_rv).visibility = View.GONE
                                }
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.boutiqueCommodity_llerror).visibility = View.VISIBLE
                                requireView().findViewById<RecyclerView>(R.id.boutiqueCommodity_rv).visibility = View.GONE
                            }
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.boutiqueCommodity_llerror).visibility = View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.boutiqueCommodity_rv).visibility = View.GONE
                        }
                    }

                    // Shows the same error layout as a bad response. An OtherException shows its
                    // own msg as a toast; any other throwable shows a fixed network-error toast.
                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        requireView().findViewById<LinearLayout>(R.id.boutiqueCommodity_llerror).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.boutiqueCommodity_rv).visibility = View.GONE
                        if (isRefresh) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.boutiqueCommodity_smart).finishRefresh()
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.boutiqueCommodity_smart).finishLoadMore()
                        }
                        if (e is OtherException) {
                            showToastMsg(e.msg)
                        } else {
                            showToastMsg("网络加载出错了！")
                        }
                    }

                    override fun onComplete() {}
                }))
    }

    /**
     * Formats month/day in the default locale. It is shared by all row binds, which run on the
     * main thread.
     */
    private val simpleDateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())

    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.boutique_commodity_rvitem, parent, false))

        override fun getItemCount(): Int = dataList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Binding only touches rows when there is data and the holder is the expected MyHolder
            // type.
            if (dataList.isNotEmpty() && holder is MyHolder) {
                val data = dataList[position]
                // cms_image is appended to a fixed host. Glide shows ic_app_place_holder3 if the
                // load fails.
                val imagUrl = "http://img.haodanku.com/${data.cms_image}"
                Glide.with(activity!!).asBitmap()
                        .apply(RequestOptions().error(R.drawable.ic_app_place_holder3))
                        .load(imagUrl).into(holder.imagview!!)
                // A null content becomes empty text, and newlines are stripped so the title shows
                // as one run.
                var content = data.content ?: ""
                if (content.contains("\n")) {
                    content = content.replace("\n", "")
                }
                with(holder) {
                    tvName!!.text = data.name ?: ""
                    tvTitle!!.text = content
                }
                // The time row shows only when a non-empty start time exists. Each value must
                // parse as a Long number of seconds, and a non-null end time must come with it, or
                // the parse or the !! throws.
                if (data.activity_start_time != null && data.activity_start_time!!.isNotEmpty()) {
                    // activity times are given in seconds
                    val startTime = simpleDateFormat.format(data.activity_start_time!!.toLong() * 1000)
                    val endTime = simpleDateFormat.format(data.activity_end_time!!.toLong() * 1000)
                    holder.tvTime!!.visibility = View.VISIBLE
                    holder.tvTime!!.text = "活动时间 $startTime-$endTime"
                } else {
                    holder.tvTime!!.visibility = View.GONE
                }
                // The listener is set again on every bind, so a recycled row always opens the
                // entry it currently shows.
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(context, TopicHDKActivity::class.java)
                        // A null id is passed on as an empty string.
                        intent.putExtra("FavoritesID", data.id ?: "")
                        intent.putExtra("ImagUrl", imagUrl)
                        intent.putExtra("Name", "精选专场")
                        startActivity(intent)
                    }
                })
            }
        }
    }

    /**
     * Looks up the row's four views once per inflated item so later binds can reuse them.
     */
    private inner class MyHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var imagview: ImageView? = itemview.findViewById(R.id.ivGoods)
        var tvTime: TextView? = itemview.findViewById(R.id.tvTime)
        var tvName: TextView? = itemview.findViewById(R.id.tvName)
        var tvTitle: TextView? = itemview.findViewById(R.id.tvTitle)
    }
}
