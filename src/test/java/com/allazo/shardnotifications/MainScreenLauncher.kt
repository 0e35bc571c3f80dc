package com.allazo.shardnotifications

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment

/**
 * Starts the app under Robolectric as Android's launcher would and prints the main screen.
 * Not a test: its name matches no surefire include, so only README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenLauncher {

    @Test
    fun start() {
        // the host's part: a device has external storage
        ShadowEnvironment.addExternalDir("sdcard")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("---- ${activity.title} ----")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
