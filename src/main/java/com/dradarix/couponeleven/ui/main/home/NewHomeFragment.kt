/*
 * Shows a home screen that fetches a category list, puts one local entry in front of it, and
 * builds a ViewPager and a tab navigator from that same list. A second request fetches a link and
 * an image for a floating button, which opens a web page only after the link has arrived. Both
 * requests go into one CompositeDisposable, which is cleared when the view is destroyed. Two
 * public methods slide the button sideways out of view and back, and a flag stops either direction
 * from running twice in a row.
 */
package com.dradarix.couponeleven.ui.main.home

import android.animation.ObjectAnimator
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
import com.dradarix.couponeleven.ui.main.home.message.MessageActivity
import com.dradarix.couponeleven.ui.main.home.search.SearchSelecteActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.ShopWebActivity
import com.dradarix.couponeleven.ui.view.ScaleGeneralTitleView
import com.dradarix.couponeleven.ui.viewfactory.NewHomeFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.newfragment_layout.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class NewHomeFragment : LazyFragment() {


    companion object {

        /**
         * 新建一个实例
         */
        fun newInstance(): NewHomeFragment {
            val fragment = NewHomeFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }





    private var newHomeFactory: NewHomeFactory? = null

    /**
     * Shared by the pager adapter, the navigator adapter and the page listener, so their counts
     * and indices always match. Index 0 is the local entry added in getData and has no bgImg, so
     * onPageSelected treats it on its own.
     */
    private var classList = ArrayList<HomeClassBean>()

    private var commonNavigator: CommonNavigator? = null




    /**
     * Stays empty until getLink gets code 200. A null link is stored as empty, so a tap on the
     * button shows a toast instead of opening a page.
     */
    private var activityLinkUrl: String = ""

    /**
     * clear() disposes the subscriptions but leaves the container usable, so requests started for
     * a later view of this same fragment instance can still be added.
     */
    private val disposables = CompositeDisposable()
    /**
     * Loading starts from initViews instead, so this hook does nothing.
     */
    override fun lazyLoad() {
    }

    override fun getViewLayoutId(): Int = R.layout.newfragment_layout

    /**
     * Disposing first stops late network callbacks from touching the synthetic views once they are
     * gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun initViews() {
        // Must be set before getData's reply reaches setViewPager, because getItem reads it with
        // !!.
        newHomeFactory = NewHomeFactory()

        getData()
        getLink()

        newhomefrag_llsearch.setOnClickListener {
            val intent = Intent(activity, SearchSelecteActivity::class.java)
            intent.putExtra("Type", 0)
            startActivity(intent)
        }
        newhomefrag_rlmessage.setOnClickListener {
            this@NewHomeFragment.startActivity(Intent(this@NewHomeFragment.activity, MessageActivity::class.java))
        }

        newhomefrag_activityBut.setOnClickListener {

            if (activityLinkUrl.length > 0) {
                val intent = Intent(activity, ShopWebActivity::class.java)
                intent.putExtra("url", activityLinkUrl)
                startActivity(intent)
            } else {
                showToastMsg("数据出错，请稍后再试！")
            }



        }

    }

    private fun setViewPager() {
        // A limit of 6 keeps six pages alive on each side of the current one. With seven or fewer
        // tabs, no page has its view destroyed while the user swipes.
        newhomefrag_viewpager.offscreenPageLimit = 6
        newhomefrag_viewpager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // FragmentPagerAdapter keeps created fragments in childFragmentManager, so getItem
                // runs only when no fragment exists yet for that position.
                return newHomeFactory!!.createFragment(position,classList[position])

            }

            override fun getCount(): Int {

                return classList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return classList[position].name
            }
        }
        newhomefrag_viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Page 0 shows the fixed top background. Any other page loads its category's bgImg
            // into the second image view and uses the thumb drawable if the load fails. INVISIBLE
            // keeps both views' layout space.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    newhomefrag_topbg.visibility = View.VISIBLE
                    newhomefrag_bgtop.visibility = View.INVISIBLE
                } else {
                    newhomefrag_topbg.visibility = View.INVISIBLE
                    newhomefrag_bgtop.visibility = View.VISIBLE
                    val bean = classList[position]
                    Glide.with(this@NewHomeFragment)
                        .asBitmap()
                        .apply(RequestOptions().error(R.drawable.ic_tribe_boy_thumb))
                        .load("http://img.example/app" + bean.bgImg)
                        .into(newhomefrag_bgtop)
                }
            }
        })

        // Title views are built from classList, so this navigator has exactly as many tabs as the
        // pager has pages.
        commonNavigator = CommonNavigator(activity)
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return classList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ScaleGeneralTitleView(context)
                colorTransitionPagerTitleView.normalColor = resources.getColor(R.color.white)
                colorTransitionPagerTitleView.textSize = 18f
                colorTransitionPagerTitleView.selectedColor = resources.getColor(R.color.white)
                colorTransitionPagerTitleView.text = classList[index].name
                colorTransitionPagerTitleView.setOnClickListener { newhomefrag_viewpager.currentItem = index }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {

                // Returning null draws no indicator, so only the title view shows which tab is
                // selected.
                return null
            }
        }
        newhomefrag_tablayout.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the navigator, so the tabs follow
        // swipes.
        ViewPagerHelper.bind(newhomefrag_tablayout, newhomefrag_viewpager)
    }


    /**
     * The progress dialog is dismissed in both onNext and onError. The pager is built only when
     * the code is 200 and the list is not empty; any other reply leaves the screen without tabs
     * and shows no message.
     */
    private fun getData() {
        showProgressDialog("加载中...")
        val params = HashMap<String, String>()
        disposables.add(RetrofitWorker.getRetrofitWorker().getHomeClass(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<RemoteResultBean<List<HomeClassBean>>>() {
                override fun onComplete() {
                }

                override fun onNext(it: RemoteResultBean<List<HomeClassBean>>) {
                    dismissProgressDialog()
                    if (it.code == 200) {
                        if (!it.data!!.isEmpty()) {
                            // Clearing before refilling means a repeated call cannot duplicate
                            // tabs. For example, three server categories give four tabs, and index
                            // 0 is the local entry.
                            classList.clear()
                            val bean = HomeClassBean()
                            bean.name = "精选"
                            classList.add(bean)
                            classList.addAll(it.data!!)
                            setViewPager()
                        }
                    }

                }


                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    // OtherException carries a message that is shown as is; every other error gets
                    // a general toast.
                    if (e is OtherException) {
                        showToastMsg(e.msg)
                    } else {
                        showToastMsg("网络加载出错了！")
                    }
                }
            }))


    }


    /**
     * Shows no progress dialog and ignores errors. On failure the button keeps its current image
     * and its click keeps showing the error toast.
     */
    private fun getLink() {
        val hashMap = HashMap<String, String>()
        disposables.add(RetrofitWorker.getRetrofitWorker().getAlipayLink(hashMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<HomeActivityLink>>() {
                override fun onComplete() {


                }

                override fun onNext(it: RemoteResultBean<HomeActivityLink>) {
                    if (200 == it.code) {
                        it.data?.let { homeActivityLink ->
                            activityLinkUrl = homeActivityLink.link ?: ""

                            // If the fragment is detached, the image load is skipped, but the link
                            // has already been stored above.
                            Glide.with(context ?: return@let)
                                .asBitmap()
                                .apply(
                                    RequestOptions().circleCrop().placeholder(R.drawable.ic_tribe_boy_thumb)
                                        .error(R.drawable.ic_tribe_boy_thumb)
                                )
                                .load("http://img.example/app" + it.data!!.image_url)
                                .into(newhomefrag_activityBut)


                        }
                    }
                }

                override fun onError(e: Throwable) {


                }
            }))


    }

    /**
     * True after goneAnim has moved the button 120 px to the right; false while it sits at its
     * normal place, which is the starting state.
     */
    private var animType = false


    /**
     * Slides the button back from 120 to 0 over 500 ms, but only if goneAnim ran last; repeated
     * calls do nothing.
     */
    fun visibilityAnim() {
        if (!animType) {
            return
        }
        ObjectAnimator.ofFloat(newhomefrag_activityBut, View.TRANSLATION_X, 120f, 0f).setDuration(500).start()
        // The flag changes when the animation starts, not when it ends.
        animType = false
    }

    /**
     * Mirror of visibilityAnim: slides from 0 to 120 px and sets the flag, so a second call
     * returns at once until visibilityAnim runs.
     */
    fun goneAnim() {
        if (animType) {
            return
        }
        ObjectAnimator.ofFloat(newhomefrag_activityBut, View.TRANSLATION_X, 0f, 120f).setDuration(500).start()
        animType = true

    }


}
