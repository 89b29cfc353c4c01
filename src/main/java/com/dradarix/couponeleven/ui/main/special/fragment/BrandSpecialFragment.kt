/*
 * Shows a paged list of brands for one category and their featured goods, with pull-to-refresh and
 * load-more handled by a SmartRefreshLayout. The category arrives through newInstance's "Data"
 * argument, and initViews reads it back, so initViews must run before any getData call. getData
 * sends the shared minId cursor to RetrofitWorker.getBrandListData. Its handlers append each page
 * to dataList, move minId to the server's min_id and switch between the list and the error view.
 * MyAdapter renders dataList directly and opens either a good's detail screen or the brand's own
 * list when tapped, while disposables ends pending requests in onDestroyView.
 */
package com.dradarix.couponeleven.ui.main.special.fragment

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
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.BrandSpecialData
import com.dradarix.couponeleven.data.bean.BrandSpecialListBean
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.Item
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.listener.MyMultiPurposeListener
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.ui.main.special.BrandSpecialListActivity
import com.dradarix.couponeleven.utils.LoadUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class BrandSpecialFragment : LazyFragment() {
    /**
     * Backing list that MyAdapter reads directly; it is cleared when a first-page response arrives
     * and appended to on every non-empty page.
     */
    private var dataList = ArrayList<BrandSpecialData>()
    /**
     * Paging cursor sent as minId. The value "1" marks the first page and controls the progress
     * dialog, the clearing of the list and the switch to the error view. After each non-empty page
     * it becomes the server's min_id, or "" when that is null.
     */
    private var minId = "1"//最小id
    /**
     * Set in initViews from the "Data" argument; its id is sent as brandcat, and getData shows a
     * toast and stops while it is null.
     */
    private var classBean: HomeClassBean? = null
    private var adapter: MyAdapter? = null
    /**
     * Holds every request subscription so that onDestroyView can dispose of them together.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // Stores the category under the "Data" key that initViews reads back; a fragment created
        // without these arguments fails on arguments!! in initViews.
        fun newInstance(homeClassBean: HomeClassBean): BrandSpecialFragment {
            val hotSaleFragment = BrandSpecialFragment()
            val bundle = Bundle()
            bundle.putParcelable("Data", homeClassBean)
            hotSaleFragment.arguments = bundle
            return hotSaleFragment
        }
    }

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_brand_special
    }

    override fun initViews() {
        classBean = arguments!!.getParcelable<HomeClassBean>("Data")
        setRefresh()
        adapter = MyAdapter()
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvGoods).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvGoods).adapter = adapter

    }

    /**
     * Binds the refresh callbacks: header gestures drive the image's animation and size, refresh
     * reloads the first page, and load-more fetches the next page with the current cursor.
     */
    private fun setRefresh() {
        //动画
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageResource(R.drawable.anim_refresh)
        // The cast succeeds because anim_refresh, set just above, is an animation drawable; this
        // one instance is captured by the listener and reused on every pull.
        var animationDrawable = requireView().findViewById<ImageView>(R.id.hotsale_refreshimg)
            .drawable as AnimationDrawable

        requireView().findViewById<SmartRefreshLayout>(R.id.smartrefresh).setOnMultiPurposeListener(
            object : MyMultiPurposeListener {
                override fun headerReleased() {
                    // The animation is set again because headerFinish replaced the image with the
                    // static frame refresh_0.
                    requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).setImageDrawable(animationDrawable)
                    animationDrawable.start()
                }

                override fun headerMoving(percent: Float) {
                    setAnima(percent)
                }

                override fun headerFinish() {
                    requireView().findViewById<ImageView>(R.id.hotsale_refreshimg)
                        .setImageResource(R.drawable.refresh_0)
                    animationDrawable.stop()
                }

                override fun loadMore() {
                    getData(false)
                }

                override fun refresh() {
                    // Resetting the cursor first makes the response take the first-page branches,
                    // so it clears dataList and shows the progress dialog.
                    minId = "1"
                    getData(true)
                }
            })
    }

    /**
     * Scales the refresh image with the pull: a percent of 0.6 gives a height of 0.3 of the
     * constraint height, and the ratio keeps the width at 0.875 of that height.
     */
    private fun setAnima(vlaue: Float) {
        val layoutParams =
            requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.matchConstraintPercentHeight = (vlaue / 2)
        layoutParams.dimensionRatio = "0.875:1"
        // Assigning layoutParams again requests a new layout, which editing the object in place
        // does not do.
        requireView().findViewById<ImageView>(R.id.hotsale_refreshimg).layoutParams = layoutParams
    }

    override fun onDestroyView() {
        // Disposing here stops onNext and onError, which call requireView(), from running once the
        // view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The first load uses the current cursor with isRefresh false, so it never calls
     * finishRefresh.
     */
    override fun lazyLoad() {
        getData(false)
    }

    //获取品牌列表数据
    private fun getData(isRefresh:Boolean) {
       // Stops before building the request, because the category id is the brandcat parameter.
       if(classBean==null){
           showToastMsg("分类数据加载出错！")
           return
       }
        // The dialog is dismissed under the same check in onNext and onError, which expects minId
        // to still be "1" when the response arrives.
        if ("1" == minId) {
            showProgressDialog("加载中...")
        }
        // The parameters are the cursor, a fixed "back" value of "10" and the category id as a
        // string.
        val map = HashMap<String, String>()
        map.put("minId", minId)
        map.put("back", "10")
        map.put("brandcat", classBean!!.id.toString())
        // The request runs on the IO scheduler and the results arrive on the main thread, where
        // the handlers can touch views.
        disposables.add(RetrofitWorker.getRetrofitWorker()
            .getBrandListData(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<BrandSpecialListBean>>() {
                override fun onComplete() {
                }

                override fun onNext(it: RemoteResultBean<BrandSpecialListBean>) {
                    if ("1" == minId) {
                        dismissProgressDialog()
                    }

                    // Ends whichever gesture started the request: refresh when isRefresh is true,
                    // and load-more when the cursor is past the first page. An initial lazyLoad
                    // with minId "1" ends neither.
                    if(isRefresh){
                        requireView().findViewById<SmartRefreshLayout>(R.id.smartrefresh).finishRefresh()
                    }else if(minId != "1"){
                        requireView().findViewById<SmartRefreshLayout>(R.id.smartrefresh).finishLoadMore()
                    }

                    // A first-page response replaces the list instead of appending to it, and the
                    // list is cleared before the response is checked.
                    if(minId == "1"){
                        dataList.clear()
                    }

                    // There are three outcomes. A non-empty page is appended. An empty page shows
                    // the error view on the first page, or closes load-more on later pages. A
                    // non-200 code or missing data falls through to the code below.
                    if (it.code == 200 && it.data!=null && it.data!!.data!=null) {
                        if(it.data!!.data!!.isNotEmpty()){
                            if(minId == "1"){
                                requireView().findViewById<LinearLayout>(R.id.llerror).visibility = View.GONE
                                requireView().findViewById<RecyclerView>(R.id.rvGoods).visibility = View.VISIBLE
                            }
                            // For example, a min_id of "2" is sent as minId by the next loadMore,
                            // and its response then skips every first-page branch.
                            minId = it.data!!.min_id?:""
                            dataList.addAll(it.data!!.data!!)
                            adapter!!.notifyDataSetChanged()
                            return
                        }else{
                            if(minId == "1"){
                                requireView().findViewById<LinearLayout>(R.id.llerror).visibility = View.VISIBLE
                                requireView().findViewById<RecyclerView>(R.id.rvGoods).visibility = View.GONE
                            }else{
                                requireView().findViewById<SmartRefreshLayout>(R.id.smartrefresh).finishLoadMoreWithNoMoreData()
                            }
                            return
                        }
                    }

                    // Reached only for a non-200 code or missing data. It closes load-more so no
                    // further pages are asked for, and on the first page it replaces the list with
                    // the error view.
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartrefresh).finishLoadMoreWithNoMoreData()
                    if(minId == "1"){
                        requireView().findViewById<LinearLayout>(R.id.llerror).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvGoods).visibility = View.GONE
                    }
                }

                // Any failure shows the error view and closes load-more, whatever the page. An
                // OtherException supplies its own message, and every other error gets the generic
                // toast.
                override fun onError(e: Throwable) {
                    if ("1" == minId) {
                        dismissProgressDialog()
                    }

                    requireView().findViewById<LinearLayout>(R.id.llerror).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rvGoods).visibility = View.GONE

                    if(isRefresh){
                        requireView().findViewById<SmartRefreshLayout>(R.id.smartrefresh).finishRefresh()
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartrefresh).finishLoadMoreWithNoMoreData()
                    if (e is OtherException) {
                        showToastMsg(e.msg)
                    } else {
                        showToastMsg("网络加载出错了！")
                    }
                }

            }))
    }

    /**
     * Reads the enclosing fragment's dataList directly; the notifyDataSetChanged call in getData
     * is its only change signal.
     */
    inner class MyAdapter:RecyclerView.Adapter<MyHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rvitem_brand_special,parent,false)
            return MyHolder(view)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Fills one brand row: logo, name and introduction, shop badges taken from the first item,
         * and one to three goods panels.
         */
        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            if(dataList.isEmpty()){
                return
            }
            val data = dataList[position]
            LoadUtils().loadCommonImag(context!!,holder.ivShopLogo,data.brand_logo?:"",R.drawable.ic_good_place_holder)
            holder.tvShopName.text = data.tb_brand_name?:""
            holder.tvShoptitle.text = data.introduce?:""
            // Fallbacks used when the first item's shoptype or shopname is null.
            var shoptype = "A"
            var shopname = "旗舰店"
            if(data.item!=null && data.item!!.isNotEmpty()){
                shoptype = data.item!![0].shoptype?:"A"
                shopname = data.item!![0].shopname?:"旗舰店"

                // Only "B" selects imag_shop_tm; any other value, including the fallback "A", uses
                // imag_shop_tb.
                if("B" == shoptype ){
                    holder.ivShopType.setImageResource(R.drawable.imag_shop_tm)
                }else{
                    holder.ivShopType.setImageResource(R.drawable.imag_shop_tb)
                }

                // This is a substring test, so any shop name that contains the marker text gets
                // the qjd badge.
                if (shopname.contains("旗舰店")){
                    holder.ivPPType.setImageResource(R.drawable.imag_shop_qjd)
                }else{
                    holder.ivPPType.setImageResource(R.drawable.imag_shop_pp)
                }


                // The number of panels shown is the item count, capped at three: five items show
                // the first three, two items hide the third, and one item shows only the first.
                // Visibility is set on every bind because reused holders keep the panels of the
                // row they showed before.
                if(data.item!!.size > 2){
                    holder.clGoods1.visibility = View.VISIBLE
                    holder.clGoods2.visibility = View.VISIBLE
                    holder.clGoods3.visibility = View.VISIBLE
                    var item1 = data.item!![0]
                    var item2 = data.item!![1]
                    var item3 = data.item!![2]
                    LoadUtils().loadRoundImag(context!!,holder.ivGoods1,item1.itempic?:"",R.drawable.ic_good_place_holder,5)
                    LoadUtils().loadRoundImag(context!!,holder.ivGoods2,item2.itempic?:"",R.drawable.ic_good_place_holder,5)
                    LoadUtils().loadRoundImag(context!!,holder.ivGoods3,item3.itempic?:"",R.drawable.ic_good_place_holder,5)
                    holder.tvGoddsTitle1.text = item1.itemtitle?:""
                    holder.tvGoddsTitle2.text = item2.itemtitle?:""
                    holder.tvGoddsTitle3.text = item3.itemtitle?:""
                    // A missing coupon amount shows as 0 after the prefix.
                    holder.tvYHQPrice1.text = "券 ￥"+(item1.couponmoney?:"0")
                    holder.tvYHQPrice2.text = "券 ￥"+(item2.couponmoney?:"0")
                    holder.tvYHQPrice3.text = "券 ￥"+(item3.couponmoney?:"0")
                    holder.tvPrice1.text = item1.itemendprice?:"0"
                    holder.tvPrice2.text = item2.itemendprice?:"0"
                    holder.tvPrice3.text = item3.itemendprice?:"0"
                }else if(data.item!!.size == 2){
                    holder.clGoods1.visibility = View.VISIBLE
                    holder.clGoods2.visibility = View.VISIBLE
                    holder.clGoods3.visibility = View.GONE
                    var item1 = data.item!![0]
                    var item2 = data.item!![1]
                    LoadUtils().loadRoundImag(context!!,holder.ivGoods1,item1.itempic?:"",R.drawable.ic_good_place_holder,5)
                    LoadUtils().loadRoundImag(context!!,holder.ivGoods2,item2.itempic?:"",R.drawable.ic_good_place_holder,5)
                    holder.tvGoddsTitle1.text = item1.itemtitle?:""
                    holder.tvGoddsTitle2.text = item2.itemtitle?:""
                    holder.tvYHQPrice1.text = "券 ￥"+(item1.couponmoney?:"0")
                    holder.tvYHQPrice2.text = "券 ￥"+(item2.couponmoney?:"0")
                    holder.tvPrice1.text = item1.itemendprice?:"0"
                    holder.tvPrice2.text = item2.itemendprice?:"0"
                }else{
                    holder.clGoods1.visibility = View.VISIBLE
                    holder.clGoods2.visibility = View.GONE
                    holder.clGoods3.visibility = View.GONE
                    var item1 = data.item!![0]
                    LoadUtils().loadRoundImag(context!!,holder.ivGoods1,item1.itempic?:"",R.drawable.ic_good_place_holder,5)
                    holder.tvGoddsTitle1.text = item1.itemtitle?:""
                    holder.tvYHQPrice1.text = "券 ￥"+(item1.couponmoney?:"0")
                    holder.tvPrice1.text = item1.itemendprice?:"0"
                }
            }else{
                // With no items, the row shows the default badges and hides all three panels.
                holder.ivShopType.setImageResource(R.drawable.imag_shop_tb)
                holder.ivPPType.setImageResource(R.drawable.imag_shop_qjd)
                holder.clGoods1.visibility = View.GONE
                holder.clGoods2.visibility = View.GONE
                holder.clGoods3.visibility = View.GONE
            }


            // Builds a TaobaoGoodBean from the first item's id and description, sets fixed values
            // for the other fields and passes it to GoodDetailActivity as "good". The size check
            // is repeated because the listener runs later than the bind.
            holder.clGoods1.setOnClickListener {
                if(data.item!=null && data.item!!.isNotEmpty()) {
                    val item = data.item!![0]
                    var good = TaobaoGoodBean()
                    good.item_id = item.itemid ?: ""
                    good.goodsWenAn = item.itemdesc ?: ""
                    good.volume = "0"
                    good.goodsSource1 = "好单库"
                    good.small_images = ""
                    good.pict_url = ""
                    val intent = Intent(context, GoodDetailActivity::class.java)
                    intent.putExtra("good", good)
                    startActivity(intent)
                }
            }

            // Same as the first panel, using the second item; it does nothing unless at least two
            // items exist.
            holder.clGoods2.setOnClickListener {
                if(data.item!=null && data.item!!.size>1){
                    val item = data.item!![1]
                    var good = TaobaoGoodBean()
                    good.item_id = item.itemid ?: ""
                    good.goodsWenAn = item.itemdesc ?: ""
                    good.volume = "0"
                    good.goodsSource1 = "好单库"
                    good.small_images = ""
                    good.pict_url = ""
                    val intent = Intent(context, GoodDetailActivity::class.java)
                    intent.putExtra("good", good)
                    startActivity(intent)
                }
            }

            // Same as the first panel, using the third item; it does nothing unless at least three
            // items exist.
            holder.clGoods3.setOnClickListener {
                if(data.item!=null && data.item!!.size>2){
                    val item = data.item!![2]
                    var good = TaobaoGoodBean()
                    good.item_id = item.itemid ?: ""
                    good.goodsWenAn = item.itemdesc ?: ""
                    good.volume = "0"
                    good.goodsSource1 = "好单库"
                    good.small_images = ""
                    good.pict_url = ""
                    val intent = Intent(context, GoodDetailActivity::class.java)
                    intent.putExtra("good", good)
                    startActivity(intent)
                }
            }

            // Opens the brand's own list, passing "Name" and "Id"; each is an empty string when
            // the value is null.
            holder.itemView.setOnClickListener {
                val intent =
                    Intent(holder.itemView.context, BrandSpecialListActivity::class.java)
                intent.putExtra("Name", data.tb_brand_name?:"")
                intent.putExtra("Id", data.id?:"")
                startActivity(intent)
            }

        }
    }

    /**
     * Looks up each row's views once when the row is inflated; the tvYHQPrice fields hold the
     * tvQuanPrice views.
     */
    inner class MyHolder(itemview: View):RecyclerView.ViewHolder(itemview){
        var ivShopLogo = itemview.findViewById<ImageView>(R.id.ivShopLogo)
        var tvShopName = itemview.findViewById<TextView>(R.id.tvShopName)
        var ivShopType = itemview.findViewById<ImageView>(R.id.ivShopType)
        var ivPPType = itemview.findViewById<ImageView>(R.id.ivPPType)
        var tvShoptitle = itemview.findViewById<TextView>(R.id.tvShopTitle)
        var clGoods1 = itemview.findViewById<ConstraintLayout>(R.id.clGoods1)
        var ivGoods1 = itemview.findViewById<ImageView>(R.id.ivGoods1)
        var tvGoddsTitle1 = itemview.findViewById<TextView>(R.id.tvGoodsTitle1)
        var tvYHQPrice1 = itemview.findViewById<TextView>(R.id.tvQuanPrice1)
        var tvPrice1 = itemview.findViewById<TextView>(R.id.tvGoodsPrice1)

        var clGoods2 = itemview.findViewById<ConstraintLayout>(R.id.clGoods2)
        var ivGoods2 = itemview.findViewById<ImageView>(R.id.ivGoods2)
        var tvGoddsTitle2 = itemview.findViewById<TextView>(R.id.tvGoodsTitle2)
        var tvYHQPrice2 = itemview.findViewById<TextView>(R.id.tvQuanPrice2)
        var tvPrice2 = itemview.findViewById<TextView>(R.id.tvGoodsPrice2)

        var clGoods3 = itemview.findViewById<ConstraintLayout>(R.id.clGoods3)
        var ivGoods3 = itemview.findViewById<ImageView>(R.id.ivGoods3)
        var tvGoddsTitle3 = itemview.findViewById<TextView>(R.id.tvGoodsTitle3)
        var tvYHQPrice3 = itemview.findViewById<TextView>(R.id.tvQuanPrice3)
        var tvPrice3 = itemview.findViewById<TextView>(R.id.tvGoodsPrice3)
    }

    private fun setItemData(data: List<Item>, view: View) {
        if (data.size > 2) {

        } else if (data.size == 2) {


        } else {

        }
    }
}
