/*
 * Shows the scanner flow by copying the view model's state into local Compose state and drawing
 * one of three branches: the live scanner with its error dialog, a generic error with retry, or a
 * full-screen loader. Separate coroutines collect the view model's state and effects. A lifecycle
 * observer sends ViewAppeared on the first resume, and the view model then asks for the camera
 * permission. Several remembered flags are shared between the effect collector, the scan callback
 * and the dialog buttons, so each of them can start or stop scanning.
 */
package com.ralnotra.compose.feature.scanner

import android.Manifest
import android.content.pm.ActivityInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import com.ScannerCallback
import com.scannerEffectCollector2
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.McAlertDialog
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.utils.extensions.getActivity
import com.ralnotra.compose.util.BackPressHandler
import com.ralnotra.presentation.scanner.ScannerEffect
import com.ralnotra.presentation.scanner.ScannerEvent
import com.ralnotra.presentation.scanner.ScannerState
import com.ralnotra.presentation.scanner.ScannerState.GenericError
import com.ralnotra.presentation.scanner.ScannerState.Loading
import com.ralnotra.presentation.scanner.ScannerState.Scanner
import com.ralnotra.presentation.scanner.ScannerViewModel
import shared.ui.delegates.TabBarDelegate
import com.google.accompanist.permissions.rememberPermissionState
import shared.utils.simplifyMethodName

@Composable
fun ScannerScreen(
    navController: NavController,
    viewModel: ScannerViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    navigationButton: NavigationButton,
    params: String
) {
    // screen id taken from the name of the enclosing method
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // This starts from the view model's current state, so the first composition has a branch to
    // draw before the collector below delivers updates.
    val state = remember { mutableStateOf(viewModel.state.value) }
    // The prompt's answer goes to the view model, which starts scanning or shows the no-camera dialog.
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA) { viewModel.emit(ScannerEvent.CameraPermissionHandled(it)) }
    val isLoading = remember { mutableStateOf(false) }
    // This starts as true and is cleared when a Loading state arrives. Until then, Scanner states
    // leave the activity's requested orientation untouched.
    val captureImage = remember { mutableStateOf(true) }
    val showErrorDialog = remember { mutableStateOf(false) }
    val currentStateError = remember { mutableStateOf<Any?>(null) }
    val permissionRequested = remember { mutableStateOf(false) }
    val errorDialog = remember { mutableStateOf<ScannerEffect.ShowErrorDialog?>(null) }
    // The scan callback, the effect collector and the dialog's confirm button all share this flag.
    // The confirm button sets it back to true to resume scanning.
    val scanning = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val activity = context.getActivity()

    BackPressHandler { viewModel.emit(ScannerEvent.ScannerClosed) }

    // The key is a constant, so the collector starts once when the screen enters composition and
    // is cancelled when it leaves.
    LaunchedEffect(true) {
        viewModel.state.collect { value ->
            state.value = value
            when (value) {
                is Scanner -> {
                    // For example, if Loading is followed by Scanner while showTabBar is true, the
                    // orientation is reset to unspecified. A Scanner state that comes before any
                    // Loading does not change it.
                    if (!captureImage.value && showTabBar) {
                        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                }
                is ScannerState.Loading -> captureImage.value = false
                is ScannerState.GenericError -> {
                    isLoading.value = false
                    showErrorDialog.value = true
                    // Only the translations are kept here. showErrorDialog also controls whether
                    // the alert dialog in the Scanner branch is shown.
                    currentStateError.value = value.translations
                }
            }
        }
    }

    // The view model's effects: close, the error dialog, the camera permission request, start scanning.
    LaunchedEffect(true) {
        scannerEffectCollector2(viewModel, navController, activity, errorDialog, showErrorDialog, cameraPermissionState, scanning, permissionRequested)
    }

    // The key is the permission state, so the observer is re-registered if that object changes.
    // permissionRequested is remembered, so it still blocks a second ViewAppeared.
    DisposableEffect(cameraPermissionState) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // This flag limits ViewAppeared (after which the view model asks for the camera
                    // permission) to the first ON_RESUME. Later resumes, such as returning from the
                    // permission prompt, do nothing.
                    if (!permissionRequested.value) {
                        permissionRequested.value = true
                        viewModel.emit(ScannerEvent.ViewAppeared(params))
                    }
                }
                else -> {}
            }
        }
        // A lifecycle that is already resumed replays the events up to ON_RESUME to a newly added
        // observer. ViewAppeared is therefore still sent when the screen composes after the
        // resume.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops events for a screen that has left composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Transparent)
    ) {
        // contruct the scanner composable
        when(state.value) {
            is Scanner -> {
                // state.value is read through the state holder and is not smart-cast, so the type
                // checked by the branch has to be cast again here.
                val scannerStateValue = state.value as Scanner
                // Supplies the available size, which the scanner content receives for its mask
                // size.
                BoxWithConstraints(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // The scan callback is remembered per view model, so recomposition keeps the
                    // same instance, which is bound to the shared scanning flag.
                    ScannerContent(
                        idPath = idPath,
                        state = scannerStateValue,
                        modifier = Modifier.fillMaxSize(),
                        scanAction = remember(viewModel) { ScannerCallback(viewModel, scanning) },
                        manualSendAction = { viewModel.emit(ScannerEvent.ManualEntryButtonPressed) },
                        closeAction = { viewModel.emit(ScannerEvent.ScannerClosed) },
                        navigationButtonType = navigationButton,
                        height = maxHeight,
                        width = maxWidth,
                    )
                }
                // Confirm: try again (scan on) for a table code, the app settings for the camera; cancel: change location.
                errorDialog.value?.takeIf { showErrorDialog.value }?.let { dialog ->
                    McAlertDialog(
                        {
                            showErrorDialog.value = false
                            if (!dialog.savedRestaurantId.isNullOrEmpty()) viewModel.emit(ScannerEvent.DialogCancelButtonPressed(dialog.savedRestaurantId))
                        },
                        {
                            showErrorDialog.value = false
                            // If the saved restaurant id is null or empty, confirm asks the view
                            // model to act with true. Otherwise it only turns scanning back on and
                            // sends no event.
                            if (dialog.savedRestaurantId.isNullOrEmpty()) viewModel.emit(ScannerEvent.DialogConfirmButtonPressed(true)) else scanning.value = true
                        },
                        dialog.dialogTitle, dialog.dialogDescription, dialog.confirmButtonText, dialog.cancelButtonText
                    )
                }
            }
            is GenericError -> (state.value as GenericError).run {
                // The navigation button sends ScannerClosed, the same event as the back press
                // handler.
                NavigationBar(
                    idPath,
                    Modifier.fillMaxWidth().wrapContentHeight(),
                    navigationButton,
                    { viewModel.emit(ScannerEvent.ScannerClosed) },
                    translations.navigationButtonContentDescription
                )
                // Retrying sends ViewAppeared with the same params as the initial request.
                CommonErrorScreen(
                    idPath,
                    Modifier.fillMaxSize(),
                    errorState
                ) { viewModel.emit(ScannerEvent.ViewAppeared(params)) }
            }
            is Loading -> {
                // While loading, nothing else is drawn; the navigation bar and the dialog appear
                // only in the other branches.
                FullScreenLoader(
                    idPath,
                    Modifier
                        .fillMaxSize()
                )
            }
        }
    }
}
