package com.dradarix.couponeleven.ui.listener

interface OnLongClickListener {
    /**
     * onLongClick separates long presses from plain clicks, with the payload.
     */
    fun click(onLongClick: Boolean, clickType: Int, `object`: Any)
}
