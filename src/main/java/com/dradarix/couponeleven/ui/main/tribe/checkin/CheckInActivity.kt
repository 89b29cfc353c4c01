/*
 * Runs a daily check-in screen with a tap target that submits a sign-in, a seven-slot streak
 * strip, a numeric count and a ranked user list. initViewModel obtains a TribeViewModel and, once,
 * attaches observers to two LiveData streams: sign info and the sign-in action. Sign info is
 * requested on start and again after every successful sign-in, and its Content branch redraws the
 * count, the button label, the strip and the list. The index field links the two observers: the
 * sign-info observer writes it and the sign-in observer passes it to CheckInSuccessDialog.
 */
package com.dradarix.couponeleven.ui.main.tribe.checkin

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hwangjr.rxbus.RxBus
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.SignInfoBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.databinding.FragmentSortBinding
import com.dradarix.couponeleven.ui.adapter.CouponDiamondRankAdapter
import com.dradarix.couponeleven.ui.dialog.CheckInSuccessDialog
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.viewmodel.TribeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import java.text.DecimalFormat
import java.util.HashMap

class CheckInActivity : BaseActivity() {

    private var mViewModel: TribeViewModel? = null
    /**
     * One-based slot of the next check-in, capped at 7. It keeps its default of 1 until sign info
     * has arrived, so a dialog shown before that load receives 1.
     */
    private var index = 1

    override fun initViews() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        // The tap is decided only by the label's current text, which the sign-info observer sets.
        // Until that label is set, any tap sends a sign-in request.
        findViewById<ConstraintLayout>(R.id.clCheckInBtn).setOnClickListener {
            val tvCheckIn = findViewById<TextView>(R.id.tvCheckIn)
            if (tvCheckIn.text == "已签到") {
                showToastMsg("您今天已签到")
            } else {
                userSign()
            }
        }
    }

    /**
     * An empty list becomes a single PageTipBean. Otherwise an empty string is put ahead of the
     * users, so the first user sits at adapter position 1. Every call replaces both the layout
     * manager and the adapter, and item clicks do nothing.
     */
    private fun initRecyclerView(list: List<SignInfoBean.UsersBean>) {
        val data: MutableList<Any> = mutableListOf()
        if (list.isEmpty()) {
            data.add(PageTipBean("暂无排名", R.drawable.ic_data_empty, 1))
        } else {
            data.add("")
            data.addAll(list)
        }

        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = CouponDiamondRankAdapter(data, object : OnClickListener {
            override fun click(position: Int, item: Any) {
            }
        })
    }

    override fun initViewModel() {
        // The ViewModel is created lazily, so repeated calls reuse the same instance.
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(TribeViewModel::class.java)
        }

        // The guard checks only userSignInfo but wraps both observe calls, so calling
        // initViewModel again cannot attach either observer a second time.
        if (!mViewModel!!.userSignInfo!!.hasObservers()) {
            mViewModel!!.userSignInfo!!.observe(this, Observer<ViewDataBean<RemoteResultBean<SignInfoBean>>> { bean ->
                if (bean == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                } else {
                    when (bean.status) {
                        PageStatus.Loading -> {
                            showProgressDialog("请稍候")
                        }
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            // Every non-Loading status issues this refresh with an empty map and
                            // false after hiding the progress dialog. The Empty and Content
                            // branches do the same.
                            mViewModel!!.refreshGetUserSignInfo(HashMap<String, String>(), false)
                            showToastMsg(parseErrorDate(bean.error!!.message).tip)
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel!!.refreshGetUserSignInfo(HashMap<String, String>(), false)
                            showToastMsg("暂无数据")
                        }
                        PageStatus.Content -> {
                            dismissProgressDialog()
                            // This event is posted on every Content value, before the response
                            // code is checked.
                            RxBus.get().post("freshCouponKing", "")
                            mViewModel!!.refreshGetUserSignInfo(HashMap<String, String>(), false)
                            if (bean.data!!.code == 200 && bean.data!!.data != null) {
                                // The "#0" pattern prints no fraction digits, so 12.6 is shown as
                                // "13". DecimalFormat's default half-even rounding shows 12.5 as
                                // "12".
                                val df = DecimalFormat("#0")
                                findViewById<TextView>(R.id.tvCheckInNum).text = df.format(bean.data!!.data!!.couponForce.toDouble())

                                // When lastSignInDay is null the label is left as it was.
                                if (bean.data!!.data!!.lastSignInDay != null) {
                                    // Only values longer than ten characters are compared, using
                                    // their first ten characters against
                                    // AppUtils.getCurrentTime2(). Values of ten characters or
                                    // fewer always produce the "tap to check in" label.
                                    if (bean.data!!.data!!.lastSignInDay!!.length > 10) {
                                        if (AppUtils.getCurrentTime2() == bean.data!!.data!!.lastSignInDay!!.substring(0, 10)) {
                                            findViewById<TextView>(R.id.tvCheckIn).text = "已签到"
                                        } else {
                                            findViewById<TextView>(R.id.tvCheckIn).text = "点击签到"
                                        }
                                    } else {
                                        findViewById<TextView>(R.id.tvCheckIn).text = "点击签到"
                                    }
                                }

                                // Slot k of these seven images and texts stands for day k+1 of the
                                // streak.
                                val ivCheckInImages = arrayOf(
                                        findViewById<ImageView>(R.id.ivCheckInImage1),
                                        findViewById(R.id.ivCheckInImage2),
                                        findViewById(R.id.ivCheckInImage3),
                                        findViewById(R.id.ivCheckInImage4),
                                        findViewById(R.id.ivCheckInImage5),
                                        findViewById(R.id.ivCheckInImage6),
                                        findViewById(R.id.ivCheckInImage7)
                                )
                                val tvCheckIns = arrayOf(
                                        findViewById<TextView>(R.id.tvCheckIn1),
                                        findViewById(R.id.tvCheckIn2),
                                        findViewById(R.id.tvCheckIn3),
                                        findViewById(R.id.tvCheckIn4),
                                        findViewById(R.id.tvCheckIn5),
                                        findViewById(R.id.tvCheckIn6),
                                        findViewById(R.id.tvCheckIn7)
                                )
                                // There are only six indicators: indicator k is coloured together
                                // with slot k+1, so slot 0 has none.
                                val mIndicators = arrayOf(
                                        findViewById<View>(R.id.mIndicatorView1),
                                        findViewById(R.id.mIndicatorView2),
                                        findViewById(R.id.mIndicatorView3),
                                        findViewById(R.id.mIndicatorView4),
                                        findViewById(R.id.mIndicatorView5),
                                        findViewById(R.id.mIndicatorView6)
                                )
                                // The next check-in slot is the streak plus one, clamped to 7. A
                                // streak of 3 gives 4, and a streak of 7 or more gives 7.
                                index = bean.data!!.data!!.continuousDay + 1
                                index = if(index > 7) 7 else index
                                // The number of slots to mark is the streak clamped to 7, so a
                                // streak of 9 marks all seven.
                                val day = if (bean.data!!.data!!.continuousDay > 7) 7
                                else bean.data!!.data!!.continuousDay
                                // For day = 3, slots 0 to 2 are marked as checked and indicators 0
                                // and 1 are coloured as true.
                                for (i in 0 until day) {
                                    ivCheckInImages[i].setImageResource(R.drawable.ic_act_check_in_true)
                                    tvCheckIns[i].setTextColor(ContextCompat.getColor(this, R.color.act_check_in_text_color))
                                    if (i >= 1) {
                                        mIndicators[i - 1].setBackgroundColor(ContextCompat.getColor(this, R.color.act_check_in_record_indicator_true_color))
                                    }
                                }
                                // The remaining slots are reset explicitly, so a shorter streak on
                                // a later load clears earlier marks. For day = 3, slots 3 to 6 and
                                // indicators 2 to 5 are set to the false state.
                                if (day < 7) {
                                    for (j in day until 7) {
                                        ivCheckInImages[j].setImageResource(R.drawable.ic_act_check_in_false)
                                        tvCheckIns[j].setTextColor(ContextCompat.getColor(this, R.color.act_welcome_indicator_no_select_bg_color))
                                        if (j >= 1) {
                                            mIndicators[j - 1].setBackgroundColor(ContextCompat.getColor(this, R.color.act_check_in_record_indicator_false_color))
                                        }
                                    }
                                }

                                initRecyclerView(bean.data!!.data!!.users)
                            } else {
                                showToastMsg("请求失败")
                            }
                        }
                        else -> {
                        }
                    }
                }
            })

            // userSign() here is the ViewModel's method returning a LiveData, not this activity's
            // private userSign.
            mViewModel!!.userSign()!!.observe(this, Observer<ViewDataBean<RemoteResultBean<Any>>> { bean ->
                if (bean == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                } else {
                    when (bean.status) {
                        PageStatus.Loading -> {
                            showProgressDialog("请稍候")
                        }
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            mViewModel!!.refreshUserSign(HashMap<String, String>(), false)
                            showToastMsg(parseErrorDate(bean.error!!.message).tip)
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel!!.refreshUserSign(HashMap<String, String>(), false)
                            showToastMsg("暂无数据")
                        }
                        PageStatus.Content -> {
                            dismissProgressDialog()
                            mViewModel!!.refreshUserSign(HashMap<String, String>(), false)
                            // On code 200 the dialog receives index as set by the previous
                            // sign-info load. Sign info is then reloaded to redraw the strip and
                            // the label.
                            if (bean.data!!.code == 200) {
                                CheckInSuccessDialog(this, R.style.DialogStyle,index).show()
                                getUserSignInfo()
                            } else {
                                // Non-200 codes pass this fixed text through parseErrorDate rather
                                // than a server message.
                                showToastMsg(parseErrorDate("请求失败").tip)
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
        }

        // Runs on every call, including calls that skip the observer setup.
        getUserSignInfo()
    }

    /**
     * Both requests read the user id from AppUtils under "user_id", defaulting to an empty string,
     * and pass true. The observers' follow-up refreshes pass false with an empty map.
     */
    private fun getUserSignInfo() {
        val params = HashMap<String, String>()
        params["userId"] = AppUtils.getString("user_id", "")
        mViewModel?.refreshGetUserSignInfo(params, true)
    }

    private fun userSign() {
        val params = HashMap<String, String>()
        params["userId"] = AppUtils.getString("user_id", "")
        mViewModel?.refreshUserSign(params, true)
    }

    /**
     * Supplies the layout that every findViewById lookup in this class relies on.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.activity_check_in
    }
}
