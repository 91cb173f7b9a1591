/*
 * Holds the outcome of one plugin call, matched by callbackId; by default a result is done and
 * carries no data, state, navigation or error.
 */
package com.ralnotra.presentation.smartwebview.plugins.models

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.presentation.smartwebview.SmartWebViewState

data class PluginResult(
    val callbackId: String,
    val data: PluginResponseData? = null,
    val done: Boolean = true,
    val state: SmartWebViewState.SmartWebView? = null,
    val navigation: KmmRoute? = null,
    val error: PluginError? = null,
    val registerForResult: Boolean = false,
)
