/*
 * Exposes eight remote requests (life home page, shop page, hot keywords, shop info, user center,
 * card info, new-user card and payment calculation) as LiveData streams for the UI. Each request
 * pairs a trigger MutableLiveData of FreshBean with a result LiveData built on first access by
 * switchMap over that trigger. A fresh method writes the request map into the trigger, and the
 * switchMap then asks RemoteDataSource for a new LiveData and forwards its values to observers of
 * the result.
 */
package com.dradarix.couponeleven.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dradarix.couponeleven.data.bean.FreshBean
import com.dradarix.couponeleven.data.bean.LifeHomePageBean
import com.dradarix.couponeleven.data.bean.LifeShopPageBean
import com.dradarix.couponeleven.data.bean.PayMoneyBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.UserCenterBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.data.remote.RemoteDataSource

/**
 * Every request repeats one pattern: a nullable result field, a trigger field, a lazy getter and a
 * fresh method that checks judgeUser before writing the trigger.
 */
class LocalViewModel : BaseViewModel() {
    /**
     * Null until lifeHomePage is first read; keeping one instance means every observer shares a
     * single switchMap chain instead of each read building a new, unconnected one.
     */
    private var getLifeHomePageResult: LiveData<ViewDataBean<RemoteResultBean<LifeHomePageBean>>>? = null
    /**
     * Holds the last posted FreshBean; each new value makes the switchMap below drop its previous
     * remote source and take the one returned for the new value.
     */
    private val getLifeHomePageFresh = MutableLiveData<FreshBean>()

    private var getLifeShopPageResult: LiveData<ViewDataBean<RemoteResultBean<LifeShopPageBean>>>? = null
    private val getLifeShopPageFresh = MutableLiveData<FreshBean>()

    private var getLifeHotKeywordResult: LiveData<ViewDataBean<RemoteResultBean<List<String>>>>? = null
    private val getLifeHotKeywordFresh = MutableLiveData<FreshBean>()

    private var getLifeShopInfoResult: LiveData<ViewDataBean<RemoteResultBean<LifeShopPageBean.RecordsBean>>>? = null
    private val getLifeShopInfoFresh = MutableLiveData<FreshBean>()

    private var userCenterResult: LiveData<ViewDataBean<RemoteResultBean<UserCenterBean>>>? = null
    private val userCenterFresh = MutableLiveData<FreshBean>()

    private var getLifeCardInfoResult: LiveData<ViewDataBean<RemoteResultBean<LifeShopPageBean.CardsBean>>>? = null
    private val getLifeCardInfoFresh = MutableLiveData<FreshBean>()

    private var getLifeNewCardResult: LiveData<ViewDataBean<RemoteResultBean<LifeShopPageBean.CardsBean>>>? = null
    private val getLifeNewCardFresh = MutableLiveData<FreshBean>()

    private var payMoneyCalculateResult: LiveData<ViewDataBean<RemoteResultBean<PayMoneyBean>>>? = null
    private val payMoneyCalculateFresh = MutableLiveData<FreshBean>()

    //生活首页
    val lifeHomePage: LiveData<ViewDataBean<RemoteResultBean<LifeHomePageBean>>> get() {
        if (getLifeHomePageResult == null) {
            getLifeHomePageResult = Transformations.switchMap(getLifeHomePageFresh) {
                // With isFresh false the mapping returns null, which detaches the earlier remote
                // LiveData and starts no new request. For example, fresh(map, true) followed by
                // fresh(map, false) before the reply arrives means that reply is never delivered,
                // and the result keeps whatever value it had.
                if (it.isFresh) RemoteDataSource.getInstance().getLifeHomePage(it.map)
                else null
            }
        }
        // The branch above assigns the field on the first access, so it is non-null here on every
        // call.
        return getLifeHomePageResult!!
    }
    /**
     * Nothing is posted when judgeUser(map) returns true, so no request runs and observers see no
     * change. Setting value must happen on the main thread, and posting the same map twice starts
     * a second request.
     */
    fun freshGetLifeHomePage(map: HashMap<String, String>, isFresh: Boolean) {
        //网络
        if (!judgeUser(map))getLifeHomePageFresh.value = FreshBean(map, isFresh)
    }

    //分类商品查询
    fun getLifeShopPage(): LiveData<ViewDataBean<RemoteResultBean<LifeShopPageBean>>> {
        if (getLifeShopPageResult == null) {
            getLifeShopPageResult = Transformations.switchMap(getLifeShopPageFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getLifeShopPage(it.map)
                else null
            }
        }
        return getLifeShopPageResult!!
    }
    fun freshGetLifeShopPage(map: HashMap<String, String>, isFresh: Boolean) {
        //网络
        if (!judgeUser(map))getLifeShopPageFresh.value = FreshBean(map, isFresh)
    }

    //热门搜索关键词
    fun getLifeHotKeyword(): LiveData<ViewDataBean<RemoteResultBean<List<String>>>> {
        if (getLifeHotKeywordResult == null) {
            getLifeHotKeywordResult = Transformations.switchMap(getLifeHotKeywordFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getLifeHotKeyword(it.map)
                else null
            }
        }
        return getLifeHotKeywordResult!!
    }

    fun freshGetLifeHotKeyword(map: HashMap<String, String>, isFresh: Boolean) {
        //网络
        if (!judgeUser(map))getLifeHotKeywordFresh.value = FreshBean(map, isFresh)
    }

    //商家查询
    fun getLifeShopInfo(): LiveData<ViewDataBean<RemoteResultBean<LifeShopPageBean.RecordsBean>>> {
        if (getLifeShopInfoResult == null) {
            getLifeShopInfoResult = Transformations.switchMap(getLifeShopInfoFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getLifeShopInfo(it.map)
                else null
            }
        }
        return getLifeShopInfoResult!!
    }

    fun freshGetLifeShopInfo(map: HashMap<String, String>, isFresh: Boolean) {
        //网络
        if (!judgeUser(map))getLifeShopInfoFresh.value = FreshBean(map, isFresh)
    }

    //查询个人信息
    fun userCenter(): LiveData<ViewDataBean<RemoteResultBean<UserCenterBean>>> {
        // Reading userCenter() before any freshUserCenter call returns a stream that stays empty
        // until a trigger value arrives.
        if (userCenterResult == null) {
            userCenterResult = Transformations.switchMap(userCenterFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().userCenter(it.map)
                else null
            }
        }
        return userCenterResult!!
    }

    fun freshUserCenter(map: HashMap<String, String>, isFresh: Boolean) {
        //网络
        if (!judgeUser(map))userCenterFresh.value = FreshBean(map, isFresh)
    }

    //生活卡查询是否可购
    fun getLifeCardInfo(): LiveData<ViewDataBean<RemoteResultBean<LifeShopPageBean.CardsBean>>> {
        if (getLifeCardInfoResult == null) {
            getLifeCardInfoResult = Transformations.switchMap(getLifeCardInfoFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getLifeCardInfo(it.map)
                else null
            }
        }
        return getLifeCardInfoResult!!
    }

    fun freshGetLifeCardInfo(map: HashMap<String, String>, isFresh: Boolean) {
        //网络
        if (!judgeUser(map))getLifeCardInfoFresh.value = FreshBean(map, isFresh)
    }

    //新人专享
    val lifeNewCard: LiveData<ViewDataBean<RemoteResultBean<LifeShopPageBean.CardsBean>>> get() {
        // A property getter rather than a function, but built lazily in the same way, so repeated
        // reads of lifeNewCard return one instance.
        if (getLifeNewCardResult == null) {
            getLifeNewCardResult = Transformations.switchMap(getLifeNewCardFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getLifeNewCard(it.map)
                else null
            }
        }
        return getLifeNewCardResult!!
    }

    fun freshGetLifeNewCard(map: HashMap<String, String>, isFresh: Boolean) {
        //网络
        if (!judgeUser(map))getLifeNewCardFresh.value = FreshBean(map, isFresh)
    }

    //生活卡调起支付参数
    fun payMoneyCalculate(): LiveData<ViewDataBean<RemoteResultBean<PayMoneyBean>>> {
        // A false isFresh sent while a payment calculation is still pending drops that request's
        // reply from this stream.
        if (payMoneyCalculateResult == null) {
            payMoneyCalculateResult = Transformations.switchMap(payMoneyCalculateFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().payMoneyCalculate(it.map)
                else null
            }
        }
        return payMoneyCalculateResult!!
    }

    fun freshPayMoneyCalculate(map: HashMap<String, String>, isFresh: Boolean) {
        //网络
        if (!judgeUser(map))payMoneyCalculateFresh.value = FreshBean(map, isFresh)
    }
}
