/*
 * Connects a LocationPermissionState to Compose. It remembers a request for coarse and fine
 * location, a launcher for the app's settings page and the latest grant callback, and it feeds
 * permission changes back into the state. LocationPermissionDialogs shows the go-to-settings alert
 * whenever the state asks for it and routes the alert's buttons back into the same object.
 */
@file:JvmName("LocationPermissionStateKt")

package com.galsavik.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@Composable
fun rememberLocationPermissionState(
    onPermissionGranted: () -> Unit,
    translations: LocationPermissionTranslations,
): LocationPermissionState {
    // The state object is built once, so it calls through this wrapper to reach the newest
    // onPermissionGranted passed by a recomposition.
    val currentOnPermissionGranted by rememberUpdatedState(onPermissionGranted)
    val permissionsState =
        rememberMultiplePermissionsState(
            permissions =
                listOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ),
        )
    val context = LocalContext.current
    // remember has no keys, so the permissions state, context and translations captured here are
    // the ones from the first composition.
    val state = remember {
        LocationPermissionState(
            permissionsState,
            { currentOnPermissionGranted() },
            {
                // Opens this app's page in system settings; the new-task flag is needed when the
                // context is not an Activity.
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            },
            translations,
        )
    }
    // Handles the permission result whenever any location permission becomes granted or revoked.
    LaunchedEffect(permissionsState.permissions.any { it.status == PermissionStatus.Granted }) {
        // The effect also runs on the first composition, when awaitingResult is still false, so
        // there it only clears the flag; after a request, a change from no grant to any grant
        // fires the callback.
        state.onPermissionResultReceived()
    }
    return state
}

@Composable
fun LocationPermissionDialogs(state: LocationPermissionState) {
    val translations = state.translations
    if (state.isSettingsDialogVisible()) {
        // Confirm closes the dialog and opens system settings with a result expected; dismiss only
        // closes the dialog.
        NativeAlertDialog(
            title = translations.settingsTitle,
            message = translations.settingsMessage,
            confirmButtonText = translations.settingsConfirmButtonText,
            dismissButtonText = translations.settingsDismissButtonText,
            onConfirm = { state.confirmSettings() },
            onDismiss = { state.dismissSettings() },
        )
    }
}
