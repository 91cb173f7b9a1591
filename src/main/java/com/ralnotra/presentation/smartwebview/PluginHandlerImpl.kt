/*
 * Dispatches bridge requests to plugins held in a map keyed by PluginType. Calls from the page
 * carry a string name, which is matched against each PluginType's bridgeName before the map
 * lookup. Results returned after navigation already carry the PluginType and use the map directly.
 * Both paths wrap the plugin's PluginResult together with that plugin's own pluginType.
 */
package com.ralnotra.presentation.smartwebview

import com.ralnotra.core.navigation.models.RouteResult
import com.ralnotra.presentation.smartwebview.models.PluginNotFoundException
import com.ralnotra.presentation.smartwebview.models.PluginType
import com.ralnotra.presentation.smartwebview.plugins.SmartWebViewPlugin

class PluginHandlerImpl(
    private val smartWebViewPlugins: Map<PluginType, SmartWebViewPlugin>,
) : PluginHandler {

    fun findPluginByBridgeName(pluginName: String): SmartWebViewPlugin {
        // Throws PluginNotFoundException both when no PluginType has this bridgeName and when the
        // matching type has no entry in the map. If two types shared a bridgeName, only the first
        // in entries order would be used.
        return PluginType.entries.firstOrNull { it.bridgeName == pluginName }?.let { smartWebViewPlugins[it] }
            ?: throw PluginNotFoundException("Plugin of type $pluginName was not found.")
    }

    override suspend fun cancelAllPlugins() {
        // Cancels plugins in map iteration order. An exception from one plugin ends the loop, so
        // later plugins are not cancelled.
        smartWebViewPlugins.forEach { (_, plugin) ->
            plugin.cancelAll()
        }
    }

    override suspend fun cancelPlugin(pluginName: String, callbackId: String) {
        findPluginByBridgeName(pluginName).cancel(callbackId)
    }

    override suspend fun delegateToPlugin(
        pluginName: String,
        callbackId: String,
        data: String,
        currentState: SmartWebViewState.SmartWebView
    ): PluginHandlerResult {
        val plugin = findPluginByBridgeName(pluginName)
        val pluginResult = plugin.processRequest(
            callbackId = callbackId,
            params = data,
            currentState = currentState
        )
        return PluginHandlerResult(
            pluginType = plugin.pluginType,
            pluginResult = pluginResult
        )
    }

    @Throws(PluginNotFoundException::class)
    override suspend fun onResult(
        pluginType: PluginType,
        callbackId: String,
        result: RouteResult,
        currentState: SmartWebViewState.SmartWebView
    ): PluginHandlerResult {
        val plugin = smartWebViewPlugins[pluginType] ?: throw PluginNotFoundException(
            "Plugin of type $pluginType was not found."
        )
        val pluginResult = plugin.onResult(
            callbackId = callbackId,
            result = result,
            currentState = currentState
        )
        return PluginHandlerResult(
            pluginType = plugin.pluginType,
            pluginResult = pluginResult
        )
    }
}
