/*
 * Shows the user's profit figures and routes taps to record, binding and withdrawal screens or to
 * short explanation dialogs. initViews sets up the immersion bar and puts a single click listener
 * on the data binding. initViewModel gets a MeViewModel, attaches observers to its userProfit and
 * alipayInfo streams once, and then calls loadData to request the figures for the stored user id.
 * Each observer shows a progress dialog while loading. On every other handled status it hides the
 * dialog, calls the matching fresh method with an empty map and false, and then fills text views,
 * opens a screen or shows a toast. An RxBus event tagged freshBalance repeats loadData.
 */
package com.dradarix.couponeleven.ui.main.me.profit

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.AlipayInfoBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.UserProfitBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.databinding.ActivityProfitBinding
import com.dradarix.couponeleven.ui.dialog.WithdrawExplainDialog
import com.dradarix.couponeleven.ui.main.me.bindalipay.BindAlipayActivity
import com.dradarix.couponeleven.ui.main.me.phonenum.BindPhoneNumActivity
import com.dradarix.couponeleven.ui.main.me.profit.record.NotProfitRecordActivity
import com.dradarix.couponeleven.ui.main.me.profit.record.ProfitRecordActivity
import com.dradarix.couponeleven.ui.main.me.profit.record.WithdrawRecordActivity
import com.dradarix.couponeleven.ui.main.me.withdrawal.WithdrawalActivity
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus

import java.util.HashMap

/**
 * mViewDataBinding, the progress dialog, showToastMsg and parseErrorDate are used here but not
 * declared in this class; this class supplies the layout id and the initViews and initViewModel
 * hooks.
 */
class ProfitActivity : BaseActivity() {

    /**
     * Created in initViewModel; the later !! dereferences assume initViewModel has already run.
     */
    private var mViewModel: MeViewModel? = null
    /**
     * aliPay and mobile are read again from AppUtils on each withdraw tap, so they only hold the
     * values from the most recent tap.
     */
    private var aliPay:String = ""
    private var mobile:String = ""

    override fun initViews() {
        AppUtils.initImmersionBar(this, false)
        initClickEvent()
    }

    /**
     * One listener serves every clickable view and dispatches on view.id; any id not matched falls
     * to else and does nothing.
     */
    private fun initClickEvent() {
        (mViewDataBinding as ActivityProfitBinding).listener =
            View.OnClickListener { view: View -> when (view.id
            ) { R.id.clProfitRecordD -> startActivity(Intent(this@ProfitActivity,
                NotProfitRecordActivity::class.java))
                R.id.clProfitRecordY -> startActivity(Intent(this@ProfitActivity,
                    ProfitRecordActivity::class.java))
                R.id.clWithdrawRecord -> startActivity(Intent(this@ProfitActivity,
                    WithdrawRecordActivity::class.java))
                // Checks the phone before Alipay. Mobile "" opens BindPhoneNumActivity with Type
                // "Me". A mobile with an empty alipay_number opens BindAlipayActivity with
                // isWithdraw true. When both are set, WithdrawalActivity opens with no extras.
                R.id.tvCopyUserWithDraw ->{
                    mobile = AppUtils.getString("user_mobile", "")
                    if(mobile.isEmpty()){
                        this@ProfitActivity.showToastMsg("请先绑定手机号")
                        val intent = Intent(this@ProfitActivity, BindPhoneNumActivity::class.java)
                        intent.putExtra("Type", "Me")
                        startActivity(intent)
                    }else{
                        aliPay = AppUtils.getString("alipay_number", "")
                        if (aliPay.isNotEmpty()) {
                            val intent = Intent(this@ProfitActivity, WithdrawalActivity::class.java)
                            startActivity(intent)
                        } else {
                            this@ProfitActivity.showToastMsg("请先绑定支付宝账号")
                            val intent = Intent(this@ProfitActivity, BindAlipayActivity::class.java)
                            intent.putExtra("isWithdraw", true)
                            // Passes the phone number just read so the Alipay binding screen
                            // receives it along with the withdraw flag.
                            intent.putExtra("Mobile", mobile)
                            startActivity(intent)
                        }
                    }
                }

                // These two ids come from a different R class than the rest; the back id closes
                // the screen.
                com.pqhapp.android.R.id.ivBack -> finish()
                // The right-hand button shows the withdrawal rule text in the same dialog type
                // used by the explanation taps below.
                com.pqhapp.android.R.id.tvRightBtn -> WithdrawExplainDialog(this@ProfitActivity,
                    R.style.DialogStyle, "提现规则", "每月 25 日可提现上个月的已结算【确认收货订单】金额。").show()
                /**昨日收益 */
                R.id.zryg -> WithdrawExplainDialog(this@ProfitActivity,
                    R.style.DialogStyle, "预估佣金", "指昨日已付款订单的预估奖励。").show()
                R.id.zrnumber -> WithdrawExplainDialog(this@ProfitActivity,
                    R.style.DialogStyle, "付款笔数", "指昨日已付款订单的数量。").show()
                R.id.zrqt -> WithdrawExplainDialog(this@ProfitActivity,
                    R.style.DialogStyle, "其他", "指昨日平台产生的其他奖励。").show()
                /**今日收益 */
                R.id.jryg -> WithdrawExplainDialog(this@ProfitActivity,
                    R.style.DialogStyle, "预估佣金", "指今日已付款订单的预估奖励。").show()
                R.id.jrnumber -> WithdrawExplainDialog(this@ProfitActivity,
                    R.style.DialogStyle, "付款笔数", "指今日已付款订单的数量。").show()
                R.id.jrqt -> WithdrawExplainDialog(this@ProfitActivity,
                    R.style.DialogStyle, "其他", "指今日平台产生的其他奖励。").show()
                /**本月预估 */
                R.id.byyg -> WithdrawExplainDialog(this@ProfitActivity,
                    R.style.DialogStyle, "本月预估","指本月已付款订单的预估奖励。").show()
                /**上月预估 */
                R.id.syyg -> WithdrawExplainDialog(this@ProfitActivity,
                    R.style.DialogStyle, "上月预估","指上月已付款订单的预估奖励。").show()

                /**上月结算 */
                R.id.syjs -> WithdrawExplainDialog(this@ProfitActivity,
                    R.style.DialogStyle, "上月结算",
                    "指上月确认收货订单的奖励金额，每月 25 日结算至账户余额。").show()
                else -> Unit }
            }
            }


    override fun initViewModel() {
        // ViewModelProviders.of(this) scopes the model to this activity, so repeated calls return
        // the same instance.
        if (null == mViewModel) mViewModel = ViewModelProviders.of(this).get(
            MeViewModel::class.java
        )
        // The guard keeps repeated initViewModel calls from adding duplicate observers, which
        // would run onChanged twice per update. alipayInfo is registered inside the same block, so
        // both observers are added together or not at all.
        if (!mViewModel!!.userProfit!!.hasObservers()) {
            mViewModel!!.userProfit!!.observe(this@ProfitActivity, object : Observer<ViewDataBean<RemoteResultBean<UserProfitBean>>?> {
                override fun onChanged(bean: ViewDataBean<RemoteResultBean<UserProfitBean>>?) {
                    // A null value is handled like an error: the dialog is dismissed, a toast is
                    // shown, and nothing else happens.
                    if (bean == null) {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                        return
                    }
                    when (bean.status) {
                        PageStatus.Loading -> showProgressDialog("请稍候")
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            // Each non-loading outcome calls freshGetUserProfit again with an
                            // empty map and false, unlike loadData, which sends a userId and true.
                            mViewModel!!.freshGetUserProfit(HashMap(), false)
                            showToastMsg("数据出错啦")
                        }
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetUserProfit(HashMap(), false)
                            // The !! assumes an Error status always carries an error;
                            // parseErrorDate maps its message to an object whose tip becomes the
                            // toast.
                            showToastMsg(parseErrorDate(bean.error!!.message).tip)
                        }
                        PageStatus.Content -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetUserProfit(HashMap(), false)
                            // Views are filled only when the response code is 200 and a payload
                            // exists; any other code, or a missing payload, gives the "获取失败" toast
                            // and leaves the old text in place.
                            if (bean.data!!.code == 200 && null != bean.data.data) {
                                // Each value is assigned to its TextView as received, with no
                                // formatting, except the total settlement line.
                                findViewById<TextView>(R.id.tvUserBalance).text = bean.data.data!!.balance
                                findViewById<TextView>(R.id.tvUserTotalSettleProfit).text =
                                    String.format("累计结算收益：¥%s", bean.data.data!!.sumSettlement)
                                findViewById<TextView>(R.id.tvLastMonthTrueProfitMoney).text =
                                    bean.data.data!!.lastMonthSettlement
                                findViewById<TextView>(R.id.tvLastMonthEvaluateProfitMoney).text =
                                    bean.data.data!!.lastMonthForecast
                                findViewById<TextView>(R.id.tvThisMonthEvaluateProfitMoney).text =
                                    bean.data.data!!.thisMonthForecast
                                findViewById<TextView>(R.id.tvTodayPayNum).text =
                                    bean.data.data!!.todayPayNum
                                findViewById<TextView>(R.id.tvTodayEvaluateProfitMoney).text =
                                    bean.data.data!!.todayForecast
                                findViewById<TextView>(R.id.tvTodayOtherProfitMoney).text =
                                    bean.data.data!!.todayRests
                                findViewById<TextView>(R.id.tvYesterdayPayNum).text =
                                    bean.data.data!!.yesterdayPayNum
                                findViewById<TextView>(R.id.tvYesterdayEvaluateProfitMoney).text =
                                    bean.data.data!!.yesterdayForecast
                                findViewById<TextView>(R.id.tvYesterdayOtherProfitMoney).text =
                                    bean.data.data!!.yesterdayRests
                            } else showToastMsg("获取失败")
                        }
                        else -> {
                        }
                    }
                }
            })
            // The Alipay result drives navigation rather than display: it either opens the
            // withdrawal screen with the account or sends the user to bind one.
            mViewModel!!.alipayInfo!!.observe(this@ProfitActivity, object :
                Observer<ViewDataBean<RemoteResultBean<AlipayInfoBean>>?> {
                override fun onChanged(bean: ViewDataBean<RemoteResultBean<AlipayInfoBean>>?) {
                    if (bean == null) {
                        dismissProgressDialog()
                        showToastMsg("数据出错啦")
                        return
                    }
                    when (bean.status) {
                        PageStatus.Loading -> showProgressDialog("请稍候")
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            // This mirrors the profit observer: the fresh method is called again
                            // with an empty map and false after every handled result.
                            mViewModel!!.freshGetAlipayInfo(HashMap(), false)
                            showToastMsg("数据出错啦")
                        }
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetAlipayInfo(HashMap(), false)
                            // Only this exact message is turned into a redirect to the binding
                            // screen; every other error message goes through parseErrorDate and a
                            // toast.
                            if (bean.error!!.message == "账户不存在") {
                                val intent = Intent(
                                    this@ProfitActivity,
                                    BindAlipayActivity::class.java
                                )
                                intent.putExtra("isWithdraw", true)
                                startActivity(intent)
                            } else {
                                showToastMsg(parseErrorDate(bean.error.message).tip)
                            }
                        }
                        PageStatus.Content -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetAlipayInfo(HashMap(), false)
                            if (bean.data!!.code == 200 && null != bean.data.data) {
                                // A non-empty account opens WithdrawalActivity with the whole bean
                                // as the alipay extra; putExtra needs AlipayInfoBean to be
                                // Serializable or Parcelable to compile.
                                if (bean.data.data!!.aliPayAccount != "") {
                                    val intent = Intent(
                                        this@ProfitActivity,
                                        WithdrawalActivity::class.java
                                    )
                                    intent.putExtra("alipay", bean.data.data)
                                    startActivity(intent)
                                } else {
                                    val intent = Intent(
                                        this@ProfitActivity,
                                        BindAlipayActivity::class.java
                                    )
                                    intent.putExtra("isWithdraw", true)
                                    startActivity(intent)
                                }
                            } else showToastMsg("获取失败")
                        }
                        else -> {
                        }
                    }
                }
            })
        }
        // Runs on every initViewModel call, even when the observers were already registered, so
        // the figures are always requested again.
        loadData()
    }

    /**
     * Sends the stored user_id, or "" if none is saved, as userId; the true flag is what loadData
     * passes, and the observers pass false.
     */
    private fun loadData() {
        val map: HashMap<String, String> = HashMap<String, String>()
        map["userId"] = AppUtils.getString("user_id", "")
        mViewModel?.freshGetUserProfit(map, true)
    }

    private fun getAlipayInfo() {
        val map: HashMap<String, String> = HashMap<String, String>()
        map["userId"] = AppUtils.getString("user_id", "")
        mViewModel?.freshGetAlipayInfo(map, true)
    }

    /**
     * activity_profit is the layout behind ActivityProfitBinding, which the click listener setup
     * casts mViewDataBinding to.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.activity_profit
    }

    /**
     * Runs on the main thread for any post tagged freshBalance; the string payload is ignored, and
     * the profit figures are simply reloaded.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("freshBalance")])
    fun receiveData(fresh: String) {
        loadData()
    }


    /**
     * Releases the immersion bar set up in initViews, after the base class has finished its own
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }
}
