package com.midenix.driver_android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Runs the app as Android would under Robolectric: the backend stand-in, the launcher activity from the manifest, each
 * activity the app starts in its turn, and the main looper with the app's background calls.
 */
object AppRun {

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    val app get() = RuntimeEnvironment.getApplication()

    /** The screen on top. */
    val current: Activity get() = controllers.last().get()

    /**
     * Starts the backend afresh and gives the device the id a real one has; call before the first screen opens (the
     * app's Retrofit reads the URL then).
     */
    fun backend(): String {
        close()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789")
        return BackendServer.start()
    }

    /** Closes the screens a former test left open, so that nothing of theirs runs on (their timers stop in onDestroy). */
    fun close() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        shadowOf(app).clearNextStartedActivities()
    }

    /** Lets [millis] of app time pass on the main looper while the app's background calls run. */
    fun settle(millis: Long = 300) {
        var left = millis
        do {
            Thread.sleep(15)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 100)))
            left -= 100
        } while (left > 0)
    }

    /** Runs the main looper until [done] holds, for at most ten seconds of real time. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out on ${current.javaClass.simpleName}: ${screen()}" }
            settle(100)
        }
    }

    /** Opens the launcher activity from the manifest's MAIN/LAUNCHER intent. */
    fun launch(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        controllers.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        controllers += Robolectric.buildActivity(type, intent).setup()
        controllers.filter { it.get().isFinishing && it != controllers.last() }.forEach { it.destroy(); controllers.remove(it) }
        settle()
        return current
    }

    /** Recreates the screen on top from its saved state, as a rotation does. */
    fun recreate(): Activity {
        controllers.last().recreate()
        settle()
        return current
    }

    /** Opens the next activity the app started, if any (permission requests are not screens of the app). */
    fun follow(): Activity? {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return null
            if (intent.component != null) return open(intent)
        }
    }

    /** Waits up to [millis] of app time for the app to start another activity and opens it. */
    fun next(millis: Long = 3000): Activity {
        var waited = 0L
        while (true) {
            follow()?.let { return it }
            check(waited < millis) { "no activity started from ${current.javaClass.simpleName}: ${screen()}" }
            settle(100)
            waited += 100
        }
    }

    /** Signs the seeded driver in through the login screen, as a driver would, and opens the home screen. */
    fun signIn(): Activity {
        val login = open(Intent(app, LoginActivity::class.java))
        val (username, password) = BackendServer.credentials()
        login.findViewById<EditText>(R.id.username).setText(username)
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<View>(R.id.loginButton).performClick()
        return next(10_000)
    }

    /**
     * Goes back as the back key does (a screen that already closed itself is only left), returning to the screen below
     * when the top one finishes.
     */
    fun back(): Activity {
        if (!current.isFinishing) {
            current.onBackPressed()
            settle()
        }
        if (current.isFinishing && controllers.size > 1) {
            val top = controllers.removeAt(controllers.size - 1).pause().stop().destroy().get()
            val below = controllers.last().restart()
            // Hands the result to the screen below when it asked for one, before it resumes, as Android does.
            runCatching { shadowOf(current).receiveResult(top.intent, shadowOf(top).resultCode, shadowOf(top).resultIntent) }
            below.resume()
            settle()
        }
        return current
    }

    /** The screen on top: its activity and visible texts. */
    fun screen(activity: Activity = current): String =
        activity.javaClass.simpleName + " " + texts(activity.window.decorView).joinToString(" | ")

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
