/*
 * Loads primary and secondary sort data on demand, using the same trigger pattern as the home view
 * model: refreshGet… methods post a FreshBean into a private MutableLiveData, and the matching
 * property lazily builds a switchMap that starts a RemoteDataSource request for each fresh
 * trigger. The two chains are independent, so refreshing one sort level never re-runs the other.
 */
package com.dradarix.couponeleven.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dradarix.couponeleven.data.bean.FreshBean
import com.dradarix.couponeleven.data.bean.PrimarySortBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.SecondarySortBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.data.remote.RemoteDataSource

class SortViewModel : BaseViewModel() {

    private var getPrimarySortsResult: LiveData<ViewDataBean<ResultBean<PrimarySortBean>>>? = null
    private val getPrimarySortsFresh = MutableLiveData<FreshBean>()
    /**
     * The custom getter runs on every read, but only the first read builds the chain; later reads
     * return the cached LiveData, so observers share it.
     */
    val primarySorts: LiveData<ViewDataBean<ResultBean<PrimarySortBean>>> get() {
        if (getPrimarySortsResult == null) {
            getPrimarySortsResult = Transformations.switchMap(getPrimarySortsFresh) {
                if (it.isFresh) {
                    RemoteDataSource.getInstance().getPrimarySorts(it.map)
                } else {
                    // isFresh false stops forwarding from the prior request without loading again.
                    null
                }
            }
        }
        return getPrimarySortsResult!!
    }

    fun refreshGetPrimarySorts(map: HashMap<String, String>, isFresh: Boolean) {
        if (judgeUser(map)) {
            return
        }
        getPrimarySortsFresh.value = FreshBean(map, isFresh)
    }

    private var getSecondarySortsResult: LiveData<ViewDataBean<ResultBean<SecondarySortBean>>>? = null
    private val getSecondarySortsFresh = MutableLiveData<FreshBean>()
    val secondarySorts: LiveData<ViewDataBean<ResultBean<SecondarySortBean>>> get() {
        if (getSecondarySortsResult == null) {
            getSecondarySortsResult = Transformations.switchMap(getSecondarySortsFresh) {
                if (it.isFresh) {
                    RemoteDataSource.getInstance().getSecondarySorts(it.map)
                } else {
                    null
                }
            }
        }
        return getSecondarySortsResult!!
    }

    fun refreshGetSecondarySorts(map: HashMap<String, String>, isFresh: Boolean) {
        // A skipped trigger write leaves the previously loaded sorts in place.
        if (judgeUser(map)) {
            return
        }
        getSecondarySortsFresh.value = FreshBean(map, isFresh)
    }

}
