/*
 * Builds a device identifier by joining three parts: a per-installation UUID kept in shared
 * preferences, "2" plus the FTRUtils.getSHA1Hash of ANDROID_ID, and optionally "5" plus the last
 * five characters of the hashed IMEI. If the UUID or ANDROID_ID is unavailable, or the block
 * throws, it returns a fixed "9"-prefixed value. The stored UUID keeps the result the same across
 * calls until app data is cleared.
 */
package com.aldabex.mobile.common

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import java.util.UUID

/**
 * Class that is responsible for generating a UID for the certain device to be used in identification
 */
object FTRMobileUIDGenerator {

    /**
     * Generates the UID of the device; falls back to a fixed failure value if generation fails.
     */
    @JvmStatic
    fun generate(context: Context, coroutineScope: CoroutineScope): String {
        return try {
            // runBlocking blocks the calling thread until the block finishes, even though it runs
            // on the given scope's context.
            runBlocking(coroutineScope.coroutineContext) {
                val uidChunk0 = loadOrCreateInstallationId(context)
                val androidId = getAndroidId(context)
                // return@runBlocking exits only the lambda, making the failure value its result.
                if (uidChunk0 == null || androidId == null) return@runBlocking "9" + FTRUtils.getSHA1Hash("failure")

                val hash = FTRUtils.getSHA1Hash(androidId)
                // An empty or null hash drops this part entirely rather than leaving a bare "2".
                val uidChunk2 = if (!hash.isNullOrEmpty()) "2$hash" else ""
                // A missing IMEI drops this part. A hash ending in "abcde" gives "5abcde".
                val uidChunk5 = getImei(context)?.let { fullHash -> "5${FTRUtils.getSHA1Hash(fullHash).orEmpty().takeLast(5)}" }.orEmpty()

                "${uidChunk0}${uidChunk2}${uidChunk5}"
            }
        } catch (throwable: Throwable) {
            // Catches every Throwable, cancellation included, and returns the same failure value
            // used above.
            SDKLogger.e("FTRMobileUIDGenerator", "runBlocking failed or interrupted", throwable, true)
            "9" + FTRUtils.getSHA1Hash("failure")
        }
    }

    @SuppressLint("HardwareIds")
    private fun getAndroidId(context: Context): String? = runCatching {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }.getOrNull()

    /**
     * Reading the IMEI without permission throws, and runCatching turns that into null.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getImei(context: Context): String? = runCatching {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.imei
    }.getOrNull()

    private fun loadOrCreateInstallationId(context: Context): String? = runCatching {
        val prefs = context.getSharedPreferences("aldabex_sdk_prefs", Context.MODE_PRIVATE)
        // The first call creates and stores the UUID. apply() writes asynchronously, so the new
        // value is returned before it reaches disk.
        prefs.getString("installation_guid", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("installation_guid", it).apply()
        }
    }.getOrNull()
}
