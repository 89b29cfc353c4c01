/*
 * Shows one home-page category as a four-column grid of subcategories above a two-column grid of
 * goods that can be sorted, refreshed and paged. newInstance stores a HomeClassBean under "Data",
 * and initViews reads it back and wires both lists, the three sort tabs and the pull-to-refresh
 * callbacks. lazyLoad then calls getClassData, which makes the first getData call only when
 * subcategories come back. getData shares pageIndex, sequenceType and isAsc with the tabs and
 * refresh callbacks. Every request is held in one CompositeDisposable that onDestroyView clears.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.SearchTBGoodsListBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.listener.MyMultiPurposeListener
import com.dradarix.couponeleven.ui.main.home.HomeFragment
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.ui.main.home.search.HomeSearchActivity
import com.dradarix.couponeleven.utils.DataUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_home_general.*
import java.text.DecimalFormat

/**
 * Lazily loaded page that also listens for clicks on its three sort tabs.
 */
class HomeGeneralClassFragment : LazyFragment(), View.OnClickListener {

    /**
     * The bean passed in through newInstance; it stays null only when the "Data" argument is
     * absent.
     */
    private var myHomeClassBean: HomeClassBean? = null
    private var myAdapter: MyAdapter? = null
    private var myClassAdapter: MyClassAdapter? = null
    /**
     * Subcategories shown by MyClassAdapter; getClassData replaces the list's contents and never
     * replaces the list object, so the adapter keeps reading the same list.
     */
    private var classList=ArrayList<HomeClassBean>()
    /**
     * Goods shown by MyAdapter; it grows one page at a time and is emptied when a response arrives
     * while pageIndex is 1.
     */
    private var goodsList = ArrayList<TaobaoGoodBean>()
    /**
     * Taken from the bean's id in initViews; lazyLoad only fetches when it is non-empty.
     */
    private var favoritesID = ""
    /**
     * Sent as orderByField: empty for the default order, "total_sales" or "price" after a tab
     * click.
     */
    private var sequenceType = ""
    private var isAsc = false
    /**
     * Next page to request, starting at 1; getData raises it by one after each non-empty page.
     */
    private var pageIndex = 1
    /**
     * Selected tab: 1 default, 2 sales, 3 price; clicking the tab that is already selected does
     * nothing.
     */
    private var clickIndex = 1
    /**
     * Search keyword sent with every goods request, taken from the bean or empty if it has none.
     */
    private var keyword = ""
    /**
     * Holds every live request so that onDestroyView can cancel them together and no callback
     * touches views that are gone.
     */
    private val disposables = CompositeDisposable()
    override fun initViews() {
        // Throws if the fragment has no arguments; a bundle without "Data" leads to the toast
        // branch instead.
        myHomeClassBean = arguments!!.getParcelable("Data")
        if (myHomeClassBean != null) {
            favoritesID = myHomeClassBean!!.id.toString()
            keyword = myHomeClassBean!!.keyWord ?: ""
            setRefresh()
            // Four columns of subcategories; the goods grid below uses two.
            homeGeneral_classRV.layoutManager = GridLayoutManager(context, 4)
            myClassAdapter= MyClassAdapter()
            homeGeneral_classRV.adapter=myClassAdapter

            homeGeneral_rv.layoutManager = GridLayoutManager(context, 2)
            myAdapter = MyAdapter()
            homeGeneral_rv.adapter = myAdapter
            homeGeneral_tvQB.setOnClickListener(this)
            homeGeneral_tvXL.setOnClickListener(this)
            homeGeneral_tvJG.setOnClickListener(this)
            // While the goods list scrolls the parent HomeFragment is told to hide its animated
            // element, and it is told to show it again once scrolling stops; the cast fails if
            // this fragment is hosted by any other parent.
            homeGeneral_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (parentFragment as HomeFragment).visibilityAnim()
                    } else {
                        (parentFragment as HomeFragment).goneAnim()
                    }
                }
            })
        } else {
            showToastMsg("数据出错！")
        }
    }

    /**
     * Binds the pull-to-refresh header image to the drag, release and finish events and routes
     * refresh and load-more to getData.
     */
    private fun setRefresh() {
        hotsale_refreshimg.setImageResource(R.drawable.anim_refresh)
        val animationDrawable = hotsale_refreshimg.drawable as AnimationDrawable
        homeGeneral_smartrefresh.setOnMultiPurposeListener(object : MyMultiPurposeListener {


            // Grows the header image as the user pulls; see setAnima.
            override fun headerMoving(percent: Float) {
                setAnima(percent)
            }

            override fun headerReleased() {
                // The frame animation is swapped back in here because headerFinish replaces it
                // with a still image.
                hotsale_refreshimg.setImageDrawable(animationDrawable)
                animationDrawable.start()
            }

            override fun headerFinish() {
                hotsale_refreshimg.setImageResource(R.drawable.refresh_0)
                animationDrawable.stop()
            }

            // A refresh restarts at page 1, so getData clears the list before adding the new first
            // page.
            override fun refresh() {
                pageIndex = 1
                getData(true, keyword)
            }

            override fun loadMore() {
                // Load-more keeps the current pageIndex, which already points one past the last
                // page loaded.
                getData(false, keyword)
            }
        })

    }

    /**
     * Sets the image height to half the pull fraction of the parent, keeping a width-to-height
     * ratio of 0.875:1. Example: percent 0.6 gives a height of 30% of the parent.
     */
    private fun setAnima(vlaue: Float) {
        val params = hotsale_refreshimg.layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintPercentHeight = vlaue / 2
        params.dimensionRatio = "0.875:1"
        hotsale_refreshimg.layoutParams = params
    }

    /**
     * Opens the goods detail screen with the tapped bean passed as the "good" extra.
     */
    internal fun setIntent(taobaoGoodBean: TaobaoGoodBean) {
        val intent = Intent(context, GoodDetailActivity::class.java)
        intent.putExtra("good", taobaoGoodBean)
        startActivity(intent)
    }

    /**
     * Each tab recolours the three labels so only the chosen one is red, sets the sort order,
     * resets to page 1 and reloads. The reload goes through the load-more path, so a non-empty
     * answer ends with finishLoadMore and not with finishRefresh.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.pqhapp.android.R.id.homeGeneral_tvQB -> {
                if (clickIndex != 1) {
                    homeGeneral_tvXL.setTextColor(resources.getColor(R.color.black))
                    homeGeneral_tvJG.setTextColor(resources.getColor(R.color.black))
                    homeGeneral_tvQB.setTextColor(resources.getColor(R.color.red_ff038))
                    // The default order sends isAsc=false with an empty orderByField.
                    isAsc = false
                    sequenceType = ""
                    pageIndex = 1
                    getData(false, keyword)

                }
                clickIndex = 1
            }
            com.pqhapp.android.R.id.homeGeneral_tvXL -> {
                if (clickIndex != 2) {
                    homeGeneral_tvXL.setTextColor(resources.getColor(R.color.red_ff038))
                    homeGeneral_tvJG.setTextColor(resources.getColor(R.color.black))
                    homeGeneral_tvQB.setTextColor(resources.getColor(R.color.black))
                    // Sales are requested in descending order.
                    isAsc = false
                    sequenceType = "total_sales"
                    pageIndex = 1
                    getData(false, keyword)
                }
                clickIndex = 2
            }
            com.pqhapp.android.R.id.homeGeneral_tvJG -> {
                if (clickIndex != 3) {
                    homeGeneral_tvXL.setTextColor(resources.getColor(R.color.black))
                    homeGeneral_tvJG.setTextColor(resources.getColor(R.color.red_ff038))
                    homeGeneral_tvQB.setTextColor(resources.getColor(R.color.black))
                    // Price is the only order requested ascending, so the cheapest goods come
                    // first.
                    isAsc = true
                    sequenceType = "price"
                    pageIndex = 1
                    getData(false, keyword)
                }
                clickIndex = 3
            }
        }
    }

    /**
     * Runs when the page first becomes visible; with an empty id nothing is fetched at all.
     */
    override fun lazyLoad() {
        if (favoritesID.length>0){
            getClassData()
        }

    }

    /**
     * Fetches the subcategories under firstId and only then loads goods. If the list comes back
     * empty, or the code is not 200, the subcategory row stays hidden and no goods request is made
     * from here.
     */
    private fun getClassData() {
        showProgressDialog("加载中...")

        val map = HashMap<String, String>()
        map["firstId"] = favoritesID
        disposables.add(RetrofitWorker.getRetrofitWorker().getHomeTwoClass(map).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribeWith(object :
            DisposableObserver<RemoteResultBean<List<HomeClassBean>>>() {
            override fun onNext(it: RemoteResultBean<List<HomeClassBean>>) {
                if (it.code == 200) {
                    // data is forced non-null, so a 200 answer without data throws inside onNext.
                    if (it.data!!.isNotEmpty()) {
                        classList.clear()
                        classList.addAll(it.data!!)
                        myClassAdapter!!.notifyDataSetChanged()
                        homeGeneral_llclass.visibility= View.VISIBLE
                        getData(false, keyword)

                    }
                }
                // The dialog is dismissed on any answer that reaches onNext, including one that is
                // not 200 or is empty.
                dismissProgressDialog()
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                dismissProgressDialog()
                // OtherException carries its own message to show; any other error gets a generic
                // network message.
                if (e is OtherException) {
                    showToastMsg(e.getMsg())
                } else {
                    showToastMsg("网络加载出错了！")

                }
            }

        }))
    }

    /**
     * Despite its name, the second parameter is sent as the keyword, and callers pass the keyword
     * field. The request uses the shared pageIndex, sequenceType and isAsc with a page size of 10,
     * and DataUtils reshapes the raw answer off the main thread. Example: a first load sends
     * pageNo=1, and if 10 records come back the list holds 10 and pageIndex becomes 2, so the next
     * load-more asks for pageNo=2.
     */
    private fun getData(refresh: Boolean, favoritesID: String) {
        val map = HashMap<String, String>()
        map["pageNo"] = pageIndex.toString()
        map["pageSize"] = "10"
        map["keyword"] = favoritesID
        map["orderByField"] = sequenceType
        map["isAsc"] = isAsc.toString()
        disposables.add(RetrofitWorker.getRetrofitWorker().getClassifyProduct(map)
            .subscribeOn(Schedulers.io()).map {
                DataUtils().taobaoSearchData(it)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<SearchTBGoodsListBean>>() {
                override fun onNext(it: RemoteResultBean<SearchTBGoodsListBean>) {
                    if (it.data != null) {
                        // Page 1 means a refresh, a tab change or the first load, so old goods are
                        // dropped before the new ones are added.
                        if (pageIndex == 1) goodsList.clear()
                        // A refresh ends the header animation first, whatever the page holds.
                        if (refresh) {
                            homeGeneral_smartrefresh.finishRefresh()
                            if (it.data!!.recordss.size > 0) {
                                goodsList.addAll(it.data!!.recordss)
                                myAdapter!!.notifyDataSetChanged()
                                pageIndex++
                            } else {
                                // An empty answer also disables further load-more.
                                homeGeneral_smartrefresh.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            if (it.data!!.recordss.size > 0) {
                                // A non-empty page ends the load-more spinner and advances
                                // pageIndex; an empty one marks that there is no more data.
                                homeGeneral_smartrefresh.finishLoadMore()
                                goodsList.addAll(it.data!!.recordss)
                                myAdapter!!.notifyDataSetChanged()
                                pageIndex++
                            } else {
                                homeGeneral_smartrefresh.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                }

                override fun onComplete() {}
                // The refresh or load-more indicator is stopped, but pageIndex and the list are
                // left unchanged, so the next attempt asks for the same page again.
                override fun onError(e: Throwable) {
                    if (refresh) {
                        homeGeneral_smartrefresh.finishRefresh()
                    } else {
                        homeGeneral_smartrefresh.finishLoadMore()
                    }
                    // Unlike getClassData, an OtherException is not shown to the user here.
                    if (e !is OtherException) {
                        showToastMsg("网络加载出错了！")
                    }
                }
            }))
    }

    override fun onDestroyView() {
        // Clearing disposes every pending request so no callback runs against views that were
        // destroyed, while the CompositeDisposable stays usable if the view is created again.
        disposables.clear()
        dismissProgressDialog()
        super.onDestroyView()
    }

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_home_general
    }

    /**
     * Looks up the views of one goods card.
     */
    private inner class MyHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var goodsTitle: TextView?
        var goodsImag: ImageView?
        var goodsOldPrice: TextView?
        var goodsPrice: TextView?
        var goodsCoupon: TextView?
        var goodsAward: TextView?
        var goodsSales: TextView?
        var goodsType: ImageView?
        var couponLL: LinearLayout?
        var shopType: ImageView?
        var goodsTextQh: TextView?
        var oldpriceType: TextView?
        var shopName: TextView?


        init {
            goodsTitle = itemView.findViewById(R.id.choiceness_rvitm_title)
            goodsImag = itemview.findViewById(R.id.choiceness_rvitm_img)
            goodsOldPrice = itemview.findViewById(R.id.choiceness_rvitm_oldprice)
            goodsPrice = itemview.findViewById(R.id.choiceness_rvitm_price)
            goodsCoupon = itemview.findViewById(R.id.choiceness_rvitm_quanprice)
            goodsAward = itemview.findViewById(R.id.choiceness_rvitm_jiangprice)
            goodsSales = itemview.findViewById(R.id.choiceness_rvitm_yuenumber)
            goodsType = itemview.findViewById(R.id.choiceness_rvitm_imgtype)
            couponLL = itemview.findViewById(R.id.choiceness_rvitm_llq1)
            goodsTextQh = itemView.findViewById(R.id.choiceness_rvitm_qh)
            oldpriceType = itemView.findViewById(R.id.choiceness_rvitm_oldpricetype)
            shopName = itemview.findViewById(R.id.choiceness_rvitm_tvShopName)
            shopType = itemview.findViewById(R.id.choiceness_rvitm_ivGoodsType)
            // Draws the original price with a line through it.
            goodsOldPrice!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        }

    }

    /**
     * Holds the image and name views of one subcategory cell.
     */
    private inner class MyClassHolder(itemview:View):RecyclerView.ViewHolder(itemview){
        var imageView: ImageView? = itemview.findViewById(R.id.rvitme_iv)
        var tvName: TextView? =itemview.findViewById(R.id.rvitme_tvName)

    }


    /**
     * Binds goodsList to goods cards; a tap on a card opens its detail screen.
     */
    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.choiceness_rvitm, parent, false)
            return MyHolder(view)
        }

        override fun getItemCount(): Int {
            return goodsList.size
        }

        @SuppressLint("ResourceType") override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            if (goodsList.isNotEmpty()) {
                if (holder is MyHolder) {
                    // Two fixed decimals. Example: a coupon_price of "5" is parsed to 5.0 and
                    // shown as "¥5.00"; a value that is not a number throws here.
                    val decimalFormat = DecimalFormat("#0.00")
                    val bean: TaobaoGoodBean = goodsList[position]
                    holder.goodsTitle!!.text=bean.title
                    // With a coupon, the struck-through price is zk_final_price and the coupon row
                    // is shown. Without one, reserve_price is struck through and the coupon row is
                    // made INVISIBLE, so the card keeps the row's space.
                    if (bean.has_coupon) {
                        holder.goodsTextQh!!.text="券后"
                        holder.goodsOldPrice!!.text=bean.zk_final_price
                        holder.goodsCoupon!!.text=String.format("¥%s", decimalFormat.format(bean.coupon_price.toDouble()))
                        holder.couponLL!!.visibility = View.VISIBLE
                    } else {
                        holder.goodsTextQh!!.text="抢"
                        holder.couponLL!!.visibility = View.INVISIBLE
                        holder.goodsOldPrice!!.text=bean.reserve_price
                    }
                    holder.oldpriceType!!.text=bean.goodsSource + "价"
                    // userType is used directly as a drawable resource id, and the same value is
                    // set on both goodsType and shopType.
                    holder.goodsType!!.setImageResource(bean.userType)
                    holder.goodsAward!!.text="￥"+bean.vip_commission
                    holder.goodsPrice!!.text="￥"+bean.final_price
                    holder.goodsSales!!.text=bean.volume
                    holder.shopName!!.text=bean.shop_title
                    holder.shopType!!.setImageResource(bean.userType)
                    // Loads the picture through the host activity and shows a placeholder if
                    // loading fails; this throws if the fragment is detached.
                    Glide.with(activity!!).asBitmap().apply(RequestOptions().error(R.drawable.ic_app_place_holder3)).load(bean.pict_url).into(holder.goodsImag!!)

                    holder.itemView.setOnClickListener {
                        setIntent(bean)
                    }

                }

            }
        }
    }
    /**
     * Binds classList to subcategory cells; a tap opens the search screen for that subcategory's
     * keyword.
     */
    inner class MyClassAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflate = LayoutInflater.from(context).inflate(R.layout.popup_homeclass_rvitm, parent, false)
            return MyClassHolder(inflate)
        }

        override fun getItemCount(): Int {
            return classList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (classList.isNotEmpty()){
                if (holder is MyClassHolder){
                    val classBean = classList[position]
                    // The image address is a fixed prefix followed by the bean's bgImg, with the
                    // placeholder shown on failure.
                    Glide.with(context!!).asBitmap()
                        .apply(RequestOptions().error(R.drawable.ic_app_place_holder3))
                        .load("http://images.example/revision"+classBean.bgImg).into(holder.imageView!!)
                    holder.tvName!!.text = classBean.name ?: ""
                    holder.itemView.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            val intent = Intent(context, HomeSearchActivity::class.java)
                            // A missing keyword is sent as an empty string, and the search is
                            // always marked with type "TB".
                            intent.putExtra("KeyWord", classBean.keyWord?:"")
                            intent.putExtra("SearchType", "TB")
                            startActivity(intent)
                        }
                    })
                }
            }
        }
    }

    companion object {
        /**
         * Builds the fragment with the bean stored under "Data", the key initViews reads, so other
         * code should create the fragment through this method.
         */
        fun newInstance(homeClassBean: HomeClassBean): HomeGeneralClassFragment {
            var fragment = HomeGeneralClassFragment()
            var bundle = Bundle()
            bundle.putParcelable("Data", homeClassBean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
