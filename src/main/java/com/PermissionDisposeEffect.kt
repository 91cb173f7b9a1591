/*
 * Supplies the disposable effect body for a permission request. While the effect is active, the
 * permission state holds the activity result launcher, and the reference is cleared on dispose.
 * Both caseIndex branches do the same work.
 */
package com

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.accompanist.permissions.MutablePermissionState

// Attaches the launcher to the permission state for as long as the effect is active.
class PermissionDisposeEffect(
    val permissionState: MutablePermissionState,
    val launcher: ManagedActivityResultLauncher<*, *>,
    val caseIndex: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return when (caseIndex) {
            0 -> {
                permissionState.launcher = launcher
                // Compose runs this when the effect leaves composition or its keys change, so the
                // state never holds the launcher past that point.
                scope.onDispose { permissionState.launcher = null }
            }
            else -> {
                permissionState.launcher = launcher
                scope.onDispose { permissionState.launcher = null }
            }
        }
    }
}
