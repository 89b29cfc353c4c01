package com.dradarix.couponeleven.ui.main.home.good

/**
 * Holds an open-app status code; run() does no work.
 */
class OpenAppStatusRunnable(private val status: Int) : Runnable {

    override fun run() {
        // The open-app status is not handled
    }

}
