/*
 * Creates each page as a full-size ImageView added to the pager's container and removes it on
 * destroy; the view itself serves as the page's key.
 */
package com.dradarix.couponeleven.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.dradarix.couponeleven.R

/**
 * The guide pages of the first start, one page per list entry.
 */
class WelcomeViewAdapter(private val context: Context, private val list: ArrayList<Int>) : PagerAdapter() {

    /**
     * Holds because instantiateItem returns the page view as its key.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    /**
     * Only the list's size is used; every page shows the same logo image.
     */
    override fun getCount(): Int = list.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imageView.setImageResource(R.drawable.ic_login_center_logo)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
