/*
 * Shows a 3-D Secure page, passed in as an HTML string extra, in a WebView with JavaScript and DOM
 * storage on, and titles the toolbar from a second extra or a string resource. onCreate binds both
 * views, and onNewIntent reuses that WebView to load replacement HTML.
 */
package com.ralnotra.payment

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.BaseActivity
import com.GatewayWebViewClient
import com.NavigationClickListener
import com.ralnotra.quavaza.R

class GatewaySecureActivity : BaseActivity() {
    companion object {
        const val NO_RESULT = 0
    }

    /**
     * Both lateinit views are set only in onCreate, so reading them earlier throws.
     */
    lateinit var toolbar: Toolbar
    lateinit var webView: WebView

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_gateway_secure)

        toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        webView = findViewById(R.id.mastercardWebView)
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true

        // Without the 3-D Secure page there is nothing to show, so leave the screen.
        intent.extras?.getString("com.sylatix.gateway.android.HTML")?.let { html ->
            webView.webViewClient = GatewayWebViewClient(this)
            // A null base URL makes the page's base about:blank.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        } ?: onBackPressed()

        // The title is still set when onBackPressed ran because the HTML extra was missing.
        toolbar.title = intent.extras?.getString("com.sylatix.gateway.android.TITLE") ?: getString(R.string.gateway_3d_secure_authentication)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Unlike onCreate, a missing extra here loads an empty page and the screen stays open.
        val html = intent?.getStringExtra("com.sylatix.gateway.android.HTML") ?: ""
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
}
