/*
 * Loads images into ImageViews with Glide as bitmaps, using the given drawable as the error image.
 * loadImag first normalises relative addresses. loadCommonImag also shows that drawable while
 * loading. loadRoundImag also center-crops the image and rounds its corners.
 */
package com.dradarix.couponeleven.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class LoadUtils {
     fun loadImag(context: Context,imageView: ImageView,url:String,errorimag:Int){
         var url = url
        // An empty url is passed on unchanged. A value starting with // gets the http: scheme, and
        // any other value not starting with http is appended to the fixed asset base.
        if (url.length > 0) {
            if (url.startsWith("//")) {
                url = "http:" + url
            } else if (!url.startsWith("http")) {
                url = "http://assets.example/app" + url
            }
        }
        val options = RequestOptions()
        options.error(errorimag)
        Glide.with(context)
            .asBitmap()
            .apply(options)
            .load(url)
            .into(imageView)
    }
    fun loadCommonImag(context: Context,imageView: ImageView,url:String,errorimag:Int){
          val options = RequestOptions()
          options.placeholder(errorimag)
          options.error(errorimag)
          Glide.with(context)
              .asBitmap()
              .apply(options)
              .load(url)
              .into(imageView)
    }
    fun loadRoundImag(context: Context,imageView: ImageView,url:String,errorimag:Int,round:Int){
        // Cropping runs before rounding, so corners of radius round pixels are cut from the
        // already cropped image.
        val options = RequestOptions()
            .transforms(CenterCrop(), RoundedCorners(round))
            .placeholder(errorimag)
            .error(errorimag)
        Glide.with(context)
            .asBitmap()
            .apply(options)
            .load(url)
            .into(imageView)
    }

}
