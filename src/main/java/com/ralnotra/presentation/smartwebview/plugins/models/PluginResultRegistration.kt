/*
 * Pairs a plugin type with the callback id of one call.
 */
package com.ralnotra.presentation.smartwebview.plugins.models

import com.ralnotra.presentation.smartwebview.models.PluginType

data class PluginResultRegistration(
    val pluginType: PluginType,
    val callbackId: String,
)
