/*
 * Reports each AppPermission's current grant state by checking Android runtime permissions and one
 * consent flag, and marks the notification permission invalid on devices older than API 33. The
 * SDK level is read once, at construction, and can be passed in to simulate other devices.
 */
package com.ralnotra.lib.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.ralnotra.core.models.AppPermission
import com.ralnotra.core.models.ConsentStateHolder

public class PermissionHandlerImpl(
    private val context: Context,
    private val consentStateHolder: ConsentStateHolder,
    sdkVersion: Int = Build.VERSION.SDK_INT,
) : PermissionHandler {

    /**
     * POST_NOTIFICATIONS exists as a runtime permission only from API 33 (TIRAMISU) onward.
     */
    private val postNotificationsSupported = sdkVersion >= Build.VERSION_CODES.TIRAMISU

    override fun isValidPermission(permission: AppPermission): Boolean {
        return when(permission) {
            AppPermission.Notification -> { postNotificationsSupported }
            else -> true
        }
    }

    override suspend fun getCurrentPermissionsStatus(): Map<AppPermission, Boolean> {
        return buildMap {
            // Either precision of location is enough: coarse granted with fine denied still gives
            // true.
            val coarseLocation = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            val fineLocation = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            put(
                AppPermission.Location,
                coarseLocation == PackageManager.PERMISSION_GRANTED ||
                    fineLocation == PackageManager.PERMISSION_GRANTED,
            )
            // Below API 33 notifications need no runtime grant, so the entry is true without any
            // check.
            put(
                AppPermission.Notification,
                !postNotificationsSupported ||
                    context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED,
            )
            // AdvertId is always reported as not granted.
            put(AppPermission.AdvertId, false)
            // Google Advert Id isn't an Android Permission
            // This is a Consent Flag that tells whether the user allows setting the Google Analytics Advert Id
            put(AppPermission.GoogleAdvertId, consentStateHolder.googleAdvertIdConsentAccepted ?: false)
            // Camera is true only when the CAMERA permission is currently granted.
            put(
                AppPermission.Camera,
                context.checkSelfPermission(Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED,
            )
        }
    }
}
