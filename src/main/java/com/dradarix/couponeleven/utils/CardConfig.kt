package com.dradarix.couponeleven.utils

import android.content.Context
import android.util.TypedValue

/**
 * Layout of the stacked cards (OverLayCardLayoutManager, RenRenCallback): how many cards show,
 * how much smaller each lower card is, and how far down it sits.
 */
object CardConfig {
    //屏幕上最多同时显示几个Item
    var MAX_SHOW_COUNT: Int = 0

    //每一级Scale相差多少
    var SCALE_GAP: Float = 0f

    //每一级的Y轴偏移量，单位px
    var TRANS_Y_GAP: Int = 0

    fun initConfig(context: Context, maxShowCount: Int, scaleGap: Float, transYGapDp: Float) {
        MAX_SHOW_COUNT = maxShowCount
        SCALE_GAP = scaleGap
        TRANS_Y_GAP = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, transYGapDp, context.resources.displayMetrics).toInt()
    }
}
