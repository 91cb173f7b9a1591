/*
 * A WebView whose public settings, JavaScript-interface and client hooks do nothing;
 * setWebViewClientInternal is the only way to install a client.
 */
package com.ralvolix.sdk.integration.xecure3ds.ui_activity;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomSDKWebView extends WebView {
    @Override
    public void addJavascriptInterface(Object javascriptObject, String name) {
    }

    /**
     * Returns null, so callers must not change settings through this method; the constructor
     * reaches the real settings through super.
     */
    @Override
    public WebSettings getSettings() {
        return null;
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
    }

    public void setWebViewClientInternal(WebViewClient webViewClient) {
        super.setWebViewClient(webViewClient);
    }

    public CustomSDKWebView(Context context) {
        this(context, null);
    }

    public CustomSDKWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so content is loaded from the network and not
        // from the cache.
        super.getSettings().setJavaScriptEnabled(false);
        super.getSettings().setAllowContentAccess(false);
        super.getSettings().setCacheMode(2);
    }
}
