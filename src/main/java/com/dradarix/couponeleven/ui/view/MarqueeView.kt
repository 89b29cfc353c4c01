package com.dradarix.couponeleven.ui.view

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * A notice bar that shows one line of text at a time and flips to the next every few seconds.
 * A tap on a line reports its position.
 */
class MarqueeView : ViewFlipper {
    private var onItemClickListener: OnItemClickListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        flipInterval = 3000
        inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
    }

    /**
     * Shows the texts (simple HTML such as <font color>), one line each, and starts flipping
     * when there is more than one.
     */
    fun startWithList(list: List<String>) {
        stopFlipping()
        removeAllViews()
        for (i in list.indices) {
            val textView = TextView(context)
            textView.text = Html.fromHtml(list[i])
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.setSingleLine()
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            textView.setOnClickListener {
                onItemClickListener?.onItemClick(i, textView)
            }
            addView(textView)
        }
        if (list.size > 1) {
            startFlipping()
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, textView: TextView)
    }
}
