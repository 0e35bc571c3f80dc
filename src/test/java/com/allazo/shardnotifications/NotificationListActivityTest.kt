package com.allazo.shardnotifications

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.allazo.shardnotifications.databinding.ItemNotificationBinding
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NotificationListActivityTest {

    private val dir get() = StorageUtil.appDir("Chat", "com.example.chat")

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
    }

    private fun save(title: String, postTime: Long, pkg: String = "com.example.chat", subText: String = "",
                     text: String = "x") = JsonNotificationStore.write(
        NotificationRecord(pkg, "Chat", title, text, subText, postTime, postTime, "k$postTime", null))

    private fun open(): NotificationListActivity = Robolectric.buildActivity(NotificationListActivity::class.java,
        Intent(context, NotificationListActivity::class.java)
            .putExtra(NotificationListActivity.EXTRA_DIR_PATH, dir.absolutePath)
            .putExtra(NotificationListActivity.EXTRA_APP_LABEL, "Chat")
    ).setup().get()

    private fun NotificationListActivity.rowBindings() =
        rows(findViewById<RecyclerView>(R.id.rvNotifications)).map { ItemNotificationBinding.bind(it) }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun readShowsRowsNewestFirstAndTapTogglesFullText() {
        save("", 1_000L, text = "1\n2\n3\n4\n5\n6")
        save("Ana", 2_000L, subText = "Grupo")
        val activity = open()
        activity.findViewById<RecyclerView>(R.id.rvNotifications).itemAnimator = null

        val (newest, oldest) = activity.rowBindings()
        assertEquals("Ana", newest.tvNotifTitle.text.toString())
        assertEquals(View.VISIBLE, newest.tvNotifSubText.visibility)
        assertEquals("Grupo", newest.tvNotifSubText.text.toString())
        assertEquals("Chat", oldest.tvNotifTitle.text.toString())
        assertEquals(View.GONE, oldest.tvNotifSubText.visibility)
        assertEquals(SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(Date(1_000L)),
            oldest.tvTime.text.toString())
        assertEquals(4, oldest.tvNotifText.maxLines)

        oldest.root.performClick()
        assertEquals(Int.MAX_VALUE, activity.rowBindings()[1].tvNotifText.maxLines)
        activity.rowBindings()[1].root.performClick()
        assertEquals(4, activity.rowBindings()[1].tvNotifText.maxLines)
    }

    @Test
    fun openLaunchesTheAppOrToastsWhenItIsGone() {
        installApp("com.example.chat", "Chat")
        val launcher = ComponentName("com.example.chat", "com.example.chat.Main")
        shadowOf(context.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(context.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        save("gone", 1_000L, pkg = "com.example.gone")
        save("chat", 2_000L)
        val activity = open()
        val (chat, gone) = activity.rowBindings()

        chat.btnOpen.performClick()
        assertEquals(launcher, shadowOf(activity).nextStartedActivity.component)
        gone.btnOpen.performClick()
        assertEquals("La app ya no está instalada", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun deleteOneRemovesThatCopyOnConfirm() {
        save("old", 1_000L)
        save("new", 2_000L)
        val activity = open()

        activity.rowBindings()[0].btnDelete.performClick()
        confirm()
        assertEquals(listOf("old"), JsonNotificationStore.readAll(dir).map { it.title })
        assertEquals(listOf("old"), activity.rowBindings().map { it.tvNotifTitle.text.toString() })
    }

    @Test
    fun deleteAllEmptiesTheFolderOnConfirm() {
        save("old", 1_000L)
        save("new", 2_000L)
        val activity = open()

        activity.findViewById<View>(R.id.btnDeleteAll).performClick()
        confirm()
        assertEquals(0, dir.listFiles()!!.size)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvEmpty).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnDeleteAll).visibility)
    }
}
