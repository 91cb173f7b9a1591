/*
 * Hosts a WebView screen whose start url comes from the fragment arguments. onCreateView either
 * sets the view up in the app or hands the url to an outside app, and setupSmartWebView wires
 * cookies, both clients and the SmartWebBridge with its plugins before loading. The page client
 * decides for each navigation whether to block it, hand a custom scheme to a native handler, show
 * a PDF in an embedded viewer, stay in the app or open outside, using a configured host whitelist
 * and the build type. Four flags, changed through hideSystemUI and drawn by applyChange, control
 * the bars and close button.
 */
package mcdonalds.smartwebview

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.BaseFragment
import com.ForceUpdateLauncher
import com.FragmentPermissionHandler
import com.PermissionCallback
import com.PermissionHandler
import com.RationaleCallback
import com.RationaleRequest
import com.UrlNavigator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.IOException
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Objects

import mcdonalds.core.util.LoadingProgressBar
import mcdonalds.dataprovider.ApplicationBuildConfig
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.extension.startActivitySafely
import mcdonalds.dataprovider.general.module.SectionRestrictionManager
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel
import mcdonalds.smartwebview.plugin.AppBarPlugin
import mcdonalds.smartwebview.plugin.DealsPlugin
import mcdonalds.smartwebview.plugin.DevicePlugin
import mcdonalds.smartwebview.plugin.LocationPlugin
import mcdonalds.smartwebview.plugin.OfferActivationPlugin
import mcdonalds.smartwebview.plugin.OffersPlugin
import mcdonalds.smartwebview.plugin.RestaurantPlugin
import mcdonalds.smartwebview.plugin.UserPlugin
import mcdonalds.smartwebview.plugin.WebPluginCollection

class SmartWebFragment : BaseFragment() {

    /**
     * Visibility flags read by applyChange; they change only through hideSystemUI.
     */
    private var actionBarHidden: Boolean = false
    private var bottomNavBarHidden: Boolean = false
    private var statusBarHidden: Boolean = false
    /**
     * True when a title came in the arguments or a plugin set one; while true, page titles no
     * longer replace the app bar title.
     */
    private var mAppBarTitleOverrided: Boolean = false
    private var mBridge: SmartWebBridge? = null
    private lateinit var mCloseButton: View
    private var mClient: FullScreenChromeClient? = null
    lateinit var mContentView: FrameLayout
    private var mCustomView: View? = null
    private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
    private var mFullScreenVisible: Boolean = false
    private var mLink: String? = null
    private var mListener: WebFragmentListener? = null
    private lateinit var mLoader: LoadingProgressBar
    private lateinit var mMainView: View
    /**
     * Title restored by setAppBarToOriginal; filled from the arguments, the host activity's title,
     * or the loaded page's title.
     */
    private var mOriginalAppbarTitle: String? = ""
    /**
     * String form of the content uri given to the camera as output; onShowFileChooser clears it so
     * an earlier capture is not returned.
     */
    private var mPhotoUrl: String? = null
    private val mPermissionHandler: FragmentPermissionHandler = FragmentPermissionHandler(this)
    lateinit var mTargetView: FrameLayout
    /**
     * Pending WebView upload callback. WebView expects each such callback to be answered once, so
     * resultContract answers and clears it, and fileChooser answers any earlier one with null
     * before replacing it.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    private lateinit var mWebView: WebView
    /**
     * Read once when the fragment is constructed; later configuration changes do not affect this
     * instance.
     */
    private val allowCookies = ConfigurationManager.getInstance().getBooleanForKey("smartWeb.allowCookies", false)
    /**
     * Registered at construction, as the Activity Result API requires before the fragment is
     * created. Picked files win; with none, an OK result means the camera wrote to mPhotoUrl;
     * otherwise the upload is cancelled with null.
     */
    private val resultContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        val result = WebChromeClient.FileChooserParams.parseResult(activityResult.resultCode, activityResult.data)
        if (result != null && result.isNotEmpty()) {
            mUploadMessage?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(activityResult.resultCode, activityResult.data))
        } else if (activityResult.resultCode == Activity.RESULT_OK && mPhotoUrl != null) {
            mUploadMessage?.onReceiveValue(arrayOf(Uri.parse(mPhotoUrl)))
        } else {
            mUploadMessage?.onReceiveValue(null)
        }
        mUploadMessage = null
    }
    /**
     * Starts true, so the close button stays gone until hideSystemUI sets CLOSE_BTN to false, as
     * setFullScreen(true) does.
     */
    private var closeBtnHidden: Boolean = true
    private val mWebviewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            val title = view.title
            val activity = activity
            if (activity != null) {
                // A page title is used only when no title was overridden and the title is not
                // itself a url, for example one starting with http.
                if (!mAppBarTitleOverrided && title != null && !title.startsWith("http") && !URLUtil.isValidUrl(title)) {
                    mOriginalAppbarTitle = title
                    activity.setTitle(mOriginalAppbarTitle)
                }
                mListener?.onPageLoaded()
            }
            // The bridge script is injected on every finished load, after the listener has been
            // told the page loaded.
            mBridge?.onPageFinished(view, url)
            hideLoader()
        }

        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
            super.onPageStarted(view, url, bitmap)
            mBridge?.onPageStarted(view, url)
        }

        // Order matters: restricted sections first, then custom schemes, then PDF handling, then
        // tracking and the in-app or outside decision. Returning true stops the WebView from
        // loading the url itself.
        override fun shouldOverrideUrlLoading(view: WebView, resourceRequest: WebResourceRequest): Boolean {
            val urlToLoad = resourceRequest.url.toString()

            if (SectionRestrictionManager.shouldBeRestricted(urlToLoad, activity)) {
                activity?.let { ForceUpdateLauncher.start(it) }
                return true
            } else if (handlePatchPrefixedUrl(urlToLoad, view, resourceRequest, this)) {
                return true
            }

            try {
                val uri = resourceRequest.url
                if (uri.isHierarchical) {
                    // Uri.getQueryParameter throws UnsupportedOperationException for opaque uris,
                    // so the PDF check runs only for hierarchical ones, and the catch below covers
                    // the same exception.
                    val openPDF = Uri.parse(urlToLoad).getQueryParameter("pdf")
                    // Urls already on the viewer's host pass through unchanged, which keeps the
                    // rewritten viewer url from being rewritten again.
                    if (urlToLoad.contains("drive.google.com")) {
                        return super.shouldOverrideUrlLoading(view, resourceRequest)
                    } else if (urlToLoad.endsWith(".pdf") || "true" == openPDF) {
                        view.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(urlToLoad)}")
                        return true
                    }
                }

                if (activity != null) {
                    TrackingManager.track(TrackingModel(TrackingModel.Event.SCREEN_OPEN).apply {
                        // The query is cut off before tracking, for example a/b?x=1 is tracked as
                        // a/b.
                        this.screenName = "${getAnalyticsTitle()}/${urlToLoad.removeLinkQuery()}"
                        this.screenClass = SmartWebFragment::class.java.simpleName
                    })
                }

                // The default implementation returns false, so the WebView loads allowed urls
                // itself.
                return if (shouldLoadUrlInApp(urlToLoad, true)) {
                    super.shouldOverrideUrlLoading(view, resourceRequest)
                } else {
                    openOutsideApp(urlToLoad)
                    true
                }

            } catch (e: UnsupportedOperationException) {
                return super.shouldOverrideUrlLoading(view, resourceRequest)
            } catch (e: ActivityNotFoundException) {
                return true
            }
        }
    }

    /**
     * The stored number is handed unchanged to Activity.requestedOrientation by
     * setScreenOrientation.
     */
    enum class ScreenOrientation(private val orientation: Int) {
        LANDSCAPE(0),
        PORTRAIT(1),
        USER(4);

        fun getOrientation(): Int = orientation

        companion object {
            /**
             * Case-insensitive lookup, for example landscape gives LANDSCAPE; an unknown name
             * gives null instead of throwing.
             */
            fun getByName(name: String): ScreenOrientation? = try {
                valueOf(name.uppercase())
            } catch (t: IllegalArgumentException) {
                null
            }
        }
    }

    /**
     * Keys of the maps passed to hideSystemUI; a true value hides that element.
     */
    enum class SystemUi {
        STATUS_BAR,
        ACTION_BAR,
        BOTTOM_NAV_BAR,
        CLOSE_BTN
    }

    inner class FullScreenChromeClient : WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap? {
            // never return null, fall back to an empty 1x1 bitmap
            return (super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444))
        }

        /**
         * The page gets geolocation only when both location permissions are held, asking the user
         * if needed. The retain argument is false, so WebView asks again next time.
         */
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            val permissions = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)

            if (PermissionHandler.isGranted(mPermissionHandler.checkPermissions(permissions))) {
                callback.invoke(origin, true, false)
            } else {
                mPermissionHandler.requestPermissions(permissions, object : PermissionCallback {
                    override fun onPermissionDenied(deniedCode: Int, permissions: Array<String>, grantResults: IntArray) {
                        callback.invoke(origin, false, false)
                    }

                    override fun onPermissionGranted(permissions: Array<String>) {
                        callback.invoke(origin, true, false)
                    }

                    // The rationale step proceeds straight to the system request.
                    override fun onShowRationale(callback: RationaleCallback) {
                        (callback as RationaleRequest).proceed()
                    }
                })
            }
        }

        /**
         * Undoes onShowCustomView: it removes the full-screen view, tells WebView it is hidden and
         * shows the normal content again. When no custom view is shown, the call returns early, so
         * a second call has no effect.
         */
        override fun onHideCustomView() {
            super.onHideCustomView()
            if (mCustomView == null) {
                return
            }
            mCustomView!!.visibility = View.GONE
            mTargetView.removeView(mCustomView)
            mCustomView = null
            mTargetView.visibility = View.GONE
            mCustomViewCallback!!.onCustomViewHidden()
            mContentView.visibility = View.VISIBLE
            mFullScreenVisible = false
        }

        /**
         * Media requests are denied outright unless the origin's host is whitelisted. Otherwise
         * the webkit resources are mapped to Android permissions and requested, and the granted
         * ones are mapped back for request.grant.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            Objects.toString(request.origin)
            if (!isUrlInWhiteList(request.origin.toString())) {
                request.deny()
                return
            }
            for (permission in request.resources) {
            }
            mPermissionHandler.requestPermissions(convertToAndroidPermissions(request.resources), object : PermissionCallback {
                override fun onPermissionDenied(deniedCode: Int, deniedPermission: Array<String>, grantResults: IntArray) {
                    request.deny()
                }

                override fun onPermissionGranted(permissions: Array<String>) {
                    request.grant(convertToWebkitPermissions(permissions))
                }

                override fun onShowRationale(shouldShowRationale: RationaleCallback) {
                    (shouldShowRationale as RationaleRequest).proceed()
                }
            })
        }

        /**
         * Shows the full-screen view, for example a video, in mTargetView over the hidden content;
         * the callback is kept so onHideCustomView can report the view hidden.
         */
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            super.onShowCustomView(view, callback)
            mCustomViewCallback = callback
            mCustomView = view
            mContentView.visibility = View.GONE
            mTargetView.addView(view)
            mTargetView.visibility = View.VISIBLE
            mTargetView.bringToFront()
            mFullScreenVisible = true
        }

        /**
         * A camera capture is offered when the accept types are empty or the first is blank or
         * mentions image or video. Camera use adds CAMERA to the storage permissions; the chooser
         * opens once all are granted, and a denial answers the callback with null. Returning true
         * tells WebView the callback will be answered.
         */
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
            mPhotoUrl = null
            var cameraIntents: Intent? = null
            val acceptedType = fileChooserParams.acceptTypes

            //if acceptTypes are empty, or are video or image, we set up a camera capture intent.
            if (acceptedType.isEmpty() || acceptedType.isNotEmpty() && (acceptedType[0].isEmpty() || acceptedType[0].contains("image") || acceptedType[0].contains("video"))) {
                context?.let { ctx ->
                    cameraIntents ?: dispatchTakePictureIntent(ctx).also { cameraIntents = it }
                }
            }

            val (intentArray, permission) = if (cameraIntents != null) {
                arrayOf(cameraIntents) to arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA)
            } else arrayOf<Intent>() to arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)

            if (PermissionHandler.isGranted(mPermissionHandler.checkPermissions(permission))) {
                fileChooser(filePathCallback, fileChooserParams, intentArray)
            } else {
                mPermissionHandler.requestPermissions(permission, object : PermissionCallback {
                    override fun onPermissionDenied(deniedCode: Int, deniedPermission: Array<String>, grantResults: IntArray) {
                        filePathCallback.onReceiveValue(null)
                    }

                    override fun onPermissionGranted(permissions: Array<String>) {
                        fileChooser(filePathCallback, fileChooserParams, intentArray)
                    }

                    override fun onShowRationale(shouldShowRationale: RationaleCallback) {
                        (shouldShowRationale as RationaleRequest).proceed()
                    }
                })

            }
            return true
        }
    }

    /**
     * Both bars shown gives LAYOUT_STABLE alone. Otherwise the status flags are combined with
     * HIDE_NAVIGATION when the nav bar is hidden, plus IMMERSIVE_STICKY; for example, status
     * hidden with nav shown gives FULLSCREEN, LAYOUT_FULLSCREEN and IMMERSIVE_STICKY. The host
     * must be an AppCompatActivity with a support action bar.
     */
    private fun applyChange() {
        activity?.apply {
            val statusVisibility = if (statusBarHidden) {
                (View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) // hide status bar
            } else {
                0
            }
            val visibility = if (!bottomNavBarHidden && !statusBarHidden) {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                (if (bottomNavBarHidden) {
                    statusVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                } else {
                    statusVisibility
                }) or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
            window.decorView.systemUiVisibility = visibility
            (this as AppCompatActivity).run {
                if (actionBarHidden) {
                    supportActionBar!!.hide()
                } else {
                    supportActionBar!!.show()
                }
            }
            // closeBtnHidden is applied last and wins: the button becomes visible only when the
            // action bar is hidden and closeBtnHidden is false; otherwise it keeps its state
            // unless hidden here.
            if (actionBarHidden) {
                mCloseButton.visibility = View.VISIBLE // show close button
            }
            if (closeBtnHidden) {
                mCloseButton.visibility = View.GONE // hide close button
            }
        }
    }

    /**
     * Video capture maps to CAMERA and audio capture to RECORD_AUDIO; other resources are dropped,
     * so the result can be shorter than the input or empty.
     */
    private fun convertToAndroidPermissions(permissions: Array<String>): Array<String> {
        val androidPermissions = ArrayList<String>()
        for (permission in permissions) {
            val androidPermissionName = when (permission) {
                "android.webkit.resource.VIDEO_CAPTURE" -> {
                    "android.permission.CAMERA"
                }

                "android.webkit.resource.AUDIO_CAPTURE" -> {
                    "android.permission.RECORD_AUDIO"
                }

                else -> {
                    null
                }
            }
            androidPermissionName?.let { androidPermissions.add(it) }
        }
        return androidPermissions.toTypedArray()
    }

    /**
     * Reverse of convertToAndroidPermissions, applied to the granted permissions; any other
     * permission is dropped.
     */
    internal fun convertToWebkitPermissions(permissions: Array<String>): Array<String> {
        val androidPermissions = ArrayList<String>()
        for (permission in permissions) {
            val androidPermissionName = when (permission) {
                "android.permission.CAMERA" -> {
                    "android.webkit.resource.VIDEO_CAPTURE"
                }

                "android.permission.RECORD_AUDIO" -> {
                    "android.webkit.resource.AUDIO_CAPTURE"
                }

                else -> {
                    null
                }
            }
            androidPermissionName?.let { androidPermissions.add(it) }
        }
        return androidPermissions.toTypedArray()
    }

    /**
     * The name is JPEG_ plus the local time as yyyyMMdd_HHmmss and an underscore; createTempFile
     * adds a random part and .jpg. From Android 10 the file goes to app-specific external pictures
     * storage, before that to the shared pictures folder.
     */
    private fun createImageFile(context: Context): File {
        val imageFileName = "JPEG_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}_"
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> File.createTempFile(imageFileName, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
            else -> File.createTempFile(imageFileName, ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
        }
    }

    /**
     * Returns an Intent to capture a photo into a temporary image file shared through the FileProvider,
     * and remembers the file's uri in [mPhotoUrl].
     */
    private fun dispatchTakePictureIntent(context: Context): Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        // The output target is attached only when a camera app resolves and the file can be
        // created; otherwise the intent has no EXTRA_OUTPUT and mPhotoUrl stays null, so an OK
        // result is answered with null.
        if (resolveActivity(requireActivity().packageManager) != null) {
            try {
                createImageFile(context)
            } catch (exception: IOException) {
                null
            }?.also {
                val photoURIExternal = FileProvider.getUriForFile(context, context.getString(R.string.smartwebview_fileprovider_authority), it)
                mPhotoUrl = "$photoURIExternal"
                putExtra(MediaStore.EXTRA_OUTPUT, photoURIExternal)
            }
        }
    }

    /**
     * When cookies are not allowed, existing ones are removed before accepting is turned off;
     * flush persists the resulting state.
     */
    private fun enableOrDisableCookies() {
        val cookieManager = CookieManager.getInstance()
        if (!allowCookies) {
            cookieManager.removeAllCookies(null)
        }
        cookieManager.setAcceptCookie(allowCookies)
        cookieManager.setAcceptThirdPartyCookies(mWebView, allowCookies)
        cookieManager.flush()
    }

    private fun handlePatchPrefixedUrl(urlToLoad: String, view: WebView, resourceRequest: WebResourceRequest, webViewClient: WebViewClient) = when {
        urlToLoad.startsWith("quavaza://") -> {
            (activity as? UrlNavigator)?.let { it.navigateByUrl(urlToLoad) }
            true
        }

        urlToLoad.startsWith("mailto:") -> {
            val to = MailTo.parse(urlToLoad)
            startActivity(newEmailIntent(to.to!!, to.subject, to.body, to.cc))
            true
        }

        urlToLoad.startsWith("tel:") -> {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(urlToLoad)))
            true
        }

        urlToLoad.startsWith("intent:") -> {
            try {
                when (val i = Intent.parseUri(urlToLoad, Intent.URI_INTENT_SCHEME)) {
                    null -> null
                    else -> {
                        loadFallbackUrl(view, i.getStringExtra("browser_fallback_url"))
                        true
                    }
                }
            } catch (e: URISyntaxException) {
                true
            } ?: webViewClient.shouldOverrideUrlLoading(view, resourceRequest)
        }

        else -> false
    }

    /**
     * The loader stays visible at least 400 ms: shown 150 ms ago, for example, it posts the
     * loader's delayedShow after the remaining 250 ms; otherwise it slides out now. A startTime of
     * -1 also slides out, and once wasHidden is set, repeat calls do nothing.
     */
    private fun hideLoader() {
        with(mLoader) {
            if (!wasHidden) {
                wasHidden = true
                removeCallbacks(delayedHide)
                isHidePending = false
                val diff = System.currentTimeMillis() - startTime
                if (diff < 400L && startTime != -1L) {
                    // The progress spinner has been shown for less than the minimum visibility
                    // so we should wait until it has been shown for 400ms before hiding.
                    if (!isShowPending) {
                        postDelayed(delayedShow, 400L - diff)
                        isShowPending = true
                    }
                } else {
                    // The progress has been shown for long enough so let's just slide out
                    slideOut()
                }
            }
        }
    }

    /**
     * Parses the smartWeb.whitelist JSON array on every call, treating a missing value as empty,
     * and matches the url's host exactly. Subdomains therefore need their own entry, and a url
     * without a host never matches.
     */
    private fun isUrlInWhiteList(urlToLoad: String): Boolean {
        val uri = Uri.parse(urlToLoad)

        // Here's where we get the configuration and parse it into a list
        val strings =
                ConfigurationManager.getInstance().getJsonArrayFromKey("smartWeb.whitelist")
        val whiteList: List<String> = Gson().fromJson(strings ?: "[]", object : TypeToken<List<String>>() {}.type)

        return whiteList.any { it == uri.host }
    }

    /**
     * Returns false when there is no fallback url; otherwise it applies the same in-app or outside
     * rule as normal navigation.
     */
    private fun loadFallbackUrl(webView: WebView, fallBackUrl: String?) = when (fallBackUrl) {
        null -> false
        else -> {
            if (shouldLoadUrlInApp(fallBackUrl, true)) {
                webView.loadUrl(fallBackUrl)
            } else {
                openOutsideApp(fallBackUrl)
            }
            true
        }
    }

    private fun loadWhiteListAndOpenLink(urlToLoad: String) = with(isUrlInWhiteList(urlToLoad)) {
        setupSmartWebView(urlToLoad)
        this
    }

    private fun openOutsideApp(url: String) {
        startActivitySafely(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        })
    }

    /**
     * appOrientation=landscape, portrait or user, in any case, sets the orientation; other values
     * are ignored.
     */
    private fun setupOrientation(uri: Uri) {
        uri.getQueryParameter("appOrientation")?.let { params ->
            ScreenOrientation.getByName(params)?.let { setScreenOrientation(it) }
        }
    }

    /**
     * fullscreen=true alone goes through setFullScreen, which hides the bars and shows the close
     * button; adding hideCloseButton=true hides the close button as well.
     */
    private fun setupSmartWebUi(uri: Uri) {
        if (uri.getQueryParameter("fullscreen") == "true") {
            if (uri.getQueryParameter("hideCloseButton") == "true") {
                hideSystemUI(HashMap<SystemUi, Boolean>().apply {
                    put(SystemUi.STATUS_BAR, true)
                    put(SystemUi.ACTION_BAR, true)
                    put(SystemUi.BOTTOM_NAV_BAR, true)
                    put(SystemUi.CLOSE_BTN, true)
                })
            } else {
                setFullScreen(true)
            }
        }
    }

    /**
     * Needs mMainView already inflated. Resolves the views, applies the cookie policy, builds the
     * load link, configures the settings, attaches both clients and the bridge, registers plugins,
     * loads the link and tracks the screen. Orientation and fullscreen query parameters are
     * applied before anything loads.
     */
    private fun setupSmartWebView(s: String?) {
        mWebView = mMainView.findViewById(R.id.main_webview)

        // accept or clear cookies depending on the smartWeb.allowCookies setting
        enableOrDisableCookies()

        mClient = FullScreenChromeClient()
        mContentView = mMainView.findViewById(R.id.main_content)
        mTargetView = mMainView.findViewById(R.id.target_view)
        mCloseButton = mMainView.findViewById(R.id.FullScreenCloseButton)
        mCloseButton.setOnClickListener { setFullScreen(false) }

        // The link is null when s is null, and then nothing loads; a PDF link becomes the embedded
        // viewer url, and any other link is loaded unchanged.
        val link = s?.let { Uri.parse(it) }?.let {
            setupOrientation(it)
            setupSmartWebUi(it)
            try {
                val openPDF = "true" == it.getQueryParameter("pdf")
                if (it.toString().endsWith(".pdf") || openPDF) {
                    return@let "https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(it.toString())}"
                }
            } catch (e: UnsupportedOperationException) {
            }

            s
        }

        with(mWebView.settings) {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setSupportZoom(true)
            loadWithOverviewMode = true
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            setGeolocationEnabled(true)
            // JavaScript must be on for the bridge's injected script and its dispatchMessage calls
            // to run.
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
            allowFileAccess = false
            databaseEnabled = true
            domStorageEnabled = true
            setSupportMultipleWindows(true)
            databasePath = "/data/data/com.ralnotra.mobileapp/databases/"
        }

        mWebView.webChromeClient = mClient
        mWebView.webViewClient = mWebviewClient

        // The invoker routes plugin requests back to this fragment; a title set by a plugin also
        // sets mAppBarTitleOverrided, so later page titles do not overwrite it.
        mBridge = SmartWebBridge(
            requireActivity().applicationContext,
            mWebView,
            object : SmartWebBridge.ActivityInvoker {
                override fun requestActivityForResult(url: String?) {
                    (activity as? UrlNavigator)?.let { it.navigateByUrl(url) }
                }

                override fun requestActivityForResult(intent: Intent, requestCode: Int) {
                    // Results arrive in onActivityResult, which hands them to the bridge by
                    // request code.
                    startActivityForResult(intent, requestCode)
                }

                // Current activity title, or an empty string when there is none
                override fun getAppBarTitle(): String = activity?.title?.toString() ?: ""
                override fun hideSystemUI(hide: MutableMap<SystemUi, Boolean>) = this@SmartWebFragment.hideSystemUI(hide)
                override fun setAppBarTitle(title: String?) {
                    activity?.setTitle(title)
                    mAppBarTitleOverrided = true
                }

                override fun setAppBarToOriginal() {
                    activity?.setTitle(mOriginalAppbarTitle)
                }

                override fun setFullScreen(isFullScreen: Boolean) = this@SmartWebFragment.setFullScreen(isFullScreen)
                override fun setScreenOrientation(screenOrientation: ScreenOrientation) = this@SmartWebFragment.setScreenOrientation(screenOrientation)

            }, mPermissionHandler)
        // Plugins from the injected collection are registered after the built-in ones, so an entry
        // with the same name replaces the built-in class.
        val plugins = McInject.get(WebPluginCollection::class.java).component1()
        mBridge?.apply {
            registerPlugin("location", LocationPlugin::class.java)
            registerPlugin("user", UserPlugin::class.java)
            registerPlugin("appBar", AppBarPlugin::class.java)
            registerPlugin("offerActivation", OfferActivationPlugin::class.java)
            registerPlugin("system", DevicePlugin::class.java)
            registerPlugin("deals", DealsPlugin::class.java)
            registerPlugin("offers", OffersPlugin::class.java)
            registerPlugin("restaurant", RestaurantPlugin::class.java)
            plugins.forEach {
                registerPlugin(it.key, it.value)
            }
        }

        link?.let {
            mWebView.loadUrl(it)
        }

        TrackingManager.track(TrackingModel(TrackingModel.Event.SCREEN_OPEN).apply {
            // The link, even when null, is formatted into the string first, and the whole string
            // is then cut at its first question mark.
            screenName = "${getAnalyticsTitle()}/$link".removeLinkQuery()
            screenClass = SmartWebFragment::class.java.simpleName
        })

    }

    /**
     * A link opens in the app only without openOutsideMcd=true and with a whitelisted host;
     * release-type builds also require it to start with https. For example, an http url on a
     * listed host stays in the app on DEBUG but opens outside on release. Passing false for
     * checkWhiteList skips the host check.
     */
    private fun shouldLoadUrlInApp(link: String, checkWhiteList: Boolean): Boolean {
        val openOutsideApp = Uri.parse(link).getQueryParameter("openOutsideMcd") == "true"

        val isHttps = link.startsWith("https")
        val isUrlInWhiteList = when (checkWhiteList) {
            true -> isUrlInWhiteList(link)
            false -> true
        }

        val environment: ApplicationBuildConfig = McInject.get(ApplicationBuildConfig::class.java)

        // Non-production builds also open whitelisted urls that are not https in the app
        return when (environment.buildType) {
            ApplicationBuildConfig.BuildType.DEVELOP,
            ApplicationBuildConfig.BuildType.DEBUG,
            ApplicationBuildConfig.BuildType.DEBUG_PREVIEW -> !openOutsideApp && isUrlInWhiteList

            // App will only allow https and whitelist url to open in the app on a release build
            else -> !openOutsideApp && isHttps && isUrlInWhiteList
        }
    }

    /**
     * False until setupSmartWebView has assigned mWebView, for example when the start url was sent
     * outside the app.
     */
    fun canGoBack(): Boolean = when {
        ::mWebView.isInitialized -> mWebView.canGoBack()
        else -> false
    }

    /**
     * The content picker accepts every type unless the first accept type is non-blank; then all
     * accept types become EXTRA_MIME_TYPES. Any camera intent is offered next to it in the
     * chooser, and the result goes to resultContract.
     */
    fun fileChooser(filePath: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams, extraIntent: Array<Intent>?) {
        run {
            // Make sure we clear up mUploadMessage before getting new data
            mUploadMessage?.onReceiveValue(null)
            mUploadMessage = filePath

            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            contentSelectionIntent.type = "*/*"

            val acceptTypes = fileChooserParams.acceptTypes
            if (acceptTypes.isNotEmpty() && acceptTypes[0].isNotEmpty()) {
                contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
            }

            resultContract.launch(Intent(Intent.ACTION_CHOOSER).apply {
                putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntent)
            })
        }
    }

    override fun getAnalyticsTitle(): String = getString(R.string.quavaza_analytic_screen_smartweb_web)

    override fun trackScreenView() {
        // Disabling the base fragment automated tracking, we are tracking only inside the fragment
    }

    /**
     * In full-screen video, back closes the custom view; otherwise it goes back in page history,
     * which needs mWebView to be initialized.
     */
    fun goBack() {
        when (mFullScreenVisible) {
            true -> if (mCustomView != null) {
                mClient!!.onHideCustomView()
            }

            else -> mWebView.goBack()
        }
    }

    /**
     * Only keys present in the map change; missing keys keep their current flag, and then the
     * whole state is applied.
     */
    fun hideSystemUI(ui: Map<SystemUi, Boolean>) {
        for ((key, value) in ui) {
            when (key) {
                SystemUi.STATUS_BAR -> statusBarHidden = value
                SystemUi.ACTION_BAR -> actionBarHidden = value
                SystemUi.BOTTOM_NAV_BAR -> bottomNavBarHidden = value
                SystemUi.CLOSE_BTN -> closeBtnHidden = value
            }
        }
        applyChange()
    }

    /**
     * The bridge sees the result first; super is called whether or not a plugin took it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mBridge?.onResultReceived(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mLink = it.getString(BUNDLE_WEB_LINK)
            // getBoolean gives false when the arguments lack the key.
            mAppBarTitleOverrided = it.getBoolean(BUNDLE_OVERRIDE_APP_TITLE)
            mOriginalAppbarTitle = it.getString(BUNDLE_ORIGINAL_APP_TITLE)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mMainView = inflater.inflate(R.layout.fragment_smartweb, container, false)

        mLink?.let {
            if (shouldLoadUrlInApp(it, true)) {
                setupSmartWebView(it)
            } else {
                requireActivity().onBackPressed()
                openOutsideApp(it)
            }
        } ?: requireActivity().finish()

        mLoader = mMainView.findViewById(R.id.progress_loader)
        // Unless smartWeb.hideLoader is set, the loader is shown; if it had been hidden, its state
        // is reset with startTime -1 and delayedHide is posted after 500 ms.
        if (!ConfigurationManager.getInstance().getBooleanForKey("smartWeb.hideLoader")) {
            mLoader.visibility = View.VISIBLE
            with(mLoader) {
                if (wasHidden) {
                    startTime = -1
                    wasHidden = false
                    removeCallbacks(delayedShow)
                    isShowPending = false
                    if (!isHidePending) {
                        postDelayed(delayedHide, 500L)
                        isHidePending = true
                    }
                }
            }
        }
        return mMainView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the bridge's plugins when the view goes away.
        mBridge?.destroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Permission results go to the handler first; only codes it does not handle reach super.
        if (!mPermissionHandler.handlePermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? SmartWebActivity)?.let {
            // When hosted by SmartWebActivity, that activity's title replaces the argument title;
            // the cast needs the title to be a String.
            mOriginalAppbarTitle = it.title as String
        }
    }

    /**
     * Entering full screen hides the status, action and nav bars and shows the close button;
     * leaving it restores the bars and hides the button.
     */
    fun setFullScreen(fullscreen: Boolean) {
        hideSystemUI(HashMap<SystemUi, Boolean>().apply {
            put(SystemUi.STATUS_BAR, fullscreen)
            put(SystemUi.ACTION_BAR, fullscreen)
            put(SystemUi.BOTTOM_NAV_BAR, fullscreen)
            put(SystemUi.CLOSE_BTN, !fullscreen)
        })
    }

    fun setScreenOrientation(screenOrientation: ScreenOrientation) {
        activity?.requestedOrientation = screenOrientation.getOrientation()
    }

    interface WebFragmentListener {
        fun onPageLoaded()
    }

    companion object {
        const val NAME = "quavaza-smartweb"
        const val ARG_LINK = "weburl"
        private const val BUNDLE_WEB_LINK = "bundle_web_link"
        private const val BUNDLE_OVERRIDE_APP_TITLE = "bundle_override_app_title"
        private const val BUNDLE_ORIGINAL_APP_TITLE = "bundle_original_app_title"
        const val ARG_VIEW_TITLE = "view_title"

        /**
         * The message/rfc822 type directs the send intent to email apps.
         */
        fun newEmailIntent(address: String, subject: String?, body: String?, cc: String?): Intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            putExtra(Intent.EXTRA_TEXT, body)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_CC, cc)
            type = "message/rfc822"
        }

        /**
         * A non-null appBarTitle becomes the original title and also marks the title overridden,
         * so page titles do not replace it.
         */
        fun newInstance(link: String?, appBarTitle: String?): SmartWebFragment = SmartWebFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_WEB_LINK, link)
                putBoolean(BUNDLE_OVERRIDE_APP_TITLE, appBarTitle != null)
                putString(BUNDLE_ORIGINAL_APP_TITLE, appBarTitle)
            }
        }
    }
}

/**
 * Returns the text before the first question mark, or the whole string when there is none.
 */
private fun String.removeLinkQuery(): String {
    return this.split("?")[0]
}
