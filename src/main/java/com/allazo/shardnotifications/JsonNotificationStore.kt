package com.allazo.shardnotifications

import android.util.Log
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * Guarda cada NotificationRecord como un archivo JSON en la carpeta de su app
 * (StorageUtil.appDir) y los vuelve a leer desde ahí.
 */
object JsonNotificationStore {

    private const val TAG = "JsonNotificationStore"
    private const val EXTENSION = ".json"

    /** Writes the record to a new file of its own; false (logged) when it can't be written. */
    fun write(record: NotificationRecord): Boolean {
        return try {
            val dir = StorageUtil.appDir(record.appLabel, record.packageName)
            // capture time plus a random UUID: two captures never share a file name
            val file = File(dir, "${record.capturedAtMillis}_${UUID.randomUUID()}$EXTENSION")
            val json = JSONObject()
                .put("packageName", record.packageName)
                .put("appLabel", record.appLabel)
                .put("title", record.title)
                .put("text", record.text)
                .put("subText", record.subText)
                .put("postTimeMillis", record.postTimeMillis)
                .put("capturedAtMillis", record.capturedAtMillis)
                .put("notificationKey", record.notificationKey)
                .put("contentIntentB64", record.contentIntentB64 ?: JSONObject.NULL)
            file.writeText(json.toString(), Charsets.UTF_8)
            true
        } catch (e: Exception) {
            Log.e(TAG, "No se pudo guardar la notificación de ${record.packageName}", e)
            false
        }
    }

    /** Every record in dir, newest postTimeMillis first; unreadable files are left out. */
    fun readAll(dir: File): List<NotificationRecord> =
        recordFiles(dir).mapNotNull { read(it) }.sortedByDescending { it.postTimeMillis }

    fun delete(record: NotificationRecord) {
        record.sourceFile?.delete()
    }

    fun deleteAll(dir: File) {
        recordFiles(dir).forEach { it.delete() }
    }

    private fun recordFiles(dir: File): List<File> =
        dir.listFiles { f -> f.isFile && f.name.endsWith(EXTENSION) }?.toList() ?: emptyList()

    private fun read(file: File): NotificationRecord? = try {
        val json = JSONObject(file.readText(Charsets.UTF_8))
        NotificationRecord(
            packageName = json.getString("packageName"),
            appLabel = json.getString("appLabel"),
            title = json.getString("title"),
            text = json.getString("text"),
            subText = json.getString("subText"),
            postTimeMillis = json.getLong("postTimeMillis"),
            capturedAtMillis = json.getLong("capturedAtMillis"),
            notificationKey = json.getString("notificationKey"),
            contentIntentB64 = if (json.isNull("contentIntentB64")) null else json.getString("contentIntentB64"),
            sourceFile = file
        )
    } catch (e: Exception) {
        Log.w(TAG, "No se pudo leer ${file.name}", e)
        null
    }
}
