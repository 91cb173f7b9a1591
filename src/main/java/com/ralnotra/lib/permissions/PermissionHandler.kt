/*
 * Declares the contract for reading the app's permission state as a map, plus helpers that turn
 * one map entry into a plain yes or no.
 */
package com.ralnotra.lib.permissions

import com.ralnotra.core.models.AppPermission

public interface PermissionHandler {

    public suspend fun getCurrentPermissionsStatus(): Map<AppPermission, Boolean>
    public fun isValidPermission(permission: AppPermission): Boolean
}

/**
 * A missing map entry counts as not granted, the same as false.
 */
public suspend fun PermissionHandler.hasLocationPermission(): Boolean {
    val hasPermission = getCurrentPermissionsStatus()[AppPermission.Location]
    return hasPermission == true
}
public suspend fun PermissionHandler.hasCameraPermission(): Boolean {
    val hasPermission = getCurrentPermissionsStatus()[AppPermission.Camera]
    return hasPermission == true
}
