/*
 * Shows or hides the tab bar, then starts two child coroutines in the receiver scope. One is built
 * from the scanner view model and the event state; the other gets the navigation, activity,
 * camera, flash, permission and result states. Both run concurrently and stop when the scope is
 * cancelled.
 */
package com

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.ralnotra.presentation.scanner.ScannerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import com.google.accompanist.permissions.PermissionState

fun CoroutineScope.ScannerLaunchEffect(
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    scannerViewModel: ScannerViewModel,
    event: MutableState<*>,
    navController: NavController,
    activity: Activity,
    cameraRequest: MutableState<*>,
    flashEnabled: MutableState<*>,
    permissionState: PermissionState,
    permissionRequest: MutableState<*>,
    result: MutableState<*>
) {
    // Applied synchronously, before either coroutine starts.
    tabBarDelegate.showTabBar.value = showTabBar
    launch(block = ViewModelStateLambda(scannerViewModel, event, null, 10) as suspend CoroutineScope.() -> Unit)

    // The returned Jobs are not kept, so only cancelling the scope stops these coroutines.
    launch(
        block = ScannerEffectsLambda(
            scannerViewModel,
            navController,
            activity,
            cameraRequest,
            flashEnabled,
            permissionState,
            permissionRequest,
            result,
            null
        ) as suspend CoroutineScope.() -> Unit
    )
}
