/*
 * Exposes a fixed permission name and status through the accompanist PermissionState interface, so
 * both always read back as given and launching a request changes nothing.
 */
package com

import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

class PermissionStateImpl(
    val permissionName: String,
    val permissionStatus: PermissionStatus,
) : PermissionState {
    override val permission: String
        get() = permissionName
    override val status: PermissionStatus
        get() = permissionStatus

    override fun launchPermissionRequest() {
        // The state is fixed; there is nothing to request.
    }
}
