/*
 * Converts a PendingIntent to Base64 text and back through a Parcel, so it can be kept as a string
 * such as contentIntentB64. encode and decode mirror each other: each returns null for null input
 * or on any exception, logging a warning, and recycles its Parcel in finally.
 */
package com.allazo.shardnotifications

import android.app.PendingIntent
import android.os.Parcel
import android.util.Base64
import android.util.Log

/**
 * Codificación del PendingIntent (contentIntent de la notificación) como Base64.
 *
 * Funciona parceando el PendingIntent a bytes y volviéndolo a crear desde esos bytes.
 */
object PendingIntentCodec {

    private const val TAG = "PendingIntentCodec"

    fun encode(pendingIntent: PendingIntent?): String? {
        if (pendingIntent == null) return null
        var parcel: Parcel? = null
        return try {
            parcel = Parcel.obtain()
            pendingIntent.writeToParcel(parcel, 0)
            // NO_WRAP yields one line with no line breaks; decode reads it back with the same
            // flag.
            Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)
        } catch (e: Exception) {
            Log.w(TAG, "No se pudo codificar el PendingIntent", e)
            null
        } finally {
            parcel?.recycle()
        }
    }

    fun decode(encoded: String?): PendingIntent? {
        if (encoded.isNullOrBlank()) return null
        var parcel: Parcel? = null
        return try {
            val bytes = Base64.decode(encoded, Base64.NO_WRAP)
            parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data, so it is rewound before
            // CREATOR reads.
            parcel.setDataPosition(0)
            PendingIntent.CREATOR.createFromParcel(parcel)
        } catch (e: Exception) {
            Log.w(TAG, "No se pudo decodificar el PendingIntent", e)
            null
        } finally {
            parcel?.recycle()
        }
    }
}
