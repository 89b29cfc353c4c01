package com.dradarix.couponeleven.ui.listener

interface OnLongClickListener {
    /**
     * onLongClick separates long presses from plain clicks; the payload may be null.
     */
    fun click(onLongClick: Boolean, clickType: Int, `object`: Any?)
}
