package com.dradarix.couponeleven.goods

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import org.robolectric.shadows.ShadowToast

/** The paths the goods tests share: from the home feed or a shop entry to a goods detail, and what a screen shows. */
object GoodsPath {
    /**
     * Lays the screen out with row [pos] of [rv] in view and returns that row, as a user sees it; a list
     * in a page the layout leaves unmeasured gets the row its adapter makes and binds.
     */
    fun row(screen: Activity, rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        AppDriver.texts(screen)
        rv.findViewHolderForAdapterPosition(pos)?.let { return it.itemView }
        val a = rv.adapter!!
        return a.createViewHolder(rv, a.getItemViewType(pos)).also { a.bindViewHolder(it, pos) }.itemView
    }

    /** Waits for [id] in [screen] to list more than [min] rows and clicks row [pos]; returns the screen that opens. */
    fun open(screen: Activity, id: Int, pos: Int, min: Int = pos): Activity {
        var rv: RecyclerView? = null
        check(AppDriver.waitFor { rv = screen.findViewById(id); (rv?.adapter?.itemCount ?: 0) > min }) { "no rows in $id" }
        row(screen, rv!!, pos).performClick()
        return AppDriver.launch(AppDriver.nextStarted(screen) ?: throw AssertionError("row opened nothing"))
    }

    /** The home feed's recommended goods: row 1 (row 0 is the header) opens its detail. */
    fun detailFromHome(main: Activity, pos: Int = 1): Activity = open(main, R.id.choiceness_rv, pos)

    /** Home shop entry [entry] (0 拼多多, 1 京东) and the first goods of its channel's list. */
    fun detailFromChannel(main: Activity, entry: Int): Activity {
        val channel = open(main, R.id.choiceness_shopRV, entry)
        return open(channel, if (entry == 0) R.id.fragment_searchtb_rv else R.id.jdgoodslist_rv, 0)
    }

    /** Opens the Taobao authorisation page [url] as Taobao would and returns where it sends the user: the app's callback. */
    fun taobaoCallback(url: String): String {
        val c = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        c.instanceFollowRedirects = false
        return c.getHeaderField("Location")
    }

    fun shows(screen: Activity, vararg s: String): Boolean = AppDriver.waitFor(5000) { AppDriver.texts(screen).containsAll(s.toList()) }
}
