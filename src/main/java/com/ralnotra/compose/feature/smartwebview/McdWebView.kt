/*
 * Wraps an Android WebView inside a FrameLayout and turns its browser events into Kotlin callback
 * properties that the hosting screen assigns. The init block configures the WebView, registers two
 * JavaScript bridges and installs the chrome and view clients built below. Those clients forward
 * permission, file-chooser, progress, title, fullscreen-video and navigation events to the
 * callbacks, and they inject the bridge script into each finished page. Fullscreen video is shown
 * by adding the page's custom view on top of the WebView, and canGoBack and goBack treat that view
 * as the first back step. Host code drives the view through loadUrl, evaluateJavascript and
 * setAcceptCookies.
 */
package com.ralnotra.compose.feature.smartwebview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.annotation.Keep

import timber.log.Timber

class McdWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    val TAG: String = "McdWebView"

    private val webView: WebView
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Read by onImageCapture when takePictureRequest reports success, so it must point at the
     * captured image by then; if it is still null, the page receives an array holding null.
     */
    var imageUri: Uri? = null

    /**
     * Each request callback gets a continuation to call with the outcome. The defaults never call
     * it, so a pending WebView request stays unanswered until the host assigns a handler.
     */
    var permissionRequest: (PermissionGrantType, List<String>, (Boolean) -> Unit) -> Unit =
        { _, _, _ -> }
    var filePickerRequest: (String, (Uri?) -> Unit) -> Unit = { _, _ -> }
    var visualMediaPickerRequest: (PickVisualMedia.VisualMediaType, (Uri?) -> Unit) -> Unit =
        { _, _ -> }
    var takePictureRequest: ((Boolean) -> Unit) -> Unit = { }
    var permissionsCallback: (Boolean) -> Unit = { }
    var onPageStartedCallback: () -> Unit = { }
    var onPageFinishedCallback: () -> Unit = { }
    var onTitleCallback: (String?) -> Unit = { }
    var fullscreenVideoStarted: () -> Unit = { }
    var fullscreenVideoStopped: () -> Unit = { }
    var onProgressChanged: (Int) -> Unit = { }
    /**
     * Consulted for every navigation except tel: links; returning false cancels the load, and true
     * lets the WebView load the URL itself.
     */
    var shouldOpenUrl: (String) -> Boolean = { true }
    var pluginEventReceived: (String, String, String?, Boolean) -> Unit = { _, _, _, _ -> }

    init {
        // Anonymous object exposed to page JavaScript as androidMcdBridge; only the
        // @JavascriptInterface method can be called from the page.
        val androidWebViewInterface = object {
            // WebView calls this on its own background thread, not the main thread, so
            // pluginEventReceived must not touch views directly. @Keep stops shrinking from
            // renaming the method, because JavaScript looks it up by name.
            @JavascriptInterface
            @Keep
            fun dispatchMessage(name: String, callbackId: String, data: String?, cancel: Boolean) {
                pluginEventReceived(name, callbackId, data, cancel)
            }

            // Kotlin-only getter that supplies the JavaScript object name passed to
            // addJavascriptInterface below.
            val name: String
                get() = "androidMcdBridge"
        }
        webView = WebView(context).apply {
            // Interfaces are registered before any page loads, so the first page already sees
            // them; the second one appears to scripts as the global Android object, which the
            // injected share override calls.
            addJavascriptInterface(androidWebViewInterface, androidWebViewInterface.name)
            addJavascriptInterface(JavascriptShareInterface(context), "Android")
            with(settings) {
                setLoadWithOverviewMode(true)
                setBuiltInZoomControls(true)
                setDisplayZoomControls(false)
                setUseWideViewPort(true)
                setJavaScriptEnabled(true)
                setMediaPlaybackRequiresUserGesture(false)
                setAllowFileAccess(false)
                setDatabaseEnabled(true)
                setDomStorageEnabled(true)
                // Compatibility mode lets an HTTPS page load some insecure subresources, such as
                // images, while other insecure content stays blocked.
                setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
                setCacheMode(WebSettings.LOAD_DEFAULT)
                setSupportZoom(true)
                setGeolocationEnabled(true)
                setSupportMultipleWindows(true)
            }
            // The clients read this view's callback properties at event time, so callbacks
            // assigned after construction still take effect.
            webChromeClient = this@McdWebView.getWebChromeClient()
            webViewClient = this@McdWebView.getWebViewClient()
        }
        addView(webView)
    }

    // Maps WebView resource identifiers to the Android permissions they need
    private fun convertToAndroidPermissions(resources: Array<String>): List<String> {
        // Only camera and microphone resources map to permissions and the rest are dropped; for
        // example, [VIDEO_CAPTURE, MIDI_SYSEX] gives [CAMERA], and a request with neither gives an
        // empty list.
        return resources.mapNotNull {
            when (it) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
                else -> null
            }
        }
    }

    // place a custom share interface to allow sharing from webpage
    private fun loadBridgeCode() {
        // The asset is read on every page load, and its text is put before the inline script so
        // both run in one evaluation.
        val shareInterface = context.assets.open("mcd-android.js")
            .bufferedReader().use { it.readText() }
        // Replaces navigator.share for the current document. If files are attached, the first one
        // is read as a data URL and sent with the JSON data to Android.handleShareImage; otherwise
        // only the JSON goes to Android.handleShare. The returned promise resolves at once, before
        // the native side finishes.
        evaluateJavascript(
            """$shareInterface
(function() {
    const originalShare = navigator.share;
    navigator.share = function(data) {
      if (data.files && data.files[0]) {
        const reader = new FileReader();
        reader.onload = function(event) {
            const dataUri = event.target.result;
            Android.handleShareImage(JSON.stringify(data), dataUri);
        };
        reader.readAsDataURL(data.files[0]);
      }
      else {
        Android.handleShare(JSON.stringify(data));
      }
      return Promise.resolve();
    };
})();"""
        )
    }

    private fun getWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Timber.tag(TAG).d("WebView console: ${consoleMessage.message()} [${consoleMessage.sourceId()}:${consoleMessage.lineNumber()}]")
                // Returning true marks the message as handled once it has been logged through
                // Timber with its source and line.
                return true
            }

            /**
             * The grant lambda approves every resource that was requested, including ones that
             * mapped to no Android permission, or else denies the whole request.
             */
            override fun onPermissionRequest(request: PermissionRequest) {
                permissionRequest(
                    PermissionGrantType.ALL,
                    convertToAndroidPermissions(request.resources),
                    { it -> if (it) request.grant(request.resources) else request.deny() }
                )
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // ANY is passed because either location permission is listed. The last argument,
                // false, tells the WebView not to remember the decision for this origin.
                permissionRequest(
                    PermissionGrantType.ANY,
                    listOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    { it -> callback.invoke(origin, it, false) }
                )
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri?>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // A capture-enabled input goes straight to the camera, and its accept types are
                // not consulted.
                if (fileChooserParams.isCaptureEnabled) {
                    onImageCapture(filePathCallback)
                } else {
                    onImagePicker(filePathCallback, fileChooserParams.acceptTypes)
                }
                // Returning true tells the WebView that this code owns filePathCallback, which
                // must then receive exactly one onReceiveValue call.
                return true
            }

            fun onImageCapture(filePathCallback: ValueCallback<Array<Uri?>>) {
                takePictureRequest.invoke {
                    if (it) {
                        filePathCallback.onReceiveValue(arrayOf(imageUri))
                    } else {
                        // A null value tells the WebView the chooser was cancelled.
                        filePathCallback.onReceiveValue(null)
                    }
                }
            }

            fun onImagePicker(
                filePathCallback: ValueCallback<Array<Uri?>>,
                acceptedTypes: Array<String>
            ) {
                // special treatment for mimeType image or video
                if ("image/*".toRegex().containsMatchIn(acceptedTypes[0])) {
                    // A null Uri from the picker becomes a null result, which the WebView treats
                    // as a cancel.
                    visualMediaPickerRequest(
                        PickVisualMedia.ImageOnly,
                    ) { it -> filePathCallback.onReceiveValue(it?.let { arrayOf(it) }) }
                } else if ("video/*".toRegex().containsMatchIn(acceptedTypes[0])) {
                    visualMediaPickerRequest(
                        PickVisualMedia.VideoOnly,
                    ) { it -> filePathCallback.onReceiveValue(it?.let { arrayOf(it) }) }
                } else {
                    filePickerRequest(
                        "*/*",
                    ) { it -> filePathCallback.onReceiveValue(it?.let { arrayOf(it) }) }
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The qualified name is needed because this override shares the property's name;
                // progress runs from 0 to 100.
                this@McdWebView.onProgressChanged(newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                onTitleCallback(title)
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                // A null view cannot be shown, so the callback is released at once and no
                // fullscreen state is recorded.
                if (view == null) {
                    callback?.onCustomViewHidden()
                    return
                }
                customViewCallback = callback
                customView = view
                // The custom view is added after the WebView, so this FrameLayout draws it on top.
                addView(customView)
                fullscreenVideoStarted()
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                // The host is told first, before the video view is detached and the page is
                // notified.
                fullscreenVideoStopped()
                removeView(customView)
                customView = null
                customViewCallback?.onCustomViewHidden()
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                var defaultVideoPoster = super.getDefaultVideoPoster()
                if (defaultVideoPoster == null) {
                    // When the platform supplies no poster, a new 1x1 bitmap (transparent, since
                    // new bitmaps start zeroed) is returned, so the result is never null.
                    defaultVideoPoster = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                }
                return defaultVideoPoster
            }
        }
    }

    private fun getWebViewClient(): WebViewClient {
        // Custom WebViewClient to handle errors
        return object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                onPageStartedCallback()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Injected after every load, because each new document starts with the browser's
                // own navigator.share.
                loadBridgeCode()
                onPageFinishedCallback()
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Errors are only logged, and no host callback fires.
                Timber.tag(TAG).e(
                    "WebView error: ${error.errorCode} - ${error.description}"
                )
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                Timber.tag(TAG).e(
                    "WebView HTTP error: ${errorResponse.statusCode} - ${errorResponse.reasonPhrase}"
                )
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A request without a URL is left to the WebView.
                val url = request?.url?.toString() ?: return false
                Timber.tag(TAG).d("WebView: shouldOverrideUrlLoading url=$url")
                if (url.startsWith("tel:")) {
                    try {
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                        // Activity. ACTION_DIAL opens the dialer with the number filled in but
                        // does not place the call.
                        val intent = Intent(Intent.ACTION_DIAL).apply {
                            data = Uri.parse(url)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to handle tel: link")
                    }
                    // Returning true stops the WebView from loading the tel: URL itself, even when
                    // launching the dialer failed.
                    return true
                }
                return if (!shouldOpenUrl(url)) {
                    true
                } else {
                    // The default WebViewClient returns false, so the WebView loads the URL in
                    // place.
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
    }

    fun canGoBack(): Boolean {
        // An open fullscreen video counts as a back step, so back first leaves the video before it
        // walks page history.
        return customView != null || webView.canGoBack()
    }

    fun goBack() {
        if (customView != null) {
            removeView(customView)
            // Notifying the callback lets the page leave its fullscreen state.
            customViewCallback?.onCustomViewHidden()
        } else {
            webView.goBack()
        }
    }

    /**
     * @param acceptCookies Whether cookies are enabled
     */
    fun setAcceptCookies(acceptCookies: Boolean) {
        // CookieManager is process-wide, so acceptance applies to every WebView, while third-party
        // acceptance is set only for this WebView.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(acceptCookies)
        cookieManager.setAcceptThirdPartyCookies(webView, acceptCookies)
        if (!acceptCookies) {
            // Turning cookies off also deletes every stored cookie asynchronously, with no
            // completion callback.
            cookieManager.removeAllCookies(null)
        }
    }

    val url: String?
        get() = webView.url

    fun loadUrl(url: String) {
        // Reloading is skipped only when the current URL is exactly the same string; for example,
        // a second call with the same URL leaves the page as it is, while a redirected or
        // differently written URL still loads.
        if (webView.url != url) {
            webView.loadUrl(url)
        }
    }

    fun evaluateJavascript(javascript: String) {
        // The script's result is discarded.
        webView.evaluateJavascript(javascript, null)
    }
}
