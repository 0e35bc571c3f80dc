package com.allazo.shardnotifications

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JsonNotificationStoreTest {

    private fun record(postTime: Long, intent: String? = null) = NotificationRecord(
        packageName = "com.example.chat", appLabel = "Chat", title = "t$postTime", text = "x",
        subText = "s", postTimeMillis = postTime, capturedAtMillis = 5L, notificationKey = "k$postTime",
        contentIntentB64 = intent
    )

    private val dir get() = StorageUtil.appDir("Chat", "com.example.chat")

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
    }

    @Test
    fun roundTripNewestFirstSkippingBrokenFiles() {
        val old = record(1L, intent = "AAEC")
        val new = record(2L)
        assertTrue(JsonNotificationStore.write(old))
        assertTrue(JsonNotificationStore.write(new))
        File(dir, "broken.json").writeText("{ no")

        val read = JsonNotificationStore.readAll(dir)
        assertEquals(listOf(new, old), read.map { it.copy(sourceFile = null) })
        assertTrue(read.all { it.sourceFile!!.parentFile == dir })
        assertEquals(emptyList<NotificationRecord>(), JsonNotificationStore.readAll(File(dir, "none")))
    }

    @Test
    fun writeFailsWhenAppFolderIsNotADirectory() {
        File(StorageUtil.rootDir(), "Chat").writeText("")
        assertFalse(JsonNotificationStore.write(record(1L)))
    }

    @Test
    fun deleteRemovesOneAndDeleteAllTheRest() {
        repeat(3) { JsonNotificationStore.write(record(it.toLong())) }
        JsonNotificationStore.delete(JsonNotificationStore.readAll(dir).first())
        assertEquals(listOf(1L, 0L), JsonNotificationStore.readAll(dir).map { it.postTimeMillis })

        JsonNotificationStore.deleteAll(dir)
        assertEquals(0, JsonNotificationStore.readAll(dir).size)
    }
}
