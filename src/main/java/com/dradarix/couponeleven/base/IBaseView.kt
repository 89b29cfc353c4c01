package com.dradarix.couponeleven.base

/**
 * What every screen offers to its data callbacks: a toast and the blocking progress dialog.
 * BaseActivity and LazyFragment implement it.
 */
interface IBaseView {
    fun showToastMsg(msg: String)

    fun showProgressDialog(msg: String)

    fun dismissProgressDialog()
}
