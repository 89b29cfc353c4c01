/*
 * Gives the first four grid positions the full two-span width and one span to each later position,
 * so those items sit two to a row.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import androidx.recyclerview.widget.GridLayoutManager

/**
 * 前四项占满整行，其余每行两项
 */
class HomeChoicenessSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {


    override fun getSpanSize(position: Int): Int {
        return if (position == 0 || position == 1 || position == 2 || position == 3)
            2
        else
            1
    }

}
