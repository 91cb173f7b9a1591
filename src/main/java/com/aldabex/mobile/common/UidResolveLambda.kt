/*
 * Resolves a device identifier string. A cached value or one stored in the database comes first.
 * Otherwise the value is derived from the IMEI, the Android ID or an installation ID, SHA-1 hashed
 * behind a one-digit source prefix, and then persisted. Each failure is logged and falls through,
 * and if every source fails a fixed "9"-prefixed fallback is returned.
 */
package com.aldabex.mobile.common

import android.content.Context

internal class UidResolveLambda(
    private val context: Context,
    private val generator: FTRMobileUIDGenerator
) {

    fun resolve(): String {
        try {
            if (MobileUidCache.keyValueDatabase == null) {
                MobileUidCache.keyValueDatabase = KeyValueDatabase(context, "ftr_uid.db")
            }
            val cachedUserId = synchronized(MobileUidCache) {
                val value = MobileUidCache.userId
                // An empty or missing in-memory value triggers a reload from the database under
                // the same lock.
                if (value.isNullOrEmpty()) //From DB
                {
                    MobileUidCache.userId = MobileUidCache.keyValueDatabase?.getValue("user_id")
                }
                MobileUidCache.userId
            }
            if (!cachedUserId.isNullOrEmpty()) {
                return cachedUserId
            }
        } catch (error: Throwable) {
            SDKLogger.e("FTRMobileUIDGenerator", "Failed to retrieve mobileUID from cache", error)
        }

        try {
            generator.getImei(context)?.let { imei ->
                // Placeholder IMEI values are not usable as an identifier
                if (imei.isNotEmpty() && imei != "000000000000000" && imei != "012345678912345") {
                    // saveUserId sets the in-memory value and then writes the database; if the
                    // database was never created it throws, and the catch below leads to the
                    // fallback.
                    return saveUserId("1" + FTRUtils.getSHA1Hash(imei))
                }
            }
            generator.getAndroidId(context)?.let { androidId ->
                if (androidId.isNotEmpty()) {
                    return saveUserId("2" + FTRUtils.getSHA1Hash(androidId))
                }
            }
            generator.loadOrCreateInstallationId(context)?.let { installationId ->
                if (installationId.isNotEmpty()) {
                    return saveUserId("4" + FTRUtils.getSHA1Hash(installationId))
                }
            }
        } catch (error: Throwable) {
            SDKLogger.e("FTRMobileUIDGenerator", "Failed to generate mobileUID", error, true)
        }

        // This fallback is never stored, so the next call runs the whole chain again.
        return "9" + FTRUtils.getSHA1Hash("failure")
    }

    private fun saveUserId(value: String): String {
        MobileUidCache.userId = value
        (MobileUidCache.keyValueDatabase
            ?: throw UninitializedPropertyAccessException("lateinit property keyValueDatabase has not been initialized"))
            .setValue("user_id", value)
        return value
    }

}
