/*
 * Exposes a JavaScript-callable entry point that forwards each web page message, unchanged, to the
 * plugin's event callback.
 */
package com.ralnotra.compose.feature.smartwebview

import android.webkit.JavascriptInterface

public class McdWebViewBridge(@JvmField val plugin: McdWebView) {

    @JavascriptInterface
    public fun dispatchMessage(name: String, callbackId: String, data: String?, cancel: Boolean) {
        plugin.pluginEventReceived.invoke(name, callbackId, data, cancel)
    }
}
