/*
 * Shows a web page inside a McdWebView whose URL, layout flags and texts come from the view
 * model's state, or an error screen with a retry when that state is an error. SmartWebViewScreen
 * sends ViewAppeared, mirrors the view model's state into Compose state and hands the web view
 * state to SmartWebViewContent. SmartWebViewContent wires the web view's callbacks for file, media
 * and camera pickers, permission requests, load progress and fullscreen video to activity result
 * launchers and Compose state. Its DisposableEffects set orientation, default insets and system
 * bar visibility, and restore them when they leave composition. Effects from the view model reach
 * the web view through handleEffect, and back presses are routed through onBack.
 */
package com.ralnotra.compose.feature.smartwebview

import android.content.pm.ActivityInfo
import android.net.Uri
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import com.ralnotra.compose.util.SmartWebViewFileProvider
import com.ralnotra.presentation.smartwebview.SmartWebViewEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.figmacomponents.LinearProgressBar
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundQuaternary
import com.ralnotra.compose.ui.utils.extensions.getActivity
import com.ralnotra.compose.util.BackPressHandler
import com.ralnotra.core.navigation.models.AppOrientation
import com.ralnotra.presentation.smartwebview.SmartWebViewEffect
import com.ralnotra.presentation.smartwebview.SmartWebViewState
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.LocalEdgeToEdgeController
import shared.utils.simplifyMethodName
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import timber.log.Timber

/**
 * Hides the tab bar when asked, starts the view model with params and switches between the web
 * content and the error layout on the collected state.
 */
@Composable
fun SmartWebViewScreen(
    viewModel: SmartWebViewViewModel,
    tabBarDelegate: TabBarDelegate,
    navController: NavController,
    updateTabBar: Boolean,
    navigationButton: NavigationButton,
    params: String
) {
    // Takes the name of the function enclosing an anonymous object, passes it through
    // simplifyMethodName, and uses an empty string when no name is found; the result prefixes the
    // idPath and test tags of everything below.
    val path = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // Seeded with the current value, so the first frame renders a real state before the collection
    // below delivers anything.
    var state by remember { mutableStateOf(viewModel.state.value) }
    var webViewState by remember { mutableStateOf(WebViewState()) }

    // Keyed on a constant, so this runs once while the screen stays composed; collect never
    // returns, so ViewAppeared must be emitted before it.
    LaunchedEffect(true) {
        if (updateTabBar) {
            // SmartWebViewContent later sets the tab bar again from its own hide flags on every
            // composition.
            tabBarDelegate.showTabBar.value = false
        }
        viewModel.emit(SmartWebViewEvent.ViewAppeared(params))
        viewModel.state.collect { state = it }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Copying the delegated var into a local lets the branches smart cast it to each state
        // subtype.
        when (val currentState = state) {
            is SmartWebViewState.SmartWebView -> {
                // A null initialUrl becomes an empty string, which SmartWebViewContent treats as
                // blank and renders nothing for.
                webViewState = WebViewState(currentState.initialUrl ?: "")
                SmartWebViewContent(
                    idPath = path,
                    viewModel = viewModel,
                    state = currentState,
                    webViewState = webViewState,
                    navController = navController,
                    modifier = Modifier.fillMaxSize(),
                    tabBarDelegate = tabBarDelegate,
                    updateTabBar = updateTabBar,
                    navigationButton = navigationButton
                )
            }

            is SmartWebViewState.GenericError -> {
                val description = if (navigationButton == NavigationButton.CLOSE) {
                    currentState.translations.closeButtonContentDescription
                } else {
                    currentState.translations.navigationButtonContentDescription
                }
                // In the error layout the navigation button only pops the back stack; it never
                // finishes the activity as onBack does.
                NavigationBar(
                    idPath = path,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    navigationButtonType = navigationButton,
                    onClick = { navController.popBackStack() }
                )
                // Retrying emits the same ViewAppeared event with the same params as the first
                // appearance.
                CommonErrorScreen(
                    path,
                    Modifier.fillMaxSize(),
                    currentState.errorState,
                ) {
                    viewModel.emit(SmartWebViewEvent.ViewAppeared(params))
                }
            }
        }
    }
}

/**
 * Hosts the web view with its bars, progress bar and exit fullscreen button, and keeps window
 * settings in line with the state and with fullscreen video.
 */
@Composable
internal fun SmartWebViewContent(
    idPath: String,
    viewModel: SmartWebViewViewModel,
    state: SmartWebViewState.SmartWebView,
    webViewState: WebViewState,
    navController: NavController,
    modifier: Modifier,
    tabBarDelegate: TabBarDelegate,
    updateTabBar: Boolean,
    navigationButton: NavigationButton
) {
    // Returns before any remember or effect runs, so a blank or null URL leaves the column empty
    // and no window settings are changed.
    if (state.initialUrl.orEmpty().isBlank()) {
        Timber.tag("SmartWebViewContent").w("SmartWebView: initialUrl is blank, returning early")
        return
    }
    val path = "$idPath/SmartWebViewContent"
    val activity = LocalContext.current.getActivity()
    val context = LocalContext.current
    val view = LocalView.current
    var isContentFullscreen by remember { mutableStateOf(false) }
    // Kept across recreation, such as the rotations requested below, so the new web view reloads
    // the last fully loaded page instead of the initial URL.
    var isPageLoaded by rememberSaveable { mutableStateOf(false) }
    var lastLoadedUrl by rememberSaveable { mutableStateOf<String?>(null) }
    // Starts at zero, so the progress bar shows until the page reports 100.
    var loadingProgress by remember { mutableStateOf(0) }
    // Null until the AndroidView factory runs; the lambdas below read it at call time, so they see
    // the instance once it exists.
    var webView by remember { mutableStateOf<McdWebView?>(null) }

    val isFullscreen = state.isFullscreen
    // Example: with state.isFullscreen false and both hide flags false, a fullscreen video alone
    // turns all three hide flags true, while showExitFullscreenButton stays false because it
    // depends only on state.isFullscreen.
    val hideStatusBar = state.isFullscreen || state.hideStatusBar || isContentFullscreen
    val hideNavigationBar = state.isFullscreen || state.hideNavigationBar || isContentFullscreen
    val hideTabBar = state.isFullscreen || state.hideTabBar || isContentFullscreen
    val showExitFullscreenButton = isFullscreen && !state.hideExitFullscreenButton
    val edgeToEdgeController = LocalEdgeToEdgeController.current

    // Runs on every composition, so the tab bar follows any change to hideTabBar.
    if (updateTabBar) {
        val showTabBar = !hideTabBar
        tabBarDelegate.showTabBar.value = showTabBar
        Timber.tag("SmartWebViewContent").d("SmartWebView: TabBar visibility set to $showTabBar")
    }

    // File chooser requests from the page are answered through these callbacks
    var fileChooserCallback by remember { mutableStateOf<((Uri?) -> Unit)?>(null) }
    // The picked uri, null when the user cancels, is passed to the stored callback, which is then
    // cleared so each request is answered at most once.
    val getContentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        fileChooserCallback?.invoke(uri)
        fileChooserCallback = null
    }
    var mediaChooserCallback by remember { mutableStateOf<((Uri?) -> Unit)?>(null) }
    val pickMediaLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        mediaChooserCallback?.invoke(uri)
        mediaChooserCallback = null
    }
    var onPictureTaken by remember { mutableStateOf<((Boolean) -> Unit)?>(null) }
    // TakePicture writes into the imageUri the web view holds and reports only whether that
    // succeeded.
    val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        onPictureTaken?.invoke(success)
        onPictureTaken = null
    }
    // Set only when launchCamera had to ask for permission, so the result callback knows a capture
    // is waiting.
    var pendingCameraLaunch by remember { mutableStateOf(false) }
    val cameraPermissionState = rememberPermissionState(
        "android.permission.CAMERA",
        onPermissionResult = { granted ->
            if (granted && pendingCameraLaunch) {
                // The capture starts only if the web view still holds an imageUri.
                webView?.imageUri?.let { takePictureLauncher.launch(it) }
            } else if (!granted) {
                // A refused camera permission answers the waiting capture with false.
                onPictureTaken?.invoke(false)
                onPictureTaken = null
            }
            pendingCameraLaunch = false
        }
    )
    // Captures straight away when the camera permission is already granted; otherwise it asks
    // first and the result callback above continues.
    val launchCamera: () -> Unit = {
        if (cameraPermissionState.status.isGranted) {
            webView?.imageUri?.let { takePictureLauncher.launch(it) }
        } else {
            pendingCameraLaunch = true
            cameraPermissionState.launchPermissionRequest()
        }
    }

    // Both are replaced by the page's permission request inside the web view factory; ANY is used
    // until then.
    var permissionGrantType by remember { mutableStateOf(PermissionGrantType.ANY) }
    var requestedPermissions by remember { mutableStateOf(emptyList<String>()) }
    // Example: with ANY and results CAMERA false and RECORD_AUDIO true, granted is true and
    // nothing happens here; the effect below then answers the page with true.
    val multiplePermissionsState = rememberMultiplePermissionsState(requestedPermissions) { results ->
        val granted = when (permissionGrantType) {
            PermissionGrantType.ALL -> results.values.all { it }
            PermissionGrantType.ANY -> results.values.any { it }
        }
        if (!granted) {
            webView?.permissionsCallback?.invoke(false)
            requestedPermissions = emptyList()
        }
    }

    // Collected once for the life of this content; each effect is handed the web view held at the
    // time it arrives.
    LaunchedEffect(true) {
        viewModel.effect.collect { effect -> handleEffect(effect, webView) }
    }

    // Granting clears requestedPermissions, so the next run sees an empty list and does nothing.
    // A refusal in the system dialog answers the page with false and clears the list as well.
    LaunchedEffect(multiplePermissionsState.revokedPermissions, multiplePermissionsState.permissions) {
        // Runs again whenever the permission list or the revoked set changes; a non-empty list
        // that is not yet granted opens the system dialog.
        handle(
            multiplePermissionsState,
            permissionGrantType,
            onGranted = {
                webView?.permissionsCallback?.invoke(true)
                requestedPermissions = emptyList()
            },
            onDenied = {
                multiplePermissionsState.launchMultiplePermissionRequest()
            }
        )
    }

    // Keyed on both values, so a change first runs onDispose, resetting to USER, and then applies
    // the new orientation.
    DisposableEffect(state.appOrientation, isContentFullscreen) {
        activity?.requestedOrientation = when {
            // Fullscreen video overrides the requested orientation and lets the sensor rotate
            // freely.
            isContentFullscreen -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
            state.appOrientation == AppOrientation.Landscape -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            state.appOrientation == AppOrientation.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_USER
        }
        // Leaving the screen always returns the activity to the user's orientation setting.
        onDispose {
            Timber.tag("SmartWebViewContent").d("SmartWebView: Resetting orientation to USER")
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }

    // The default insets are re-enabled on dispose even when they were never disabled.
    DisposableEffect(isFullscreen) {
        if (isFullscreen) {
            edgeToEdgeController.disableDefaultInsets()
        }
        onDispose {
            edgeToEdgeController.enableDefaultInsets()
        }
    }

    // The status bar is shown again when the flag changes or the screen leaves, before any new
    // value is applied.
    DisposableEffect(hideStatusBar) {
        activity?.window?.let { window ->
            val insetsController = WindowCompat.getInsetsController(window, view)
            if (hideStatusBar) {
                insetsController.hide(WindowInsetsCompat.Type.statusBars())
            } else {
                insetsController.show(WindowInsetsCompat.Type.statusBars())
            }
        }
        onDispose {
            activity?.window?.let { window ->
                WindowCompat.getInsetsController(window, view).show(WindowInsetsCompat.Type.statusBars())
            }
        }
    }

    // The system navigation bars follow hideTabBar; hideNavigationBar only decides whether the
    // in-app NavigationBar below is drawn.
    DisposableEffect(hideTabBar) {
        activity?.window?.let { window ->
            val insetsController = WindowCompat.getInsetsController(window, view)
            if (hideTabBar) {
                insetsController.hide(WindowInsetsCompat.Type.navigationBars())
            } else {
                insetsController.show(WindowInsetsCompat.Type.navigationBars())
            }
        }
        onDispose {
            activity?.window?.let { window ->
                WindowCompat.getInsetsController(window, view).show(WindowInsetsCompat.Type.navigationBars())
            }
        }
    }

    // Order matters: leave fullscreen video first, then go back in the page history, then pop the
    // navigation stack.
    val onBack: () -> Unit = {
        val currentWebView = webView
        if (isContentFullscreen) {
            isContentFullscreen = false
        } else if (currentWebView?.canGoBack() == true) {
            currentWebView.goBack()
        } else if (!navController.popBackStack()) {
            activity?.finish()
        }
    }
    // The system back gesture and the bar's navigation button share onBack.
    BackPressHandler { onBack() }

    val description = if (navigationButton == NavigationButton.CLOSE) {
        state.translations.closeButtonContentDescription
    } else {
        state.translations.navigationButtonContentDescription
    }

    // Hidden by state.isFullscreen, state.hideNavigationBar or fullscreen video.
    if (!hideNavigationBar) {
        NavigationBar(
            idPath = path,
            modifier = Modifier
                .fillMaxWidth()
                .displayCutoutPadding()
                .wrapContentHeight(),
            navigationButtonType = navigationButton,
            onClick = { onBack() },
            headline = state.appBarTitle
        )
    }

    Box(modifier = modifier) {
        // The factory runs when the view is created, so the callbacks and the first load are set
        // up once per web view instance.
        AndroidView(
            factory = {
                McdWebView(context).apply {
                    // Stored so onBack, the launchers and the effect handler can reach this
                    // instance.
                    webView = this
                    // The links the page opens and its plugin requests go to the view model.
                    shouldOpenUrl = { url -> state.shouldOpenUrl(url) }
                    pluginEventReceived = { name, callbackId, data, cancel ->
                        viewModel.emit(SmartWebViewEvent.PluginEventReceived(name, callbackId, cancel, data))
                    }
                    // The page's permission request waits for the system answer; the answer is passed on
                    // through permissionsCallback.
                    permissionRequest = { grantType, permissions, callback ->
                        permissionGrantType = grantType
                        requestedPermissions = permissions
                        permissionsCallback = callback
                    }
                    // At 100 the page counts as loaded and the web view's current url is saved for
                    // reloading after recreation.
                    onProgressChanged = { newProgress ->
                        loadingProgress = newProgress
                        if (newProgress == 100) {
                            isPageLoaded = true
                            lastLoadedUrl = url
                        }
                    }
                    // These toggles drive the hide flags and the orientation effect above.
                    fullscreenVideoStarted = { isContentFullscreen = true }
                    fullscreenVideoStopped = { isContentFullscreen = false }
                    // A capture gets a new file for the picture; the web view answers the page
                    // with it when the result is a success.
                    takePictureRequest = { onResult ->
                        onPictureTaken = onResult
                        imageUri = SmartWebViewFileProvider.getImageUri(context)
                        launchCamera()
                    }
                    // Only one media pick is expected at a time; a new request replaces the stored
                    // callback.
                    visualMediaPickerRequest = { mediaType, onResult ->
                        mediaChooserCallback = onResult
                        pickMediaLauncher.launch(PickVisualMediaRequest(mediaType))
                    }
                    // mimeType is passed unchanged to the GetContent launcher.
                    filePickerRequest = { mimeType, onResult ->
                        fileChooserCallback = onResult
                        getContentLauncher.launch(mimeType)
                    }
                    // After recreation with a page already loaded, the progress bar is hidden at
                    // once rather than starting from zero.
                    if (isPageLoaded) {
                        loadingProgress = 100
                    }
                    (lastLoadedUrl ?: webViewState.url)?.let { loadUrl(it) }
                }
            },
            modifier = Modifier
                .testTag("$path/WebView")
                .fillMaxSize()
                .imePadding()
        )

        // Drawn after the web view in the Box, so the bar sits over the top edge of the page while
        // loading.
        if (loadingProgress < 100) {
            Timber.tag("SmartWebViewContent").d("SmartWebView: Showing progress bar: $loadingProgress%")
            LinearProgressBar(
                path,
                Modifier
                    .height(Dp(SpatialSystem.xsmall.value))
                    .fillMaxWidth(),
                progress = loadingProgress,
                foregroundColor = Colors.foregroundPrimary(),
                trackColor = Colors.foregroundQuaternary()
            )
        }

        // The button only emits an event; leaving fullscreen depends on the view model updating
        // the state.
        if (showExitFullscreenButton) {
            Timber.tag("SmartWebViewContent").d("SmartWebView: Showing exit fullscreen button")
            val size = RoundIconButtonSize.LARGE
            val large = SpatialSystem.large
            RoundIconButtonSecondary(
                path,
                Modifier
                    .wrapContentSize()
                    .displayCutoutPadding()
                    .padding(start = Dp(large.value), top = Dp(large.value)),
                size = size,
                iconSize = size,
                onClick = { viewModel.emit(SmartWebViewEvent.ExitFullscreenButtonPressed) },
            ) {
                // The icon matches the configured navigation button type, and its description
                // comes from the matching translation.
                Icon(
                    imageVector = if (navigationButton == NavigationButton.CLOSE) {
                        Icons.Filled.Close
                    } else {
                        Icons.AutoMirrored.Filled.ArrowBack
                    },
                    contentDescription = description
                )
            }
        }
    }
}

// Invokes onGranted or onDenied depending on the grant type, only when permissions were requested
private fun handle(
    state: MultiplePermissionsState,
    grantType: PermissionGrantType,
    onGranted: () -> Unit,
    onDenied: () -> Unit
) {
    // ALL needs every requested permission; ANY is satisfied by a single granted one.
    val granted = when (grantType) {
        PermissionGrantType.ALL -> state.allPermissionsGranted
        PermissionGrantType.ANY -> state.permissions.any { it.status.isGranted }
    }
    // An empty list, as left after the page has been answered, makes this a no-op.
    if (state.permissions.isNotEmpty()) {
        if (granted) {
            onGranted()
        } else {
            onDenied()
        }
    }
}

/**
 * Navigation effects are ignored here; JavaScript effects run only when a web view exists.
 */
internal fun handleEffect(effect: SmartWebViewEffect, webView: McdWebView?) {
    when (effect) {
        is SmartWebViewEffect.Navigation -> Unit
        is SmartWebViewEffect.EvaluateJavascript -> webView?.evaluateJavascript(effect.data)
    }
}
