/*
 * Shows a red packet with an amount, which the user opens by tapping it. The front image flips
 * away and the back layout flips in. Only after both flips is the action view enabled, outside
 * touches allowed, and the open request sent, which stores success and shows the server's message.
 */
package com.dradarix.couponeleven.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class RedPacketDialog constructor(
    context: Context,
    themeResId: Int, private val listener: OnClickListener,
    val price: String
) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_redpacket)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvPrice).text = price

        findViewById<ImageView>(R.id.ivBG).setOnClickListener {
            setAnimtor()
        }
        findViewById<View>(R.id.viewBut).setOnClickListener {
            listener.click(0, "")
        }
        // This must follow setOnClickListener, which makes the view clickable again. The action
        // stays disabled until the back flip ends.
        findViewById<View>(R.id.viewBut).isClickable = false
        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        // Outside touches can't cancel an unopened packet; setAnimtor switches this on once the
        // flip finishes.
        setCanceledOnTouchOutside(false)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = layoutParams
        setCameraDistance()

    }

    private fun setAnimtor() {
        // Disabling the front first keeps repeated taps from restarting the flip and the request.
        findViewById<ImageView>(R.id.ivBG).isClickable = false
        var frontFlip = ObjectAnimator.ofFloat(
            findViewById(R.id.ivBG),
            View.ROTATION_Y,
            0f,
            90f
        ).setDuration(300)
        // The back starts at 270 degrees, edge-on like the front's end, and turns to 360 so it
        // faces the viewer unmirrored. The two flips take 600 ms together.
        var backFlip = ObjectAnimator.ofFloat(
            findViewById(R.id.clBG),
            View.ROTATION_Y,
            270f,
            360f
        ).setDuration(300)
        frontFlip.start()
        frontFlip.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                backFlip.start()
            }

        })
        backFlip.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                findViewById<View>(R.id.viewBut).isClickable = true
                setCanceledOnTouchOutside(true)
                openRedPacket()
            }

        })

    }


    private fun setCameraDistance() {
        val distance = 15000
        // Scaling by density keeps the perspective the same across screens. At density 3 the
        // distance is 45000, which stops the views from looking stretched near 90 degrees.
        val scale = context.resources.displayMetrics.density * distance
    findViewById<ImageView>(R.id.ivBG).cameraDistance = scale
    findViewById<ConstraintLayout>(R.id.clBG).cameraDistance = scale
    }

    private fun openRedPacket() {
        val map = mutableMapOf<String, String>()
        map["userId"] = AppUtils.getString(
            "user_id",
            ""
        )
        // The request runs on an IO thread, and its result arrives on the main thread, where
        // storage and the toast are updated.
        RetrofitWorker.getRetrofitWorker()
            .openRedPacket(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                DisposableObserver<RemoteResultBean<String>>() {
                override fun onComplete() {
                }

                override fun onNext(t: RemoteResultBean<String>) {
                    // Only code 200 marks the packet as opened under RedPacketStatus. Other codes
                    // and errors change nothing and show nothing.
                    if (t.code == 200) {
                        AppUtils.setString("RedPacketStatus", "true")
                        ToastUtil.getInstance().showToast(t.data ?: "")
                    }
                }

                override fun onError(e: Throwable) {
                }


            })
    }

}
