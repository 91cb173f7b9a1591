package com.ralnotra.presentation.smartwebview

import com.ralnotra.presentation.smartwebview.plugins.models.JsBridgePluginResponse
import com.ralnotra.presentation.smartwebview.plugins.models.PluginError
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData

/**
 * This interface is responsible for building the JavaScript strings that will be injected into the WebView.
 */
interface JsBridgeJavascriptBuilder {
    /**
     * Script asking the page to flush its queued bridge messages; unlike the builders below it
     * takes no callback id.
     */
    fun getFlushIosMessageQueue(): String

    fun buildDoneResponse(callbackId: String): String

    fun buildErrorResponse(
        callbackId: String,
        error: PluginError,
    ): String

    fun buildDataResponse(
        callbackId: String,
        data: PluginResponseData,
    ): String

    fun buildMessageResponse(pluginResponse: JsBridgePluginResponse): String
}
