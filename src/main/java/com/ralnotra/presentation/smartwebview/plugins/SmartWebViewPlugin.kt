/*
 * Contract for a web view plugin: processRequest maps a callback id, raw params and the current
 * state to a PluginResult, and the cancel hooks default to doing nothing.
 */
package com.ralnotra.presentation.smartwebview.plugins

import com.ralnotra.core.navigation.models.RouteResult
import com.ralnotra.presentation.smartwebview.SmartWebViewState
import com.ralnotra.presentation.smartwebview.models.PluginType
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResult

interface SmartWebViewPlugin {
    val pluginType: PluginType

    suspend fun processRequest(
        callbackId: String,
        params: String,
        currentState: SmartWebViewState.SmartWebView
    ): PluginResult

    /**
     * The default throws NotImplementedError, so calling it on a plugin that does not override it
     * fails.
     */
    suspend fun onResult(
        callbackId: String,
        result: RouteResult,
        currentState: SmartWebViewState.SmartWebView
    ): PluginResult {
        throw NotImplementedError("This method is not implemented for this plugin")
    }

    suspend fun cancel(callbackId: String) {}

    suspend fun cancelAll() {}
}
