/*
 * Startup screen that waits about one second once the base activity reports that all permissions
 * are granted. On first launch it then routes to the welcome pages; otherwise it opens the main
 * screen or login, depending on whether a user is logged in. One timer subscription is shared by
 * the permission callback, the routing step and onDestroy, and each of them disposes of it.
 */
package com.dradarix.couponeleven.ui.main

import android.content.Intent

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.ui.main.login.NewLoginActivity
import com.dradarix.couponeleven.utils.AppUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {

    private var disposable:Disposable?=null

    override fun getViewLayoutId(): Int=R.layout.activity_splash

    override fun initViews() {
        AppUtils.initImmersionBar(this,true)
    }

    override fun allPermAllow() {
        if (disposable==null)
            // interval emits 0 at once and that tick is skipped, so routing happens on tick 1
            // about one second later; an error also routes. The null check keeps a repeated call
            // from starting a second timer.
            disposable = Observable.interval(0,1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { aLong ->
                    if (aLong!=null&&aLong==0L){
                        return@subscribe
                    }else{
                        goAhead()
                    }
                },{
                    goAhead()
                })
    }

    private fun goAhead(){
        // The flag is "1" only after the welcome screen's button has stored it; the empty default
        // sends a first launch to WelcomeActivity.
        if (AppUtils.getString("is_first","")=="1"){
            if (AppUtils.checkUserLogin()){
                startActivity(Intent(this,MainActivity::class.java))
            }else{
                startActivity(Intent(this,NewLoginActivity::class.java))
            }
        }else{
            startActivity(Intent(this,WelcomeActivity::class.java))
        }
        // Disposing here stops further ticks, so the next screen is started only once.
        disposable?.dispose()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
        disposable?.dispose()
        disposable=null
        AppUtils.destroyImmersionBar(this)
    }
}
