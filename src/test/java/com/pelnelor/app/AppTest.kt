package com.pelnelor.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.pelnelor.app.data.ApiClient
import com.pelnelor.app.data.LoginData
import com.pelnelor.app.data.RegisterReq
import com.pelnelor.app.data.SessionManager
import com.pelnelor.backend.Backend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Base of the tests: the backend stand-in in-process on 127.0.0.1, the base URL pointed at it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val port = Backend.start(0).also { System.setProperty("pelnelor.baseUrl", "http://127.0.0.1:$it") }
        private var phones = 0

        /** A phone number no user has yet. */
        fun newPhone() = "139%08d".format(++phones)
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** Lets time pass on the main looper until cond holds, while requests run on their threads. */
    fun waitFor(cond: () -> Boolean) {
        repeat(500) {
            if (cond()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        fail("condition not met")
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Starts the app as Android does: the manifest's launcher activity. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Creates the activity that the last screen started, as Android would. */
    fun next(): Activity {
        val intent = shadowOf(app).nextStartedActivity
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** A registered user whose session is stored, as after registering on the login screen. */
    fun signedIn(invite: String? = null): LoginData {
        val data = runBlocking {
            ApiClient.call { register(RegisterReq(newPhone(), "secret1", "小明", invite, true)) }
        }
        SessionManager.token = data.token
        SessionManager.inviteCode = data.user.inviteCode
        return data
    }
}
