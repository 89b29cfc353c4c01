/*
 * Exposes the user-page server calls as LiveData pairs that the UI drives by pushing request
 * parameters. Each call has a private MutableLiveData<FreshBean> trigger and a nullable result
 * field built lazily with Transformations.switchMap. A public accessor, either a function or a
 * computed property, creates and returns that result. A fresh method posts FreshBean(map, isFresh)
 * to the trigger unless judgeUser(map) is true. When the trigger emits with isFresh true, the
 * switchMap asks the RemoteDataSource singleton for a new LiveData and forwards its values; the UI
 * observes the accessor and calls the matching fresh method to start each request.
 */
package com.dradarix.couponeleven.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dradarix.couponeleven.data.bean.AlipayInfoBean
import com.dradarix.couponeleven.data.bean.CollectListBean
import com.dradarix.couponeleven.data.bean.CommonProblemBean
import com.dradarix.couponeleven.data.bean.FreshBean
import com.dradarix.couponeleven.data.bean.ProfitRecordsBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.TaobaoOrderBean
import com.dradarix.couponeleven.data.bean.UserCenterBean
import com.dradarix.couponeleven.data.bean.UserCenterGoodBean
import com.dradarix.couponeleven.data.bean.UserProfitBean
import com.dradarix.couponeleven.data.bean.UserTagBean
import com.dradarix.couponeleven.data.bean.UserTeamInfoBean
import com.dradarix.couponeleven.data.bean.UserTeamMemberBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.data.bean.WithdrawRecordsBean
import com.dradarix.couponeleven.data.remote.RemoteDataSource

class MeViewModel : BaseViewModel() {
    // 退出登陆
    private val userLogOutFresh = MutableLiveData<FreshBean>()
    /**
     * Stays null until userLogOut() is first called, then holds the one switchMap result that
     * every later call returns, so all observers share a single chain. Unlike every other result
     * here, its payload is ResultBean rather than RemoteResultBean.
     */
    private var userLogOutResult: LiveData<ViewDataBean<ResultBean<Any>>>? = null
    /**
     * May be called before or after freshUserLogOut. A FreshBean already set on the trigger is
     * delivered once the returned LiveData gains an active observer, because switchMap's
     * MediatorLiveData only plugs into its source while active; until then no request is sent.
     */
    fun userLogOut(): LiveData<ViewDataBean<ResultBean<Any>>> {
        if (userLogOutResult == null) {
            userLogOutResult = Transformations.switchMap(userLogOutFresh) {
                // Each new trigger value makes switchMap drop the LiveData it returned for the
                // previous value, so a reply still in flight no longer reaches observers.
                // Returning null (isFresh false) drops that source without adding one, and
                // observers keep the value they last received. Example: fresh(map, true) then
                // fresh(map, false) before the reply arrives means that reply is never delivered.
                if (it.isFresh) RemoteDataSource.getInstance().userLogOut(it.map) else null
            }
        }
        // The assertion holds because the branch above has just assigned the field, and nothing in
        // this class sets it back to null.
        return userLogOutResult!!
    }
    /**
     * Must run on the main thread, because assigning MutableLiveData.value calls setValue rather
     * than postValue.
     */
    fun freshUserLogOut(map: HashMap<String, String>, isFresh: Boolean) {
        // When judgeUser(map) returns true nothing is posted and no request is made. Otherwise
        // every call emits, even with an identical map, because setValue does not compare with the
        // previous value. Two calls in a row therefore start two requests, and a reply to the
        // first that has not yet arrived is never delivered.
        if (!judgeUser(map)) userLogOutFresh.value = FreshBean(map, isFresh)
    }

    // 个人中心
    private val userCenterFresh = MutableLiveData<FreshBean>()
    private var userCenterResult: LiveData<ViewDataBean<RemoteResultBean<UserCenterBean>>>? = null
    /**
     * Repeated calls return the same instance, so a second observer shares the replies of the
     * first and does not trigger a request of its own.
     */
    fun userCenter(): LiveData<ViewDataBean<RemoteResultBean<UserCenterBean>>> {
        if (userCenterResult == null) {
            userCenterResult = Transformations.switchMap(userCenterFresh) {
                // The map reaches userCenter exactly as the caller built it; this view model adds
                // no parameters of its own.
                if (it.isFresh) RemoteDataSource.getInstance().userCenter(it.map) else null
            }
        }
        return userCenterResult!!
    }
    fun freshUserCenter(map: HashMap<String, String>, isFresh: Boolean) {
        // Calling this with isFresh false is the way to detach the current user-center request
        // without starting another one.
        if (!judgeUser(map)) userCenterFresh.value = FreshBean(map, isFresh)
    }

    // 获取用户团队信息
    private val getUserTeamInfoFresh = MutableLiveData<FreshBean>()
    private var getUserTeamInfoResult: LiveData<ViewDataBean<RemoteResultBean<UserTeamInfoBean>>>? = null
    /**
     * Exposed as a computed property rather than a function. The getter still builds the switchMap
     * only once, so reading the property repeatedly returns the cached chain instead of creating
     * new ones.
     */
    val userTeamInfo: LiveData<ViewDataBean<RemoteResultBean<UserTeamInfoBean>>> get() {
        if (getUserTeamInfoResult == null) {
            getUserTeamInfoResult = Transformations.switchMap(getUserTeamInfoFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getUserTeamInfo(it.map) else null
            }
        }
        return getUserTeamInfoResult!!
    }
    fun freshGetUserTeamInfo(map: HashMap<String, String>, isFresh: Boolean) {
        // Team info and team list use separate triggers, so refreshing one never cancels a pending
        // request of the other.
        if (!judgeUser(map)) getUserTeamInfoFresh.value = FreshBean(map, isFresh)
    }

    // 获取用户团队列表
    private val getUserTeamListFresh = MutableLiveData<FreshBean>()
    private var getUserTeamListResult: LiveData<ViewDataBean<RemoteResultBean<UserTeamMemberBean>>>? = null
    /**
     * If two team-list requests overlap, only the later one's reply is delivered, because its
     * LiveData replaces the earlier source.
     */
    val userTeamList: LiveData<ViewDataBean<RemoteResultBean<UserTeamMemberBean>>> get() {
        if (getUserTeamListResult == null) {
            getUserTeamListResult = Transformations.switchMap(getUserTeamListFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getUserTeamList(it.map) else null
            }
        }
        return getUserTeamListResult!!
    }
    fun freshGetUserTeamList(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) getUserTeamListFresh.value = FreshBean(map, isFresh)
    }

    // 获取用户收益
    private val getUserProfitFresh = MutableLiveData<FreshBean>()
    private var getUserProfitResult: LiveData<ViewDataBean<RemoteResultBean<UserProfitBean>>>? = null
    /**
     * Read-only profit summary. A newly attached observer gets the last reply at once, without a
     * new request, because LiveData hands its current value to new observers.
     */
    val userProfit: LiveData<ViewDataBean<RemoteResultBean<UserProfitBean>>> get() {
        if (getUserProfitResult == null) {
            getUserProfitResult = Transformations.switchMap(getUserProfitFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getUserProfit(it.map) else null
            }
        }
        return getUserProfitResult!!
    }
    fun freshGetUserProfit(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) getUserProfitFresh.value = FreshBean(map, isFresh)
    }

    // 获取收益流水
    private val getProfitRecordsFresh = MutableLiveData<FreshBean>()
    private var getProfitRecordsResult: LiveData<ViewDataBean<RemoteResultBean<ProfitRecordsBean>>>? = null
    /**
     * Although named like the data-source call, this function only returns the observable result.
     * Nothing is fetched until freshGetProfitRecords posts a FreshBean with isFresh true.
     */
    fun getProfitRecords(): LiveData<ViewDataBean<RemoteResultBean<ProfitRecordsBean>>> {
        if (getProfitRecordsResult == null) {
            getProfitRecordsResult = Transformations.switchMap(getProfitRecordsFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getProfitRecords(it.map) else null
            }
        }
        return getProfitRecordsResult!!
    }
    fun freshGetProfitRecords(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) getProfitRecordsFresh.value = FreshBean(map, isFresh)
    }

    // 获取提现记录
    private val getWithdrawRecordsFresh = MutableLiveData<FreshBean>()
    private var getWithdrawRecordsResult: LiveData<ViewDataBean<RemoteResultBean<WithdrawRecordsBean>>>? = null
    /**
     * Withdrawal records are a property, while profit records above are a function. The two work
     * the same way and keep independent triggers and results.
     */
    val withdrawRecords: LiveData<ViewDataBean<RemoteResultBean<WithdrawRecordsBean>>> get() {
        if (getWithdrawRecordsResult == null) {
            getWithdrawRecordsResult = Transformations.switchMap(getWithdrawRecordsFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getWithdrawRecords(it.map) else null
            }
        }
        return getWithdrawRecordsResult!!
    }
    fun freshGetWithdrawRecords(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) getWithdrawRecordsFresh.value = FreshBean(map, isFresh)
    }

    // 获取支付宝信息
    private val getAlipayInfoFresh = MutableLiveData<FreshBean>()
    private var getAlipayInfoResult: LiveData<ViewDataBean<RemoteResultBean<AlipayInfoBean>>>? = null
    /**
     * The getter returns the same chain every time. Binding an account through bindAlipay does not
     * refresh this value; freshGetAlipayInfo has to be called again to see the new state.
     */
    val alipayInfo: LiveData<ViewDataBean<RemoteResultBean<AlipayInfoBean>>> get() {
        if (getAlipayInfoResult == null) {
            getAlipayInfoResult = Transformations.switchMap(getAlipayInfoFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getAlipayInfo(it.map) else null
            }
        }
        return getAlipayInfoResult!!
    }
    fun freshGetAlipayInfo(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) getAlipayInfoFresh.value = FreshBean(map, isFresh)
    }

    // 发送验证码
    private val sendCheckCodeFresh = MutableLiveData<FreshBean>()
    private var sendCheckCodeResult: LiveData<ViewDataBean<RemoteResultBean<Any>>>? = null
    /**
     * Obtaining this LiveData sends nothing. Each freshSendCheckCode call with isFresh true sends
     * again, and this class enforces no spacing between repeated sends.
     */
    fun sendCheckCode(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (sendCheckCodeResult == null) {
            sendCheckCodeResult = Transformations.switchMap(sendCheckCodeFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().sendCheckCode(it.map) else null
            }
        }
        return sendCheckCodeResult!!
    }
    fun freshSendCheckCode(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) sendCheckCodeFresh.value = FreshBean(map, isFresh)
    }

    // 绑定支付宝
    private val bindAlipayFresh = MutableLiveData<FreshBean>()
    private var bindAlipayResult: LiveData<ViewDataBean<RemoteResultBean<Any>>>? = null
    /**
     * Write actions share the query pattern. An observer that attaches after the reply is handed
     * that last reply at once, so one result can be observed more than once.
     */
    fun bindAlipay(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (bindAlipayResult == null) {
            bindAlipayResult = Transformations.switchMap(bindAlipayFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().bindAlipay(it.map) else null
            }
        }
        return bindAlipayResult!!
    }
    fun freshBindAlipay(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) bindAlipayFresh.value = FreshBean(map, isFresh)
    }

    // 添加提现申请
    private val addWithdrawApplyFresh = MutableLiveData<FreshBean>()
    private var addWithdrawApplyResult: LiveData<ViewDataBean<RemoteResultBean<Any>>>? = null
    /**
     * The withdrawal application is sent once per fresh call with isFresh true. Issuing a second
     * call before the first replies hides the first reply but does not stop the first request from
     * being sent.
     */
    fun addWithdrawApply(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (addWithdrawApplyResult == null) {
            addWithdrawApplyResult = Transformations.switchMap(addWithdrawApplyFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().addWithdrawApply(it.map) else null
            }
        }
        return addWithdrawApplyResult!!
    }
    fun freshAddWithdrawApply(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) addWithdrawApplyFresh.value = FreshBean(map, isFresh)
    }

    // 更新用户信息
    private val updateUserFresh = MutableLiveData<FreshBean>()
    private var updateUserResult: LiveData<ViewDataBean<RemoteResultBean<Any>>>? = null
    /**
     * The user update takes only the string map. Whatever fields the server expects must be
     * present as String values when freshUpdateUser is called.
     */
    fun updateUser(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (updateUserResult == null) {
            updateUserResult = Transformations.switchMap(updateUserFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().updateUser(it.map) else null
            }
        }
        return updateUserResult!!
    }
    fun freshUpdateUser(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) updateUserFresh.value = FreshBean(map, isFresh)
    }

    // 上传base64图片
    private val uploadPicBase64Fresh = MutableLiveData<FreshBean>()
    private var uploadPicBase64Result: LiveData<ViewDataBean<RemoteResultBean<Any>>>? = null
    /**
     * Whatever data this upload needs must fit into the HashMap<String, String> taken by
     * freshUploadPicBase64; no other input reaches RemoteDataSource from here.
     */
    fun uploadPicBase64(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (uploadPicBase64Result == null) {
            uploadPicBase64Result = Transformations.switchMap(uploadPicBase64Fresh) {
                if (it.isFresh) RemoteDataSource.getInstance().uploadPicBase64(it.map) else null
            }
        }
        return uploadPicBase64Result!!
    }
    fun freshUploadPicBase64(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) uploadPicBase64Fresh.value = FreshBean(map, isFresh)
    }

    // 检查用户信息是否正确
    private val getUserIsCorrectFresh = MutableLiveData<FreshBean>()
    private var getUserIsCorrectResult: LiveData<ViewDataBean<RemoteResultBean<Any>>>? = null
    /**
     * The reply payload is untyped (Any), so observers must cast or inspect it themselves.
     */
    fun getUserIsCorrect(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (getUserIsCorrectResult == null) {
            getUserIsCorrectResult = Transformations.switchMap(getUserIsCorrectFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getUserIsCorrect(it.map) else null
            }
        }
        return getUserIsCorrectResult!!
    }
    fun freshGetUserIsCorrect(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) getUserIsCorrectFresh.value = FreshBean(map, isFresh)
    }

    // 修改密码
    private val updatePasswordFresh = MutableLiveData<FreshBean>()
    private var updatePasswordResult: LiveData<ViewDataBean<RemoteResultBean<Any>>>? = null
    /**
     * Password changes use their own trigger, so an outstanding updateUser request is unaffected
     * by calls here.
     */
    fun updatePassword(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (updatePasswordResult == null) {
            updatePasswordResult = Transformations.switchMap(updatePasswordFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().updatePassword(it.map) else null
            }
        }
        return updatePasswordResult!!
    }
    fun freshUpdatePassword(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) updatePasswordFresh.value = FreshBean(map, isFresh)
    }

    // 获取全部标签
    private val getAllTagFresh = MutableLiveData<FreshBean>()
    private var getAllTagResult: LiveData<ViewDataBean<RemoteResultBean<List<UserTagBean>>>>? = null
    /**
     * The payload is a List of UserTagBean inside the RemoteResultBean, unlike the single-object
     * payloads of most other results.
     */
    val allTag: LiveData<ViewDataBean<RemoteResultBean<List<UserTagBean>>>> get() {
        if (getAllTagResult == null) {
            getAllTagResult = Transformations.switchMap(getAllTagFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getAllTag(it.map) else null
            }
        }
        return getAllTagResult!!
    }
    fun freshGetAllTag(map: HashMap<String, String>, isFresh: Boolean) {
        // A typical sequence is to load tags here and then send the user's choice through
        // freshSaveTag. The two chains are independent, so the order is up to the caller.
        if (!judgeUser(map)) getAllTagFresh.value = FreshBean(map, isFresh)
    }

    // 保存用户标签
    private val saveTagFresh = MutableLiveData<FreshBean>()
    private var saveTagResult: LiveData<ViewDataBean<RemoteResultBean<Any>>>? = null
    /**
     * The save reply is observed separately from allTag. Saving does not re-emit the tag list;
     * call freshGetAllTag again to reload it.
     */
    fun saveTag(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (saveTagResult == null) {
            saveTagResult = Transformations.switchMap(saveTagFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().saveTag(it.map) else null
            }
        }
        return saveTagResult!!
    }
    fun freshSaveTag(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) saveTagFresh.value = FreshBean(map, isFresh)
    }

    // 上传多张图片
    private val uploadMultiPicsFresh = MutableLiveData<FreshBean>()
    private var uploadMultiPicsResult: LiveData<ViewDataBean<RemoteResultBean<Any>>>? = null
    /**
     * Several pictures still travel through the single String-to-String map. No per-file handling
     * happens in this class.
     */
    fun uploadMultiPics(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (uploadMultiPicsResult == null) {
            uploadMultiPicsResult = Transformations.switchMap(uploadMultiPicsFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().uploadMultiPics(it.map) else null
            }
        }
        return uploadMultiPicsResult!!
    }
    fun freshUploadMultiPics(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) uploadMultiPicsFresh.value = FreshBean(map, isFresh)
    }

    // 添加'反馈意见'
    private val addFeedbackFresh = MutableLiveData<FreshBean>()
    private var addFeedbackResult: LiveData<ViewDataBean<RemoteResultBean<Any>>>? = null
    /**
     * Like every other action, feedback is resent on each fresh call with isFresh true, even if
     * the map is identical.
     */
    fun addFeedback(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (addFeedbackResult == null) {
            addFeedbackResult = Transformations.switchMap(addFeedbackFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().addFeedback(it.map) else null
            }
        }
        return addFeedbackResult!!
    }
    fun freshAddFeedback(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) addFeedbackFresh.value = FreshBean(map, isFresh)
    }

    // 获取常见问题
    private val getCommonProblemsFresh = MutableLiveData<FreshBean>()
    private var getCommonProblemsResult: LiveData<ViewDataBean<RemoteResultBean<List<CommonProblemBean>>>>? = null
    /**
     * The payload is a List of CommonProblemBean. An isFresh false call leaves any previously
     * loaded list in place for observers.
     */
    val commonProblems: LiveData<ViewDataBean<RemoteResultBean<List<CommonProblemBean>>>> get() {
        if (getCommonProblemsResult == null) {
            getCommonProblemsResult = Transformations.switchMap(getCommonProblemsFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getCommonProblems(it.map) else null
            }
        }
        return getCommonProblemsResult!!
    }
    fun freshGetCommonProblems(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) getCommonProblemsFresh.value = FreshBean(map, isFresh)
    }

    // 获取收藏列表
    private val getCollectListFresh = MutableLiveData<FreshBean>()
    private var getCollectListResult: LiveData<ViewDataBean<RemoteResultBean<CollectListBean>>>? = null
    /**
     * Cancelling an entry through cancelCollect does not update this list; it changes only after
     * freshGetCollectList is called again.
     */
    val collectList: LiveData<ViewDataBean<RemoteResultBean<CollectListBean>>> get() {
        if (getCollectListResult == null) {
            getCollectListResult = Transformations.switchMap(getCollectListFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getCollectList(it.map) else null
            }
        }
        return getCollectListResult!!
    }
    fun freshGetCollectList(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) getCollectListFresh.value = FreshBean(map, isFresh)
    }

    // 获取订单列表
    private val getOrderListFresh = MutableLiveData<FreshBean>()
    private var getOrderListResult: LiveData<ViewDataBean<RemoteResultBean<TaobaoOrderBean>>>? = null
    /**
     * The payload type is TaobaoOrderBean. Overlapping requests behave as for the team list, and
     * only the newest reply reaches observers.
     */
    val orderList: LiveData<ViewDataBean<RemoteResultBean<TaobaoOrderBean>>> get() {
        if (getOrderListResult == null) {
            getOrderListResult = Transformations.switchMap(getOrderListFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getOrderList(it.map) else null
            }
        }
        return getOrderListResult!!
    }
    fun freshGetOrderList(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) getOrderListFresh.value = FreshBean(map, isFresh)
    }

    // 取消收藏
    private val cancelCollectFresh = MutableLiveData<FreshBean>()
    private var cancelCollectResult: LiveData<ViewDataBean<RemoteResultBean<Any>>>? = null
    /**
     * The reply type is Any, so whether the cancellation succeeded must be read from the
     * RemoteResultBean fields by the observer.
     */
    fun cancelCollect(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (cancelCollectResult == null) {
            cancelCollectResult = Transformations.switchMap(cancelCollectFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().cancelCollect(it.map) else null
            }
        }
        return cancelCollectResult!!
    }
    fun freshCancelCollect(map: HashMap<String, String>, isFresh: Boolean) {
        if (!judgeUser(map)) cancelCollectFresh.value = FreshBean(map, isFresh)
    }

    // 获取推荐的商品
    private val getRecommendPageFresh = MutableLiveData<FreshBean>()
    private var getRecommendPageResult: LiveData<ViewDataBean<RemoteResultBean<UserCenterGoodBean>>>? = null
    /**
     * Returns the cached chain for recommended goods (UserCenterGoodBean). The request is made
     * only after freshGetRecommendPage posts with isFresh true.
     */
    fun getRecommendPage(): LiveData<ViewDataBean<RemoteResultBean<UserCenterGoodBean>>> {
        if (getRecommendPageResult == null) {
            getRecommendPageResult = Transformations.switchMap(getRecommendPageFresh) {
                if (it.isFresh) RemoteDataSource.getInstance().getRecommendPage(it.map) else null
            }
        }
        return getRecommendPageResult!!
    }
    fun freshGetRecommendPage(map: HashMap<String, String>, isFresh: Boolean) {
        // A judgeUser(map) result of true silently skips the request, so observers receive nothing
        // new and keep their previous value.
        if (!judgeUser(map)) getRecommendPageFresh.value = FreshBean(map, isFresh)
    }


}
