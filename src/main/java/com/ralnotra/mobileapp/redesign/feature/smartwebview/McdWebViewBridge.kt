/*
 * Exposes one JavaScript-callable method on a WebView and forwards each call, with arguments
 * unchanged, to the host's plugin event receiver.
 */
package com.ralnotra.mobileapp.redesign.feature.smartwebview

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.PluginBridgeHost

/**
 * Javascript bridge interface configuration.
 */
class McdWebViewBridge(val pluginBridgeHost: PluginBridgeHost) {

    @Keep
    @JavascriptInterface
    fun dispatchMessage(name: String, callbackId: String, data: String?, cancel: Boolean) {
        pluginBridgeHost.pluginEventReceived
                .dispatch(name, callbackId, data, cancel)
    }
}
