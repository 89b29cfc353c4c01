/*
 * Base fragment that inflates a data-binding layout once, reuses it whenever the view is
 * recreated, and runs the subclass's lazyLoad at most once, after the view exists and the fragment
 * is visible to the user. Subclass state is written into the arguments bundle when the view is
 * destroyed or state is saved, and read back in onActivityCreated to pick between onRestoreState
 * and onFirstTimeLaunched. It also offers progress dialogs, including one that closes itself after
 * a delay. It routes banner clicks by jump type to activities, web pages, the Taobao trade SDK, a
 * Taobao login and authorization flow, or a network lookup of Pinduoduo goods. Rx subscriptions
 * are kept in fields so onDestroy can dispose them.
 */
package com.dradarix.couponeleven.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.android.trade.page.AlibcPage
import com.alibaba.baichuan.trade.biz.context.AlibcResultType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.bumptech.glide.manager.LifecycleListener
import com.hwangjr.rxbus.RxBus
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.PDDGoodsListBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.bean.TopBanner
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.manage.FinishActivityManager
import com.dradarix.couponeleven.ui.dialog.MyProgressDialog
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.home.banner.ShareAwardActivity
import com.dradarix.couponeleven.ui.main.home.good.GoodDetailActivity
import com.dradarix.couponeleven.ui.main.home.search.HQTGoodsListActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.ShopWebActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.TaoBaoWebActivity
import com.dradarix.couponeleven.ui.main.home.shopweb.WebActivity
import com.dradarix.couponeleven.ui.main.me.experiencemen.ExperienceMenActivity
import com.dradarix.couponeleven.ui.main.special.BrandSpecialActivity
import com.dradarix.couponeleven.ui.main.special.NewManFreeActivity
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.DataUtils
import com.dradarix.couponeleven.utils.ToastUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.concurrent.TimeUnit

abstract class LazyFragment : Fragment(), IBaseView {
    /**
     * Kept after onDestroyView and reused by onCreateView, so the same views and bindings survive
     * view recreation.
     */
    var mViewDataBinding: ViewDataBinding? = null
    private var mProgressDialog: MyProgressDialog? = null
    /**
     * Message of the dialog currently held in mProgressDialog, compared by showProgressDialog to
     * decide whether to rebuild it.
     */
    private var mProgressMsg = ""

    //保存的倒计时Disposable
    private var disposableCountDown: Disposable? = null
    /**
     * Subscriptions for the goods lookup and the authorization-URL request, disposed in onDestroy
     * so their callbacks stop once the fragment is destroyed.
     */
    private var disposableGoods: Disposable? = null
    private var disposableAuthUrl: Disposable? = null

    /**
     *  标识是否已执行过懒加载
     */
    private var mIsMulti = false
    /**
     * Set by registerLifeListenerTop, which calls onStart on it right away; this class calls no
     * other method on it.
     */
    var listenerTop: LifecycleListener? = null

    //   第三方跳转参数
    private var alibcShowParams: AlibcShowParams? = null
    private var exParams: HashMap<String, String>? = null
    private var alibcTaokeParams: AlibcTaokeParams? = null

    /**
     * Bundle produced by saveState, or read from arguments on restore; it stays non-null once set,
     * so a later save with no view re-stores the same bundle.
     */
    private var savedState: Bundle? = null
    /**
     * Cache of the last Pinduoduo lookup: the goods list and the banner link it was fetched for. A
     * click on a banner with the same link opens the first cached item and skips the request.
     */
    private var pddGoodsList = ArrayList<TaobaoGoodBean>()
    private var pddGoodsId = ""

    private var gradeID=""
    private var userPhone =""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the fragment stays registered for its
        // whole lifetime, not just while its view exists.
        RxBus.get().register(this)
        // Read once at creation with a default of "0"; later changes to the stored value are not
        // seen by this instance.
        gradeID =AppUtils.getString("user_grade_id","0")

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //复用已有的绑定视图，先从旧的父布局中移除
        if (mViewDataBinding == null) {
            mViewDataBinding = DataBindingUtil.inflate(inflater, getViewLayoutId(), container, false)
        }
        // A View can have only one parent, and adding a view that still has a parent throws
        // IllegalStateException. The reused root is detached from its previous container before it
        // is returned.
        if (mViewDataBinding!!.root.parent != null) {
            (mViewDataBinding!!.root.parent as ViewGroup).removeView(mViewDataBinding!!.root)
        }
        return mViewDataBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the arguments hold a saved bundle, onRestoreState runs; otherwise onFirstTimeLaunched
        // runs. Both defaults call initViewModel, so the view model is set up on either path.
        if (restoreStateFromArguments().not()) {
            onFirstTimeLaunched()
        }
        //当调用了getUserVisibleHint视图可见
        if (userVisibleHint && !mIsMulti && mViewDataBinding != null) {
            mIsMulti = true
            lazyLoad()
        }
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // super.setUserVisibleHint is called on every path before lazyLoad is considered.
        super.setUserVisibleHint(isVisibleToUser)
        // isVisible is false until the view is attached and shown, so a visibility hint that
        // arrives too early leaves the load to onActivityCreated.
        if (isVisibleToUser && isVisible && mViewDataBinding != null && !mIsMulti) {
            mIsMulti = true
            lazyLoad()
        }
    }

    override fun onDestroy() {
        // Only the countdown field is nulled. The other two disposables are left holding their
        // disposed subscriptions.
        disposableCountDown?.dispose()
        disposableCountDown = null
        disposableGoods?.dispose()
        disposableAuthUrl?.dispose()
        RxBus.get().unregister(this)
        super.onDestroy()
    }

    override fun showToastMsg(msg: String) {
        ToastUtil.getInstance().showToast(msg)
    }
    /**
     * Default first-launch hook. A subclass that overrides it must call initViewModel itself if it
     * still needs it.
     */
    open fun onFirstTimeLaunched() {
        initViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State is saved both here and in onDestroyView. A fragment whose view is torn down and
        // rebuilt without a configuration change still finds its state in arguments.
        saveStateToArguments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        saveStateToArguments()
    }

    /**
     * When there is no view, savedState is not recomputed and the last captured bundle is written
     * again. If the fragment has no arguments, nothing is stored, and the next onActivityCreated
     * treats the launch as a first launch.
     */
    private  fun saveStateToArguments() {
        if (view != null)
            savedState = saveState()
        savedState?.let { arguments?.putBundle(SAVED_STATE_TAG, it) }
    }

    /**
     * 保存状态值，子类可根据情况保存更多的值，
     */
    open fun onSaveState(outState: Bundle) {
    }

    /**
     * Returns true only when arguments hold a bundle under SAVED_STATE_TAG; in that case
     * onRestoreState has already run before the method returns.
     */
    private  fun restoreStateFromArguments(): Boolean {
        val b = arguments
        savedState = b?.getBundle(SAVED_STATE_TAG)
        if (savedState != null) {
            restoreState()
            return true
        }
        return false
    }

    private  fun restoreState() {
        if (savedState != null) {
            onRestoreState(savedState!!)
        }
    }

    /**
     * 当view 重新初始化的时候调用
     * @param savedInstanceState
     */
    open fun onRestoreState(savedInstanceState: Bundle) {
        initViewModel()
    }

    /**
     * Each save starts from a fresh Bundle, so keys a subclass stopped writing do not carry over
     * from an earlier save.
     */
    private  fun saveState(): Bundle {
        val state = Bundle()
        onSaveState(state)
        return state
    }

    abstract fun getViewLayoutId(): Int
    protected abstract fun initViews()

    /**
     * 子类应在此方法中延迟加载逻辑
     */
    abstract fun lazyLoad()

    /**
     * 停止加载数据
     */
    protected fun stopLoad() {}

    // 子类在此初始化ViewModel
    open fun initViewModel() {}

    override fun showProgressDialog(msg: String) {
        // The dialog is reused while msg stays the same and rebuilt when msg changes.
        // context!! throws if the fragment is not attached.
        if (mProgressDialog == null || mProgressMsg != msg) {
            mProgressDialog?.dismiss()
            mProgressMsg = msg
            mProgressDialog = MyProgressDialog(context!!, R.style.ProgressDialogStyle, msg)
            mProgressDialog!!.setCancelable(false)
        }
        mProgressDialog?.show()
    }

    override fun dismissProgressDialog() {
        // Only hides the dialog and keeps the instance, so the next showProgressDialog with the
        // same message shows it again without rebuilding it.
        mProgressDialog?.dismiss()
    }

    /**
     * String msg提示信息
     * num 多少秒后关闭弹窗
     */
    fun showCountDownProgressDialog(msg: String, num: Long) {
        showProgressDialog(msg)
        // interval(0, num) emits 0 at once and then 1 after num seconds. Tick 0 is ignored and the
        // next tick closes the dialog. For example, num = 3 dismisses after 3 s. The error path
        // also dismisses, so the dialog is not left open.
        // A countdown still running from an earlier call is ended first, so only this one closes
        // the dialog and none is left ticking.
        disposableCountDown?.dispose()
        disposableCountDown = Observable.interval(0, num, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (it == null || it != 0L) {
                                dismissProgressDialog()
                                disposableCountDown?.dispose()
                                disposableCountDown = null
                            }
                        },
                        {
                            dismissProgressDialog()
                            disposableCountDown?.dispose()
                            disposableCountDown = null
                        }
                )

    }


    /**
     *  检查关系Id是否存在，不存在则清空用户信息并回到首页
     */
    fun judgeAdzoneIdExist(): Boolean {
        // An empty relation Id is treated as corrupt user data. The token, user type, user id and
        // relation Id are all cleared before returning to the home screen.
        val adzoneId =AppUtils.getString("adzond_id","")
        if (adzoneId == "") {
           //清空用户信息
            showToastMsg("用户信息异常，请重新登录")
           AppUtils.setString("token","")
            AppUtils.setString("user_type","")
            AppUtils.setString("user_id","")
            AppUtils.setString("adzond_id","")

            //返回到首页
            val finishActivityManager= FinishActivityManager.getInstance()
            // MainActivity is started from the tracked current activity before finishAllActivity
            // runs; the !! throws if the manager tracks no current activity.
            startActivity(Intent(finishActivityManager.currentActivity()!!,MainActivity::class.java))
            finishActivityManager.finishAllActivity()
            return false
        }else{
            return true
        }
    }

    /**
     * The tip is chosen from the message text. The exact no-network message maps to the no-network
     * icon and text. Any message containing "IllegalStateException" maps to the data-format tip.
     * Anything else is shown as is with the empty-data icon, e.g. "timeout" gives
     * PageTipBean("timeout", ic_data_empty, 1).
     */
    open fun parseErrorDate(msg: String): PageTipBean {
        if(msg =="没有网络"){
            return PageTipBean("您的网络跑到外星球去了", R.drawable.ic_no_network, 1)
        }else if(msg.contains("IllegalStateException")){
            return PageTipBean("数据格式错误", R.drawable.ic_data_empty, 1)
        }
        else {
            return PageTipBean(msg, R.drawable.ic_data_empty, 1)
        }
    }
    fun registerLifeListenerTop(listener: LifecycleListener){
        listenerTop=listener
        listenerTop?.onStart()
    }


    /**
     * 点击跳转处理
     */
    fun setBannerClic(topBanner: TopBanner) {
        // Dispatches on jumpType. A type not listed here matches no branch, and the click does
        // nothing.
        when (topBanner.jumpType) {
            "PRODUCT" -> {
                val intent = Intent(activity, HQTGoodsListActivity::class.java)
                intent.putExtra("FavoritesID", topBanner.favoritesId)
                intent.putExtra("Name", topBanner.name)
                startActivity(intent)
            }
            "SDK_H5" -> {
                //有关系Id时直接打开，否则先进行淘宝授权
                val adzoneId =AppUtils.getString("adzond_id","")
                if (adzoneId.isNotEmpty()) {

                    val intent= Intent(activity, TaoBaoWebActivity::class.java)
                    intent.putExtra("url", topBanner.link + "&relationId=" + adzoneId)
                    intent.putExtra("name", topBanner.name?:"")
                    startActivity(intent)

                } else {
                   taobaoLogin()
                }
            }

            "PDD_GOODS" ->if(pddGoodsList.isNotEmpty() && pddGoodsId == topBanner.link) {
                setIntent(pddGoodsList[0])
            } else{
                getGoodsList(topBanner.link!!)
            }

            "LINKE" -> {
                //链接
                val intent= Intent(activity, ShopWebActivity::class.java)
                intent.putExtra("url", topBanner.link)
                intent.putExtra("name", topBanner.name?:"")
                startActivity(intent)
            }
            "SHOU_XI"-> {
                startActivity(Intent(activity, ExperienceMenActivity::class.java))
            }
            "PIN_SHOU_QI"-> {
                startActivity(Intent(activity, ShareAwardActivity::class.java))
            }

            "SDK_LINK" -> {
                val adzoneId =AppUtils.getString("adzond_id","")
                if (adzoneId.isNotEmpty()) {
                    // A null link becomes "", which goTaoBao rejects with a toast instead of
                    // opening the SDK.
                    goTaoBao(topBanner.link ?: "")
                } else {
                   taobaoLogin()
                }
            }
           "BRANDTHEME" ->{
                startActivity(Intent(activity, BrandSpecialActivity::class.java))
            }
            "NEWMENFREE" ->{
                val intent = Intent(activity, NewManFreeActivity::class.java)
                intent.putExtra("FavoritesID", topBanner.favoritesId?:"")
                intent.putExtra("Name", topBanner.name)
                startActivity(intent)
            }
        }
    }


    /**
     * After a successful login, the authorization URL is fetched next. On failure only the dialog
     * is closed, and no message is shown.
     */
    private fun taobaoLogin(){
        showProgressDialog("请稍后")
        AlibcLogin.getInstance().showLogin(object : AlibcLoginCallback{
            override fun onFailure(code: Int, msg: String?) {
                dismissProgressDialog()
            }
            override fun onSuccess(resultCode: Int) {
                dismissProgressDialog()
                getAliLonginUrl()
            }
        })
    }


    /*  访问淘宝界面 */
    private fun goTaoBao(url: String){
        // The dialog is closed by the 3-second countdown, not by the trade callbacks.
        showCountDownProgressDialog("请稍候",3)
        alibcShowParams = AlibcShowParams(OpenType.Native, false)

        // All trade parameters are rebuilt into the fields on each call, before the URL check, so
        // they are replaced even when the call then returns early.
        exParams= HashMap()
        exParams!!["isv_code"] = "appisvcode"
        exParams!!["alibaba"] = "阿里巴巴"
        alibcTaokeParams = AlibcTaokeParams()

        alibcTaokeParams?.adzoneid="YOUR_ADZONE_ID"
        alibcTaokeParams?.pid = "YOUR_PID"
        alibcTaokeParams?.subPid = "YOUR_PID"
        alibcTaokeParams?.extraParams = HashMap()
        alibcTaokeParams?.extraParams?.put("taokeAppkey","YOUR_TAOKE_APPKEY")
        // The stored relation Id is sent twice: in the taoke extra params here, and appended to
        // the page URL below as "&relationId=...".
        alibcTaokeParams?.extraParams?.put("relationId",AppUtils.getString("adzond_id",""))//获取淘宝的关系Id
        if(url == "") {
            showToastMsg("该商品暂时不能购买")
            return
        }
        val url2="&relationId="+AppUtils.getString("adzond_id","")//获取淘宝的关系Id
        //打开商品详情，获得回调结果
        AlibcTrade.show(activity, AlibcPage(url+url2), alibcShowParams, alibcTaokeParams, exParams, object :
            AlibcTradeCallback {
            // Only a cart result shows a toast. A payment result matches its branch but does
            // nothing.
            override fun onTradeSuccess(tradeResult: AlibcTradeResult) {
                //交易成功回调
                if (tradeResult.resultType == AlibcResultType.TYPECART) {
                    showToastMsg("加购成功")
                } else if(tradeResult.resultType == AlibcResultType.TYPEPAY) {
                }
            }

            // The SDK's error code and message are shown to the user as they come.
            override fun onFailure(errCode: Int, errMsg: String) {
                //交易失败回调
                showToastMsg("电商SDK出错,错误码=$errCode / 错误消息=$errMsg")
            }
        })

    }


    /**
     * 拼多多商品详情
     * 获得商品列表
     */
    private fun getGoodsList(goodsId:String) {
        showProgressDialog("加载中...")
        val  map=HashMap<String,String>()
        map["goodsId"]=goodsId
        // The raw response goes through DataUtils.pddData on the io thread, and the observer then
        // runs on the main thread.
        disposableGoods = RetrofitWorker.getRetrofitWorker().getPDDGoodsList(map)
                .subscribeOn(Schedulers.io())
                .map { DataUtils().pddData(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RemoteResultBean<PDDGoodsListBean>?>() {
                    override fun onComplete() {
                    }

                    override fun onNext(it: RemoteResultBean<PDDGoodsListBean>) {
                        dismissProgressDialog()
                        // On a non-empty result, the list and the link it came from are cached for
                        // later clicks, and the first item is opened. An empty list only closes
                        // the dialog.
                        if (it.data !=null && it.data!!.recordss!!.isNotEmpty()){
                            pddGoodsList.clear()
                            pddGoodsList.addAll(it.data!!.recordss!!)
                            pddGoodsId = goodsId
                            setIntent(pddGoodsList[0])
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        // An OtherException closes the dialog without a toast; any other error
                        // shows a generic network toast.
                        if (e !is OtherException){
                            showToastMsg("网络加载出错了！")
                        }
                    }
                })
    }

    /**
     * 获取淘宝授权链接
     */
    private fun getAliLonginUrl() {
        showProgressDialog( "加载中...")
        var map=HashMap<String,String>()
        map["userId"]=AppUtils.getString("user_id","")
        // The request carries the stored user id. Only a response with code 200 and a non-empty
        // URL in data opens WebActivity with that URL.
        disposableAuthUrl = RetrofitWorker.getRetrofitWorker().getAuthUrl(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RemoteResultBean<String>?>() {
                    override fun onComplete() {
                    }

                    override fun onNext(it: RemoteResultBean<String>) {
                        dismissProgressDialog()
                        if(it.code == 200){
                            it.data?.let {
                                if(it.isNotEmpty()){
                                    val intent= Intent(context, WebActivity::class.java)
                                    intent.putExtra("url",it)
                                    intent.putExtra("name","淘宝授权")
                                    startActivity(intent)
                                }
                            }
                        }

                    }
                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        // An OtherException shows its own message unless its code is 502, which
                        // stays silent; any other error shows a generic load-failure toast.
                        if (e is OtherException) {
                            if ("502" != e.code.toString())
                                showToastMsg(e.msg)
                        }else{
                            showToastMsg("数据加载出错！")
                        }
                    }
                })

    }


    private fun setIntent(taobaoGoodBean: TaobaoGoodBean){
        val intent = Intent(context, GoodDetailActivity::class.java)
        // The cast selects the Serializable overload of putExtra, so the detail screen receives
        // the bean under "good".
        intent.putExtra("good", taobaoGoodBean as Serializable)
        startActivity(intent)
    }

    companion object {
        /**
         *  arguments中保存视图状态的key
         */
        private const val SAVED_STATE_TAG = "internalSavedViewState8954201239547"
    }


}
