package com.dradarix.couponeleven.data.remote

import androidx.lifecycle.LiveData

import com.dradarix.couponeleven.data.bean.ErrorBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.data.remote.retrofit.exception.NoDataException
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.utils.AppUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Turns a request into the LiveData the view models hand to the screens.
 */
object LiveDataObservableAdapter {

    /**
     * The request starts when the LiveData gets its first active observer. It first shows Loading,
     * then Content with the answer, Empty for an empty body, or Error with the message and code.
     */
    fun <T> Observable<T>.fromObservableViewData(): LiveData<ViewDataBean<T>> {
        return ObservableViewLiveData(this)
    }

    private class ObservableViewLiveData<T>(private val observable: Observable<T>) : LiveData<ViewDataBean<T>>() {
        private var disposable: Disposable? = null

        override fun onActive() {
            super.onActive()
            // One LiveData stands for one request, so it is sent only once.
            if (disposable == null) {
                value = ViewDataBean.loading()
                disposable = observable.subscribe({
                    postValue(ViewDataBean.content(it))
                }, {
                    postValue(toViewData(it))
                })
            }
        }

        private fun toViewData(e: Throwable): ViewDataBean<T> {
            return when {
                e is NoDataException -> ViewDataBean.empty()
                e is OtherException -> ViewDataBean.error(ErrorBean(e.msg, e.code))
                !AppUtils.isNetConnected() -> ViewDataBean.error(ErrorBean("没有网络", -1))
                // The class name stays in the text, so parseErrorDate can tell a format error.
                else -> ViewDataBean.error(ErrorBean(e.toString(), -1))
            }
        }
    }
}
