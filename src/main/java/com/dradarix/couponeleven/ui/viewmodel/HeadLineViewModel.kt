/*
 * Runs four remote requests, each driven by its own pair of LiveData: a MutableLiveData<FreshBean>
 * trigger set by a fresh method, and a result LiveData built lazily with Transformations.switchMap
 * on that trigger. A fresh call stores the request map and an isFresh flag. Each trigger value
 * with isFresh true starts the matching RemoteDataSource call, whose LiveData becomes the result's
 * source. The trigger and the result can be touched in either order, because the switchMap picks
 * up the trigger's current value once the result is observed.
 */
package com.dradarix.couponeleven.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dradarix.couponeleven.data.bean.FreshBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.ShareCircleBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.data.remote.RemoteDataSource

import java.util.HashMap

class HeadLineViewModel : BaseViewModel() {
    private var getTaoKouLingResult: LiveData<ViewDataBean<RemoteResultBean<String>>>? = null
    private val getTaoKouLingFresh =
        MutableLiveData<FreshBean>()

    /**
     * Built on first access and then reused, so every observer shares one switchMap chain.
     */
    val taoKouLing: LiveData<ViewDataBean<RemoteResultBean<String>>> get() {
        if (getTaoKouLingResult == null) {
            getTaoKouLingResult = Transformations.switchMap(getTaoKouLingFresh) {
                // When isFresh is false the mapping returns null, and switchMap drops the previous
                // source without emitting, so observers keep the last result.
                if (it.isFresh) RemoteDataSource.getInstance().getTaoKouLing(it.map) else null
            }
        }
        return getTaoKouLingResult!!
    }

    fun freshGetTaoKouLing(map: HashMap<String, String>, isFresh: Boolean) {
        // judgeUser blocks the request only when token or userId is present with an empty value: a
        // map with token="" is dropped silently, while a map with no token key goes through.
        if(!judgeUser(map)) {
            // Setting value requires the main thread.
            getTaoKouLingFresh.value =
                FreshBean(map, isFresh)
        }
    }

    private var getCircleShareResult: LiveData<ViewDataBean<ResultBean<ShareCircleBean>>>? = null
    private val getCircleShareFresh = MutableLiveData<FreshBean>()

    fun getCircleShare(): LiveData<ViewDataBean<ResultBean<ShareCircleBean>>> {
        if (getCircleShareResult == null) {
            getCircleShareResult = Transformations.switchMap(getCircleShareFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getCircleShare(it.map) else null
            }
        }
        return getCircleShareResult!!
    }

    fun freshGetCircleShare(map: HashMap<String, String>, isFresh: Boolean) {
        if(!judgeUser(map)) {
            getCircleShareFresh.value =
                FreshBean(map, isFresh)
        }
    }

    private var circleShareSuccessResult: LiveData<ViewDataBean<ResultBean<Any>>>? = null
    private val circleShareSuccessFresh = MutableLiveData<FreshBean>()

    fun circleShareSuccess(): LiveData<ViewDataBean<ResultBean<Any>>> {
        if (circleShareSuccessResult == null) {
            circleShareSuccessResult = Transformations.switchMap(circleShareSuccessFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().circleShareSuccess(it.map) else null
            }
        }
        return circleShareSuccessResult!!
    }

    fun freshCircleShareSuccess(map: HashMap<String, String>, isFresh: Boolean) {
        if(!judgeUser(map)) {
            circleShareSuccessFresh.value =
                FreshBean(map, isFresh)
        }
    }

    private var saveShareItemInfoResult: LiveData<ViewDataBean<RemoteResultBean<String>>>? = null
    private val saveShareItemInfoFresh =
        MutableLiveData<FreshBean>()

    fun saveShareItemInfo(): LiveData<ViewDataBean<RemoteResultBean<String>>> {
        if (saveShareItemInfoResult == null) {
            saveShareItemInfoResult = Transformations.switchMap(saveShareItemInfoFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().saveShareItemInfo(it.map) else null
            }
        }
        return saveShareItemInfoResult!!
    }

    fun freshSaveShareItemInfo(map: HashMap<String, String>, isFresh: Boolean) {
        // Same guard as the other fresh methods; a blocked call leaves the previous trigger value
        // in place.
        if(!judgeUser(map)) {
            saveShareItemInfoFresh.value =
                FreshBean(map, isFresh)
        }
    }
}
