package com.dradarix.couponeleven

import android.content.Intent

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Not a test: starts the app. `mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false`
 * Starts the server stand-in, launches the manifest's LAUNCHER activity and prints every screen that
 * opens (activity and visible texts): the guide on first run, the login screens, a phone login with
 * the user given by -Drun.phone / -Drun.password (a seed user by default), then a second start with
 * that user stored, which goes straight to the tabs.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        val port = AppDriver.startServer()
        println("server stand-in on 127.0.0.1:$port")
        AppDriver.grantPermissions()
        val ctx = RuntimeEnvironment.getApplication()
        val launch = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)!!
        var screen = AppDriver.launch(launch)
        AppDriver.print(screen)
        var next = AppDriver.nextStarted(screen) ?: return
        screen = AppDriver.launch(next)
        AppDriver.print(screen)
        if (screen.javaClass.simpleName == "WelcomeActivity") {
            screen.findViewById<android.view.View>(R.id.tvGoMain)!!.performClick()
            next = AppDriver.nextStarted(screen) ?: return
            screen = AppDriver.launch(next)
            AppDriver.print(screen)
        }
        if (screen.javaClass.simpleName == "NewLoginActivity") {
            screen.findViewById<android.view.View>(R.id.newlogin_phone)!!.performClick()
            screen = AppDriver.launch(AppDriver.nextStarted(screen) ?: return)
            AppDriver.print(screen)
            screen = AppDriver.logIn(screen, System.getProperty("run.phone", "13800000001"), System.getProperty("run.password", "123456"))
            AppDriver.print(screen)
        }
        println("--- second start, user stored")
        screen = AppDriver.launch(Intent(launch))
        AppDriver.print(screen)
        screen = AppDriver.launch(AppDriver.nextStarted(screen) ?: return)
        AppDriver.waitFor(3000) { false }
        AppDriver.print(screen)
    }
}
