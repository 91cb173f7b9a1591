/*
 * Maps each app permission to a string: Camera, Location and Notification to Android manifest
 * permissions, GoogleAdvertId and Analytics to their own names, and the other three to an empty
 * string.
 */
package com.ralnotra.compose.ui.utils

import android.Manifest
import com.ralnotra.core.models.AppPermission

public fun AppPermission.toManifestPermission(): String {
    return when (this) {
        AppPermission.Camera -> {
            Manifest.permission.CAMERA
        }

        AppPermission.Location -> {
            Manifest.permission.ACCESS_FINE_LOCATION
        }

        AppPermission.Notification -> {
            Manifest.permission.POST_NOTIFICATIONS
        }

        AppPermission.GoogleAdvertId -> {
            "GoogleAdvertId"
        }

        AppPermission.Analytics -> {
            "Analytics"
        }

        AppPermission.Kochava,
        AppPermission.AdvertId,
        AppPermission.Partners -> ""
    }
}
