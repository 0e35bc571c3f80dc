package com.allazo.shardnotifications

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.allazo.shardnotifications.databinding.ActivityBrowseBinding

/**
 * Lists the app folders under StorageUtil.rootDir(); a tap opens NotificationListActivity on
 * that folder.
 */
class BrowseActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBrowseBinding
    private lateinit var adapter: FolderListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        adapter = FolderListAdapter { dir ->
            startActivity(
                Intent(this, NotificationListActivity::class.java)
                    .putExtra(NotificationListActivity.EXTRA_DIR_PATH, dir.absolutePath)
                    .putExtra(NotificationListActivity.EXTRA_APP_LABEL, dir.name)
            )
        }
        binding.rvFolders.layoutManager = LinearLayoutManager(this)
        binding.rvFolders.adapter = adapter
    }

    /** Read again on every return, so the counts follow deletions made in the list screen. */
    override fun onResume() {
        super.onResume()
        val folders = StorageUtil.rootDir().listFiles { f -> f.isDirectory }
            ?.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }).orEmpty()
        adapter.submitList(folders.map { FolderListAdapter.Folder(it, JsonNotificationStore.readAll(it).size) })
        binding.tvEmpty.visibility = if (folders.isEmpty()) View.VISIBLE else View.GONE
        binding.rvFolders.visibility = if (folders.isEmpty()) View.GONE else View.VISIBLE
    }
}
