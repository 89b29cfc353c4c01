/*
 * Builds the home screen: it loads the category list from the server, turns it into a swipeable
 * pager with a tab indicator, shows an optional promotional button fetched afterwards, and offers
 * a search panel for text found on the clipboard. initViews wires all clicks and calls getData,
 * which on success fills classList and then calls setViewPager and getLink in that order.
 * classList is the shared state read by both pager adapters, the category popup and the background
 * loaders. Lifecycle hooks drive the clipboard check: onResume schedules it, onPause hides its
 * panel, and onDestroyView cancels pending requests and removes the clipboard listener.
 */
package com.dradarix.couponeleven.ui.main.home

import android.animation.ObjectAnimator
import android.content.ClipboardManager
import android.content.ClipboardManager.OnPrimaryClipChangedListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.HomeActivityLink
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.home.message.MessageActivity
import com.dradarix.couponeleven.ui.main.home.search.HomeSearchActivity
import com.dradarix.couponeleven.ui.main.home.search.SearchSelecteActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.ShopWebActivity
import com.dradarix.couponeleven.ui.main.me.invite.ShareInvitePicActivity
import com.dradarix.couponeleven.ui.main.special.BrandSpecialActivity
import com.dradarix.couponeleven.ui.main.special.NewManFreeActivity
import com.dradarix.couponeleven.ui.popupwindow.HomeClassPopupWindow
import com.dradarix.couponeleven.ui.viewfactory.HomeFactory
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.ui.view.ScaleGeneralTitleView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_home.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Passes itself as the OnClickListener into HomeClassPopupWindow, so category selections from the
 * popup return through click.
 */
class HomeFragment : LazyFragment(), OnClickListener {
    /**
     * 是否滑动
     */
    private var animType = false
    private var newHomeFactory: HomeFactory? = null
    /**
     * Set only by a successful getLink response; while it is null, tapping the activity button
     * does nothing.
     */
    private var homeActivityLink: HomeActivityLink? = null
    private var commonNavigator: CommonNavigator? = null
    private var mLastPosition = 0

    /**
     * getData refills this same instance with clear and addAll instead of reassigning it, so every
     * holder of the reference, including the popup, keeps pointing at the current categories.
     */
    private var classList: ArrayList<HomeClassBean> = ArrayList()
    /**
     * Created in initViews and recreated in showPopupWindow if still null; its dismiss listener
     * restores the tabs and category icon that showPopupWindow hides.
     */
    private var popupwindow: HomeClassPopupWindow? = null

    override fun initViews() {
        newHomeFactory = HomeFactory()
        home_ivXL.setOnClickListener { view -> showPopupWindow() }
        newhomefrag_rlmessage.setOnClickListener { startActivity(Intent(activity, MessageActivity::class.java)) }
        //搜索
        newhomefrag_llsearch.setOnClickListener(View.OnClickListener {
            val intent = Intent(activity, SearchSelecteActivity::class.java)
            intent.putExtra("Type", 0)
            startActivity(intent)
        })
        //购物车
        home_tvGWC.setOnClickListener(View.OnClickListener { startActivity(Intent(activity, BrandSpecialActivity::class.java)) })
        //我的-邀请码
        home_tvYQM.setOnClickListener(View.OnClickListener {
            startActivity(Intent(activity, ShareInvitePicActivity::class.java))
        })
        // Hides the panel but leaves mCopyContent as it was, so the clipboard text stays available
        // until a later check replaces it.
        ivSearchClose.setOnClickListener {
            home_clSearchContent.visibility = View.GONE
        }
        // If the clipboard held "phone case", this starts HomeSearchActivity with KeyWord "phone
        // case" and SearchType "PDD"; tvSearchTB below does the same with "TB".
        tvSearchPDD.setOnClickListener {
            home_clSearchContent.visibility = View.GONE
            val intent = Intent(
                context, HomeSearchActivity::class.java
            )
            intent.putExtra("KeyWord", mCopyContent)
            intent.putExtra("SearchType", "PDD")
            startActivity(intent)
        }
        tvSearchTB.setOnClickListener {
            home_clSearchContent.visibility = View.GONE
            val intent = Intent(
                context, HomeSearchActivity::class.java
            )
            intent.putExtra("KeyWord", mCopyContent)
            intent.putExtra("SearchType", "TB")
            startActivity(intent)
        }
        // An empty listener still makes the panel clickable, so taps on its background are
        // consumed instead of reaching the views underneath.
        home_clSearchContent.setOnClickListener {

        }

        // Branches on the link type: "Link" opens a web page, "NEWMENFREE" opens the free-item
        // page, and any other type, including "SDK_Link", starts nothing.
        newhomefrag_activityBut.setOnClickListener {
            if (null != homeActivityLink) {//活动链接
                when (homeActivityLink!!.type) {
                    "Link"//默认链接
                    -> {
                        val intent = Intent(activity, ShopWebActivity::class.java)
                        // A null link is replaced by an empty string, so the target activity
                        // always receives a String extra.
                        if (homeActivityLink!!.link != null)
                            intent.putExtra("url", homeActivityLink!!.link)
                        else
                            intent.putExtra("url", "")
                        startActivity(intent)
                    }
                    "SDK_Link"
                    -> {
                    }
                    "NEWMENFREE"//0元购
                    -> {
                        val intent = Intent(context, NewManFreeActivity::class.java)
                        if (homeActivityLink!!.link != null)
                            intent.putExtra("FavoritesID", homeActivityLink!!.link)
                        else
                            intent.putExtra("FavoritesID", "")
                        // Without a server-supplied name, the page falls back to the fixed default
                        // title.
                        if (homeActivityLink!!.name != null)
                            intent.putExtra("Name", homeActivityLink!!.name)
                        else
                            intent.putExtra("Name", "新人0元购")
                        startActivity(intent)
                    }

                }
            }
        }

        popupwindow = HomeClassPopupWindow(requireContext(), classList, this)
        popupwindow!!.setOnDismissListener {
            //回显标签
            newhomefrag_tablayout.visibility = View.VISIBLE
            //显示最左侧分类icon
            home_ivXL.visibility = View.VISIBLE
        }
        //活动按钮宽度的0.8倍
        newhomefrag_activityBut.post {
            distance = newhomefrag_activityBut.width.toDouble().times(0.8).toFloat()
        }

        // The data chain runs only from here: categories first, then the activity link.
        getData()
    }

    /**
     * 分类选择框
     */
    private fun showPopupWindow() {
        if (null == popupwindow) {
            popupwindow = HomeClassPopupWindow(requireContext(), classList, this)
            popupwindow!!.setOnDismissListener {
                //回显标签
                newhomefrag_tablayout.visibility = View.VISIBLE
                //显示最左侧分类icon
                home_ivXL.visibility = View.VISIBLE
            }
        }
        // Showing only when not already visible stops a second tap from re-anchoring the popup.
        // INVISIBLE rather than GONE keeps the header's layout stable while the popup covers it.
        if (!popupwindow!!.isShowing) {
            popupwindow!!.showAsDropDown(home_tvYQM, 0, 0)
            //隐藏标签
            newhomefrag_tablayout.visibility = View.INVISIBLE
            //隐藏最左侧分类icon
            home_ivXL.visibility = View.INVISIBLE
        }
    }

    /**
     * Jumps the pager to the chosen category with a smooth scroll; bean is ignored.
     */
    override fun click(index: Int, bean: Any) {
        newhomefrag_viewpager.setCurrentItem(index, true)
    }


    override fun onResume() {
        super.onResume()
        // Called on every resume, but registerClipEvents schedules nothing while an earlier
        // delayed check is still pending.
        registerClipEvents()

    }

    override fun onPause() {
        super.onPause()
        // Hiding the panel on pause keeps stale clipboard suggestions from lingering when the user
        // returns.
        hideSearchWindow()
    }

    /**
     * 隐藏搜索界面
     */
    fun hideSearchWindow() {
        home_clSearchContent.visibility = View.GONE
    }

    /**
     * 设置主页ViewPager
     */
    private fun setViewPager() {

        // Requires classList to be non-empty, because setTopBG reads index 0; getData calls this
        // only after checking that the list is not empty.
        setTopBG()
        //显示最左侧分类icon
        home_ivXL.visibility = View.VISIBLE

        //设置Tablayout
        newhomefrag_viewpager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            // Pages are created lazily by HomeFactory from the position and that category's bean,
            // and are kept under childFragmentManager so they live inside this fragment.
            override fun getItem(position: Int): Fragment {
                return newHomeFactory!!.createFragment(position, classList[position])
            }

            override fun getCount(): Int {
                // Both this adapter and the navigator adapter report classList.size, which keeps
                // the tabs and pages aligned.
                return classList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return classList[position].name
            }
        }

        newhomefrag_viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Page 0 uses the first category's background in newhomefrag_topbg. Every other
                // page hides that view and shows newhomefrag_bgtop instead.
                if (position == 0) {
                    setTopBG()
                } else {
                    // The popup is told position minus one, so selecting page 3 calls setIndex(2);
                    // page 0 never updates it.
                    popupwindow!!.setIndex(position -1)
                    //顶部背景色彩
                    newhomefrag_topbg.visibility = View.INVISIBLE
                    //顶部背景图片
                    newhomefrag_bgtop.visibility = View.VISIBLE
                    // Each selection reloads the chosen category's bgImg behind the image host
                    // prefix, falling back to the error drawable if loading fails.
                    val bean = classList[position]
                    Glide.with(this@HomeFragment)
                        .asBitmap()
                        .apply(RequestOptions().error(R.drawable.ic_tribe_boy_thumb))
                        .load("http://img.example/revision" + bean.bgImg)
                        .into(newhomefrag_bgtop)
                }
            }
        })
        commonNavigator = CommonNavigator(activity)
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return classList.size
            }

            // Each tab shows its category name in the light gray at rest and white when selected;
            // tapping it moves the pager to that index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView =
                    ScaleGeneralTitleView(context)
                simplePagerTitleView.normalColor = resources.getColor(R.color.gray_f3f4)
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.selectedColor = resources.getColor(R.color.white)
                simplePagerTitleView.text = classList[index].name
                simplePagerTitleView.setOnClickListener { newhomefrag_viewpager.setCurrentItem(index) }
                return simplePagerTitleView
            }

            // MODE_EXACTLY keeps the underline at a fixed 20 dp width and 2 dp height regardless
            // of title length.
            override fun getIndicator(context: Context): IPagerIndicator {
                val wrapLinePagerIndicator = LinePagerIndicator(context)
                wrapLinePagerIndicator.setColors(resources.getColor(R.color.white))
                wrapLinePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                wrapLinePagerIndicator.lineWidth = AppUtils.dip2px(requireContext(),20f)
                wrapLinePagerIndicator.lineHeight = AppUtils.dip2px(requireContext(),2f)
                return wrapLinePagerIndicator
            }
        }

        commonNavigator!!.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                }
            }
        newhomefrag_tablayout.navigator = commonNavigator
        // The bind forwards pager scroll and selection events to the indicator, so the tabs follow
        // swipes.
        ViewPagerHelper.bind(newhomefrag_tablayout, newhomefrag_viewpager)
    }

    /**
     * 最上层背景
     */
    private fun setTopBG() {
        //顶部背景色彩
        newhomefrag_topbg.visibility = View.VISIBLE
        newhomefrag_bgtop.visibility = View.INVISIBLE
        // Reads index 0 with no bounds check; callers must ensure classList has at least one item.
        val bean = classList[0]
        Glide.with(this@HomeFragment)
            .asBitmap()
            .apply(RequestOptions().error(R.drawable.ic_tribe_boy_thumb))
            .load("http://img.example/revision" + bean.bgImg)
            .into(newhomefrag_topbg)
    }

    /**
     * 获取首页分类
     */
    private fun getData() {
        // Sends an empty parameter map. The progress dialog is dismissed in both onNext and
        // onError, so neither outcome leaves it showing.
        showProgressDialog("加载中...")
        val map = HashMap<String, String>()
        requestDisposables.add(RetrofitWorker.getRetrofitWorker().getNewHomeClass(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<List<HomeClassBean>>>() {
                override fun onNext(it: RemoteResultBean<List<HomeClassBean>>) {
                    dismissProgressDialog()
                    // Only code 200 with a non-empty list replaces the categories. Any other
                    // response leaves classList and the pager untouched and shows no message.
                    if (it.code == 200) {
                        if (!it.data!!.isEmpty()) {
                            classList.clear()
                            classList.addAll(it.data!!)
                            setViewPager()
                            getLink()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    // OtherException carries its own message for the toast; every other failure
                    // shows the generic network error text.
                    if (e is OtherException) {
                        showToastMsg(e.msg)
                    }else{
                        showToastMsg("网络加载出错了！")
                    }
                }

                override fun onComplete() {}

            }))

    }
    private fun getLink() {
        val map = HashMap<String, String>()
        requestDisposables.add(RetrofitWorker.getRetrofitWorker().getAlipayLink(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<HomeActivityLink>>() {
                override fun onNext(it: RemoteResultBean<HomeActivityLink>) {
                    // Requires both code 200 and non-null data before the button is shown and
                    // homeActivityLink is set.
                    if (200 == it.code && null != it.data) {
                        newhomefrag_activityBut.visibility = View.VISIBLE
                        homeActivityLink = it.data
                        // image_url is appended to a fixed host prefix.
                        val imgUrl = "http://img.example/app" + homeActivityLink!!.image_url//新人0元购图片
                        // A URL containing ".gif" is decoded as an animated GIF; anything else is
                        // loaded as a static bitmap.
                        if (imgUrl.length > 0 && imgUrl.contains(".gif")) {
                            Glide.with(requireActivity())
                                .asGif()
                                .apply(
                                    RequestOptions()
                                        .error(R.drawable.ic_tribe_boy_thumb)
                                )
                                .load(imgUrl)
                                .into(newhomefrag_activityBut)
                        } else {
                            Glide.with(requireActivity())
                                .asBitmap()
                                .apply(
                                    RequestOptions()
                                        .error(R.drawable.ic_tribe_boy_thumb)
                                )
                                .load(imgUrl)
                                .into(newhomefrag_activityBut)
                        }
                    }

                }

                override fun onError(e: Throwable) {
                    // On a failed request the button is removed from the layout entirely.
                    newhomefrag_activityBut.visibility = View.GONE
                }

                override fun onComplete() {

                }
            }))
    }

    /**
     * 位移动画 出现
     */
    fun visibilityAnim() {
        // animType true means the button has already slid out, so this returns early unless it is
        // hidden.
        if (!animType) {
            return
        }
        // Moves the button from 120 px right of its laid-out spot back to 0 over 500 ms.
        ObjectAnimator.ofFloat(
            newhomefrag_activityBut, View.TRANSLATION_X, 120F, 0F
        )
            .setDuration(500).start()
        animType = false
    }

    /**
     * 位移动画 隐藏
     */
    fun goneAnim() {
        // Repeated calls while already hidden do nothing, so each hide is paired with at most one
        // reveal.
        if (animType) {
            return
        }
        // The reverse of visibilityAnim: slides the button 120 px to the right over 500 ms.
        ObjectAnimator.ofFloat(
            newhomefrag_activityBut, View.TRANSLATION_X, 0F, 120F
        )
            .setDuration(500).start()
        animType = true
    }

    private var distance: Float = 0f

    /**
     * Holds the pending delayed clipboard check. While it is non-null, registerClipEvents does not
     * schedule another one.
     */
    private var disposable: Disposable? = null

    /**
     * Tracks in-flight network requests so onDestroyView can cancel them before their callbacks
     * touch views that no longer exist.
     */
    private val requestDisposables = CompositeDisposable()

    override fun onDestroyView() {
        // clear disposes the current requests but leaves the container usable if the view is
        // created again.
        requestDisposables.clear()
        disposable?.dispose()
        disposable = null
        // Unregisters from the system clipboard service so it no longer calls back into a
        // destroyed view.
        mOnPrimaryClipChangedListener?.let { mClipboardManager?.removePrimaryClipChangedListener(it) }
        mOnPrimaryClipChangedListener = null
        super.onDestroyView()
    }

    /**
     * The last clipboard text offered in the search panel; the PDD and TB buttons send it as
     * KeyWord.
     */
    var mCopyContent = ""

    /**
     * 注册监听粘贴板
     */
    var mClipboardManager: ClipboardManager? = null
    var mOnPrimaryClipChangedListener: OnPrimaryClipChangedListener? = null

    /**
     * Waits 3 seconds, then reads the clipboard on the main thread and, if its first item holds
     * new text, shows the search panel with that text.
     */
    private fun registerClipEvents() {
        if (null == disposable)
            disposable = Observable.just("main")
                .delay(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mClipboardManager =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Removes any earlier listener before creating a new one, so repeated checks
                    // do not stack registrations.
                    mOnPrimaryClipChangedListener?.let { mClipboardManager!!.removePrimaryClipChangedListener(it) }
                    mOnPrimaryClipChangedListener = object : OnPrimaryClipChangedListener {
                        override fun onPrimaryClipChanged() {
                            //剪切板内容改变会回调该方法
                            // 1.判断当前剪切板上是否有内容
                            if (!(mClipboardManager!!.hasPrimaryClip())) {
                                return
                            }
                            if (mClipboardManager!!.primaryClip == null) {
                                return
                            }
                        }
                    }

                    if (mClipboardManager!!.primaryClip != null) {
                        // Only the first clip item is read; non-text items give an empty string,
                        // which is never shown.
                        val content = mClipboardManager!!.primaryClip!!.getItemAt(0).text?.toString() ?: ""
                        val recordContent = AppUtils.getString("copySearchContent", "")
                        //控制显示弹窗
                        if (content.isNotEmpty() && recordContent != content) {
                            AppUtils.setString("copySearchContent", content)
                            home_clSearchContent.visibility = View.VISIBLE
                            mCopyContent = content
                            tvSearchContent.text = content
                        }
                        // The listener is added only when a clip exists; afterwards the pending
                        // check is released so the next onResume can schedule a new one.
                        mClipboardManager!!.addPrimaryClipChangedListener(
                            mOnPrimaryClipChangedListener
                        )
                        //释放延时订阅
                        disposable?.dispose()
                        disposable = null
                    }
                }
    }

    /**
     * Layout resource that LazyFragment inflates for this screen.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun lazyLoad() {

    }

    companion object {
        /**
         * Attaches an empty Bundle as arguments; the fragment reads nothing from it.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
