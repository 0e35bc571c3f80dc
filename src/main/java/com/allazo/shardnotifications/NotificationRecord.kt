package com.allazo.shardnotifications

import java.io.File

/**
 * Representación mínima de una notificación capturada.
 */
data class NotificationRecord(
    val packageName: String,
    val appLabel: String,
    val title: String,
    val text: String,
    val subText: String,
    val postTimeMillis: Long,
    val capturedAtMillis: Long,
    val notificationKey: String,
    /** PendingIntent (contentIntent) serializado en Base64, o null si no estaba disponible. */
    val contentIntentB64: String?,
    /** Archivo de origen del registro, o null si no hay uno. */
    val sourceFile: File? = null,
)
