/*
 * Shows a payment screen for one shop, sends the entered amounts to LocalViewModel for a
 * server-side price calculation, and shows the returned payable price and any coupon. The two
 * amount fields and the deduction toggle feed payMoneyCalculate through one shared RxJava interval
 * that acts as a debounce: each edit zeroes count, and the tick that brings count to 2 sends the
 * request. Results arrive through the payMoneyCalculate LiveData observer registered in
 * initViewModel. That observer sets or clears totalMoney, which the pay button reads. onDestroy
 * stops the interval.
 */
package com.dradarix.couponeleven.ui.main.home.local

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.PayMoneyBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.ui.viewmodel.LocalViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class LocalShopPayActivity :BaseActivity(){

    /**
     * Created lazily in initViewModel. payMoneyCalculate uses a safe call, so a calculation that
     * fires before the model exists sends nothing.
     */
    private var mViewModel: LocalViewModel? = null

    /**
     * shopId, shopName and mobile come from the launching intent. They stay empty if an extra is
     * missing.
     */
    private var shopId:String = ""

    private var shopName:String = ""

    private var mobile:String = ""

    /**
     * Holds the last payPrice the server returned. An empty string means there is no valid result
     * yet.
     */
    private  var totalMoney:String = ""

    //点击抵扣选项
    private var isReduceMoney = false //有抵扣，无抵扣

    /**
     * One interval is shared by both text watchers. Whichever watcher fires first creates it, and
     * it runs until onDestroy.
     */
    var disposable: Disposable? = null
    /**
     * Ticks since the last edit. It keeps growing past 2 between edits, so each reset leads to
     * exactly one calculation.
     */
    var count :Long = 0
    override fun getViewLayoutId(): Int {
       return R.layout.activity_local_shop_pay
    }

    override fun initViews() {

        // finish() only schedules the close. The rest of initViews still runs with the field left
        // empty.
        if(intent.getStringExtra("shopId") != null){
            this.shopId = intent.getStringExtra("shopId")
        }else{
            showToastMsg("数据错误，请退出重试")
            finish()
        }

        if(intent.getStringExtra("mobile") != null){
            this.mobile = intent.getStringExtra("mobile")
        }else{
            showToastMsg("数据错误，请退出重试")
            finish()
        }

        if(intent.getStringExtra("shopName") != null){
            this.shopName = intent.getStringExtra("shopName")
        }else{
            showToastMsg("数据错误，请退出重试")
            finish()
        }

        val tvLocalShopName = findViewById<TextView>(R.id.tvLocalShopName)
        // Runs after the extra checks, so a missing shopName shows here as an empty name.
        tvLocalShopName.text = "正在付款给 $shopName"

        val tvPay = findViewById<TextView>(R.id.tvPay)
        tvPay.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                // Set only by a successful calculation. Without one the button refuses. Otherwise
                // it shows a fixed message and makes no payment call.
                if(totalMoney == ""){
                    showToastMsg("付款金额不正确")
                    return
                }
                showToastMsg("该商户暂未激活！")
            }
        })


        val ivInputMoney = findViewById<ImageView>(R.id.ivInputMoney)
        // Toggles whether the non-discount field is used. Zeroing count makes an already running
        // interval recalculate about 500 ms later, but only when that field has text. If the
        // interval has not started yet, the reset does nothing.
        ivInputMoney.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {

                isReduceMoney = !isReduceMoney
                if(!TextUtils.isEmpty(findViewById<EditText>(R.id.etReduceMoney).text)){
                    count = 0
                }
                if(isReduceMoney){
                    val etReduceMoney = findViewById<EditText>(R.id.etReduceMoney)
                    etReduceMoney.visibility = View.VISIBLE

                    val ivInputMoney = findViewById<ImageView>(R.id.ivInputMoney)
                    ivInputMoney.setImageResource(R.drawable.ic_local_shop_pay_select)

                }else{
                    val etReduceMoney = findViewById<EditText>(R.id.etReduceMoney)
                    etReduceMoney.visibility = View.GONE

                    val ivInputMoney = findViewById<ImageView>(R.id.ivInputMoney)
                    ivInputMoney.setImageResource(R.drawable.ic_local_shop_pay_no_select)
                }

            }
        })
        // Listeners are attached here, after the extra checks, so they exist even when the screen
        // is closing.
        initToolBar()

        initEditText()
    }


    private fun initToolBar(){

        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()

            }
        })

        val tvToolBarTitle = findViewById<TextView>(R.id.tvToolBarTitle)
        tvToolBarTitle.text = "支付"

    }

    /**
     * The hasObservers check stops a second observer from being added if this method runs again
     * while one is still attached.
     */
    override fun initViewModel() {

        if(this.mViewModel == null){
            this.mViewModel = ViewModelProviders.of(this).get(LocalViewModel::class.java)
        }


        if(!mViewModel!!.payMoneyCalculate().hasObservers()){
            mViewModel!!.payMoneyCalculate().observe(this,object :Observer<ViewDataBean<RemoteResultBean<PayMoneyBean>>>{
                override fun onChanged(bean: ViewDataBean<RemoteResultBean<PayMoneyBean>>?) {

                    if(bean == null){
                        showToastMsg("数据出错啦")
                        return
                    }

                    // Loading changes nothing. Error, Empty and Content each first call
                    // freshPayMoneyCalculate with an empty map and false before updating views.
                    when(bean.status){

                        PageStatus.Loading -> {

                        }

                        PageStatus.Error -> {
                            mViewModel!!.freshPayMoneyCalculate(HashMap(),false)
                            clearPayMoney()
                            // The error is dereferenced without a check, so an Error status is
                            // expected to carry a non-null error.
                            showToastMsg(parseErrorDate(bean.error!!.message).tip)
                        }

                        PageStatus.Empty -> {
                            mViewModel!!.freshPayMoneyCalculate(HashMap(),false)
                            clearPayMoney()
                            showToastMsg("暂无数据")
                        }

                        PageStatus.Content -> {
                            mViewModel!!.freshPayMoneyCalculate(HashMap(),false)

                            // Both conditions are needed: a 200 with no data falls through to the
                            // failure branch, as does any other code.
                            if(bean.data!!.code == 200 && bean.data!!.data!=null){

                                val payMoneyBean = bean.data!!.data!!

                                findViewById<TextView>(R.id.tvPayMoneyTitle).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvPayMoneyLogo).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvPayMoney).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvPayMoney).text = payMoneyBean.payPrice

                                // The pay button checks this value. It is set only by a successful
                                // result with code 200 and is cleared when the total is emptied or a
                                // calculation fails.
                                totalMoney = payMoneyBean.payPrice

                                // Coupon rows appear only when all three coupon fields are
                                // present. The early return is the last step of this path either
                                // way.
                                if(payMoneyBean.cartTitle == null || payMoneyBean.cardPrice == null || payMoneyBean.cardType == null){
                                    findViewById<ImageView>(R.id.ivDiscountCoupon).visibility = View.GONE
                                    findViewById<TextView>(R.id.tvDiscountCoupon).visibility = View.GONE
                                    findViewById<TextView>(R.id.tvDiscountCouponMoney).visibility = View.GONE
                                    return
                                }else{
                                    findViewById<ImageView>(R.id.ivDiscountCoupon).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tvDiscountCoupon).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tvDiscountCoupon).text = payMoneyBean.cartTitle
                                    findViewById<TextView>(R.id.tvDiscountCouponMoney).visibility = View.VISIBLE
                                    // For example, cardPrice "5" is displayed as "－¥5".
                                    findViewById<TextView>(R.id.tvDiscountCouponMoney).text = "－¥"+payMoneyBean.cardPrice
                                }
                            }else{
                                // Only the pay rows are cleared here, so coupon rows from an
                                // earlier result stay visible.
                                clearPayMoney()
                                showToastMsg("计算失败")
                            }

                        }
                    }

                }
            })
        }
    }

    private fun initEditText(){

        findViewById<EditText>(R.id.etTotalMoney).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Debounce by reset: the interval emits at 0 ms and then every 500 ms. After an
                // edit the next tick makes count 1 and the one after makes it 2, so the request
                // goes out roughly 500 to 1000 ms after the last keystroke.
                count = 0
                if(disposable == null){
                    disposable = Observable.interval(0,500,TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object :Consumer<Long>{
                            override fun accept(aLong: Long?) {
                                count++
                                println(count)
                                // Any later tick pushes count to 3 and beyond without firing,
                                // until the next edit zeroes it again.
                                if(count == 2L){
                                    payMoneyCalculate()
                                }
                            }

                        })
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })


        findViewById<EditText>(R.id.etReduceMoney).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Edits to the non-discount field count only while the toggle is on. When it is
                // off, its text is neither debounced nor sent.
                if(isReduceMoney){
                    count = 0
                    if(disposable == null){
                        disposable = Observable.interval(0,500,TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object :Consumer<Long>{
                                override fun accept(aLong: Long?) {
                                    count++
                                    if(count == 2L){
                                        payMoneyCalculate()
                                    }
                                }

                            })
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }


    //计算本地店铺 付款的金额
    fun payMoneyCalculate(){

        // An empty total clears any previous result, so the pay button blocks payment again.
        if(TextUtils.isEmpty(findViewById<EditText>(R.id.etTotalMoney).text)){
            clearPayMoney()
            showToastMsg("请输入消费总额")
            return
        }


        // For example, total "100" with the toggle off gives amount "100" and noDiscount "0", plus
        // mobile, shopId and the current time in milliseconds.
        val paramsMap = HashMap<String,String>()

        paramsMap["mobile"] = mobile

        paramsMap["shopId"] = shopId

        paramsMap["amount"] = findViewById<EditText>(R.id.etTotalMoney).text.toString().trim()

        // With the toggle on, the field's trimmed text is sent as is, so an empty field sends an
        // empty noDiscount.
        if(isReduceMoney){
            paramsMap["noDiscount"] = findViewById<EditText>(R.id.etReduceMoney).text.toString().trim()
        }else{
            paramsMap["noDiscount"] = "0"
        }

        paramsMap["timestamp"] = System.currentTimeMillis().toString()

        // The sign is computed from the five entries already in the map. It must stay last, or it
        // would not cover every parameter.
        paramsMap["sign"] = AppUtils.getMapString(paramsMap)
        // Passing true starts a request. The result reaches the observer set up in initViewModel.
        mViewModel?.freshPayMoneyCalculate(paramsMap,true)

    }

    /**
     * Resets totalMoney and hides the payable-price rows.
     */
    private fun clearPayMoney(){
        totalMoney = ""
        findViewById<TextView>(R.id.tvPayMoneyTitle).visibility = View.GONE
        findViewById<TextView>(R.id.tvPayMoneyLogo).visibility = View.GONE
        findViewById<TextView>(R.id.tvPayMoney).visibility = View.GONE
    }

    override fun onDestroy() {
        // The interval would otherwise keep ticking on the main thread and keep calling into this
        // destroyed activity.
        if(disposable != null && !disposable!!.isDisposed){
            disposable!!.dispose()
            disposable = null
        }
        super.onDestroy()
    }
}
