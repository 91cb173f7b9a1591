/*
 * Maps each AppPermission to its reported user-property name, reachable through a property and two
 * function forms.
 */
package com.ralnotra.lib.analytics.utils

import com.ralnotra.core.models.AppPermission

/**
 * The when has no else branch, so each new AppPermission case must get an entry here.
 */
val AppPermission.userProperty: String?
    get() = when (this) {
        AppPermission.Notification -> "pushNotifications"
        AppPermission.Location -> "locationSettings"
        AppPermission.AdvertId -> "acceptAdvertId"
        AppPermission.GoogleAdvertId -> "acceptGoogleAdvertId"
        // Null means this permission has no user property.
        AppPermission.Partners -> null
        AppPermission.Kochava -> "kochava"
        AppPermission.Analytics -> null
        AppPermission.Camera -> "acceptCamera"
    }

/**
 * The user property of [permission], in the call forms the view models use.
 */
@JvmName("userPropertyOf")
fun getUserProperty(permission: AppPermission): String? = permission.userProperty

/**
 * The property getter and both functions compile to getUserProperty taking one AppPermission, so
 * JvmName keeps their JVM signatures apart.
 */
@JvmName("userPropertyOfReceiver")
fun AppPermission.getUserProperty(): String? = userProperty
