/*
 * Lets position zero take two grid spans while every other item takes one.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import androidx.recyclerview.widget.GridLayoutManager

class HeaderSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 0) 2 else 1
    }
}
