/*
 * Lists the stored notifications found in one app's directory, which is passed in the intent
 * extras, and lets the user open or delete them. refreshList re-reads the whole directory through
 * JsonNotificationStore.readAll. Every delete path calls refreshList afterwards, so the adapter,
 * the empty-state text and the delete-all button stay in step with what is on disk. Opening a
 * record tries its saved PendingIntent first and falls back to the app's launch intent.
 */
package com.allazo.shardnotifications

import android.app.PendingIntent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.allazo.shardnotifications.databinding.ActivityNotificationListBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File

class NotificationListActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_DIR_PATH = "extra_dir_path"
        const val EXTRA_APP_LABEL = "extra_app_label"
    }

    private lateinit var binding: ActivityNotificationListBinding
    private lateinit var adapter: NotificationListAdapter
    /**
     * This stays null when the path extra is missing. In that case the list shows as empty and
     * delete-all does nothing.
     */
    private var dir: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dir = intent.getStringExtra(EXTRA_DIR_PATH)?.let { File(it) }
        val appLabel = intent.getStringExtra(EXTRA_APP_LABEL).orEmpty()
        // The same label text is read back later to build the delete-all dialog title.
        binding.tvTitle.text = appLabel

        binding.btnBack.setOnClickListener { finish() }
        binding.btnDeleteAll.setOnClickListener { confirmDeleteAll() }

        // The adapter only reports clicks back through these callbacks; all store access stays in
        // this activity.
        adapter = NotificationListAdapter(
            onOpen = { openNotification(it) },
            onDelete = { confirmDelete(it) }
        )
        binding.rvNotifications.layoutManager = LinearLayoutManager(this)
        binding.rvNotifications.adapter = adapter

        // The first load runs only after the adapter is attached, so submitList has a RecyclerView
        // to update.
        refreshList()
    }

    private fun refreshList() {
        // The whole list is re-read from disk each time rather than edited in place.
        val records = dir?.let { JsonNotificationStore.readAll(it) } ?: emptyList()
        adapter.submitList(records)
        // The empty message and the delete-all button are toggled opposite to each other.
        binding.tvEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        // el botón de borrar todas no tiene sentido si la lista quedó vacía
        binding.btnDeleteAll.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun confirmDelete(record: NotificationRecord) {
        MaterialAlertDialogBuilder(this)
            .setTitle("¿Borrar esta notificación?")
            .setMessage("Se borra solo la copia guardada en el teléfono, no se puede deshacer.")
            .setNegativeButton("Cancelar", null)
            .setPositiveButton("Borrar") { _, _ ->
                JsonNotificationStore.delete(record)
                // Re-reading after the delete makes the removed row disappear and updates the
                // empty state.
                refreshList()
            }
            .show()
    }

    private fun confirmDeleteAll() {
        // Without a directory there is nothing to delete, so no dialog is shown.
        val targetDir = dir ?: return
        val label = binding.tvTitle.text
        MaterialAlertDialogBuilder(this)
            .setTitle("¿Borrar todas las notificaciones de $label?")
            .setMessage("Se borran todas las copias guardadas de esta app, no se puede deshacer.")
            .setNegativeButton("Cancelar", null)
            .setPositiveButton("Borrar todas") { _, _ ->
                JsonNotificationStore.deleteAll(targetDir)
                refreshList()
            }
            .show()
    }

    /**
     * A decode result of null skips straight to launchApp.
     */
    private fun openNotification(record: NotificationRecord) {
        val pendingIntent = PendingIntentCodec.decode(record.contentIntentB64)
        if (pendingIntent != null) {
            try {
                pendingIntent.send()
                // Returning after a successful send skips the launch fallback.
                return
            } catch (e: PendingIntent.CanceledException) {
                Toast.makeText(this, "Ese enlace ya no es válido, abriendo la app", Toast.LENGTH_SHORT).show()
            } catch (e: SecurityException) {
                Toast.makeText(this, "Ese enlace ya no es válido, abriendo la app", Toast.LENGTH_SHORT).show()
            }
        }
        launchApp(record.packageName)
    }

    private fun launchApp(packageName: String) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            startActivity(intent)
        } else {
            Toast.makeText(this, "La app ya no está instalada", Toast.LENGTH_SHORT).show()
        }
    }
}
