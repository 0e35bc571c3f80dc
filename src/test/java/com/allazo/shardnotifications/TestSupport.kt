package com.allazo.shardnotifications

import android.app.Notification
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

val context: Context get() = RuntimeEnvironment.getApplication()

/** Installs another app in Robolectric's package manager, as a phone would have it. */
fun installApp(packageName: String, label: String) {
    val info = PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = ApplicationInfo().apply {
            this.packageName = packageName
            nonLocalizedLabel = label
        }
    }
    shadowOf(context.packageManager).installPackage(info)
}

/** The listener set up as Android binds it. */
fun captureService(): NotificationCaptureService =
    Robolectric.setupService(NotificationCaptureService::class.java)

/**
 * Posts a notification of [packageName] to [service], listed among its active ones first, so
 * that a cancel shows as its removal. Returns the notification as posted.
 */
fun post(
    service: NotificationCaptureService, packageName: String, title: String, text: String,
    flags: Int = 0, postTime: Long = System.currentTimeMillis(), id: Int = 1
): StatusBarNotification {
    val notification = Notification.Builder(context, "c")
        .setContentTitle(title).setContentText(text).build()
    notification.flags = notification.flags or flags
    val sbn = StatusBarNotification(packageName, packageName, id, null, Process.myUid(), 0,
        notification, Process.myUserHandle(), null, postTime)
    shadowOf(service).addActiveNotification(sbn)
    service.onNotificationPosted(sbn)
    return sbn
}

/** Lays out [rv] on a tall screen and returns its rows, top to bottom. */
fun rows(rv: RecyclerView): List<View> {
    shadowOf(Looper.getMainLooper()).idle()
    rv.measure(0, 0)
    rv.layout(0, 0, 1000, 5000)
    return (0 until rv.childCount).map { rv.getChildAt(it) }
}
