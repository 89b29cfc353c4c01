/*
 * Receives the top-banner result and, when its list is non-empty, copies the list into the
 * fragment's bannerImgList, configures the fragment's banner view with those images, and starts
 * it. It then posts a delayed message to the fragment's handler. A null or empty list leaves the
 * banner and list untouched, and errors other than OtherException show a toast.
 */
package com.dradarix.couponeleven.ui.main.home.fragment

import android.os.Message

import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.TopBanner
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.youth.banner.BannerConfig

import io.reactivex.observers.DisposableObserver

class GetTopBannerObserver(val frag: HomeChoicenessFrag) : DisposableObserver<RemoteResultBean<List<TopBanner>>>() {
    override fun onNext(it: RemoteResultBean<List<TopBanner>>) {
        if (!it.data.isNullOrEmpty()) {
            // Clearing before refilling keeps bannerImgList equal to the images just set, so click
            // positions index the right entry.
            frag.bannerImgList.clear()
            frag.bannerImgList.addAll(it.data!!)
            frag.bannerView?.setImageLoader(frag.GlideImageLoader())
                ?.setImages(frag.bannerImgList)
                ?.setIndicatorGravity(BannerConfig.RIGHT)
                ?.setOnBannerListener(GetTopBannerOnBannerListener(this))
                ?.isAutoPlay(false)!!
                .start()
            val msg = Message()
            msg.what = 0
            // Message what 0 is posted after 5 * 1000 = 5000 ms.
            frag.handler!!.sendMessageDelayed(msg, 5 * 1000)
        }
    }

    override fun onError(it: Throwable) {
        if (it !is OtherException) {
            frag.showToastMsg("网络加载出错了！")
        }
    }

    override fun onComplete() {}

}
