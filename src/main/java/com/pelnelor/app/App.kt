/*
 * Initialises SessionManager with the application context when the process starts.
 */
package com.pelnelor.app

import android.app.Application
import com.pelnelor.app.data.SessionManager

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        SessionManager.init(this)
    }
}
