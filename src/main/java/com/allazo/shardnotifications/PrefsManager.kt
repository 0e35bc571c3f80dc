package com.allazo.shardnotifications

import android.content.Context
import android.content.SharedPreferences
import android.provider.Telephony
import android.telecom.TelecomManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale

/**
 * Preferencias y contadores simples:
 *  - Paquetes marcados para NO capturar (whatsapp, bancos, SMS, llamadas, etc.) → default exclusions.
 *  - Contador de capturas por día.
 */
object PrefsManager {

    private const val PREFS_NAME = "shard_notifications_prefs"
    private const val KEY_EXCLUDED = "excluded_packages"
    private const val KEY_CAPTURE_COUNT_PREFIX = "capture_count_"
    private const val KEY_DEFAULTS_APPLIED = "defaults_applied"

    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun todayKey(): String = dayFormat.format(Date())

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getExcludedPackages(context: Context): MutableSet<String> =
        HashSet(prefs(context).getStringSet(KEY_EXCLUDED, emptySet()) ?: emptySet())

    fun isExcluded(context: Context, packageName: String): Boolean =
        getExcludedPackages(context).contains(packageName)

    fun setExcluded(context: Context, packageName: String, excluded: Boolean) {
        val set = getExcludedPackages(context)
        if (excluded) set.add(packageName) else set.remove(packageName)
        prefs(context).edit().putStringSet(KEY_EXCLUDED, set).apply()
    }

    /**
     * Apps bancarias y de pagos conocidas de Chile/LatAm.
     * Se excluyen SIEMPRE por defecto, aunque no estén instaladas en el momento del
     * primer uso.
     */
    private val KNOWN_FINANCE_PACKAGES = setOf(
        // Bancos / neobancos Chile y LatAm comunes
        "com.bancoestado.appmovil", "cl.bancochile.appbancochile", "com.bancosantander.chile",
        "cl.bci.bciMovil", "com.itau.bancaMovil", "cl.scotiabank.bmovil",
        // Wallets / pagos
        "com.mercadopago.wallet", "com.mercadolibre", "com.ripio.wallet",
        "com.ted.mach", "cl.tenpo.app", "com.paypal.android.p2pmobile",
        "com.ualaerad.wallet", "com.nu.production"
    )

    /**
     * Exclusiones por defecto: apps obvias, aplicadas solo una vez (flag KEY_DEFAULTS_APPLIED).
     */
    fun applyDefaultExclusionsIfNeeded(context: Context) {
        val p = prefs(context)
        if (p.getBoolean(KEY_DEFAULTS_APPLIED, false)) return

        val defaults = HashSet<String>()

        // WhatsApp (regular y Business)
        defaults.add("com.whatsapp")
        defaults.add("com.whatsapp.w4b")

        // Bancos / wallets conocidos
        defaults.addAll(KNOWN_FINANCE_PACKAGES)

        // SMS / Telefonía por defecto del sistema
        try {
            val defaultSms = Telephony.Sms.getDefaultSmsPackage(context)
            if (defaultSms != null) defaults.add(defaultSms)
        } catch (_: Exception) { /* best-effort */ }

        try {
            val telecom = context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager
            val defaultDialer = telecom?.defaultDialerPackage
            if (defaultDialer != null) defaults.add(defaultDialer)
        } catch (_: Exception) { /* best-effort */ }

        defaults.addAll(
            listOf(
                "com.google.android.dialer",
                "com.google.android.apps.messaging",
                "com.android.dialer",
                "com.android.mms",
                "com.samsung.android.dialer",
                "com.samsung.android.messaging"
            )
        )

        p.edit()
            .putStringSet(KEY_EXCLUDED, defaults)
            .putBoolean(KEY_DEFAULTS_APPLIED, true)
            .apply()
    }

    fun incrementCaptureCount(context: Context, dayKey: String) {
        val key = KEY_CAPTURE_COUNT_PREFIX + dayKey
        val cur = prefs(context).getInt(key, 0)
        prefs(context).edit().putInt(key, cur + 1).apply()
    }

    fun getCaptureCount(context: Context, dayKey: String): Int =
        prefs(context).getInt(KEY_CAPTURE_COUNT_PREFIX + dayKey, 0)
}
