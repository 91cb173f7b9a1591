/*
 * Collects the scanner view model's effect flow and hands each effect to a ScannerEffectCollector.
 * That collector is built from the navigation controller, the optional activity, the dialog and
 * permission states and the view model. The call returns only when the flow completes or the
 * calling coroutine is cancelled.
 */
package com

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.ralnotra.presentation.scanner.ScannerViewModel
import com.google.accompanist.permissions.PermissionState
import com.ralnotra.presentation.scanner.ScannerEffect

suspend fun scannerEffectCollector2(
    scannerViewModel: ScannerViewModel,
    navController: NavController,
    view: Activity?,
    permissionState: MutableState<ScannerEffect.ShowErrorDialog?>,
    state: MutableState<Boolean>,
    result: PermissionState,
    onRequestPermission: MutableState<Boolean>,
    onPermissionStatus: MutableState<Boolean>,
) {
    scannerViewModel
        .effect
        .collect(ScannerEffectCollector(navController, view, permissionState, state, result, scannerViewModel, onRequestPermission, onPermissionStatus))
}
