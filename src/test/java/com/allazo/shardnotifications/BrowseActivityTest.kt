package com.allazo.shardnotifications

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allazo.shardnotifications.databinding.ItemAppFolderBinding
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BrowseActivityTest {

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
    }

    @Test
    fun browseShowsFolderCardsAndOpensTheList() {
        installApp("com.example.alpha", "Alpha")
        installApp("com.example.beta", "Beta")
        val service = captureService()
        post(service, "com.example.alpha", "a1", "x", id = 1)
        post(service, "com.example.alpha", "a2", "x", id = 2)
        post(service, "com.example.beta", "b1", "x", id = 3)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btnBrowseNotifications).performClick()
        val browseIntent = shadowOf(main).nextStartedActivity
        assertEquals(BrowseActivity::class.java.name, browseIntent.component!!.className)

        val controller = Robolectric.buildActivity(BrowseActivity::class.java, browseIntent).setup()
        val browse = controller.get()
        val rv = browse.findViewById<RecyclerView>(R.id.rvFolders)
        val cards = rows(rv).map { ItemAppFolderBinding.bind(it) }
        assertEquals(listOf("Alpha" to "Guardadas: 2", "Beta" to "Guardadas: 1"),
            cards.map { it.tvFolderName.text.toString() to it.tvFolderCount.text.toString() })

        cards[0].root.performClick()
        val listIntent = shadowOf(browse).nextStartedActivity
        val alphaDir = File(StorageUtil.rootDir(), "Alpha")
        assertEquals(NotificationListActivity::class.java.name, listIntent.component!!.className)
        assertEquals(alphaDir.absolutePath, listIntent.getStringExtra(NotificationListActivity.EXTRA_DIR_PATH))
        assertEquals("Alpha", listIntent.getStringExtra(NotificationListActivity.EXTRA_APP_LABEL))

        JsonNotificationStore.delete(JsonNotificationStore.readAll(alphaDir).first())
        controller.pause().resume()
        assertEquals("Guardadas: 1", ItemAppFolderBinding.bind(rows(rv)[0]).tvFolderCount.text.toString())
    }

    @Test
    fun browseWithoutFoldersShowsEmptyText() {
        val browse = Robolectric.buildActivity(BrowseActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, browse.findViewById<TextView>(R.id.tvEmpty).visibility)
        assertEquals(View.GONE, browse.findViewById<View>(R.id.rvFolders).visibility)
    }
}
