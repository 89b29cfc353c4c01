/*
 * Turns refresh requests into server calls for five sign-in and coupon features, and each feature
 * follows the same pattern. A trigger MutableLiveData holds the latest FreshBean, and a result
 * LiveData is built lazily by switchMap over that trigger. A refresh method writes the request map
 * into the trigger. Callers observe the result accessor, then call the matching refresh, and each
 * trigger value swaps in the LiveData that RemoteDataSource returns for that map. Requests for
 * which judgeUser returns true never reach a trigger.
 */
package com.dradarix.couponeleven.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dradarix.couponeleven.data.bean.CouponMoneyBean
import com.dradarix.couponeleven.data.bean.CouponMoneyRecordBean
import com.dradarix.couponeleven.data.bean.FreshBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.SignInfoBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.data.remote.RemoteDataSource

class TribeViewModel : BaseViewModel() {

    //    强乎签到
    private var userSignResult: LiveData<ViewDataBean<RemoteResultBean<Any>>>? = null
    /**
     * Keeps the latest request, so when the result first gains an observer, switchMap still
     * receives the value that was already set.
     */
    private val userSignFresh: MutableLiveData<FreshBean> = MutableLiveData()

    fun userSign(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (userSignResult == null) {
            // Built once and cached, so repeated calls return the same chain instead of new
            // switchMaps that would each start a call for the held trigger value.
            userSignResult = Transformations.switchMap(userSignFresh) { input ->
                if (input.isFresh) {
                    RemoteDataSource.getInstance().userSign(input.map)
                } else {
                    // A null from switchMap's function drops the previous source, so the result
                    // keeps its last value and emits nothing further from the old call.
                    null
                }
            }
        }
        // Never null here, because the branch above assigns it on first use.
        return userSignResult!!
    }

    fun refreshUserSign(map: HashMap<String, String>, isFresh: Boolean) {
        // When judgeUser returns true for this map, the trigger keeps its old value and no request
        // starts.
        if (judgeUser(map)) {
            return
        }
        // Setting value, unlike postValue, must run on the main thread; every assignment, even
        // with an identical map, fires switchMap and starts a new call.
        userSignFresh.value = FreshBean(map, isFresh)
    }

    //    获取强乎签到信息
    private var getUserSignInfoResult: LiveData<ViewDataBean<RemoteResultBean<SignInfoBean>>>? =
        null
    private val getUserSignInfoFresh: MutableLiveData<FreshBean> = MutableLiveData()

    /**
     * Same lazy chain as userSign but exposed as a property; every read returns the one cached
     * instance.
     */
    val userSignInfo: LiveData<ViewDataBean<RemoteResultBean<SignInfoBean>>> get() {
        if (getUserSignInfoResult == null) {
            getUserSignInfoResult = Transformations.switchMap(getUserSignInfoFresh) { input ->
                if (input.isFresh) {
                    RemoteDataSource.getInstance().getUserSignInfo(input.map)
                } else {
                    null
                }
            }
        }
        return getUserSignInfoResult!!
    }

    fun refreshGetUserSignInfo(map: HashMap<String, String>, isFresh: Boolean) {
        if (judgeUser(map)) {
            return
        }
        // For example, refreshing with isFresh true and then with false leaves the sign info
        // already delivered in place and stops updates from the first call.
        getUserSignInfoFresh.value = FreshBean(map, isFresh)
    }

    //    获取领券皇上信息
    private var getCouponKingResult: LiveData<ViewDataBean<RemoteResultBean<CouponMoneyBean>>>? = null
    private val getCouponKingFresh: MutableLiveData<FreshBean> = MutableLiveData()

    val couponKing: LiveData<ViewDataBean<RemoteResultBean<CouponMoneyBean>>> get() {
        if (getCouponKingResult == null) {
            // Cached like the others, so observers added later share the coupon data from the
            // current request.
            getCouponKingResult = Transformations.switchMap(getCouponKingFresh) { input ->
                if (input.isFresh) {
                    RemoteDataSource.getInstance().getCouponKing(input.map)
                } else {
                    null
                }
            }
        }
        return getCouponKingResult!!
    }

    fun refreshGetCouponKing(map: HashMap<String, String>, isFresh: Boolean) {
        if (judgeUser(map)) {
            return
        }
        getCouponKingFresh.value = FreshBean(map, isFresh)
    }

    //    领券皇上领券
    private var addCouponKingResult: LiveData<ViewDataBean<RemoteResultBean<Any>>>? = null
    private val addCouponKingFresh: MutableLiveData<FreshBean> = MutableLiveData()

    fun addCouponKing(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (addCouponKingResult == null) {
            addCouponKingResult = Transformations.switchMap(addCouponKingFresh) { input ->
                if (input.isFresh) {
                    // Each fresh trigger value issues its own claim call, so repeating a refresh
                    // with true repeats the claim.
                    RemoteDataSource.getInstance().addCouponKing(input.map)
                } else {
                    null
                }
            }
        }
        return addCouponKingResult!!
    }

    fun refreshAddCouponKing(map: HashMap<String, String>, isFresh: Boolean) {
        if (judgeUser(map)) {
            return
        }
        // Skipped when judgeUser returns true, exactly as for the other features.
        addCouponKingFresh.value = FreshBean(map, isFresh)
    }

    //    领券皇上领取记录
    private var getCouponKingRecordPageResult: LiveData<ViewDataBean<RemoteResultBean<CouponMoneyRecordBean>>>? =
        null
    private val getCouponKingRecordPageFresh: MutableLiveData<FreshBean> = MutableLiveData()

    val couponKingRecordPage: LiveData<ViewDataBean<RemoteResultBean<CouponMoneyRecordBean>>> get() {
        if (getCouponKingRecordPageResult == null) {
            getCouponKingRecordPageResult =
                Transformations.switchMap(getCouponKingRecordPageFresh) { input ->
                    if (input.isFresh) {
                        // Paging values live in the map, so asking for another page means
                        // refreshing with a new map.
                        RemoteDataSource.getInstance().getCouponKingRecordPage(input.map)
                    } else {
                        null
                    }
                }
        }
        return getCouponKingRecordPageResult!!
    }

    fun refreshGetCouponKingRecordPage(map: HashMap<String, String>, isFresh: Boolean) {
        if (judgeUser(map)) {
            return
        }
        // A new map replaces the previous page's source, so only the latest page's result reaches
        // observers.
        getCouponKingRecordPageFresh.value = FreshBean(map, isFresh)
    }

    //    强乎领券记录
    private var getCouponForceRecordPageResult: LiveData<ViewDataBean<RemoteResultBean<CouponMoneyRecordBean>>>? =
        null
    private val getCouponForceRecordPageFresh: MutableLiveData<FreshBean> = MutableLiveData()

    fun getCouponForceRecordPage(): LiveData<ViewDataBean<RemoteResultBean<CouponMoneyRecordBean>>> {
        if (getCouponForceRecordPageResult == null) {
            getCouponForceRecordPageResult =
                Transformations.switchMap(getCouponForceRecordPageFresh) { input ->
                    if (input.isFresh) {
                        // Uses the same request-map paging approach as the coupon record page
                        // above, but fetches through a different remote call.
                        RemoteDataSource.getInstance().getCouponForceRecordPage(input.map)
                    } else {
                        null
                    }
                }
        }
        return getCouponForceRecordPageResult!!
    }

    fun refreshGetCouponForceRecordPage(map: HashMap<String, String>, isFresh: Boolean) {
        if (judgeUser(map)) {
            return
        }
        // Emits nothing when judgeUser returns true; otherwise it restarts the record chain.
        getCouponForceRecordPageFresh.value = FreshBean(map, isFresh)
    }
}
