/*
 * Drives the location permission flow. requestPermission reports an existing grant, launches the
 * system prompt or raises the settings dialog, and marks that a result is awaited.
 * onPermissionResultReceived, called by the composable wrapper, fires the grant callback only for
 * a result it was waiting for.
 */
package com.galsavik.ui

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionStatus

@Stable
class LocationPermissionState(
    private val permissionsState: MultiplePermissionsState,
    private val onPermissionGranted: () -> Unit,
    private val launchSettings: () -> Unit,
    val translations: LocationPermissionTranslations,
) {
    /**
     * Set just before a prompt or a settings launch and cleared on the next result, so a grant
     * seen without a request does not fire the callback.
     */
    internal var awaitingResult by mutableStateOf(false)
        private set
    private var settingsDialogVisible by mutableStateOf(false)

    /**
     * True when either coarse or fine location is granted, so coarse alone counts as granted.
     */
    val isGranted: Boolean
        get() = permissionsState.permissions.any { it.status == PermissionStatus.Granted }

    fun requestPermission() {
        if (isGranted) {
            onPermissionGranted()
            return
        }

        // Once the system would show a rationale, the flow skips the prompt and asks the user to
        // grant the permission from settings instead.
        if (!permissionsState.shouldShowRationale) {
            awaitingResult = true
            permissionsState.launchMultiplePermissionRequest()
        } else {
            settingsDialogVisible = true
        }
    }

    fun isSettingsDialogVisible() = settingsDialogVisible

    internal fun onPermissionResultReceived() {
        if (awaitingResult && isGranted) {
            onPermissionGranted()
        }
        awaitingResult = false
    }

    internal fun confirmSettings() {
        dismissSettings()
        awaitingResult = true
        launchSettings()
    }

    internal fun dismissSettings() {
        settingsDialogVisible = false
    }
}
