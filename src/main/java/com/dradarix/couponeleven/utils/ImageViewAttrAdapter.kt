package com.dradarix.couponeleven.utils

import android.widget.ImageView

import androidx.databinding.BindingAdapter

/**
 * app:src="@{resId}" in the layouts: shows the drawable resource, or nothing for 0.
 */
@BindingAdapter("src")
fun setSrc(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}
