package com.dradarix.couponeleven

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.stubserver.StubServer

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the app under Robolectric against the server stand-in, as RunApp and the tests do. */
object AppDriver {

    /** Starts the server stand-in with fresh state and points the app's one address setting at it. */
    fun startServer(): Int {
        val port = StubServer.start(0)
        RetrofitWorker.baseUrl = "http://127.0.0.1:$port/"
        imagesFromServer()
        return port
    }

    /** Drags a finger [dy] pixels over [view] from its middle and lets go: down pulls to refresh, up loads more. */
    fun drag(view: View, dy: Float) {
        val x = view.width / 2f
        val y = view.height / 2f
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y + dy / 10,
                MotionEvent.ACTION_MOVE to y + dy, MotionEvent.ACTION_UP to y + dy))
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, at, 0))
    }

    /** Glide fetches the pictures from the server stand-in too, whichever host the app names in the link. */
    private fun imagesFromServer() {
        val base = RetrofitWorker.baseUrl.trimEnd('/')
        com.bumptech.glide.Glide.get(RuntimeEnvironment.getApplication()).registry.replace(
            com.bumptech.glide.load.model.GlideUrl::class.java, java.io.InputStream::class.java,
            object : com.bumptech.glide.load.model.ModelLoaderFactory<com.bumptech.glide.load.model.GlideUrl, java.io.InputStream> {
                override fun build(m: com.bumptech.glide.load.model.MultiModelLoaderFactory) =
                    object : com.bumptech.glide.load.model.ModelLoader<com.bumptech.glide.load.model.GlideUrl, java.io.InputStream> {
                        val http = com.bumptech.glide.load.model.stream.HttpGlideUrlLoader()
                        override fun handles(model: com.bumptech.glide.load.model.GlideUrl) = true
                        override fun buildLoadData(model: com.bumptech.glide.load.model.GlideUrl, w: Int, h: Int, o: com.bumptech.glide.load.Options) =
                            http.buildLoadData(com.bumptech.glide.load.model.GlideUrl(model.toStringUrl().replace(Regex("^https?://[^/]+"), base)), w, h, o)
                    }
                override fun teardown() {}
            })
    }

    /** Grants every permission the manifest asks for, as a user who allows them would, on a phone with an IMEI. */
    fun grantPermissions() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(android.telephony.TelephonyManager::class.java)).setDeviceId("860000000000001")
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions!!)
    }

    /**
     * Runs the main looper until [done] holds or [timeoutMs] passes (network and timers run on their own threads).
     * A check that throws because a view isn't there yet counts as not done; if it still throws at the end, that is thrown.
     */
    fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        var failed: RuntimeException? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            failed = try { if (done()) return true; null } catch (e: RuntimeException) { e }
            Thread.sleep(20)
        }
        failed?.let { throw it }
        return false
    }

    /** Waits for [from] to start another screen and returns that intent. */
    fun nextStarted(from: Activity, timeoutMs: Long = 10000): Intent? {
        var next: Intent? = null
        waitFor(timeoutMs) { next = shadowOf(from).nextStartedActivity; next != null }
        return next
    }

    /** Starts the activity the intent names, as the system would. */
    fun launch(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** A screen's views, laid out on a phone-sized window. */
    private fun layOut(activity: Activity): View {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return root
    }

    /** The visible texts of a screen, in layout order. */
    fun texts(activity: Activity): List<String> = texts(layOut(activity))

    /** The visible texts under [root], in layout order. */
    fun texts(root: View, out: MutableList<String> = ArrayList()): List<String> {
        if (root.visibility != View.VISIBLE) return out
        if (root is TextView && root.text.isNotBlank()) out.add(root.text.toString())
        if (root is ViewGroup) for (i in 0 until root.childCount) texts(root.getChildAt(i), out)
        return out
    }

    /** Waits until the screen shows all of [t]; prints what it shows when it never does. */
    fun shows(a: Activity, vararg t: String) = waitFor { texts(a).containsAll(t.toList()) } || run { println("${a.javaClass.simpleName}: ${texts(a)}"); false }

    /** Clicks the visible text of a screen ([exact], or one containing it) as a finger would. */
    fun tap(activity: Activity, text: String, exact: Boolean = true) = tap(layOut(activity), text, exact)

    /** Clicks the visible text under [root] as a finger would: the nearest clickable view holding it, once it shows. */
    fun tap(root: View, text: String, exact: Boolean = true) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && (if (exact) v.text.toString() == text else v.text.contains(text))) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        if (find(root) == null) waitFor { find(root) != null }
        var v: View = find(root) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /**
     * Logs in through the app's own phone-login screen (as NewLoginActivity opens it) and returns the
     * screen the login opens (MainActivity on success). Call startServer() and grantPermissions() first.
     */
    fun loginAs(phone: String, password: String): Activity =
        logIn(Robolectric.buildActivity(com.dradarix.couponeleven.ui.main.login.PhoneLoginActivity::class.java).setup().get(), phone, password)

    /** Types the phone and password into the phone-login screen [login], taps 登录 and returns the screen that opens. */
    fun logIn(login: Activity, phone: String, password: String): Activity {
        login.findViewById<android.widget.EditText>(R.id.phonelogin_editphone)!!.setText(phone)
        login.findViewById<android.widget.EditText>(R.id.phonelogin_editpsw)!!.setText(password)
        login.findViewById<View>(R.id.phonelogin_textlogin)!!.performClick()
        return launch(nextStarted(login) ?: throw AssertionError("login opened nothing"))
    }

    fun print(activity: Activity) {
        println("=== " + activity.javaClass.name)
        texts(activity).forEach { println("  $it") }
    }

    /** The text of the latest toast; ToastUtil shows its text in its own view (R.id.message). */
    fun toast(): String? {
        val t = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
        return t.view?.findViewById<TextView>(R.id.message)?.text?.toString() ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
    }
}
