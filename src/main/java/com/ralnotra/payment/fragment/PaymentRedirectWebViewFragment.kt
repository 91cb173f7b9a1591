/*
 * Opens a payment provider's redirect page in an in-app WebView and reports the outcome to the
 * screen that opened it through a fragment result keyed by args.requestKey. getDeeplink packs a
 * Configuration into a deep link, which the fragment reads back as navigation args. The page is
 * loaded in onViewCreated, and the WebViewClient decides on each navigation whether to finish,
 * hand off to another app, or keep loading. The flow ends in one of three ways: a finish URL
 * (completeFlow), a user cancel (cancelFlow), or the optional timer (handleTimeout). Each of these
 * sends a result bundle and pops the back stack.
 */
package com.ralnotra.payment.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import com.ralnotra.mds.base.setCloseNavigationIcon
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.FragmentWebviewBinding
import com.ralnotra.payment.domain.KCP_REDIRECT_URLS
import com.ralnotra.payment.domain.MIDTRANS_REDIRECT_URLS
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.intent.McdInternalIntent
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encode
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

class PaymentRedirectWebViewFragment :
    PaymentBaseFragmentLce(R.layout.fragment_webview) {

    /**
     * Any listener registered with setFragmentResult under the same key as args.requestKey
     * receives the result bundles built below, and that key must match the one passed in
     * Configuration.requestKey.
     */
    companion object {
        const val MASTERCARD_REQUEST_KEY = "WebViewFragmentMastercard.key"
        const val CYBERSOURCE_REQUEST_KEY = "WebViewFragmentCybersource.key"
        const val KCP_REQUEST_KEY = "WebViewFragmentKcp.key"
        const val MIDTRANS_REQUEST_KEY = "WebViewMidtrans.key"
        const val BUNDLE_TIMEOUT_ERROR = "bundle_timeout_error"
        const val STORE_URL = "market://search?q=pname:"

        //This URL is used specially for mastercard finish webview detection
        const val MASTERCARD_FINISH_WEBVIEW_URL = "mcdinternal"

        /**
         * Builds the deep link as one query string, with one parameter per Configuration field.
         */
        fun getDeeplink(
            configuration: Configuration
        ): Uri {
            // The URL is turned into Base64 of its UTF-8 bytes and then percent-escaped, because
            // Base64 output can contain '+', '/' and '=', which would otherwise be misread inside
            // a query value. The fragment reverses this with decodeBase64 before loading.
            val encodedRedirectUrl = Uri.encode(configuration.redirectUrl.encode().base64())
            val finishWebViewUrl = configuration.finishWebViewUrl
            val hideCancelButtonUrl = configuration.hideCancelButtonUrl
            val enableBackNavigation = configuration.enableBackNavigation
            val enableToolbar = configuration.enableToolbar
            val enableRestoring = configuration.enableRestoring
            val requestKey = configuration.requestKey
            // A null psp becomes an empty parameter value rather than the text "null".
            val psp = configuration.psp ?: ""
            val timeout = configuration.timeout
            val selfMcDApplication = "mcdinternal://app.mcdonalds.payment"
            // Only redirectUrl is escaped. The other values are inserted as they are, so any '&',
            // '=' or '#' in them would split or cut off the query.
            return Uri.parse("$selfMcDApplication/.*/payment/webview?" +
                    "redirectUrl=$encodedRedirectUrl&" +
                    "finishWebViewUrl=$finishWebViewUrl&" +
                    "hideCancelButtonUrl=$hideCancelButtonUrl&" +
                    "enableBackNavigation=$enableBackNavigation&" +
                    "enableToolbar=$enableToolbar&" +
                    "enableRestoring=$enableRestoring&" +
                    "requestKey=$requestKey&" +
                    "psp=$psp&" +
                    "timeout=$timeout")
        }
    }

    /**
     * Input for getDeeplink. A timeout of 0 means no timer is started, and an empty
     * hideCancelButtonUrl turns off the cancel-button hiding check.
     */
    data class Configuration(
        val redirectUrl: String,
        val finishWebViewUrl: String,
        val hideCancelButtonUrl: String = "",
        val enableToolbar: Boolean,
        val enableRestoring: Boolean,
        val enableBackNavigation: Boolean,
        val requestKey: String,
        val psp: String?,
        val timeout: Int = 0
    )

    /**
     * Holds redirectUrl still in Base64 form, so it must be decoded before use, as onViewCreated
     * does.
     */
    val args by navArgs<PaymentRedirectWebViewFragmentArgs>()

    private val binding: FragmentWebviewBinding by viewBinding(FragmentWebviewBinding::bind)
    /**
     * Nullable because it exists only from onViewCreated until the view's ON_DESTROY. Every other
     * use goes through ?. so calls outside that window do nothing.
     */
    private var webView: WebView? = null

    /**
     * Runs in the fragment's lifecycleScope rather than the view's. cancelFlow and completeFlow
     * cancel it so the timer cannot fire after the flow has already ended.
     */
    private var timeoutJob: Job? = null // Used if timeout is > 0

    /**
     * Starts enabled, so it always consumes the back press. When enableBackNavigation is false the
     * press is absorbed and nothing happens, which keeps the user on the page.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (args.enableBackNavigation) {
                Timber.i("PaymentRedirectWebView - back pressed, cancelling")
                // Cancel the current order flow
                cancelFlow()
            }
        }
    }

    // The web view follows the view's lifecycle; the back callback is added again on every resume.
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                Timber.i("PaymentRedirectWebView - onResume")
                webView?.onResume()
                // Registering with viewLifecycleOwner makes the dispatcher drop the callback
                // automatically when this view is destroyed.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
            }
            Lifecycle.Event.ON_PAUSE -> {
                Timber.i("PaymentRedirectWebView - onPause")
                webView?.onPause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                Timber.i("PaymentRedirectWebView - onDestroy, destroying WebView")
                // destroy() frees the WebView's native resources, and clearing the field stops
                // later save or resume calls from touching a dead instance.
                webView?.destroy()
                webView = null
            }
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Registered on the view's own lifecycle owner, so every new view instance gets its own
        // ON_RESUME, ON_PAUSE and ON_DESTROY events.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.i("PaymentRedirectWebView - saving WebView state")
        // Writes the WebView's history into the same bundle that onViewCreated later passes to
        // restoreState, so a recreated screen keeps its page instead of reloading redirectUrl.
        webView?.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The WebView is built in code and placed into the layout container, which is why the
        // field is assigned by hand below.
        val webView = WebView(view.context)
        binding.container.addView(webView)
        val webSettings = webView.settings
        Timber.i("PaymentRedirectWebView - configuring WebView settings")
        // JavaScript and DOM storage are turned on for the provider pages.
        // MIXED_CONTENT_NEVER_ALLOW blocks plain-HTTP resources inside HTTPS pages, and the two
        // viewport settings make wide pages fit the screen width.
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.domStorageEnabled = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT

        webView.webChromeClient = object : WebChromeClient(){
            // Uses the default WebChromeClient behaviour
        }

        webView.webViewClient = object : WebViewClient() {
            // WebView calls this on a background thread for every resource request. The toolbar
            // change is therefore posted to lifecycleScope to run on the main thread, and
            // returning super's result lets the request load normally.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // Hide the cancel button once the configured URL path is requested
                if (shouldHideCancelButton(request)) {
                    Timber.i("PaymentRedirectWebView - hiding cancel button for: ${request?.url}")
                    lifecycleScope.launchWhenResumed {
                        baseBinding.toolbar.navigationIcon = null
                        onBackPressedCallback.remove()
                    }
                }

                return super.shouldInterceptRequest(view, request)
            }

            // Returning true stops the WebView from loading the URL, and the super call lets it
            // load. The finish check runs first, so a URL that matches both the finish rule and a
            // handoff pattern completes the flow.
            override fun shouldOverrideUrlLoading(webView: WebView, resourceRequest: WebResourceRequest): Boolean {
                val url = resourceRequest.url
                Timber.i("PaymentRedirectWebView - navigating to: $url")
                when {
                    shouldFinishWebview(url) -> {
                        Timber.i("PaymentRedirectWebView - finish URL reached")
                        completeFlow(url)
                        return true
                    }
                    isMidtransIntent(url.toString()) -> {
                        Timber.i("PaymentRedirectWebView - midtrans intent detected")
                        return handleMidtransIntent(url)
                    }
                    isKcpIntent(url.toString()) || isStoreIntent(url.toString()) -> {
                        Timber.i("PaymentRedirectWebView - external intent: $url")
                        return handleIntent(url)
                    }
                    else -> return super.shouldOverrideUrlLoading(webView, resourceRequest)
                }
            }
        }

        // Register to handle long presses
        registerForContextMenu(webView)
        this.webView = webView

        // Ensure we set this cookies setting before setting the URL or any cookies.
        val cookiesEnabled = ConfigurationManager.getInstance().getBooleanForKey("order.paymentRedirectWebviewAllowCookies", true)
        CookieManager.getInstance().apply {
            Timber.i("PaymentRedirectWebView - cookies enabled: $cookiesEnabled")
            setAcceptCookie(cookiesEnabled)
            setAcceptThirdPartyCookies(webView, cookiesEnabled)
            if (!cookiesEnabled) {
                // If not enabled, we have to remove cookies so they don't persist.
                removeAllCookies(null)
            }
        }

        with(baseBinding) {
            if (args.enableToolbar) {
                Timber.i("PaymentRedirectWebView - toolbar enabled")
                toolbar.setCloseNavigationIcon()
                // The close icon goes through the same handler as the system back button, so
                // enableBackNavigation controls both.
                toolbar.setNavigationOnClickListener { onBackPressedCallback.handleOnBackPressed() }
            } else {
                Timber.i("PaymentRedirectWebView - toolbar hidden")
                toolbar.isVisible = false
            }
        }

        // Load the payment URL
        if (savedInstanceState != null) {
            Timber.i("PaymentRedirectWebView - restoring state")
            webView.restoreState(savedInstanceState)
        } else {
            // If redirectUrl is not valid Base64, decodeBase64 returns null and nothing is loaded,
            // which leaves the WebView blank.
            args.redirectUrl.decodeBase64()?.utf8()?.let { url ->
                Timber.i("PaymentRedirectWebView - loading URL: $url")
                webView.loadUrl(url)
            }
        }

        // Launch the timeout job if needed
        args.timeout.takeIf { it > 0 }?.let { timeout ->
            timeoutJob = lifecycleScope.launch {
                // The timeout is in seconds, so a value of 120 closes the screen after two minutes
                // unless the flow has ended before then.
                delay(timeout.seconds)
                handleTimeout()
            }
        }
    }

    /** Closes the WebView once the timeout is reached and reports a cancelled payment. */
    internal fun handleTimeout() {
        Timber.w("PaymentRedirectWebView - closing WebView due to timeout")
        // The running job is the caller here, so it is only cleared rather than cancelled.
        timeoutJob = null
        paymentViewModel.onClientOrderEvent(ClientEvent.CancelledPayment)
        // The status is sent as the enum ordinal, so the receiver has to compare against
        // BundleResultStatus.CANCELLED.ordinal. The extra flag lets the receiver tell a timeout
        // apart from a user cancel, which sends the same status without it.
        setFragmentResult(
            args.requestKey,
            bundleOf(
                "bundle_result_status" to McdInternalIntent.Companion.BundleResultStatus.CANCELLED.ordinal,
                BUNDLE_TIMEOUT_ERROR to true
            )
        )
        onBackPressedCallback.remove() // Remove it so we can navigate away from WebView screen
        findNavController().popBackStack()
    }

    /** Cancels the payment here and sends back the result to the parent flow. */
    fun cancelFlow() {
        Timber.i("PaymentRedirectWebView - user cancelled flow")
        timeoutJob?.cancel()
        paymentViewModel.onClientOrderEvent(ClientEvent.CancelledPayment)
        setFragmentResult(
            args.requestKey,
            bundleOf(
                "bundle_result_status" to McdInternalIntent.Companion.BundleResultStatus.CANCELLED.ordinal
            )
        )
        onBackPressedCallback.remove()
        // Pops this screen directly. The callback was removed on the line above, so it cannot
        // catch the navigation.
        findNavController().popBackStack()
    }

    /** Completes the payment flow with the result read from the given uri. */
    fun completeFlow(
        uri: Uri
    ) {
        Timber.i("PaymentRedirectWebView - completing webview flow")
        timeoutJob?.cancel()
        // The result is sent once the view is resumed; the screen then closes.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The bundle holds only the URL's query parameters. No status key is added unless
                // the URL itself has one.
                setFragmentResult(args.requestKey, getResultFromUri(uri))
                // The callback is disabled rather than removed here, which also lets later back
                // presses go through.
                onBackPressedCallback.isEnabled = false
                findNavController().popBackStack()
            }
        }
    }

    private fun shouldFinishWebview(uri: Uri): Boolean {
        when {
            // Matching uses substrings. If finishWebViewUrl is empty, contains("") is true, so any
            // URL with a host or a scheme counts as a finish URL.
            uri.host?.contains(args.finishWebViewUrl) == true -> {
                return true
            }
            uri.scheme?.contains(args.finishWebViewUrl) == true -> {
                return true
            }
            // This case is checked whatever finishWebViewUrl is configured to.
            uri.scheme?.contains(MASTERCARD_FINISH_WEBVIEW_URL) == true -> {
                // Mastercard comes back through the mcdinternal scheme
                // even though that is not the configured finish uri.
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun getResultFromUri(uri: Uri): Bundle {
        // Get URL query params
        val queryParamKeys = uri.queryParameterNames
        return Bundle().apply {
            for (paramName in queryParamKeys) {
                // Each name maps to its first value. For example, "?code=1&code=2&s=ok" gives
                // {code: "1", s: "ok"}, and a URI without a query gives an empty bundle.
                putString(paramName, uri.getQueryParameter(paramName))
            }
        }.also {
            Timber.i("PaymentRedirectWebView - result params: $queryParamKeys")
            // Both log lines record the parameter names only, never their values.
            crashlytics.log("complete $queryParamKeys")
        }
    }

    /**
     * This runs on long presses because the WebView was passed to registerForContextMenu. No menu
     * items are added; the only action is opening the image URL reported by the hit test.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val result = webView?.hitTestResult
        val url = result?.extra?.let { Uri.parse(it) }

        // Links and text return other hit-test types, so they fall through and no action is taken.
        if ((result?.type == WebView.HitTestResult.IMAGE_TYPE || result?.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) && url != null) {
            Timber.i("PaymentRedirectWebView - image long pressed, opening in CustomTab: $url")
            // Long-pressed image, open it in a Custom Tab.
            CustomTabsIntent.Builder().build().also { it.launchUrl(requireContext(), url) }
        }
    }

    // region Redirect checkers
    private fun shouldHideCancelButton(request: WebResourceRequest?): Boolean =
        args.hideCancelButtonUrl.isNotEmpty() &&
            request?.url?.path?.contains(args.hideCancelButtonUrl) == true

    /**
     * A match needs a listed prefix at the start of the URL, or any URL ending in ".apk".
     */
    private fun isKcpIntent(url: String?): Boolean =
        url != null && (KCP_REDIRECT_URLS.any { url.startsWith(it) } || url.endsWith(".apk"))

    /**
     * Unlike the check above, a listed value may appear anywhere in the URL.
     */
    private fun isMidtransIntent(url: String?): Boolean =
        url != null && MIDTRANS_REDIRECT_URLS.any { url.contains(it) }

    /**
     * Method to check if a redirect URL is intending to send the user to the Play Store
     * @param url can be null
     **/
    private fun isStoreIntent(url: String?): Boolean = url != null && url.startsWith("market")
    // endregion

    // region Bank app handling
    private fun handleIntent(uri: Uri): Boolean {
        //Try to open bank application
        try {
            // Create intent from url
            val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
            // Check if androidApp installed
            val isAppInstalled = requireContext().packageManager.resolveActivity(intent, 0) != null

            if (isAppInstalled) {
                Timber.i("PaymentRedirectWebView - opening external app for: $uri")
                // Only the data part of the parsed intent is passed on, and if there is none the
                // VIEW intent has no data at all.
                val intentToAndroidApp = Intent(Intent.ACTION_VIEW, intent.dataString?.let { Uri.parse(it) })
                try {
                    Timber.i("PaymentRedirectWebView - launching 3rd party app")
                    // Launch application with uri
                    startActivity(intentToAndroidApp)
                    return true
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e, "PaymentRedirectWebView - failed opening 3rd party app")
                    // Application is not found
                    return false
                }
            } else {
                // Application is not installed
                Timber.w("PaymentRedirectWebView - external app not found: $uri")
                fallbackToStore(uri)
            }
        } catch (e: Exception) {
            Timber.e(e, "PaymentRedirectWebView - failed to handle external intent")
        }
        return true
    }

    /**
     * Opens the Midtrans redirect in an external app, falls back to the store if no app
     * can handle it, and completes the flow in any case.
     */
    private fun handleMidtransIntent(uri: Uri): Boolean {
        try {
            // After a successful launch this screen pauses. The completeFlow call in finally then
            // waits until the user returns before sending the result.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // As alternative fallback to store
            fallbackToStore(uri)
        } finally {
            // This runs in every case, including when fallbackToStore throws, and completeFlow
            // then sends this URI's query parameters as the result.
            completeFlow(uri)
        }
        return true
    }

    /**
     * Opens the Google Play Store for the provided uri app, if the android app this intent is for is not installed
     * @param uri an intent uri that points to a 3rd party app
     **/
    fun fallbackToStore(uri: Uri) {
        Timber.w("PaymentRedirectWebView - fallback to store for: $uri")
        val message = R.string.order_error_payment_external_app_failed
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()

        val uriString = uri.toString()
        val intentFromUrl = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME)
        // Check for packageName in the URL and get packageName

        intentFromUrl.`package`?.let { packageName ->
            // redirect to the app's google play URL
            Timber.i("PaymentRedirectWebView - redirecting to Play Store: $packageName")
            val intentStoreAppButton = Intent(Intent.ACTION_VIEW, Uri.parse("$STORE_URL$packageName"))
            startActivity(intentStoreAppButton)
        }
    }
    // endregion
}
