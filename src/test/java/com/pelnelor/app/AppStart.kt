package com.pelnelor.app

import android.content.DialogInterface
import android.widget.TextView
import org.junit.Test

/**
 * The start (not a test; surefire's default patterns leave it out): the backend stand-in and the
 * app in Robolectric, its host, from the manifest's launcher activity; prints the first screen.
 * Run: mvn -q test -Dtest=AppStart
 */
class AppStart : AppTest() {
    @Test
    fun start() {
        launch()
        val dialog = dialog()
        println(dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        println(dialog.findViewById<TextView>(android.R.id.message)!!.text)
        println("[" + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text + "]  [" +
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).text + "]")
    }
}
