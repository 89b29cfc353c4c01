package com.dradarix.couponeleven.search

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.fragment.app.FragmentActivity

import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.AppDriver.tap
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.ui.main.MainActivity
import org.junit.Assert.assertTrue

/** View helpers of the search and category tests. */
internal object SearchUi {

    /** Types [keyword] into the search box and presses the keyboard's search key. */
    fun submit(screen: Activity, keyword: String, box: Int = R.id.basetitle_edit) {
        val edit = screen.findViewById<EditText>(box)
        edit.setText(keyword)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The view of the fragment a view pager shows at [page], once the pager has made it. */
    fun page(screen: Activity, pager: Int, page: Int): View {
        val find = { (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("android:switcher:$pager:$page")?.view }
        assertTrue(AppDriver.waitFor { find() != null })
        return find()!!
    }

    /** Logs in and opens the screen the home tab's entry [entry] starts ("京东", "拼多多") or its search bar. */
    fun fromHome(entry: String?): Activity {
        val main = AppDriver.loginAs("13800000001", "123456") as MainActivity
        val home = page(main, R.id.mViewPager, 0)
        tap(home, entry ?: "搜索")
        return AppDriver.launch(AppDriver.nextStarted(main)!!)
    }
}
