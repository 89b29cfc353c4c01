/*
 * Pairs a page status with optional data and an optional error for a screen to render. The
 * companion factories choose the status; content, empty and loading always leave error null. Error
 * can keep stale data alongside the failure.
 */
package com.dradarix.couponeleven.data.bean

import com.dradarix.fuquan.data.bean.PageStatus

class ViewDataBean<T>(val status: PageStatus, val data: T?, val error: ErrorBean?) {

    companion object {
        fun <T> content(data: T?) = ViewDataBean(
            PageStatus.Content, data, null
        )

        fun <T> error(data: T?, error: ErrorBean) = ViewDataBean(
            PageStatus.Error, data, error
        )

        /**
         * Overloads without data pass null for it.
         */
        fun <T> error(error: ErrorBean) = error<T>(null, error)

        fun <T> empty(data: T?) = ViewDataBean(
            PageStatus.Empty, data, null
        )

        fun <T> empty() = empty<T>(null)

        fun <T> loading(data: T?) = ViewDataBean(
            PageStatus.Loading, data, null
        )

        fun <T> loading() = loading<T>(null)
    }
}
