/*
 * Shows a list of items as pages in a ViewPager, choosing the page layout and binding from the
 * constructor's type. Type 0 loads each item into an image view with Glide, type 1 binds a
 * TaobaoGoodBean's platform label, title, prices and picture, and type 2 only inflates its layout.
 * For type 1, a touch listener converts where a finger lifts into the previous, current or next
 * page and passes that index and item to the listener. Each page's View is both added to the
 * container and returned as its key, which isViewFromObject and destroyItem rely on.
 */
package com.dradarix.couponeleven.ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils

import java.text.DecimalFormat

class ClipViewPagerAdapter(val mViewPager: ViewPager?, val list: List<Any>, val type: Int, val listener: OnClickListener) : PagerAdapter() {
    override fun isViewFromObject(view: View, any: Any): Boolean {
        // The key returned by instantiateItem is the page View itself, so identity with the View
        // is all that is needed.
        return view == any
    }

    override fun getCount(): Int {
        return list.size
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var contentView: View
        when (type) {
            // Only the layout depends on type; any value other than 0, 1 or 2 falls back to the
            // type 0 layout but gets no binding below.
            0 -> contentView = LayoutInflater.from(container.context).inflate(R.layout.share_invite_pic_item, container, false)
            2 -> contentView = LayoutInflater.from(container.context).inflate(R.layout.fra_tribe_item, container, false)
            1 -> contentView = LayoutInflater.from(container.context).inflate(R.layout.home_list_item, container, false)
            else -> contentView = LayoutInflater.from(container.context).inflate(R.layout.share_invite_pic_item, container, false)
        }
        when (type) {
            0 -> {
                Glide.with(contentView)
                        .asBitmap()
                        .apply(RequestOptions().centerCrop())
                        .load(list[position])
                        .into(contentView.findViewById<ImageView>(com.pqhapp.android.R.id.ivSharePic))
            }
            1 -> {
                // The pattern always keeps one digit before and after the point, so 0.5 stays
                // "0.5" and 12.0 shows as "12.0".
                val decimalFormat = DecimalFormat("#0.0")
                val bean = list[position] as TaobaoGoodBean
                // A user_type of exactly "0" picks the first label, and any other value, including
                // an empty one, picks the second.
                contentView.findViewById<TextView>(R.id.tvGoodPlatform).text = if (bean.user_type == "0") "淘宝" else "天猫"
                contentView.findViewById<TextView>(com.pqhapp.android.R.id.tvGoodName).text = bean.title
                contentView.findViewById<TextView>(R.id.tvCouponPrice).text = decimalFormat.format(bean.final_price.toDouble())
                contentView.findViewById<TextView>(R.id.tvOriginalPrice).text = decimalFormat.format(bean.original_price.toDouble())
                (contentView.findViewById<TextView>(R.id.tvOriginalPrice)).paintFlags = (contentView.findViewById<TextView>(R.id.tvOriginalPrice)).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                Glide.with(contentView).asBitmap()
                        .apply(RequestOptions().placeholder(R.drawable.ic_good_place_holder))
                        .load(bean.pict_url)
                        .into(contentView.findViewById<ImageView>(com.pqhapp.android.R.id.ivGoodImage))
            }
        }
        // Stores the page index on its View.
        contentView.tag = position
        if (type == 1)
            // Returning true consumes every touch event, so the page gets no ordinary clicks and
            // taps are handled only on ACTION_UP.
            contentView.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    calculateClickPosition(event.rawX, v)
                }
                true
            }
        // The View must be attached here, because ViewPager expects instantiateItem to add the
        // page to the container itself.
        container.addView(contentView)
        return contentView
    }

    // Maps a tap to the previous, current or next page and reports that item
    private fun calculateClickPosition(rawX: Float, v: View) {
        // Width 1080 and page 400 give padding 360 and indent (1080-400-720)/2 = -20, so rawX
        // below 340 is the previous page, below 740 the current one, and anything else the next.
        mViewPager?.apply {
            val screenWidth = AppUtils.getDisplayMetrics(v.context).widthPixels
            val viewWidth = v.width
            val viewPaddingWidth = (viewWidth * 0.9).toInt()
            val indent = (screenWidth - viewWidth - viewPaddingWidth * 2) / 2
            var currentPosition = currentItem
            when {
                rawX < indent + viewPaddingWidth -> --currentPosition
                rawX < indent + viewPaddingWidth + viewWidth -> Unit
                else -> ++currentPosition
            }
            // A tap beside the first or last page yields -1 or list.size and is dropped instead of
            // reported.
            if (currentPosition >= 0 && currentPosition < list.size)
                listener.click(currentPosition, list[currentPosition])
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Undoes the addView from instantiateItem, using the View that was returned as the key.
        container.removeView(any as View)
    }

}
