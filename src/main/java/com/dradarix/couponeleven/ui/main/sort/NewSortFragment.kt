/*
 * Shows a two-pane category browser: a vertical RecyclerView of categories beside a ViewPager
 * whose pages NewSortFragFactory builds, one per category. When the lazy base class calls
 * lazyLoad, the category list is requested through RxJava, its first entry is dropped, the new
 * first entry is marked checked, and the list and pager are then filled. Selection lives in the
 * isCheck flags of classList and in selectedIndex, which only onPageSelected changes; row taps
 * just move the pager, so the highlight follows the pager. initViews must run before data arrives
 * because the adapter and layout manager are later used with !!.
 */
package com.dradarix.couponeleven.ui.main.sort

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.main.home.search.SearchSelecteActivity
import com.dradarix.couponeleven.ui.viewfactory.NewSortFragFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_newsort.*

class NewSortFragment : LazyFragment() {

    private var classList:ArrayList<HomeClassBean> = ArrayList()
    // Index in classList of the entry whose isCheck is true; onPageSelected clears that entry
    // before checking the new one.
    private var selectedIndex:Int = 0
    private var sortFragmentFactory:NewSortFragFactory?=null
    private var layoutManager:LinearLayoutManager?=null
    private var statusBarHeight:Int=0

    private var myClassAdapter:MyClassAdapter?=null
    // Subscription of the running load, disposed before a new request and in onDestroyView so a
    // late response does not reach a destroyed view.
    private var classDisposable:Disposable?=null

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_newsort
    }

    override fun initViews() {
        newsort_llSearch.setOnClickListener {
            val intent = Intent(activity, SearchSelecteActivity::class.java)
            intent.putExtra("Type", 0)
            startActivity(intent)
        }

        sortFragmentFactory= NewSortFragFactory()
        layoutManager= LinearLayoutManager(context)
        newsort_rvClass.layoutManager=layoutManager
        // Keeps up to 20 off-screen rows bound, so scrolling back shows them without calling
        // onBindViewHolder again.
        newsort_rvClass.setItemViewCacheSize(20)
        myClassAdapter= MyClassAdapter()
        newsort_rvClass.adapter=myClassAdapter
    }

    private fun setViewPager(){
        // The adapter reads classList directly, so the page count is always the list size;
        // FragmentPagerAdapter keeps each created page in childFragmentManager, so getItem runs
        // only the first time a page is needed.
        newsort_vpTwoClass.adapter=object : FragmentPagerAdapter(childFragmentManager){
            override fun getItem(position: Int): Fragment {
                return sortFragmentFactory!!.createFragment(position, classList[position])
            }

            override fun getCount(): Int {
                return classList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return classList[position].name
            }
        }
        newsort_vpTwoClass.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Runs for swipes and for setCurrentItem from row taps; for example, moving from page
            // 0 to 2 clears entry 0, checks entry 2, rebinds every row and scrolls the list so row
            // 2 is visible.
            override fun onPageSelected(position: Int) {
                classList[selectedIndex].isCheck=false
                classList[position].isCheck=true
                selectedIndex=position
                myClassAdapter!!.notifyDataSetChanged()
                moveToPosition(position)
            }
        })
    }

    override fun lazyLoad() {
        getData()
    }

    override fun onDestroyView() {
        classDisposable?.dispose()
        classDisposable=null
        super.onDestroyView()
    }

    /**
     * 移动到中心位置
     */
    private fun moveToCenter(position:Int){
        val childAt: View? = newsort_rvClass.getChildAt(position - layoutManager!!.findFirstVisibleItemPosition())
        if (childAt != null) {
            val y: Int = childAt.top-newsort_rvClass.height/2
            newsort_rvClass.smoothScrollBy(0, y)
        }
    }

    /**
     * 归位
     * @param n
     */
    private fun moveToPosition(n:Int) {
        // With rows 3 to 8 visible: n=2 smooth-scrolls until row 2 shows at the top; n=5 is child
        // 2, and scrolling by its top offset brings row 5 to the top; n=10 jumps just far enough
        // to bring row 10 into view.
        val firstItem = layoutManager!!.findFirstVisibleItemPosition()
        val lastItem = layoutManager!!.findLastVisibleItemPosition()
        if (n <= firstItem) {
            newsort_rvClass.smoothScrollToPosition(n)
        } else if (n <= lastItem) {
            val top = newsort_rvClass
                .getChildAt(n - firstItem).top
            newsort_rvClass.scrollBy(0, top)
        } else {
            newsort_rvClass.scrollToPosition(n)
        }
    }


    private fun getData(){
        showProgressDialog("加载中...")
        val map=HashMap<String,String>()

        classDisposable?.dispose()
        // Sends an empty parameter map; the request runs on the io scheduler and the callbacks run
        // on the main thread, where views may be touched.
        classDisposable=RetrofitWorker.getRetrofitWorker().getNewHomeClass(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object :DisposableObserver<RemoteResultBean<List<HomeClassBean>>>(){
                override fun onComplete() {

                }

                override fun onNext(result: RemoteResultBean<List<HomeClassBean>>) {
                    dismissProgressDialog()
                    // Only code 200 with non-empty data replaces the list; any other reply keeps
                    // the old list and pager and shows no message.
                    if(result.code==200
                        &&result.data!!.isNotEmpty()){
                        classList.clear()
                        classList.addAll(result.data!!)
                        if (classList.isNotEmpty()){
                            // The first received entry is discarded, so row 0 and page 0 show the
                            // second server entry; with a single entry the list ends up empty and
                            // both adapters report zero items.
                            classList.removeAt(0)
                            //默认选中第一个item
                            for (i in 0 until classList.size){
                                val homeClassBean = classList[i]
                                homeClassBean.isCheck=(0==i)
                            }

                            myClassAdapter!!.notifyDataSetChanged()
                            // Builds a new pager adapter each time data loads, after the list rows
                            // are refreshed.
                            setViewPager()
                        }
                    }
                }

                // An OtherException shows its own message; any other error shows a fixed
                // network-error text.
                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    if (e is OtherException){
                        showToastMsg(e.msg)
                    }else{
                        showToastMsg("网络加载出错了！")
                    }
                }
            })
    }


    private inner class MyClassHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var tvName: TextView ?= null
        var xian: View ?= null

        init {
            tvName=itemview.findViewById(R.id.newsort_classitem_tvName)
            xian=itemview.findViewById(R.id.newsort_classitem_xian)
        }
    }

    inner class MyClassAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.newsort_class_rvitem, parent, false)
            return MyClassHolder(view)
        }

        override fun getItemCount(): Int {
            return classList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (classList.isEmpty()){
                return
            }
            if (holder is MyClassHolder){
                val item=classList[position]
                holder. tvName!!.text=item.name?:""
                // A checked row gets a white background and a visible marker; other rows get gray,
                // and the marker is hidden but still takes up its space.
                if (item.isCheck){
                    holder.itemView.setBackgroundResource(R.drawable.shape_white)
                    holder.xian!!.visibility=View.VISIBLE
                }else{
                    holder.itemView.setBackgroundResource(R.color.gray_ef)
                    holder.xian!!.visibility=View.INVISIBLE
                }

                holder.itemView.setOnClickListener {
                    // Only moves the pager; the highlight then changes through onPageSelected. The
                    // captured position stays correct because every data change rebinds all rows.
                    newsort_vpTwoClass.setCurrentItem(position, true)
                }
            }
        }

    }

    companion object {
        /**
         * Creates the fragment with an empty argument Bundle.
         */
        fun newInstance():NewSortFragment{
            val args = Bundle()
            val fragment = NewSortFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
