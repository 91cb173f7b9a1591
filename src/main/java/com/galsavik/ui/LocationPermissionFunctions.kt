@file:JvmName("LocationPermissionStateKt")

package com.galsavik.ui

import android.Manifest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

import shared.utils.permissions.PermissionStatus
import shared.utils.permissions.rememberMultiplePermissionsState

@Composable
fun rememberLocationPermissionState(
    onPermissionGranted: () -> Unit,
    translations: LocationPermissionTranslations,
): LocationPermissionState {
    // The remembered lambda reads this, so the state never calls a stale callback.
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
    // Built once; later translations or context values passed in are not picked up.
    val state = remember {
        LocationPermissionState(
            permissionsState,
            { currentOnPermissionGranted() },
            { context.openAppSettings() },
            translations,
        )
    }
    // Handles the permission result whenever any location permission becomes granted or revoked.
    LaunchedEffect(permissionsState.permissions.any { it.status == PermissionStatus.Granted }) {
        // This also runs on first composition, when awaitingResult is false, so no callback fires
        // then.
        state.onPermissionResultReceived()
    }
    return state
}

@Composable
fun LocationPermissionDialogs(state: LocationPermissionState) {
    val translations = state.translations
    // Shown only after requestPermission found a rationale due; either button hides it.
    if (state.isSettingsDialogVisible()) {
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
