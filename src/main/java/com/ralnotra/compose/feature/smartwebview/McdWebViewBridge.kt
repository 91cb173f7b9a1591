package com.ralnotra.compose.feature.smartwebview

import android.webkit.JavascriptInterface
import com.SmartWebViewPluginHost

public class McdWebViewBridge(@JvmField val plugin: SmartWebViewPluginHost) {

    /**
     * WebView calls this on its JavaScript bridge thread, not the main thread; arguments pass
     * through unchanged.
     */
    @JavascriptInterface
    public fun dispatchMessage(name: String, callbackId: String, data: String?, cancel: Boolean) {
        plugin.pluginEventReceived.invoke(name, callbackId, data, cancel)
    }
}
