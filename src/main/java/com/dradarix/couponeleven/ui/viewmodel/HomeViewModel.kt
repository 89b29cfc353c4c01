/*
 * Exposes each remote request used by the home and goods screens as a LiveData stream driven by a
 * parameter trigger. Every request has a MutableLiveData<FreshBean> trigger, a result field built
 * lazily with Transformations.switchMap on the first getter call, and a refresh method that posts
 * a FreshBean into the trigger after a user check. Callers observe the getter's LiveData, then
 * call the matching refresh method with the query map, and each post moves the result onto a new
 * RemoteDataSource call. The refresh methods set LiveData.value, so they must run on the main
 * thread.
 */
package com.dradarix.couponeleven.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dradarix.couponeleven.data.bean.EarnDataBean
import com.dradarix.couponeleven.data.bean.FreshBean
import com.dradarix.couponeleven.data.bean.GroupGoodBean
import com.dradarix.couponeleven.data.bean.HomePageBean
import com.dradarix.couponeleven.data.bean.OptionalGoodBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.TaobaoTablePageBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.data.remote.RemoteDataSource

/**
 * judgeUser comes from BaseViewModel. Every refresh method returns without posting when it reports
 * true, so observers get no new value for that call.
 */
class HomeViewModel : BaseViewModel() {

    //tab分组商品
    private var getGroupGoodsResult: LiveData<ViewDataBean<ResultBean<GroupGoodBean>>>? = null
    /**
     * Trigger for the group goods stream. It keeps the last FreshBean, so a result observed later
     * still starts from the latest posted parameters once it becomes active.
     */
    private val getGroupGoodsFresh = MutableLiveData<FreshBean>()
    /**
     * Returns the same cached LiveData on every call, so all observers share one stream, and a
     * newly attached observer receives the last result already delivered.
     */
    fun loadHomePage(): LiveData<ViewDataBean<ResultBean<HomePageBean>>> {
        if (loadHomePageResult == null) {
            // switchMap drops the previous request's LiveData whenever the trigger changes, so
            // only the newest request reaches observers. For example, posting map A and then map B
            // before A answers leaves only B's result visible.
            loadHomePageResult = Transformations.switchMap(loadHomePageFresh) { fresh ->
                if (fresh.isFresh) {
                    RemoteDataSource.getInstance().loadHomePage(fresh.map)
                } else {
                    // Returning null detaches the previous source without starting a request, so
                    // isFresh false silences a pending response instead of loading again.
                    null
                }
            }
        }
        // The assignment above runs on the first call, so the field is non-null here.
        return loadHomePageResult!!
    }

    /**
     * With isFresh true the map goes to RemoteDataSource.loadHomePage. With false the call only
     * detaches the current request, as in the getter.
     */
    fun refreshLoadHomePage(map: HashMap<String, String>, isFresh: Boolean) {
        //检查用户登陆 未登陆了不刷新
        if (judgeUser(map)) return
        // Posting the same map again still fires the trigger because LiveData does not compare
        // values, so each call with isFresh true starts a new request.
        loadHomePageFresh.value = FreshBean(map, isFresh)
    }

    //首页
    private var loadHomePageResult: LiveData<ViewDataBean<ResultBean<HomePageBean>>>? = null
    /**
     * Declared below loadHomePage, but Kotlin initializes it during construction, before outside
     * code can call the getter, so the switchMap always finds a trigger.
     */
    private val loadHomePageFresh = MutableLiveData<FreshBean>()



    /**
     * Same lazy switchMap pattern as loadHomePage, routed to RemoteDataSource.getGroupGoods.
     */
    fun getGroupGoods(): LiveData<ViewDataBean<ResultBean<GroupGoodBean>>> {
        if (getGroupGoodsResult == null) {
            getGroupGoodsResult = Transformations.switchMap(getGroupGoodsFresh) { fresh ->
                if (fresh.isFresh) {
                    RemoteDataSource.getInstance().getGroupGoods(fresh.map)
                } else {
                    null
                }
            }
        }
        return getGroupGoodsResult!!
    }

    /**
     * The tab's map reaches getGroupGoods unchanged inside the FreshBean.
     */
    fun refreshGetGroupGoods(map: HashMap<String, String>, isFresh: Boolean) {
        //检查用户登陆 未登陆了不刷新
        if (judgeUser(map)) return
        getGroupGoodsFresh.value = FreshBean(map, isFresh)
    }



    //查询收益
    private var getEarnDataResult: LiveData<ViewDataBean<ResultBean<EarnDataBean>>>? = null
    private val getEarnDataFresh = MutableLiveData<FreshBean>()

    /**
     * Calling refreshGetEarnData before observing this stream is not lost, because the trigger
     * holds the value until the stream becomes active.
     */
    fun getEarnData(): LiveData<ViewDataBean<ResultBean<EarnDataBean>>> {
        if (getEarnDataResult == null) {
            getEarnDataResult = Transformations.switchMap(getEarnDataFresh) { fresh ->
                if (fresh.isFresh) {
                    RemoteDataSource.getInstance().getEarnData(fresh.map)
                } else {
                    null
                }
            }
        }
        return getEarnDataResult!!
    }

    fun refreshGetEarnData(map: HashMap<String, String>, isFresh: Boolean) {
        //检查用户登陆 未登陆了不刷新
        if (judgeUser(map)) return
        getEarnDataFresh.value = FreshBean(map, isFresh)
    }

    //可搜索商品列表
    private var optionalSearchResult: LiveData<ViewDataBean<ResultBean<OptionalGoodBean>>>? = null
    private val optionalSearchFresh = MutableLiveData<FreshBean>()

    /**
     * Shares the OptionalGoodBean result type with shopOptionalSearch but has its own trigger and
     * field, so the two searches do not replace each other's results.
     */
    fun optionalSearch(): LiveData<ViewDataBean<ResultBean<OptionalGoodBean>>> {
        if (optionalSearchResult == null) {
            optionalSearchResult = Transformations.switchMap(optionalSearchFresh) { fresh ->
                if (fresh.isFresh) {
                    RemoteDataSource.getInstance().optionalSearch(fresh.map)
                } else {
                    null
                }
            }
        }
        return optionalSearchResult!!
    }

    fun refreshOptionalSearch(map: HashMap<String, String>, isFresh: Boolean) {
        //检查用户登陆 未登陆了不刷新
        if (judgeUser(map)) return
        optionalSearchFresh.value = FreshBean(map, isFresh)
    }

    //查询店铺line列表
    private var shopOptionalSearchResult: LiveData<ViewDataBean<ResultBean<OptionalGoodBean>>>? =
        null
    private val shopOptionalSearchFresh = MutableLiveData<FreshBean>()

    /**
     * Same pattern, routed to RemoteDataSource.shopOptionalSearch with its own trigger.
     */
    fun shopOptionalSearch(): LiveData<ViewDataBean<ResultBean<OptionalGoodBean>>> {
        if (shopOptionalSearchResult == null) {
            shopOptionalSearchResult = Transformations.switchMap(shopOptionalSearchFresh) { fresh ->
                if (fresh.isFresh) {
                    RemoteDataSource.getInstance().shopOptionalSearch(fresh.map)
                } else {
                    null
                }
            }
        }
        return shopOptionalSearchResult!!
    }

    fun refreshShopOptionalSearch(map: HashMap<String, String>, isFresh: Boolean) {
        //检查用户登陆 未登陆了不刷新
        if (judgeUser(map)) return
        shopOptionalSearchFresh.value = FreshBean(map, isFresh)
    }

    //获取淘口令
    private var getTaoKouLingResult: LiveData<ViewDataBean<RemoteResultBean<String>>>? = null
    private val getTaoKouLingFresh = MutableLiveData<FreshBean>()

    /**
     * The payload is a String wrapped in RemoteResultBean rather than ResultBean, so observers
     * read a different envelope than the goods streams.
     */
    fun getTaoKouLing(): LiveData<ViewDataBean<RemoteResultBean<String>>> {
        if (getTaoKouLingResult == null) {
            getTaoKouLingResult = Transformations.switchMap(getTaoKouLingFresh) { fresh ->
                if (fresh.isFresh) {
                    RemoteDataSource.getInstance().getTaoKouLing(fresh.map)
                } else {
                    null
                }
            }
        }
        return getTaoKouLingResult!!
    }

    fun freshGetTaoKouLing(map: HashMap<String, String>, isFresh: Boolean) {
        //检查用户登陆 未登陆了不刷新
        if (judgeUser(map)) return
        getTaoKouLingFresh.value = FreshBean(map, isFresh)
    }



    //保存淘客商品信息
    private var saveShareItemInfoResult: LiveData<ViewDataBean<RemoteResultBean<String>>>? = null
    private val saveShareItemInfoFresh = MutableLiveData<FreshBean>()

    /**
     * Each freshSaveShareItemInfo call with isFresh true sends one save request, so repeated calls
     * send repeated saves.
     */
    fun saveShareItemInfo(): LiveData<ViewDataBean<RemoteResultBean<String>>> {
        if (saveShareItemInfoResult == null) {
            saveShareItemInfoResult = Transformations.switchMap(saveShareItemInfoFresh) { fresh ->
                if (fresh.isFresh) {
                    RemoteDataSource.getInstance().saveShareItemInfo(fresh.map)
                } else {
                    null
                }
            }
        }
        return saveShareItemInfoResult!!
    }

    fun freshSaveShareItemInfo(map: HashMap<String, String>, isFresh: Boolean) {
        //检查用户登陆 未登陆了不刷新
        if (judgeUser(map)) return
        saveShareItemInfoFresh.value = FreshBean(map, isFresh)
    }

    //添加商品收藏
    private var addCollectResult: LiveData<ViewDataBean<RemoteResultBean<Any>>>? = null
    private val addCollectFresh = MutableLiveData<FreshBean>()

    /**
     * The payload is typed Any, so observers must cast whatever the data source returns.
     */
    fun addCollect(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (addCollectResult == null) {
            addCollectResult = Transformations.switchMap(addCollectFresh) { fresh ->
                if (fresh.isFresh) {
                    RemoteDataSource.getInstance().addCollect(fresh.map)
                } else {
                    null
                }
            }
        }
        return addCollectResult!!
    }

    fun freshAddCollect(map: HashMap<String, String>, isFresh: Boolean) {
        //检查用户登陆 未登陆了不刷新
        if (judgeUser(map)) return
        addCollectFresh.value = FreshBean(map, isFresh)
    }

    //判断是否收藏过商品
    private var isGoodCollectResult: LiveData<ViewDataBean<RemoteResultBean<Any>>>? = null
    private val isGoodCollectFresh = MutableLiveData<FreshBean>()

    /**
     * Uses the same Any envelope as addCollect but a separate trigger, so checking and adding a
     * favourite do not cancel each other.
     */
    fun isGoodCollect(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (isGoodCollectResult == null) {
            isGoodCollectResult = Transformations.switchMap(isGoodCollectFresh) { fresh ->
                if (fresh.isFresh) {
                    RemoteDataSource.getInstance().isGoodCollect(fresh.map)
                } else {
                    null
                }
            }
        }
        return isGoodCollectResult!!
    }

    fun freshIsGoodCollect(map: HashMap<String, String>, isFresh: Boolean) {
        //检查用户登陆 未登陆了不刷新
        if (judgeUser(map)) return
        isGoodCollectFresh.value = FreshBean(map, isFresh)
    }

    //查询热搜词
    private var getHotKeywordResult: LiveData<ViewDataBean<RemoteResultBean<List<String>>>>? = null
    private val getHotKeywordFresh = MutableLiveData<FreshBean>()

    /**
     * Observers receive the keywords as a List<String> inside RemoteResultBean.
     */
    fun getHotKeyword(): LiveData<ViewDataBean<RemoteResultBean<List<String>>>> {
        if (getHotKeywordResult == null) {
            getHotKeywordResult = Transformations.switchMap(getHotKeywordFresh) { fresh ->
                if (fresh.isFresh) {
                    RemoteDataSource.getInstance().getHotKeyword(fresh.map)
                } else {
                    null
                }
            }
        }
        return getHotKeywordResult!!
    }

    fun freshGetHotKeyword(map: HashMap<String, String>, isFresh: Boolean) {
        //检查用户登陆 未登陆了不刷新
        if (judgeUser(map)) return
        getHotKeywordFresh.value = FreshBean(map, isFresh)
    }

    //获取淘宝榜单商品列表
    private var getTaobaoTablePageResult: LiveData<ViewDataBean<RemoteResultBean<TaobaoTablePageBean>>>? =
        null
    private val getTaobaoTablePageFresh = MutableLiveData<FreshBean>()

    /**
     * Exposed as a property with a custom getter instead of a function, but it builds and caches
     * the stream the same way, so reading taobaoTablePage twice yields one instance.
     */
    val taobaoTablePage: LiveData<ViewDataBean<RemoteResultBean<TaobaoTablePageBean>>> get() {
        if (getTaobaoTablePageResult == null) {
            getTaobaoTablePageResult = Transformations.switchMap(getTaobaoTablePageFresh) { fresh ->
                if (fresh.isFresh) {
                    RemoteDataSource.getInstance().getTaobaoTablePage(fresh.map)
                } else {
                    null
                }
            }
        }
        return getTaobaoTablePageResult!!
    }

    fun freshGetTaobaoTablePage(map: HashMap<String, String>, isFresh: Boolean) {
        //检查用户登陆 未登陆了不刷新
        if (judgeUser(map)) return
        // Only the latest posted map matters: an earlier ranking request still in flight is
        // dropped by switchMap.
        getTaobaoTablePageFresh.value = FreshBean(map, isFresh)
    }
}
