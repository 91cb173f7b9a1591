/*
 * Keeps a stack of created McdWebView instances: getNewWebView pushes a new one,
 * getLatestWebViewInstance peeks at the newest, and releaseWebView pops it.
 */
package com.ralnotra.compose.feature.smartwebview

import android.content.Context

object McdWebViewManager {
    private val webViewInstances = mutableListOf<McdWebView>()

    fun hasWebViewInstances(): Boolean {
        return webViewInstances.lastOrNull() != null
    }

    fun getNewWebView(context: Context): McdWebView {
        val smartWebView = McdWebView(context)
        webViewInstances.add(smartWebView)
        return smartWebView
    }

    fun getLatestWebViewInstance(): McdWebView {
        // Throws on an empty list, so check hasWebViewInstances first.
        return webViewInstances.last()
    }

    fun releaseWebView() {
        webViewInstances.remove(webViewInstances.last())
    }
}
