package com.dradarix.couponeleven.ui.listener

interface OnClickListener {
    /**
     * clickType tells the receiver which action fired; the payload may be null.
     */
    fun click(clickType:Int,`object`: Any?)
}
