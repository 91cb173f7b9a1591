/*
 * Defines how bridge calls are routed to plugins. delegateToPlugin handles a new request named by
 * bridge string, and onResult feeds a navigation RouteResult back to a plugin chosen by
 * PluginType. The cancel methods stop pending work for one callback or for all plugins.
 */
package com.ralnotra.presentation.smartwebview

import com.ralnotra.core.navigation.models.RouteResult
import com.ralnotra.presentation.smartwebview.models.PluginNotFoundException
import com.ralnotra.presentation.smartwebview.models.PluginType

interface PluginHandler {
    suspend fun delegateToPlugin(
        pluginName: String,
        callbackId: String,
        data: String,
        currentState: SmartWebViewState.SmartWebView,
    ): PluginHandlerResult

    suspend fun cancelPlugin(
        pluginName: String,
        callbackId: String,
    )

    suspend fun cancelAllPlugins()

    @Throws(PluginNotFoundException::class)
    suspend fun onResult(
        pluginType: PluginType,
        callbackId: String,
        result: RouteResult,
        currentState: SmartWebViewState.SmartWebView,
    ): PluginHandlerResult
}
