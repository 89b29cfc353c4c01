/*
 * Drives the home screen's five remotely loaded sections, each through one pattern: a private
 * MutableLiveData of FreshBean acts as a trigger, and a lazily built switchMap turns each trigger
 * value into a RemoteDataSource request whose LiveData the screen observes. A fresh… method writes
 * the trigger and the matching accessor exposes the result. The two can be called in either order
 * because the trigger keeps its last value. Refresh calls are skipped whenever judgeUser returns
 * true for the parameter map.
 */
package com.dradarix.couponeleven.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dradarix.couponeleven.data.bean.FreshBean
import com.dradarix.couponeleven.data.bean.HomeBaseBean
import com.dradarix.couponeleven.data.bean.HomeBroadcastBean
import com.dradarix.couponeleven.data.bean.HomeChiocenGoodsBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.data.remote.RemoteDataSource

class NewHomeViewModel : BaseViewModel() {

    /**
     * Built on the first call to homeBase() and reused afterwards, so every observer shares one
     * switchMap chain instead of each getting its own.
     */
    private var homeBaseResult: LiveData<ViewDataBean<RemoteResultBean<HomeBaseBean>>>? = null
    private val homeBaseresh = MutableLiveData<FreshBean>()
    fun homeBase(): LiveData<ViewDataBean<RemoteResultBean<HomeBaseBean>>> {
        if (homeBaseResult == null) {
            // Each new FreshBean swaps the observed source: the LiveData of the previous request
            // is dropped, so an earlier response can no longer reach observers once a newer
            // refresh has been posted.
            homeBaseResult = Transformations.switchMap(homeBaseresh) {
                if (it.isFresh) {
                    RemoteDataSource.getInstance().getHomeBase(it.map)
                } else {
                    // Returning null detaches the current request without starting a new one;
                    // observers keep the last delivered value and see no further updates until a
                    // FreshBean with isFresh true arrives.
                    null
                }
            }
        }
        return homeBaseResult!!
    }

    fun freshHomeBase(map: HashMap<String, String>, isFresh:Boolean) {
        // When judgeUser returns true the trigger is left untouched, so no request is made and
        // observers receive nothing new.
        if(judgeUser(map)){
            return
        }
        // Assigning value requires the main thread; the trigger retains this FreshBean, so an
        // observer attached to homeBase() later still starts the request.
        homeBaseresh.value = FreshBean(map, isFresh)
    }

    //女神驾到
    private var homeWomenFavoritesResult: LiveData<ViewDataBean<RemoteResultBean<HomeChiocenGoodsBean>>>? = null
    private val homeWomenFavoritesFresh = MutableLiveData<FreshBean>()
    fun homeWomenFavorites():LiveData<ViewDataBean<RemoteResultBean<HomeChiocenGoodsBean>>> {
        if (homeWomenFavoritesResult == null) {
            // This section and the two below all load through getFavoritesGoods; separate triggers
            // and result chains keep their responses apart, so what each returns depends only on
            // the map its own fresh… method passes.
            homeWomenFavoritesResult = Transformations.switchMap(homeWomenFavoritesFresh) {
                if (it.isFresh) {
                    RemoteDataSource.getInstance().getFavoritesGoods(it.map)
                } else {
                    null
                }
            }
        }
        return homeWomenFavoritesResult!!
    }
    fun freshWomenFavorites(map: HashMap<String, String>, isFresh: Boolean) {
        if(judgeUser(map)){
            return
        }
        homeWomenFavoritesFresh.value = FreshBean(map, isFresh)
    }

    //高佣专区
    private var homeHighFavoritesResult: LiveData<ViewDataBean<RemoteResultBean<HomeChiocenGoodsBean>>>? = null
    private val homeHighFavoritesFresh = MutableLiveData<FreshBean>()
    fun homeHighFavorites():LiveData<ViewDataBean<RemoteResultBean<HomeChiocenGoodsBean>>> {
        if (homeHighFavoritesResult == null) {
            homeHighFavoritesResult = Transformations.switchMap(homeHighFavoritesFresh) {
                if (it.isFresh) {
                    RemoteDataSource.getInstance().getFavoritesGoods(it.map)
                } else {
                    null
                }
            }
        }
        return homeHighFavoritesResult!!
    }
    fun freshHighFavorites(map: HashMap<String, String>, isFresh: Boolean) {
        if(judgeUser(map)){
            return
        }
        homeHighFavoritesFresh.value = FreshBean(map, isFresh)
    }

    //精选单品
    private var homeFavoritesResult: LiveData<ViewDataBean<RemoteResultBean<HomeChiocenGoodsBean>>>? = null
    private val homeFavoritesFresh = MutableLiveData<FreshBean>()
    fun homeFavorites():LiveData<ViewDataBean<RemoteResultBean<HomeChiocenGoodsBean>>> {
        if (homeFavoritesResult == null) {
            homeFavoritesResult = Transformations.switchMap(homeFavoritesFresh) {
                if (it.isFresh) {
                    RemoteDataSource.getInstance().getFavoritesGoods(it.map)
                } else {
                    null
                }
            }
        }
        return homeFavoritesResult!!
    }
    fun freshFavorites(map: HashMap<String, String>, isFresh: Boolean) {
        if(judgeUser(map)){
            return
        }
        homeFavoritesFresh.value = FreshBean(map, isFresh)
    }

    //直播组件
    private var homeBroadcastResult: LiveData<ViewDataBean<RemoteResultBean<List<HomeBroadcastBean>>>>? = null
    private val homeBroadcastFresh = MutableLiveData<FreshBean>()
    fun homeBroadcast():LiveData<ViewDataBean<RemoteResultBean<List<HomeBroadcastBean>>>> {
        if (homeBroadcastResult == null) {
            homeBroadcastResult = Transformations.switchMap(homeBroadcastFresh) {
                if (it.isFresh) {
                    RemoteDataSource.getInstance().getBroadcast(it.map)
                } else {
                    null
                }
            }
        }
        return homeBroadcastResult!!
    }
    fun freshBroadcast(map: HashMap<String, String>, isFresh: Boolean) {
        if(judgeUser(map)){
            return
        }
        homeBroadcastFresh.value = FreshBean(map, isFresh)
    }

}
