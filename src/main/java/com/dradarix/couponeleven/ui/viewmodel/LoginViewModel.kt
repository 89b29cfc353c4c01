/*
 * Nine login and registration requests are exposed, each as a pair of a MutableLiveData trigger
 * and a switchMap result that is built on first access. A screen first observes the result
 * returned by a getter such as passwordLogin(), then calls the matching fresh method with a
 * parameter map. When judgeUser(map) returns false, the fresh method wraps the map and flag in a
 * FreshBean and sets it on the trigger. switchMap then asks the RemoteDataSource singleton for a
 * new LiveData, and observers of the result receive whatever that source emits.
 */
package com.dradarix.couponeleven.ui.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dradarix.couponeleven.data.bean.FreshBean
import com.dradarix.couponeleven.data.bean.NewBindPhoneBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.TokenBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.data.remote.RemoteDataSource

class LoginViewModel : BaseViewModel() {

    /**
     * Built only on first call to passwordLogin(), so every caller observes this same LiveData and
     * the same chain.
     */
    private var passwordLoginResult: LiveData<ViewDataBean<ResultBean<TokenBean>>>? = null
    /**
     * Trigger for the password login chain; nothing reaches it unless freshPasswordLogin passes
     * the judgeUser check.
     */
    private val passwordLoginFresh = MutableLiveData<FreshBean>()

    fun passwordLogin(): LiveData<ViewDataBean<ResultBean<TokenBean>>> {
        if (this.passwordLoginResult == null)
            // switchMap drops the previous request's LiveData whenever a new FreshBean arrives.
            // With isFresh false the lambda yields null, so no new source is attached and the
            // result keeps its last value without emitting.
            this.passwordLoginResult = Transformations.switchMap(passwordLoginFresh){
                return@switchMap if (it.isFresh) RemoteDataSource.getInstance().passwordLogin(it.map) else null
            }
        // Non-null here because the branch above assigns it on the first call.
        return this.passwordLoginResult!!
    }

    /**
     * Call this after observing passwordLogin(); the trigger has no effect on the result chain
     * until that chain exists.
     */
    fun freshPasswordLogin (map : HashMap<String,String>, isFresh : Boolean) {
        if (!judgeUser(map))
            // setValue must run on the main thread. Each call dispatches a new FreshBean even for
            // an identical map, so sending the same credentials twice issues two requests.
            passwordLoginFresh.setValue(FreshBean(map,isFresh))
    }

    private var checkCodeLoginResult: LiveData<ViewDataBean<ResultBean<TokenBean>>>? = null
    private val checkCodeLoginFresh = MutableLiveData<FreshBean>()

    fun checkCodeLogin(): LiveData<ViewDataBean<ResultBean<TokenBean>>> {
        if (this.checkCodeLoginResult == null)
            this.checkCodeLoginResult = Transformations.switchMap(checkCodeLoginFresh){
                return@switchMap if (it.isFresh) RemoteDataSource.getInstance().checkCodeLogin(it.map) else null
            }
        return this.checkCodeLoginResult!!
    }

    fun freshCheckCodeLogin (map : HashMap<String,String>, isFresh : Boolean) {
        if (!judgeUser(map))
            checkCodeLoginFresh.setValue(FreshBean(map,isFresh))
    }

    /**
     * Uses ResultBean<Any>, unlike the two login flows above, which carry a TokenBean.
     */
    private var checkCodeLoginSendResult: LiveData<ViewDataBean<ResultBean<Any>>>? = null
    private val checkCodeLoginSendFresh = MutableLiveData<FreshBean>()

    /**
     * Like the login getters, the returned LiveData is created once and reused for later calls.
     */
    fun checkCodeLoginSend(): LiveData<ViewDataBean<ResultBean<Any>>> {
        if (this.checkCodeLoginSendResult == null)
            this.checkCodeLoginSendResult = Transformations.switchMap(checkCodeLoginSendFresh){
                return@switchMap if (it.isFresh) RemoteDataSource.getInstance().checkCodeLoginSend(it.map) else null
            }
        return this.checkCodeLoginSendResult!!
    }

    fun freshCheckCodeLoginSend (map : HashMap<String,String>, isFresh : Boolean) {
        if (!judgeUser(map))
            checkCodeLoginSendFresh.setValue(FreshBean(map,isFresh))
    }

    /**
     * Registration follows the same trigger-and-switchMap pattern and also yields a TokenBean.
     */
    private var userRegisterResult: LiveData<ViewDataBean<ResultBean<TokenBean>>>? = null
    private val userRegisterFresh = MutableLiveData<FreshBean>()

    fun userRegister(): LiveData<ViewDataBean<ResultBean<TokenBean>>> {
        if (this.userRegisterResult == null)
            this.userRegisterResult = Transformations.switchMap(userRegisterFresh){
                return@switchMap if (it.isFresh) RemoteDataSource.getInstance().userRegister(it.map) else null
            }
        return this.userRegisterResult!!
    }

    fun freshUserRegister (map : HashMap<String,String>, isFresh : Boolean) {
        if (!judgeUser(map))
            userRegisterFresh.setValue(FreshBean(map,isFresh))
    }

    /**
     * Result holder for the registration check-code request, with the same Any payload as the
     * login check-code send.
     */
    private var userRegisterCheckCodeResult: LiveData<ViewDataBean<ResultBean<Any>>>? = null
    private val userRegisterCheckCodeFresh = MutableLiveData<FreshBean>()

    fun userRegisterCheckCode(): LiveData<ViewDataBean<ResultBean<Any>>> {
        if (this.userRegisterCheckCodeResult == null)
            this.userRegisterCheckCodeResult = Transformations.switchMap(userRegisterCheckCodeFresh){
                return@switchMap if (it.isFresh) RemoteDataSource.getInstance().userRegisterCheckCode(it.map) else null
            }
        return this.userRegisterCheckCodeResult!!
    }

    fun freshUserRegisterCheckCode (map : HashMap<String,String>, isFresh : Boolean) {
        if (!judgeUser(map))
            userRegisterCheckCodeFresh.setValue(FreshBean(map,isFresh))
    }

    /**
     * Wrapped in RemoteResultBean rather than ResultBean, so observers read a different result
     * type from the earlier flows.
     */
    private var registerInformResult: LiveData<ViewDataBean<RemoteResultBean<Any>>> ?= null
    private val registerInformFresh = MutableLiveData<FreshBean>()

    fun registerInform(): LiveData<ViewDataBean<RemoteResultBean<Any>>> {
        if (this.registerInformResult == null)
            this.registerInformResult = Transformations.switchMap(registerInformFresh){
                // The lambda has no return@switchMap. The if-else is its last expression, so the
                // remote LiveData or null becomes its value. The Log call runs only on the fresh
                // branch, before the request.
                if (it.isFresh){
                    Log.e("eee","---->model回调了")
                     RemoteDataSource.getInstance().registerInform(it.map)
                }else {
                    null
                }
            }
        return this.registerInformResult!!
    }

    /**
     * As with the other fresh methods, the map is stored in the FreshBean and forwarded to
     * registerInform only when isFresh is true.
     */
    fun freshRegisterInform(map : HashMap<String,String>, isFresh : Boolean) {
        if (!judgeUser(map))
            registerInformFresh.setValue(FreshBean(map,isFresh))
    }

    /**
     * The WeChat login, phone binding and WeChat registration flows below all return
     * RemoteResultBean<NewBindPhoneBean>.
     */
    private var wxLoginResult: LiveData<ViewDataBean<RemoteResultBean<NewBindPhoneBean>>> ?= null
    private val wxLoginFresh = MutableLiveData<FreshBean>()

    fun wxLogin(): LiveData<ViewDataBean<RemoteResultBean<NewBindPhoneBean>>> {
        if (this.wxLoginResult == null)
            this.wxLoginResult = Transformations.switchMap(wxLoginFresh){
                return@switchMap if (it.isFresh) RemoteDataSource.getInstance().wxLogin(it.map) else null
            }
        return this.wxLoginResult!!
    }

    fun freshWxLogin(map : HashMap<String,String>, isFresh : Boolean) {
        if (!judgeUser(map))
            wxLoginFresh.setValue(FreshBean(map,isFresh))
    }

    private var bindPhoneResult: LiveData<ViewDataBean<RemoteResultBean<NewBindPhoneBean>>> ?= null
    private val bindPhoneFresh = MutableLiveData<FreshBean>()

    fun bindPhone(): LiveData<ViewDataBean<RemoteResultBean<NewBindPhoneBean>>> {
        if (this.bindPhoneResult == null)
            this.bindPhoneResult = Transformations.switchMap(bindPhoneFresh){
                return@switchMap if (it.isFresh) RemoteDataSource.getInstance().bindPhone(it.map) else null
            }
        return this.bindPhoneResult!!
    }

    /**
     * Each flow has its own trigger, so binding a phone never re-fires wxLogin or wxRegister.
     */
    fun freshBindPhone(map : HashMap<String,String>, isFresh : Boolean) {
        if (!judgeUser(map))
            bindPhoneFresh.setValue(FreshBean(map,isFresh))
    }

    private var wxRegisterResult: LiveData<ViewDataBean<RemoteResultBean<NewBindPhoneBean>>> ?= null
    private val wxRegisterFresh = MutableLiveData<FreshBean>()

    fun wxRegister(): LiveData<ViewDataBean<RemoteResultBean<NewBindPhoneBean>>> {
        if (this.wxRegisterResult == null)
            this.wxRegisterResult = Transformations.switchMap(wxRegisterFresh){
                return@switchMap if (it.isFresh) RemoteDataSource.getInstance().wxRegister(it.map) else null
            }
        return this.wxRegisterResult!!
    }

    /**
     * Setting isFresh to false here detaches the previous wxRegister request without starting a
     * new one.
     */
    fun freshWxRegister(map : HashMap<String,String>, isFresh : Boolean) {
        if (!judgeUser(map))
            wxRegisterFresh.setValue(FreshBean(map,isFresh))
    }
}
