/*
 * Shows one category's name and a three-column grid of its subcategories, loaded from the server
 * only when the fragment is lazily shown. initViews reads the HomeClassBean argument, sets the
 * title, and attaches the adapter. It also records the category id that lazyLoad needs.
 * getClassData requests child categories with that id on an io thread and handles the result on
 * the main thread. The result replaces the shared classList that the adapter renders. Tapping a
 * grid cell opens HomeSearchActivity with that cell's keyword.
 */
package com.dradarix.couponeleven.ui.main.sort

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.main.home.search.HomeSearchActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class NewSortClassFragment : LazyFragment() {
    /**
     * Parent category, passed in through the "Data" argument set by newInstance.
     */
    private var myHomeClassBean : HomeClassBean?=null
    private var classList = ArrayList<HomeClassBean>()
    private var myClassAdapter:MyClassAdapter?=null
    /**
     * Stays empty when no bean arrives, which stops lazyLoad from sending a request.
     */
    private var favoritesID = ""

    companion object{
        /**
         * The bundle key "Data" must match the key read back in initViews.
         */
        fun newInstance(homeClassBean:HomeClassBean): NewSortClassFragment {
            val fragment =
                NewSortClassFragment()
            val bundle = Bundle()
            bundle.putParcelable("Data",homeClassBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews() {
        // The !! throws if the fragment was created without arguments, so create it through
        // newInstance.
        myHomeClassBean = arguments!!.getParcelable("Data")
        if(myHomeClassBean!=null){
            favoritesID = myHomeClassBean!!.id.toString()
            requireView().findViewById<TextView>(R.id.newSortClass_tvName).text = myHomeClassBean!!.name
            requireView().findViewById<RecyclerView>(R.id.newSortClass_rv).layoutManager = GridLayoutManager(context,3)
            myClassAdapter = MyClassAdapter()
            requireView().findViewById<RecyclerView>(R.id.newSortClass_rv).adapter = myClassAdapter
        }
    }

    /**
     * The request runs only if initViews found a bean and stored its id.
     */
    override fun lazyLoad() {
        if(favoritesID.isNotEmpty()){
            getClassData()
        }
    }

    private fun getClassData(){
        // Both onNext and onError dismiss this dialog, because onComplete does nothing.
        showProgressDialog("加载中...")
        val requestParamMap = HashMap<String,String>()
        // The server receives the parent category id as firstId.
        requestParamMap["firstId"] = favoritesID
        RetrofitWorker.retrofitWorker.getHomeTwoClass(requestParamMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object  : DisposableObserver<RemoteResultBean<List<HomeClassBean>>>() {
                override fun onComplete() {}
                override fun onNext(response: RemoteResultBean<List<HomeClassBean>>) {
                    //请求成功
                    if (response.code == 200){
                        val responseBody = response.data!!
                        // An empty result keeps the previous items rather than clearing the grid.
                        if(responseBody.isNotEmpty()){
                            classList.clear()
                            classList.addAll(responseBody)
                            // A full refresh is used because the whole list is replaced.
                            myClassAdapter!!.notifyDataSetChanged()
                        }
                    }
                    dismissProgressDialog()
                }
                override fun onError(e: Throwable) {
                    //请求失败
                    dismissProgressDialog()
                    // OtherException carries a message meant for the user, and any other error
                    // shows a generic text.
                    if(e is OtherException){
                        showToastMsg(e.msg)
                    }else{
                        showToastMsg("网络加载出错了！")
                    }
                }
            })
    }

    /**
     * Inner class, so it reads the fragment's classList and context directly.
     */
    inner class MyClassAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MyClassHolder(LayoutInflater.from(context).inflate(R.layout.popup_homeclass_rvitm,parent,false))
        }

        override fun getItemCount(): Int {
            return classList.size
        }

        override fun onBindViewHolder(holderRv: RecyclerView.ViewHolder, position: Int) {
            // Guards against binding while the list is still empty.
            if(classList.isNullOrEmpty()) return
            if(holderRv is MyClassHolder){
                val item = classList[position]
                // The image address is a fixed prefix joined with item.bgImg, and a placeholder
                // drawable is shown if loading fails.
                Glide.with(context!!)
                    .asBitmap()
                    .apply(RequestOptions().error(R.drawable.ic_app_place_holder3))
                    .load("http://cdn.example/revision"+item.bgImg)
                    .into(holderRv.imageView!!)
                holderRv.tvName!!.text = item.name?:""
                holderRv.itemView.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // A null keyword is sent as an empty string, and the search type is always
                        // "TB".
                        startActivity(Intent(context,HomeSearchActivity::class.java).putExtra("KeyWord",item.keyWord?:"").putExtra("SearchType","TB"))
                    }
                })
            }
        }
    }

    /**
     * The views are nullable lookups, and binding dereferences them with !!, so the item layout
     * must contain both ids.
     */
    private inner class MyClassHolder(itemview:View) : RecyclerView.ViewHolder(itemview){
        var imageView: ImageView? = itemview.findViewById(R.id.rvitme_iv)
        var tvName: TextView? = itemview.findViewById(R.id.rvitme_tvName)
    }

    /**
     * Returns the layout id for this fragment's view.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.fragment_newsortclass
    }
}
