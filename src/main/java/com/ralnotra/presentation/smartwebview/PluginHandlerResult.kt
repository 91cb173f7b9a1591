/*
 * Pairs a plugin's PluginResult with the PluginType of the plugin that produced it.
 */
package com.ralnotra.presentation.smartwebview

import com.ralnotra.presentation.smartwebview.models.PluginType
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResult

data class PluginHandlerResult(
    val pluginType: PluginType,
    val pluginResult: PluginResult,
)
