/*
 * Pairs an image of any type with a selection flag, plus an optional Bitmap.
 */
package com.dradarix.couponeleven.data.bean

import android.graphics.Bitmap

class ImageShareBean {

    var image:Any? = null
    var select = false

    var bitmap:Bitmap? = null

    constructor(image:Any? = null,select:Boolean = false){
        this.image = image
        this.select = select
    }

}
