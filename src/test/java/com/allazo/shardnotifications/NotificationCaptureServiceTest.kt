package com.allazo.shardnotifications

import android.app.AppOpsManager
import android.app.Notification
import android.content.Context
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NotificationCaptureServiceTest {

    private lateinit var service: NotificationCaptureService

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        installApp("com.example.chat", "Chat")
        service = captureService()
    }

    private fun savedFiles(): List<File> =
        StorageUtil.rootDir().walk().filter { it.isFile }.toList()

    @Test
    fun capturesRecordCountsItAndCancelsOriginal() {
        val sbn = post(service, "com.example.chat", "Ana", "Hola", postTime = 1_000L)

        val dir = File(StorageUtil.rootDir(), "Chat")
        assertEquals(1, dir.listFiles()!!.size)
        val record = JsonNotificationStore.readAll(dir).single()
        assertEquals("com.example.chat", record.packageName)
        assertEquals("Chat", record.appLabel)
        assertEquals("Ana", record.title)
        assertEquals("Hola", record.text)
        assertEquals("", record.subText)
        assertEquals(1_000L, record.postTimeMillis)
        assertEquals(sbn.key, record.notificationKey)
        assertEquals(null, record.contentIntentB64)
        assertEquals(1, PrefsManager.getCaptureCount(context, PrefsManager.todayKey()))
        assertEquals(0, service.activeNotifications.size)
    }

    @Test
    fun excludedOngoingOrNotClearableIsSavedButStays() {
        PrefsManager.setExcluded(context, "com.example.excluded", true)
        post(service, "com.example.excluded", "a", "b")
        post(service, "com.example.chat", "a", "b", flags = Notification.FLAG_ONGOING_EVENT, id = 2)
        post(service, "com.example.chat", "a", "b", flags = Notification.FLAG_NO_CLEAR, id = 3)

        assertEquals(3, savedFiles().size)
        assertEquals(3, service.activeNotifications.size)
    }

    @Test
    fun ownBlankOrWithoutFileAccessWritesNothing() {
        post(service, context.packageName, "a", "b")
        post(service, "com.example.chat", " ", "", id = 2)
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
            context.packageName, AppOpsManager.MODE_IGNORED)
        post(service, "com.example.chat", "a", "b", id = 3)

        assertTrue(savedFiles().isEmpty())
        assertEquals(0, PrefsManager.getCaptureCount(context, PrefsManager.todayKey()))
        assertEquals(3, service.activeNotifications.size)
    }
}
