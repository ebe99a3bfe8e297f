package com.pelnelor.app

import android.app.Activity
import android.content.Intent
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelnelor.app.ui.MainActivity
import androidx.appcompat.app.AlertDialog
import com.pelnelor.app.data.ApiClient
import com.pelnelor.app.data.ApiResult
import com.pelnelor.app.data.ApiService
import com.pelnelor.app.data.LoginData
import com.pelnelor.app.data.RegisterReq
import com.pelnelor.app.data.SessionManager
import com.pelnelor.backend.Backend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Base of the tests: the backend stand-in in-process on 127.0.0.1, the base URL pointed at it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        init {
            // The three tasks earn ¥2.30: a minimum of ¥1 lets the tests withdraw.
            System.setProperty("backend.withdrawMin", "1")
        }

        val port = Backend.start(0).also { System.setProperty("pelnelor.baseUrl", "http://127.0.0.1:$it") }
        /**
         * Counter behind newPhone. It is never reset, so numbers stay distinct across all tests in
         * this run.
         */
        private var phones = 0

        /** A phone number no user has yet. */
        fun newPhone() = "139%08d".format(++phones)
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** Lets time pass on the main looper until cond holds, while requests run on their threads. */
    fun waitFor(cond: () -> Boolean) {
        // At most 500 rounds of 10 ms real sleep and 50 ms of looper time, about 5 s real and 25 s
        // virtual. The condition is checked before the first sleep, so one that already holds
        // returns at once.
        repeat(500) {
            if (cond()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        fail("condition not met")
    }

    /** Runs block while the backend stand-in is down, and brings it back on the same port. */
    fun offline(block: () -> Unit) {
        // Requests made in block meet a closed port. The finally brings the server back even when
        // block fails, so later tests still have a backend.
        Backend.stop()
        try {
            block()
        } finally {
            Backend.start(port)
        }
    }

    /**
     * setup() drives the activity through create, start and resume, so its views and first
     * requests exist on return.
     */
    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** MainActivity with the tab selected as a tap would. */
    fun mainOn(tab: Int): MainActivity {
        val main = start(MainActivity::class.java)
        // Setting selectedItemId fires the navigation listener as a tap would; the idle that
        // follows runs the fragment swap it posts.
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = tab
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** Creates the activity that an explicit intent names, as Android would. */
    private fun start(intent: Intent): Activity =
        start(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    /** Starts the app as Android does: the manifest's launcher activity. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Waits for a screen to start another, and creates that one. */
    fun next(): Activity {
        // peekNextStartedActivity leaves the intent queued. nextStartedActivity then removes it,
        // so a later next() waits for the following start.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return start(shadowOf(app).nextStartedActivity)
    }

    /** Waits for a dialog other than old to show. */
    fun dialog(old: Dialog? = null): AlertDialog {
        // getLatestDialog keeps returning an earlier dialog until a new one shows, so passing that
        // earlier one as old makes this wait for the new one. The cast fails for a dialog that is
        // not an AlertDialog.
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it !== old && it.isShowing } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    fun AlertDialog.press(which: Int) {
        getButton(which).performClick()
        // Runs the work the click posts, such as the dialog's listener and its dismissal.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null while no toast has been shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A call through the app's ApiClient, as the screens make it. */
    fun <T> api(block: suspend ApiService.() -> ApiResult<T>): T = runBlocking { ApiClient.call(block) }

    /** The message of the BizException that the call ends in. */
    fun <T> refusal(block: suspend ApiService.() -> ApiResult<T>): String? =
        assertThrows(ApiClient.BizException::class.java) { api(block) }.message

    /**
     * Every user gets the password secret1 and the age box confirmed. The tests log in again with
     * that same password.
     */
    fun register(invite: String? = null): LoginData =
        api { register(RegisterReq(newPhone(), "secret1", "小明", invite, true)) }

    /** A registered user whose session is stored, as after registering on the login screen. */
    fun signedIn(): LoginData {
        val data = register()
        SessionManager.token = data.token
        SessionManager.inviteCode = data.user.inviteCode
        return data
    }
}
