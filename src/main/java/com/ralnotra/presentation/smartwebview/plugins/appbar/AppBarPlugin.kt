/*
 * Answers app bar requests from the web page by decoding the raw params into an
 * AppBarPluginRequest and returning one PluginResult that may carry both a reply with the title
 * and a new state. The reply is read from currentState before any change, while applyAppBarTitle
 * works out the new state separately, so a single request can read the old title and set a new
 * one.
 */
package com.ralnotra.presentation.smartwebview.plugins.appbar

import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.smartwebview.PluginHelper
import com.ralnotra.presentation.smartwebview.SmartWebViewState
import com.ralnotra.presentation.smartwebview.models.PluginType
import com.ralnotra.presentation.smartwebview.plugins.SmartWebViewPlugin
import com.ralnotra.presentation.smartwebview.plugins.appbar.models.AppBarPluginRequest
import com.ralnotra.presentation.smartwebview.plugins.appbar.models.AppBarPluginResponse
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResult
import com.ralnotra.presentation.smartwebview.plugins.tryProcessPluginRequest

class AppBarPlugin(
    private val pluginHelper: PluginHelper,
    override val pluginType: PluginType
) : SmartWebViewPlugin {

    override suspend fun processRequest(
        callbackId: String,
        params: String,
        currentState: SmartWebViewState.SmartWebView
    ): PluginResult {
        val request = pluginHelper.deserializeParams(
            AppBarPluginRequest.serializer(),
            params
        )
        // Exceptions thrown while the result is built become an error PluginResult for this
        // callbackId, except cancellation, which is rethrown.
        return tryProcessPluginRequest(callbackId) {
            PluginResult(
                callbackId = callbackId,
                data = if (request.getAppBarTitle == true) {
                    AppBarPluginResponse(currentState.appBarTitle)
                } else {
                    null
                },
                state = applyAppBarTitle(request, currentState)
            )
        }
    }

    companion object {
        // Returns the updated state, or null when the request leaves the title as it is.
        fun applyAppBarTitle(
            request: AppBarPluginRequest,
            currentState: SmartWebViewState.SmartWebView
        ): SmartWebViewState.SmartWebView? {
            // A non-empty appBarTitle wins over setAppBarToOriginalTitle. For example, appBarTitle
            // "" with setAppBarToOriginalTitle true falls through to the second branch and
            // restores mostRecentlyUsedWebPageTitle. Null flags count as false.
            return when {
                request.appBarTitle.isNotNullOrEmpty() -> currentState.copy(
                    appBarTitle = request.appBarTitle,
                    isAppBarTitleOverridden = true
                )

                request.setAppBarToOriginalTitle == true -> currentState.copy(
                    appBarTitle = currentState.mostRecentlyUsedWebPageTitle
                )

                else -> null
            }
        }
    }
}
