/*
 * Drives a camera code-scanning screen from a ScannerViewModel. Screen state flows from
 * viewModel.state into ProcessState, which shows an error with retry, a loader or the live
 * scanner. One-shot effects from viewModel.effect go through handleScannerEffect, which starts the
 * camera, opens an alert or asks for camera permission. The local flags isScanning and
 * scannerAlert are shared between that effect handler and the dialog callbacks, and permission
 * results travel back to the view model as CameraPermissionHandled events.
 */
package com.galsavik.scanner

import android.Manifest
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galsavik.scanner.components.ScannerContent
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.NativeAlertDialog
import com.galsavik.ui.components.layout.Oversheet
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.ralnotra.presentation.scanner.ScannerEffect
import com.ralnotra.presentation.scanner.ScannerEvent
import com.ralnotra.presentation.scanner.ScannerState
import com.ralnotra.presentation.scanner.ScannerViewModel

import shared.ui.delegates.TabBarDelegate
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import shared.utils.simplifyMethodName

@Composable
fun C3ScannerScreen(
    viewModel: ScannerViewModel,
    tabBarDelegate: TabBarDelegate,
    route: Boolean,
    params: String
) {
    // Screen id derived from the name of the enclosing composable
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Collects only while the lifecycle is at least STARTED, so state changes trigger
    // recomposition only while the screen is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The result callback reports only denials; grants are reported through the status effect
    // below, so a grant is not sent twice.
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA) { granted ->
        if (!granted) viewModel.emit(ScannerEvent.CameraPermissionHandled(false))
    }
    var isScanning by remember { mutableStateOf(false) }
    var scannerAlert by remember { mutableStateOf<ScannerEffect.ShowErrorDialog?>(null) }
    // Holds the status from the first composition and is never updated, so later checks compare
    // against that initial value.
    val hasCameraPermission by remember { mutableStateOf(cameraPermissionState.status is PermissionStatus.Granted) }

    // Keyed on the status, so it reruns each time the permission changes. On the first run the
    // status equals the initial value and nothing is emitted. If the status starts denied and the
    // user then grants it, isGranted is true, the initial value is false, and
    // CameraPermissionHandled(true) is sent.
    LaunchedEffect(cameraPermissionState.status) {
        val isGranted = cameraPermissionState.status is PermissionStatus.Granted
        if (isGranted != hasCameraPermission) {
            viewModel.emit(ScannerEvent.CameraPermissionHandled(isGranted))
        }
    }

    // Runs once while the screen stays in composition. ViewAppeared is sent first, then collect
    // suspends until the screen leaves and the coroutine is cancelled.
    LaunchedEffect(Unit) {
        viewModel.emit(ScannerEvent.ViewAppeared(params))
        viewModel.effect.collect { effect ->
            handleScannerEffect(
                effect,
                cameraPermissionState,
                viewModel,
                { isScanning = true },
                { scannerAlert = it }
            )
        }
    }

    // Dismissing clears the alert and stops the camera, then passes the alert's savedRestaurantId
    // back to the view model. Confirming clears the alert but leaves isScanning as it was.
    ScannerAlertDialog(
        dialog = scannerAlert,
        onDismiss = { alert ->
            scannerAlert = null
            isScanning = false
            viewModel.emit(ScannerEvent.DialogCancelButtonPressed(alert.savedRestaurantId))
        },
        onConfirm = { alert ->
            // While the camera is not allowed, the dialog shown is the permission one.
            val event = ScannerEvent.DialogConfirmButtonPressed(cameraPermissionState.status !is PermissionStatus.Granted)
            scannerAlert = null
            viewModel.emit(event)
        }
    )

    Oversheet(
        idPath = idPath,
        title = state.translations.scannerOverSheetTitle,
        leftAction = TitleBarActions.Action.Close(state.translations.navigationClosedButtonContentDescription),
        onLeftClick = { viewModel.emit(ScannerEvent.ScannerClosed) },
        content = {
            ProcessState(
                state = state,
                screenId = idPath,
                onEvent = { viewModel.emit(it) },
                onClick = { viewModel.emit(ScannerEvent.ViewAppeared(params)) },
                isScanning = isScanning
            )
        }
    )
}

/**
 * Picks one UI for each state variant. The error button's onClick sends ViewAppeared again with
 * the same params, which works as a retry.
 */
@Composable
private fun ProcessState(state: ScannerState, screenId: String, onEvent: (ScannerEvent) -> Unit, onClick: () -> Unit,
                         isScanning: Boolean) {
    when (state) {
        is ScannerState.GenericError -> InAppEmptyError(idPath = screenId, title = state.errorState.translations.title,
                description = state.errorState.translations.message,
                button1 = InAppEmptyErrorButton(label = state.errorState.translations.callToActionText ?: "",
                        onClick = onClick))
        is ScannerState.Scanner -> {
            // Passes the measured maxWidth and maxHeight to ScannerContent. The camera stays
            // inactive until a BeginScanningForCodes effect sets isScanning.
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                ScannerContent(
                    idPath = screenId,
                    state = state,
                    modifier = Modifier.fillMaxSize(),
                    scanAction = { onEvent(ScannerEvent.CodeScanned(it)) },
                    width = maxWidth,
                    height = maxHeight,
                    cameraActive = isScanning,
                )
            }
        }
        is ScannerState.Loading -> FullScreenLoader(screenId, Modifier.fillMaxSize())
    }
}

/**
 * Maps each effect to a callback or a permission action; Navigation effects are ignored here.
 */
private fun handleScannerEffect(
    effect: ScannerEffect,
    cameraPermissionState: PermissionState,
    viewModel: ScannerViewModel,
    onBeginScanning: () -> Unit,
    onShowErrorDialog: (ScannerEffect.ShowErrorDialog) -> Unit
) {
    when (effect) {
        ScannerEffect.BeginScanningForCodes -> onBeginScanning()
        is ScannerEffect.Navigation -> Unit
        is ScannerEffect.ShowErrorDialog -> onShowErrorDialog(effect)
        ScannerEffect.RequestCameraPermission -> {
            // If the status is not Denied (already granted), this returns without doing anything.
            val denied = cameraPermissionState.status as? PermissionStatus.Denied ?: return
            // When a rationale should be shown, no system prompt is launched, and the view model
            // is told the permission was not granted.
            if (denied.shouldShowRationale) {
                viewModel.emit(ScannerEvent.CameraPermissionHandled(false))
            } else {
                // A grant comes back as a status change, which the permission effect above
                // reports; a denial is reported by the permission state's result callback.
                cameraPermissionState.launchPermissionRequest()
            }
        }
    }
}

@Composable
private fun ScannerAlertDialog(
    dialog: ScannerEffect.ShowErrorDialog?,
    onDismiss: (ScannerEffect.ShowErrorDialog) -> Unit,
    onConfirm: (ScannerEffect.ShowErrorDialog) -> Unit
) {
    // Shows nothing when the alert is null, so clearing scannerAlert closes the dialog.
    if (dialog != null) {
        NativeAlertDialog(
            dialog.dialogTitle,
            dialog.dialogDescription,
            dialog.confirmButtonText,
            dialog.cancelButtonText,
            { onConfirm(dialog) },
            { onDismiss(dialog) }
        )
    }
}
