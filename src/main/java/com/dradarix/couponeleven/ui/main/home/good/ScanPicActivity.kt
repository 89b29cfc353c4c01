/*
 * Shows a full-screen pager of pictures taken from the serialized "pics" extra. Non-null entries
 * are copied into pics, which both PicAdapter (page count and image source) and showIndex (the
 * total in the title) read. initViews attaches the adapter, registers the page listener, jumps to
 * the requested page when it is valid, and then sets the title once directly.
 */
package com.dradarix.couponeleven.ui.main.home.good

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.utils.AppUtils

/**
 * 查看大图: pages through the pictures of the "pics" extra (image URLs or files), starting at
 * "position". The title shows "n/total"; a tap on a picture closes the viewer.
 */
class ScanPicActivity : BaseActivity() {
    /**
     * Filled once in initViews before the adapter is attached. Its size is both the pager's page
     * count and the title's total.
     */
    private val pics = ArrayList<Any>()

    override fun getViewLayoutId(): Int = R.layout.activity_scan_pic

    override fun initViews() {
        AppUtils.initImmersionBar(this, false)
        val extra = intent.getSerializableExtra("pics")
        // A missing extra, or one that is not a List, leaves pics empty and the pager with no
        // pages.
        if (extra is List<*>) {
            for (pic in extra) {
                // Null entries are dropped, so positions count only the real pictures: [a, null,
                // b] gives two pages.
                if (pic != null) pics.add(pic)
            }
        }
        val position = intent.getIntExtra("position", 0)

        val viewPager = findViewById<ViewPager>(R.id.mViewPager)
        viewPager.adapter = PicAdapter()
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showIndex(position)
            }
        })
        // An out-of-range start is ignored and page 0 stays. For example, position 5 with 3
        // pictures shows "1/3".
        if (position in pics.indices) {
            viewPager.currentItem = position
        }
        // Sets the title whether or not setting currentItem fired onPageSelected.
        showIndex(viewPager.currentItem)
    }

    private fun showIndex(position: Int) {
        // The position is zero-based, so page index 2 of 5 reads "3/5".
        findViewById<TextView>(R.id.tvTitle).text = String.format("%d/%d", position + 1, pics.size)
    }

    inner class PicAdapter : PagerAdapter() {
        /**
         * instantiateItem returns the ImageView itself as the page key, so identity comparison is
         * enough.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean = view == any

        override fun getCount(): Int = pics.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            // Glide loads whatever the entry is (a URL string or a file). The same placeholder
            // covers loading and failure.
            Glide.with(imageView)
                    .load(pics[position])
                    .apply(RequestOptions().placeholder(R.drawable.ic_good_place_holder).error(R.drawable.ic_good_place_holder))
                    .into(imageView)
            imageView.setOnClickListener { finish() }
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            // The key is the ImageView that instantiateItem added.
            container.removeView(any as View)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }
}
