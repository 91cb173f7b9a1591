/*
 * Builds the web view for a Compose AndroidView, either by reusing the most recent instance held
 * by the web view manager or by creating a new one, then wires its callbacks to the view model and
 * to Compose state holders. The MutableState parameters are shared with the calling composable.
 * Web view events write progress, fullscreen, permission, camera, media-picker and file-picker
 * requests into them, and the UI reads them. Only a newly created view sets loadUrlPending, so
 * only a new view loads webViewState.url, and it loads it once. The chosen view is stored in
 * webViewRef before it is returned.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import com.ralnotra.compose.feature.smartwebview.WebViewState
import com.ralnotra.presentation.smartwebview.SmartWebViewState
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel
import timber.log.Timber

/**
 * Factory that creates and configures the McdWebView instance for the Compose AndroidView.
 */
class SmartWebViewFactory(
    private val context: android.content.Context,
    private val hasWebView: androidx.compose.runtime.MutableState<Boolean>,
    private val progress: androidx.compose.runtime.MutableState<Int>,
    private val loadUrlPending: androidx.compose.runtime.MutableState<Boolean>,
    private val webViewRef: androidx.compose.runtime.MutableState<android.view.View?>,
    private val smartWebView: SmartWebViewState.SmartWebView,
    private val viewModel: SmartWebViewViewModel,
    private val fullscreenState: androidx.compose.runtime.MutableState<Boolean>,
    private val permissionState: androidx.compose.runtime.MutableState<com.ralnotra.compose.feature.smartwebview.PermissionRequest?>,
    private val permissionCallbackState: androidx.compose.runtime.MutableState<android.webkit.PermissionRequest?>,
    private val takePictureCallback: () -> Unit,
    private val takePictureState: androidx.compose.runtime.MutableState<com.ralnotra.compose.feature.smartwebview.TakePictureRequest?>,
    private val visualMediaLauncher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>,
    private val visualMediaState: androidx.compose.runtime.MutableState<com.ralnotra.compose.feature.smartwebview.VisualMediaPickerRequest?>,
    private val filePickerLauncher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>,
    private val filePickerState: androidx.compose.runtime.MutableState<com.ralnotra.compose.feature.smartwebview.FilePickerRequest?>,
    private val webViewState: WebViewState,
) : (android.content.Context) -> com.ralnotra.compose.feature.smartwebview.McdWebView {
    // AndroidView passes its own context as ctx, but a new view is created from the context given
    // to the constructor.
    override fun invoke(ctx: android.content.Context): com.ralnotra.compose.feature.smartwebview.McdWebView {
        Timber.tag("SmartWebViewContent").d("SmartWebView: AndroidView factory called, hasWebView=${hasWebView.value}")
        
        // Reuse existing WebView instance if available
        val webView =
            if (hasWebView.value && com.ralnotra.compose.feature.smartwebview.McdWebViewManager.hasWebViewInstances()) {
                // Reuse needs both hasWebView and an instance held by the manager; if the manager
                // holds none, a new view is created even when hasWebView is true. A reused view
                // gets progress 100 straight away.
                progress.value = 100
                Timber
                    .tag("SmartWebViewContent")
                    .d("SmartWebView: Reusing existing WebView instance")
                // A View can have only one parent, so the reused instance must be detached from
                // any earlier container before AndroidView attaches it again.
                val existing = com.ralnotra.compose.feature.smartwebview.McdWebViewManager.getLatestWebViewInstance()
                // Remove from parent if attached
                (existing.parent as? android.view.ViewGroup)?.removeView(existing)
                existing
            } else {
                Timber.tag("SmartWebViewContent").d("SmartWebView: Creating new WebView instance")
                com.ralnotra.compose.feature.smartwebview.McdWebViewManager
                    .getNewWebView(context)
                    .also {
                        // Setting the pending flag makes the load step at the end load the URL for
                        // this new view. Setting hasWebView lets a later call reuse it.
                        loadUrlPending.value = true
                        hasWebView.value = true
                    }
            }

        // Store reference
        webViewRef.value = webView

        // Set up callbacks
        (webViewRef.value as com.ralnotra.compose.feature.smartwebview.McdWebView?)?.apply {
            // Cookie acceptance is applied on every call, so a reused view also picks up the
            // current smartWebView setting.
            setAcceptCookies(smartWebView.isCookiesAllowed)
            Timber.tag("SmartWebViewContent").d("SmartWebView: setAcceptCookies=${smartWebView.isCookiesAllowed}")

            // Plugin events are forwarded with their type and an optional JSON payload; the
            // explicit Unit matches the callback's return type.
            pluginEventReceived =
                { type: String, jsonObject: org.json.JSONObject? ->
                    viewModel.onPluginEventReceived(type, jsonObject)
                    Unit
                }

            // Page start, page finish and title events go straight to the view model; the factory
            // keeps none of that state itself.
            onPageStartedCallback =
                Callback {
                    viewModel.onPageStarted()
                }

            onPageFinishedCallback =
                Callback {
                    viewModel.onPageFinished()
                }

            onTitleCallback =
                JSCallback { title ->
                    viewModel.onTitleReceived(title)
                }

            // The qualified reference targets the factory's progress state rather than any
            // same-named member of the web view that receives apply.
            onProgressChanged =
                ProgressCallback { prog ->
                    this@SmartWebViewFactory.progress.value = prog
                }

            // Start and stop set the shared fullscreenState to true and false.
            fullscreenVideoStarted =
                Callback {
                    fullscreenState.value = true
                }

            fullscreenVideoStopped =
                Callback {
                    fullscreenState.value = false
                }

            // The screen decides per URL and receives the request type by its enum name. When
            // smartWebView has no shouldOpenUrl handler, the answer is true, so the URL is allowed
            // to open.
            shouldOpenUrl =
                UrlRequestCallback { type, url ->
                    smartWebView.shouldOpenUrl?.invoke(url, type.name) ?: true
                }

            // Both the platform request and a wrapper for the UI are kept. The wrapper's onGranted
            // either grants every requested resource or denies them all, then sets permissionState
            // back to null.
            permissionRequest =
                PermissionRequestCallback { permRequest ->
                    // Store the request so it can be answered from Compose
                    permissionCallbackState.value = permRequest
                    permissionState.value =
                        com.ralnotra.compose.feature.smartwebview.PermissionRequest(
                            resources = permRequest.resources,
                            onGranted = { granted ->
                                if (granted) {
                                    permRequest.grant(permRequest.resources)
                                } else {
                                    permRequest.deny()
                                }
                                permissionState.value = null
                            },
                        )
                }

            // Only records a request that carries the result callback; the UI side performs the
            // capture, and takePictureCallback serves as the dismiss action.
            takePictureRequest =
                TakePictureCallback { onResult ->
                    takePictureState.value =
                        com.ralnotra.compose.feature.smartwebview.TakePictureRequest(
                            context = this@SmartWebViewFactory.context,
                            onResult = onResult,
                            onDismiss = takePictureCallback,
                        )
                }

            // The launchers are held with star projections, so each one is cast to concrete types
            // when its request is built. Here the input is a PickVisualMediaRequest and the output
            // is a single nullable Uri.
            visualMediaPickerRequest =
                VisualMediaPickerCallback {
                    visualMediaState.value =
                        com.ralnotra.compose.feature.smartwebview.VisualMediaPickerRequest(
                            launcher = visualMediaLauncher as ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
                        )
                }

            // This launcher is cast to an Array<String> input with a List<Uri> output.
            filePickerRequest =
                FilePickerCallback {
                    filePickerState.value =
                        com.ralnotra.compose.feature.smartwebview.FilePickerRequest(
                            launcher = filePickerLauncher as ManagedActivityResultLauncher<Array<String>, List<Uri>>,
                        )
                }
        }

        // Load URL if pending
        if (loadUrlPending.value) {
            (webViewRef.value as com.ralnotra.compose.feature.smartwebview.McdWebView?)?.apply {
                Timber.tag("SmartWebViewContent").d("SmartWebView: Loading URL: ${webViewState.url}")
                // Clearing the flag after loadUrl keeps later factory calls that reuse this view
                // from loading the page again.
                loadUrl(webViewState.url)
                loadUrlPending.value = false
            }
        }

        // The assertion relies on webViewRef having just been set to the view from either branch.
        return (webViewRef.value as com.ralnotra.compose.feature.smartwebview.McdWebView?)!!
    }
}
