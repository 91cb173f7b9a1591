/*
 * Turns plugin outcomes into JavaScript statements for the WebView. The data, done and error
 * builders each wrap their argument in a JsBridgePluginResponse keyed by callbackId and hand it to
 * buildMessageResponse, which serializes it through the injected PluginHelper and embeds it in a
 * call to mcd.bridge.messageResponse.
 */
package com.ralnotra.presentation.smartwebview

import com.ralnotra.presentation.smartwebview.plugins.models.JsBridgePluginResponse
import com.ralnotra.presentation.smartwebview.plugins.models.PluginError
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData

class JsBridgeMessageBuilderImpl(
    val pluginHelper: PluginHelper,
) : JsBridgeJavascriptBuilder {
    override fun buildDataResponse(
        callbackId: String,
        data: PluginResponseData,
    ): String {
        return buildMessageResponse(
            JsBridgePluginResponse(callbackId = callbackId, data = data),
        )
    }

    override fun buildDoneResponse(callbackId: String): String {
        return buildMessageResponse(
            JsBridgePluginResponse(callbackId = callbackId, done = true),
        )
    }

    override fun buildErrorResponse(
        callbackId: String,
        error: PluginError,
    ): String {
        return buildMessageResponse(
            JsBridgePluginResponse(callbackId = callbackId, error = error),
        )
    }

    override fun buildMessageResponse(pluginResponse: JsBridgePluginResponse): String {
        // The JSON is spliced in unquoted, so the page receives it as an object literal argument
        // rather than as a string.
        return "mcd.bridge.messageResponse(" +
            pluginHelper.serializeResult(JsBridgePluginResponse.serializer(), pluginResponse) +
            ");"
    }

    override fun getFlushIosMessageQueue(): String =
        "mcd.bridge.flushMessageQueue();"
}
