package com.allazo.shardnotifications

import android.os.Environment
import java.io.File

/**
 * Resolución de rutas de almacenamiento.
 * Todo vive bajo shard-notifications/ en la raíz del almacenamiento externo, con una subcarpeta por app.
 */
object StorageUtil {

    const val FOLDER_NAME = "shard-notifications"

    fun rootDir(): File {
        val dir = File(Environment.getExternalStorageDirectory(), FOLDER_NAME)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** Subcarpeta para una app específica, saneando el nombre para usarlo como ruta. */
    fun appDir(appLabel: String, packageName: String): File {
        val safeName = sanitize(appLabel.ifBlank { packageName })
        val dir = File(rootDir(), safeName)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    private fun sanitize(name: String): String {
        val cleaned = name.trim().replace(Regex("[\\\\/:*?\"<>|]"), "_")
        return cleaned.ifBlank { "app" }
    }
}
