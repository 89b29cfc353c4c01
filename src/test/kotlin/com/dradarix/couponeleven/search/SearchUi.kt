package com.dradarix.couponeleven.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.dradarix.couponeleven.AppDriver
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.ui.main.MainActivity

import org.robolectric.shadows.ShadowToast

/** View helpers of the search and category tests. */
internal object SearchUi {

    /** The visible texts under [root], in layout order. */
    fun texts(root: View, out: MutableList<String> = ArrayList()): List<String> {
        if (root.visibility != View.VISIBLE) return out
        if (root is TextView && root.text.isNotBlank()) out.add(root.text.toString())
        if (root is ViewGroup) for (i in 0 until root.childCount) texts(root.getChildAt(i), out)
        return out
    }

    /** Clicks the visible text under [root] as a finger would: the nearest clickable view holding it. */
    fun tap(root: View, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View = find(root) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** Types [keyword] into the search box and presses the keyboard's search key. */
    fun submit(screen: Activity, keyword: String, box: Int = R.id.basetitle_edit) {
        val edit = screen.findViewById<EditText>(box)
        edit.setText(keyword)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The text of the app's last toast (it shows its own view). */
    fun toast(): String? = com.dradarix.couponeleven.AppDriver.toast()

    /** The view of the fragment a view pager shows at [page], once the pager has made it. */
    fun page(screen: Activity, pager: Int, page: Int): View {
        val find = { (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("android:switcher:$pager:$page")?.view }
        AppDriver.waitFor { find() != null }
        return find()!!
    }

    /** Logs in and opens the screen the home tab's entry [entry] starts ("京东", "拼多多") or its search bar. */
    fun fromHome(entry: String?): Activity {
        val main = AppDriver.loginAs("13800000001", "123456") as MainActivity
        val home = page(main, R.id.mViewPager, 0)
        if (entry == null) home.findViewById<View>(R.id.newhomefrag_llsearch).performClick()
        else {
            AppDriver.waitFor { texts(home).contains(entry) }
            tap(home, entry)
        }
        return AppDriver.launch(AppDriver.nextStarted(main)!!)
    }
}
