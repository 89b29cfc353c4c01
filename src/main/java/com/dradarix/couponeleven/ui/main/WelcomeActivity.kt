/*
 * First-run introduction: a three-page ViewPager with a page indicator that auto-advances until
 * the last page, where a button stores the first-launch flag and opens login. Before setup, the
 * pager's scroller is replaced by reflection so that page changes take a fixed one second. The
 * pager listeners write the page-selected time and the touch flag, and the timer's resumeAnimation
 * reads them. As a result, auto-advance waits while a finger is down and for two seconds after any
 * page change.
 */
package com.dradarix.couponeleven.ui.main

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import android.widget.Scroller
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.adapter.WelcomeIndicatorAdapter
import com.dradarix.couponeleven.ui.adapter.WelcomeViewAdapter
import com.dradarix.couponeleven.ui.main.login.NewLoginActivity
import com.dradarix.couponeleven.utils.AppUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class WelcomeActivity : BaseActivity() {



    private var mWindowHeight = 0 //获得窗口高度
    private var mWindowWidth = 0 //获得窗口宽度

    private var isTouchIng = false//是否手指触摸中
    /**
     * Starts at 0, so the first timer check treats the first page as having been shown long
     * enough.
     */
    private var selectPageTime = 0L//当前的界面选中的时间


    override fun getViewLayoutId(): Int=R.layout.activity_welcome

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        mWindowWidth = AppUtils.getDisplayMetrics(this).widthPixels
        mWindowHeight = AppUtils.getDisplayMetrics(this).heightPixels
        initViewPagerScroll()
        initViewPager()
        findViewById<TextView>(R.id.tvGoMain).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Stores "1" under is_first, which SplashActivity checks so that later launches
                // skip this screen.
                AppUtils.setString("is_first","1")
                startActivity(Intent(this@WelcomeActivity, NewLoginActivity::class.java))
                finish()
            }
        })
    }

    /**
     * 初始化viewpager
     */
    private fun initViewPager() {
        // Three placeholder items give three pages, indices 0 to 2; an offscreenPageLimit of 3
        // keeps all of them created.
        findViewById<ViewPager>(R.id.mViewPager).adapter = WelcomeViewAdapter(this, arrayListOf(1,1,1))
        findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = 3
        findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(p0: Int) {
                // Resetting the time on every selection, whether it comes from a swipe or from the
                // timer, restarts the two-second wait in resumeAnimation.
                selectPageTime = System.currentTimeMillis()
                (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as WelcomeIndicatorAdapter).setPos(p0)
                (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as WelcomeIndicatorAdapter).notifyDataSetChanged()
                // On the last page, index 2, the button takes the indicator's place; INVISIBLE
                // keeps each hidden view's layout space.
                findViewById<TextView>(R.id.tvGoMain).visibility = if (p0 == 2) View.VISIBLE else View.INVISIBLE
                findViewById<RecyclerView>(R.id.mRecyclerView).visibility = if (p0 == 2) View.INVISIBLE else View.VISIBLE
            }
        })

        //记录手指是否按下,按下时暂停自动播放
        findViewById<ViewPager>(R.id.mViewPager).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isTouchIng = true
                    }
                    MotionEvent.ACTION_UP -> {
                        isTouchIng = false
                    }
                }
                return super@WelcomeActivity.onTouchEvent(event)
            }
        })

        val gl: LinearLayoutManager = LinearLayoutManager(this);
        gl.orientation = LinearLayoutManager.HORIZONTAL //设置为横向滑动
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = gl;
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = WelcomeIndicatorAdapter(0, arrayListOf(1,1,1))

        // post queues this on the main thread, so it runs after initViews has returned.
        findViewById<ViewPager>(R.id.mViewPager).post {
            AppUtils.setViewPagerScroller(this@WelcomeActivity, findViewById<ViewPager>(R.id.mViewPager))
        }
        countDown()

    }

    //每三秒播放一次动画viewpager
    private fun countDown() {
        if (disposable == null)
            // Tick 0 fires at once and is skipped, and each later tick, every 3 s, calls
            // resumeAnimation. The null check keeps a second call from stacking timers.
            disposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ aLong ->
                    if (aLong != null && aLong == 0L) {
                        return@subscribe
                    } else {
                        resumeAnimation()
                    }
                }, {
                    resumeAnimation()
                })
    }

    /**
     * 未触摸且选中页面超过2秒时,滑动到下一页
     */
    private fun resumeAnimation() {
        if (isTouchIng) return
        // Example: page 0, with selectPageTime 0, advances at the 3 s tick, and page 1, selected
        // then, is old enough at the 6 s tick. After a manual swipe at 5 s, the 6 s tick is
        // skipped because only 1 s has passed, and the 9 s tick advances.
        if (System.currentTimeMillis() - selectPageTime < 2000) return
        var i = findViewById<ViewPager>(R.id.mViewPager).currentItem + 1
        // Stops at the last page: on page 2, i is 3, which equals the count, so later ticks do
        // nothing.
        if (i < findViewById<ViewPager>(R.id.mViewPager).adapter!!.count) {//这个页码为滑动的动画,第一界面滑动到第二界面
            findViewById<ViewPager>(R.id.mViewPager).currentItem = i
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
        disposable?.dispose()
        disposable = null
    }

    /**
     * Shared by countDown and onDestroy; disposing in onDestroy stops ticks that would otherwise
     * reach this activity's views.
     */
    private var disposable: Disposable? = null


    private fun initViewPagerScroll() {
        try {
            // Reads ViewPager's private scroller and interpolator fields by name; if either is
            // missing or inaccessible, the exception is swallowed and the pager keeps its default
            // scroller.
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            val sInterpolator = ViewPager::class.java.getDeclaredField("sInterpolator")
            sInterpolator.isAccessible = true
            var scroller: Scroller = object : Scroller(this, sInterpolator.get(null) as Interpolator) {
                // 滑动时长固定为1秒
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                    // Both overloads ignore the requested duration and use 1000 ms, so page
                    // scrolls started through this scroller take one second.
                    super.startScroll(startX, startY, dx, dy, 1 * 1000)
                }

                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
                    super.startScroll(startX, startY, dx, dy, 1 * 1000)
                }
            }


            mScroller[findViewById<ViewPager>(R.id.mViewPager)] = scroller
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
        }

    }
}
