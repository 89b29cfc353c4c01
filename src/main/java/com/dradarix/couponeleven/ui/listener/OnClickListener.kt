package com.dradarix.couponeleven.ui.listener

interface OnClickListener {
    /**
     * clickType tells the receiver which action fired, with its payload.
     */
    fun click(clickType:Int,`object`: Any)
}
