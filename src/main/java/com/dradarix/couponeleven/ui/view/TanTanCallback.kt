package com.dradarix.couponeleven.ui.view

import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.ui.listener.RenRenCallback

/**
 * The swipe callback of the stacked shop cards: a card swiped away in any direction goes to the
 * bottom of the stack.
 */
@Suppress("UNCHECKED_CAST")
class TanTanCallback(rv: RecyclerView, adapter: RecyclerView.Adapter<*>, list: ArrayList<Any>) :
    RenRenCallback(rv, adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>, list)
