/*
 * Turns each scanner effect from a flow into UI work: writes to caller-owned Compose state for
 * scanning, the error dialog and the permission request, back navigation, or a permission result
 * sent to the scanner view model. Camera permission takes one of three branches. Granted reports
 * true, denied with a rationale reports false, and any other denial launches the system request.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.ralnotra.compose.navigation.Screen
import com.ralnotra.compose.ui.utils.extensions.isScreenAt
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.scanner.ScannerEffect
import com.ralnotra.presentation.scanner.ScannerEvent
import com.ralnotra.presentation.scanner.ScannerViewModel
import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.shouldShowRationale

/**
 * Flow collector bridge for scanner effects into Compose callbacks.
 */
internal class ScannerEffectCollector(
    private val navController: NavController,
    private val activity: Activity?,
    private val errorDialogState: MutableState<ScannerEffect.ShowErrorDialog?>,
    private val errorDialogVisible: MutableState<Boolean>,
    private val cameraPermissionState: PermissionState,
    private val scannerViewModel: ScannerViewModel,
    private val scanningState: MutableState<Boolean>,
    private val permissionRequestedState: MutableState<Boolean>,
) : FlowCollector<ScannerEffect> {
    override suspend fun emit(value: ScannerEffect) {
        when (value) {
            // Only sets the flag, so starting the actual scan is left to whoever observes
            // scanningState.
            ScannerEffect.BeginScanningForCodes -> scanningState.value = true
            is ScannerEffect.Navigation -> {
                // Navigation events other than Dismiss are ignored here. RootComponent handles the same Dismiss
                // from the navigation events and, in a modal flow, pops the scanner itself: pop only while it is on top.
                if (value.navigationEvent is NavigationEvent.Dismiss && navController.isScreenAt(Screen.Scanner)) {
                    // If popBackStack finds nothing to pop, the activity is finished instead, and
                    // a null activity makes this a no-op.
                    val hasNavigated = navController.popBackStack()
                    if (!hasNavigated) {
                        activity?.finish()
                    }
                }
            }

            is ScannerEffect.ShowErrorDialog -> {
                // The effect is stored before the visibility flag, so readers of the flag find the
                // matching payload.
                errorDialogState.value = value
                errorDialogVisible.value = true
            }

            ScannerEffect.RequestCameraPermission -> {
                when (cameraPermissionState.status) {
                    is PermissionStatus.Granted -> scannerViewModel.emit(
                        ScannerEvent.CameraPermissionHandled(true),
                    )

                    is PermissionStatus.Denied -> {
                        // When a rationale should be shown, no request is launched and the denial
                        // is reported as false.
                        if (cameraPermissionState.status.shouldShowRationale) {
                            scannerViewModel.emit(ScannerEvent.CameraPermissionHandled(false))
                        } else {
                            // Records that a request was launched; on this path nothing is sent to
                            // the view model.
                            permissionRequestedState.value = true
                            cameraPermissionState.launchPermissionRequest()
                        }
                    }
                }
            }
        }
    }
}
