/*
 * Shows a looping, auto-advancing image carousel. start copies the list and builds count + 2 image
 * views, where position 0 repeats the last image and position count + 1 repeats the first, then
 * hands them to BannerViewPager through BannerAdapter. When a scroll settles on one of those
 * copies, or a drag starts from one, onPageScrollStateChanged jumps without animation to the
 * matching real page, so paging seems endless. An RxJava timer started from onStart advances a
 * page every 3 seconds while isAutoScroll holds. Touches and onStop clear that flag, and onDestroy
 * disposes the timer.
 */
package com.dradarix.couponeleven.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Scroller

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.utils.AppUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    ViewPager.OnPageChangeListener, LifecycleListener {

    /**
     * Number of real images; real image k sits at pager position k + 1.
     */
    private var count = 0
    private var mBannerIndicator: BannerIndicator? = null
    lateinit var mViewPager: BannerViewPager
    /**
     * Last selected pager position, copies included; set by onPageSelected and advanced by the
     * timer.
     */
    var currentItem = 0
    var onPageClickListener: OnPageClickListener? = null
    private var disposable: Disposable? = null
    var onPageSelectListener: OnPageSelectListener? = null
    /**
     * Entries must be Int, loaded as a resource id, or String, loaded with spaces removed; any
     * other type fails the String cast in initImageView.
     */
    var imageUrls = mutableListOf<Any>()
    private var imageViews = mutableListOf<View>()
    /**
     * Picks placeholder drawable 1, 2, or the third for any other value; 3 also selects the other
     * layout and drops the side padding and page margin.
     */
    var placeHolderType = 1
    var needIndicator = true
    /**
     * Shared gate for the timer: cleared on touch down and onStop, set again on touch up, cancel,
     * outside and onStart.
     */
    private var isAutoScroll = true
    /**
     * Receive every pager callback after BannerView's own handling; bindListener appends, and
     * duplicates are kept.
     */
    var onPageChangeListeners = mutableListOf<ViewPager.OnPageChangeListener>()
    var cornerRadius = 0//圆角
    var isHome = false

    init {
        // Attributes are read by index into R.styleable.BannerView before initView, because the
        // layout choice and indicator lookup depend on placeHolderType and needIndicator; changing
        // those later does not re-inflate.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.BannerView, defStyleAttr, 0)
        placeHolderType = typedArray.getInt(3, 1)
        cornerRadius = typedArray.getInt(0, 0)
        needIndicator = typedArray.getBoolean(2, true)
        isHome = typedArray.getBoolean(1, false)
        typedArray.recycle()

        initView()
    }


    private fun initView() {
        // Inflating with attachToRoot true returns this FrameLayout itself, so the lookups below
        // search its new children.
        val layoutView: View = if (placeHolderType == 3) {
            LayoutInflater.from(context).inflate(R.layout.banner_layout_place_holder, this, true)
        } else {
            LayoutInflater.from(context).inflate(R.layout.banner_layout, this, true)
        }
        mViewPager = layoutView.findViewById(com.pqhapp.android.R.id.mViewPager)
        // When needIndicator is false the indicator stays null and every later ?. call on it does
        // nothing.
        if (needIndicator) {
            mBannerIndicator = layoutView.findViewById(R.id.mBannerIndicator)
        }
        initViewPagerScroll()
    }

    /**
     * Swaps ViewPager's private mScroller for one using the pager's own sInterpolator but a fixed
     * 800 ms duration, whatever duration the pager asks for, so every animated page change moves
     * at one speed. If a field is missing or inaccessible, the exception is swallowed and the
     * stock scroller stays.
     */
    private fun initViewPagerScroll() {
        try {
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true
            val scroller = object : Scroller(context, interpolatorField[null] as Interpolator) {
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                    super.startScroll(startX, startY, dx, dy, 800)
                }

                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
                    super.startScroll(startX, startY, dx, dy, 800)
                }
            }
            mScroller[mViewPager] = scroller
        } catch (ignore: NoSuchFieldException) {
        } catch (ignore: IllegalAccessException) {
        }
    }

    /**
     * Can be called again: each call rebuilds urls, views and adapter in this order, since the
     * views read imageUrls and count and the adapter reads imageViews.
     */
    fun start(list: List<Any>) {
        initImageUrl(list)
        initImageView()
        setAdapter()
    }

    private fun initImageUrl(list: List<Any>) {
        imageUrls.clear()
        imageUrls.addAll(list)
        count = imageUrls.size
    }

    private fun initImageView() {
        imageViews.clear()
        // An empty list leaves no views, so the adapter installed by setAdapter has zero pages.
        if (imageUrls.isEmpty()) {
            println("no pic 。。。。")
            return
        }
        // Inclusive range, so count + 2 views are built.
        for (i in 0..count + 1) {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            if (placeHolderType != 3) {
                // Padding is in raw pixels.
                imageView.setPadding(16, 0, 16, 0)
            }
            // With count = 3 and images A, B, C, the pages are C, A, B, C, A.
            val imageUrl: Any = if (i == 0) imageUrls[count - 1] else if (i == count + 1) imageUrls[0] else imageUrls[i - 1]
            imageViews.add(imageView)
            // The four branches differ only in the source handed to Glide and in whether
            // RoundedCorners is applied for a non-zero cornerRadius.
            if (imageUrl is Int) {
                if (cornerRadius != 0) {
                    Glide.with(context).load(imageUrl)
                        .apply(RequestOptions()
                            .placeholder(
                                when (placeHolderType) {
                                    1 -> R.drawable.ic_app_place_holder1
                                    2 -> R.drawable.ic_app_place_holder2
                                    else -> R.drawable.ic_app_place_holder3
                                }
                            )
                            .transform(RoundedCorners(AppUtils.dip2px(context, cornerRadius.toFloat()))))
                        .into(imageView)
                } else {
                    Glide.with(context).load(imageUrl)
                        .apply(RequestOptions()
                            .placeholder(
                                when (placeHolderType) {
                                    1 -> R.drawable.ic_app_place_holder1
                                    2 -> R.drawable.ic_app_place_holder2
                                    else -> R.drawable.ic_app_place_holder3
                                }
                            )
                        )
                        .into(imageView)
                }
            } else {
                if (cornerRadius != 0) {
                    Glide.with(context).load((imageUrl as String).replace(" ", ""))
                        .apply(RequestOptions()
                            .placeholder(
                                when (placeHolderType) {
                                    1 -> R.drawable.ic_app_place_holder1
                                    2 -> R.drawable.ic_app_place_holder2
                                    else -> R.drawable.ic_app_place_holder3
                                }
                            )
                            .transform(RoundedCorners(AppUtils.dip2px(context, cornerRadius.toFloat()))))
                        .into(imageView)
                } else {
                    Glide.with(context).load((imageUrl as String).replace(" ", ""))
                        .apply(RequestOptions()
                            .placeholder(
                                when (placeHolderType) {
                                    1 -> R.drawable.ic_app_place_holder1
                                    2 -> R.drawable.ic_app_place_holder2
                                    else -> R.drawable.ic_app_place_holder3
                                }
                            )
                        )
                        .into(imageView)
                }
            }
            // The listener is read at click time, so one bound after start still fires.
            // Subtracting 1 removes the leading copy, so inner views 1..count report 0..count - 1.
            imageView.setOnClickListener {
                if (onPageClickListener != null) {
                    onPageClickListener!!.click(imageViews.indexOf(imageView) - 1)
                }
            }
        }
    }

    private fun setAdapter() {
        // Removing before adding keeps repeated start calls from registering this view twice.
        mViewPager.removeOnPageChangeListener(this)
        mViewPager.addOnPageChangeListener(this)
        mViewPager.adapter = BannerAdapter()
        if (placeHolderType != 3) {
            // 24 dp converted to pixels for the display density.
            mViewPager.pageMargin =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24F, resources.displayMetrics).toInt()
        }
        // Opens on the first real image rather than the leading copy; currentItem is set too so
        // the timer counts from here.
        mViewPager.currentItem = 1
        // Keeps every page, both copies included, instantiated, so the instant jumps in
        // onPageScrollStateChanged land on pages that already exist.
        mViewPager.offscreenPageLimit = imageViews.size - 1 //多缓存了首尾页
        currentItem = 1
        // One image disables swiping and hides the indicator; the timer also skips it since it
        // needs count > 1. An empty list takes the else branch.
        if (imageUrls.size == 1) {
            mViewPager.setScrollable(false)
            mBannerIndicator?.visibility = GONE
        } else {
            mViewPager.setScrollable(true)
            if (needIndicator) {
                mBannerIndicator?.visibility = VISIBLE
                // The indicator gets the real image count, not the page count.
                mBannerIndicator?.initIndicator(imageUrls.size)
                mBannerIndicator?.bindViewPager(this)
            }
        }
    }

    /**
     * Runs before children see the event, so any touch inside the banner pauses the timer until
     * the gesture ends.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                isAutoScroll = false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                isAutoScroll = true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Pages are the prebuilt views themselves: instantiateItem attaches the view and returns it as
     * the key that isViewFromObject compares.
     */
    private inner class BannerAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return imageViews.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(imageViews[position])
            return imageViews[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

    }

    /**
     * When a copy page is showing as scrolling settles or a drag starts, jumps without animation
     * to its real twin: 0 goes to count and count + 1 goes to 1. With count = 3, settling on page
     * 4 snaps to page 1, and the jump fires onPageSelected, which updates currentItem.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> {
                if (currentItem == 0) {
                    mViewPager.setCurrentItem(count, false)
                } else if (currentItem == count + 1) {
                    mViewPager.setCurrentItem(1, false)
                }
            }
            ViewPager.SCROLL_STATE_DRAGGING -> {
                if (currentItem == count + 1) {
                    mViewPager.setCurrentItem(1, false)
                } else if (currentItem == 0) {
                    mViewPager.setCurrentItem(count, false)
                }
            }
        }
        // Forwarded after any snap, so outside listeners see the state once the jump is done.
        for (listener in onPageChangeListeners) {
            listener.onPageScrollStateChanged(state)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        for (listener in onPageChangeListeners) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageSelected(position: Int) {
        currentItem = position
        for (listener in onPageChangeListeners) {
            listener.onPageSelected(position)
        }
        // Reports the real image index: with count = 3, position 4 gives 0, position 0 gives 2 and
        // position 2 gives 1.
        onPageSelectListener?.select(if (position == count + 1) 0 else if (position == 0) count - 1 else position - 1)
    }

    /**
     * Glide LifecycleListener callback; resumes auto-scroll and starts the timer if none exists
     * yet.
     */
    override fun onStart() {
        isAutoScroll = true
        bindProgressQuery()
        println("onStart")
    }

    /**
     * Only pauses through the flag; the timer keeps ticking until onDestroy.
     */
    override fun onStop() {
        isAutoScroll = false
        println("onStop")
    }

    override fun onDestroy() {
        unbindProgressQuery()
        println("onDestroy")
    }

    /**
     * 启动自动轮播定时器
     */
    private fun bindProgressQuery() {
        // The null check makes repeated onStart calls share one timer. Ticks come after 3000 ms
        // and then every 3000 ms, and are observed on the main thread so accept may change the
        // pager.
        if (disposable == null) {
            disposable = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long?) {
                        if (count > 1 && isAutoScroll) {
                            // Moves one page and wraps after the trailing copy: with count = 3, 1
                            // goes to 2, 2 to 3, 3 to 4, and 4 to (4 % 4) + 1 = 1.
                            currentItem = (currentItem % (count + 1)) + 1
                            // Reaching page 1 is done without animation; every other step animates
                            // through the 800 ms scroller.
                            if (currentItem == 1) {
                                mViewPager.setCurrentItem(currentItem, false)
                            } else {
                                mViewPager.setCurrentItem(currentItem)
                            }
                        }
                    }
                })
        }
    }

    /**
     * 解绑
     */
    private fun unbindProgressQuery() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
                disposable = null
            }
        }
    }

    /**
     * 监听事件
     *
     * @param listener listener
     */
    fun bindListener(listener: ViewPager.OnPageChangeListener) {
        onPageChangeListeners.add(listener)
    }

    /**
     * 绑定点击监听
     *
     * @param listener listener
     */
    fun bindOnPageClickListener(listener: OnPageClickListener) {
        // Replaces any earlier listener, the same as assigning onPageClickListener.
        onPageClickListener = listener
    }

    /**
     * 页面点击监听
     */
    interface OnPageClickListener {
        /**
         * Receives the image index computed in the click handler set in initImageView.
         */
        fun click(position: Int)
    }

    /**
     * 绑定页面选中监听
     *
     * @param listener listener
     */
    fun bindPageSelectListener(listener: OnPageSelectListener) {
        onPageSelectListener = listener
    }

    interface OnPageSelectListener {
        /**
         * Receives the real image index derived in onPageSelected.
         */
        fun select(position: Int)
    }
}
