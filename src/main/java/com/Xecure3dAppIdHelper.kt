package com

import android.content.Context
import com.ralvolix.sdk.integration.xecure3ds.spec.SDKRuntimeException
import java.util.UUID

/**
 * The 3-D Secure SDK's own app id (moved out of the R8-merged Xecure3dHelper, kind 27, whose other kinds
 * copy test-scope and library-internal code and stay out of the build).
 */
class Xecure3dAppIdHelper {

    companion object {
        @JvmField
        var sdkAppId: String? = ""

        @JvmStatic
        fun storePreference(context: Context, key: String, value: String) {
            try {
                // Mode 0 is MODE_PRIVATE. apply() updates the in-memory preferences at once, so a
                // getString straight after sees the new value.
                val editor = context.getSharedPreferences("_xecure3d_pref_", 0).edit()
                editor.putString(key, value)
                editor.apply()
            } catch (e: Exception) {
            }
        }
    }

    @Synchronized
    fun generateSdkAppId(context: Context) {
        try {
            var sdkAppIdVal: String? = ""
            try {
                val sdkAppIdValPre = context.getSharedPreferences("_xecure3d_pref_", 0)
                sdkAppIdVal = sdkAppIdValPre.getString("app_version_val", "")
            } catch (e: Exception) {
            }
            // Throws NameNotFoundException if the package cannot be found, which the outer catch
            // turns into SDKRuntimeException.
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val versionVal = pInfo.versionCode.toString()
            // On first run the stored version is "" and never matches, so an id is always created.
            // After that, every versionCode change also replaces the id.
            if (sdkAppIdVal != versionVal) {
                storePreference(context, "app_version_val", versionVal)
                storePreference(context, "sdk_app_id_val", UUID.randomUUID().toString())
            }

            sdkAppIdVal = ""
            try {
                val sdkAppIdValPre = context.getSharedPreferences("_xecure3d_pref_", 0)
                sdkAppIdVal = sdkAppIdValPre.getString("sdk_app_id_val", "")
            } catch (e: Exception) {
            }
            sdkAppId = sdkAppIdVal
            // Covers an id write that failed or a stored empty value: one more UUID is written and
            // read back, with no further retry.
            if (sdkAppId.equals("")) {
                storePreference(context, "sdk_app_id_val", UUID.randomUUID().toString())
                sdkAppIdVal = ""
                try {
                    val sdkAppIdValPre = context.getSharedPreferences("_xecure3d_pref_", 0)
                    sdkAppIdVal = sdkAppIdValPre.getString("sdk_app_id_val", "")
                } catch (e: Exception) {
                }
                sdkAppId = sdkAppIdVal
            }
        } catch (e: Exception) {
            throw SDKRuntimeException(RuntimeException("Unable to generate sdk app id"))
        }
    }
}
