/*
 * Handles the scanner screen appearing: it shows or hides the tab bar and reports the appearance
 * to the view model. It then starts the permission handling as a child coroutine.
 */
package com

import androidx.compose.runtime.MutableState

import com.ralnotra.presentation.scanner.ScannerEvent
import com.ralnotra.presentation.scanner.ScannerViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import shared.ui.delegates.TabBarDelegate
import com.google.accompanist.permissions.PermissionState

// Referenced class: shared.ui.delegates.TabBarDelegate
class ScannerViewAppearedAction(
    val delegate: TabBarDelegate,
    val visible: Boolean,
    val viewModel: ScannerViewModel,
    val screenName: String,
    val permissionState: PermissionState,
    val showState: MutableState<Any?>,
    val permissionGranted: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.delegate.showTabBar.value = visible
        // The emit may suspend, so the permission action starts only after the ViewAppeared event
        // has been handed to the view model.
        viewModel.emit(ScannerEvent.ViewAppeared(this.screenName))
        scope.launch(block = ScannerPermissionAction(viewModel, permissionState, showState, permissionGranted))
    }
}
