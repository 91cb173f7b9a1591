/*
 * Handles page events for the tracking web view. After each finished page it swaps in a share
 * handler. It logs load errors under the fragment's TAG, and it sends tel: links to the dialer
 * instead of loading them. The fragment is held only for its context when starting the dial
 * activity.
 */
package com.ralnotra.mds.deliverytracking

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import timber.log.Timber

internal class DeliveryTrackingWebViewClient(private val fragment: DeliveryTrackingFragment): WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null view cannot run the script, so the event is logged and skipped.
        if (view == null) {
            Timber.tag(DeliveryTrackingFragment.TAG).e("onPageFinished: view is null")
            return
        }
        // Route the page's Web Share API calls to the native "Android" interface
        view.evaluateJavascript(
            """(function() {
    const originalShare = navigator.share;
    navigator.share = function(data) {
        Android.handleShare(JSON.stringify(data));
        return Promise.resolve();
    };
})();""".trimIndent(),
            null
        )
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        Timber.tag(DeliveryTrackingFragment.TAG)
            .e("WebView error: ${error.errorCode} - ${error.description}")
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A request without a URL is left to the WebView by returning false.
        val urlString = request?.url?.toString() ?: return false
        Timber.tag(DeliveryTrackingFragment.TAG).d("WebView: shouldOverrideUrlLoading url=$urlString")
        
        // tel: links always return true, even if the dialer could not start or the fragment has no
        // context, so the WebView never tries to load them itself.
        return if (urlString.startsWith("tel:")) {
            try {
                Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse(urlString)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    fragment.context?.startActivity(this)
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to handle tel: link")
            }
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
