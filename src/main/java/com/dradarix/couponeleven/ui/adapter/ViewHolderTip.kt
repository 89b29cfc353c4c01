package com.dradarix.couponeleven.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.databinding.PageListTipItemBinding

/**
 * The page-tip row of the lists (loading, empty, error). The adapters set databinding.pageTipBean
 * and the binding shows its tip text and image.
 */
class ViewHolderTip(val databinding: PageListTipItemBinding) : RecyclerView.ViewHolder(databinding.root)
