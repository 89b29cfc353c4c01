/*
 * Shows two purchasable courses and marks whichever one the server reports as already bought.
 * getHHRData runs on start and on each new intent: it posts a signed request on an IO thread and
 * hands the result, on the main thread, to setData. setData records the state in payType and
 * restyles the matching course. The buy buttons read payType to skip the owned course and pass it
 * on to ExperienceMenPayActivity.
 */
package com.dradarix.couponeleven.ui.main.me.experiencemen

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.CurriculumPayBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.utils.AppUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

class ExperienceCurriculumActivity : BaseActivity() {

    /**
     * Purchase state from the server: "1" or "2" for the owned course, "0" when nothing is bought,
     * and empty until the first response arrives.
     */
    private var payType:String = ""
    /**
     * Holds the status request so onDestroy can cancel it.
     */
    private val disposables = CompositeDisposable()
    override fun getViewLayoutId(): Int {
        return R.layout.activity_experience_curriculum
    }

    override fun initViews() {
        AppUtils.initImmersionBar(this, true)


        findViewById<LinearLayout>(R.id.basetitle_llclose).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.basetitle_title).text = "购买课程"

        findViewById<TextView>(R.id.experience_curriculum_buts).setOnClickListener {
            // Launches payment only when this course is not the recorded one. With payType "1",
            // for example, this button does nothing.
            if (payType != "1"){
                startIntent("1")
            }
        }
        findViewById<TextView>(R.id.experience_curriculum_butx).setOnClickListener {
            if (payType != "2"){
                startIntent("2")
            }
        }

        getHHRData()
    }

    /**
     * Passes the chosen course as Data and the current state as Data1, so the pay screen also
     * knows what is already owned.
     */
    private fun startIntent(type:String){
        val intent = Intent(this,ExperienceMenPayActivity::class.java)
        intent.putExtra("Type","Curriculum")
        intent.putExtra("Data",type)
        intent.putExtra("Data1",payType)
        startActivity(intent)
    }

    /**
     * Only "1" and "2" change views; any other value just updates payType. Styling is never
     * reverted, so a later call with the other value leaves both courses marked as bought.
     */
    private fun setData(type:String){
        payType = type
        if (type == "1"){
            findViewById<ImageView>(R.id.experience_curriculum_kcslogo).setImageResource(R.drawable.tygjj_xz_kcs_y)
            findViewById<TextView>(R.id.experience_curriculum_kcstext).setTextColor(resources.getColor(R.color.golden_ffd))
            findViewById<TextView>(R.id.experience_curriculum_kcstext1).setTextColor(resources.getColor(R.color.golden_fee))
            findViewById<TextView>(R.id.experience_curriculum_kcsrmb).setTextColor(resources.getColor(R.color.golden_fee))
            findViewById<TextView>(R.id.experience_curriculum_kcsprice).setTextColor(resources.getColor(R.color.golden_fee))
            findViewById<ImageView>(R.id.experience_curriculum_ygms).visibility = View.VISIBLE
            findViewById<TextView>(R.id.experience_curriculum_buts).setBackgroundResource(R.drawable.shape_gray_fdf50)
            findViewById<TextView>(R.id.experience_curriculum_buts).text = "已购买"
        }

        if (type == "2"){
            findViewById<ImageView>(R.id.experience_curriculum_kcxlogo).setImageResource(R.drawable.tygjj_xz_kcx_y)
            findViewById<TextView>(R.id.experience_curriculum_kcxtext).setTextColor(resources.getColor(R.color.golden_ffd))
            findViewById<TextView>(R.id.experience_curriculum_kcxtext1).setTextColor(resources.getColor(R.color.golden_fee))
            findViewById<TextView>(R.id.experience_curriculum_kcxrmb).setTextColor(resources.getColor(R.color.golden_fee))
            findViewById<TextView>(R.id.experience_curriculum_kcxprice).setTextColor(resources.getColor(R.color.golden_fee))
            findViewById<ImageView>(R.id.experience_curriculum_ygmx).visibility = View.VISIBLE
            findViewById<TextView>(R.id.experience_curriculum_butx).setBackgroundResource(R.drawable.shape_gray_fdf50)
            findViewById<TextView>(R.id.experience_curriculum_butx).text = "已购买"
        }

    }

    private fun getHHRData(){
        showProgressDialog("加载中...")
        var parmas: HashMap<String, String> = HashMap()

        parmas["userId"] = AppUtils.getString("user_id","")

        parmas.put("timestamp",System.currentTimeMillis().toString())
        // The sign is computed from the map after userId and timestamp are put, so a field added
        // after this line would not feed into it.
        parmas.put("sign",AppUtils.getMapString(parmas))

        val api = RetrofitWorker.retrofitWorker
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(parmas))
        val observable = api.getHHRStauts(requestBody)
        // The request runs on Schedulers.io and the callbacks on the main thread, which setData
        // needs because it touches views.
        disposables.add(observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RemoteResultBean<List<CurriculumPayBean>>>() {
                override fun onComplete() {

                }

                override fun onNext(it: RemoteResultBean<List<CurriculumPayBean>>) {
                    dismissProgressDialog()
                        // A null or empty list counts as nothing bought. Otherwise only the first
                        // bean's updown is used: [{updown:"2"}] gives payType "2" and styles the
                        // second course.
                        if (it.data != null){
                            if (it.data!!.isNotEmpty()) {
                                val bean = it.data!![0]
                                setData(bean.updown!!)
                            } else {
                                setData("0")
                            }
                        }else{
                            setData("0")
                        }


                }

                // The progress dialog is dismissed here as well, since onComplete does nothing. An
                // OtherException shows its own message, and any other failure shows a generic
                // toast.
                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    if (e is OtherException) {
                        showToastMsg(e.msg)
                    } else {
                        showToastMsg("网络加载出错了！")
                    }
                }
            }))
    }

    /**
     * Clearing first disposes the pending request, so a late response cannot restyle views of a
     * destroyed activity.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
    }

    /**
     * Reloads the purchase state whenever the activity is handed a new intent, so the bought marks
     * follow the latest server answer.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getHHRData()
    }

}
