package com.allazo.shardnotifications

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.os.Process
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.allazo.shardnotifications.databinding.ActivityMainBinding
import com.allazo.shardnotifications.databinding.ItemAppBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        installApp("com.example.zeta", "Zeta")
        installApp("com.example.alpha", "alpha")
    }

    private fun appRows(rv: RecyclerView) = rows(rv).map { ItemAppBinding.bind(it) }

    @Test
    fun mainScreenShowsAccessCountAndPathAndOpensSettings() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val b = ActivityMainBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val ok = ContextCompat.getColor(activity, R.color.ok)
        val warn = ContextCompat.getColor(activity, R.color.warn)
        assertTrue(b.tvNotifStatus.text.endsWith("falta"))
        assertEquals(warn, b.tvNotifStatus.currentTextColor)
        assertTrue(b.tvStorageStatus.text.endsWith("concedido"))
        assertEquals(ok, b.tvStorageStatus.currentTextColor)
        assertTrue(b.tvFolderPath.text.endsWith(StorageUtil.rootDir().absolutePath))
        assertEquals("Capturas de hoy: 0", b.tvCaptureCount.text)

        Settings.Secure.putString(activity.contentResolver, "enabled_notification_listeners",
            ComponentName(activity, NotificationCaptureService::class.java).flattenToString())
        val service = captureService()
        post(service, "com.example.zeta", "a", "b", id = 1)
        post(service, "com.example.zeta", "a", "c", id = 2)
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
            activity.packageName, AppOpsManager.MODE_IGNORED)
        controller.pause().resume()
        assertTrue(b.tvNotifStatus.text.endsWith("concedido"))
        assertEquals(ok, b.tvNotifStatus.currentTextColor)
        assertTrue(b.tvStorageStatus.text.endsWith("falta"))
        assertEquals(warn, b.tvStorageStatus.currentTextColor)
        assertEquals("Capturas de hoy: 2", b.tvCaptureCount.text)

        b.btnNotifAccess.performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        b.btnStorageAccess.performClick()
        val storage = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, storage.action)
        assertEquals("package:${activity.packageName}", storage.dataString)
    }

    @Test
    fun exclusionsDefaultsSwitchAndSearch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(PrefsManager.isExcluded(activity, "com.whatsapp"))
        PrefsManager.setExcluded(activity, "com.whatsapp", false)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertFalse(PrefsManager.isExcluded(activity, "com.whatsapp"))

        val rv = activity.findViewById<RecyclerView>(R.id.rvApps)
        assertEquals(listOf("alpha", "Shard Notifications", "Zeta"), appRows(rv).map { it.tvAppLabel.text.toString() })

        val search = activity.findViewById<TextView>(R.id.etSearch)
        search.text = "EXAMPLE.Z"
        val zeta = appRows(rv).single()
        assertEquals("com.example.zeta", zeta.tvAppPackage.text)
        zeta.switchExclude.performClick()
        assertTrue(PrefsManager.isExcluded(activity, "com.example.zeta"))
        val service = captureService()
        post(service, "com.example.zeta", "a", "b")
        assertEquals(1, service.activeNotifications.size)

        search.text = ""
        assertEquals(3, rows(rv).size)
    }
}
