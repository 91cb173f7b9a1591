/*
 * Answers a system request from the web view. processRequest decodes the params string into a
 * SystemRequest, then builds a SystemResponse from the market, device-ID, device-info and account
 * sources according to the request's flags. It also returns a copy of the current web view state
 * with any display overrides from the same request applied. The callbackId is echoed in every
 * PluginResult, so the page can match answers to calls. When building either part throws, the
 * result carries only an error.
 */
package com.ralnotra.presentation.smartwebview.plugins.system

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.presentation.smartwebview.PluginHelper
import com.ralnotra.presentation.smartwebview.SmartWebViewState
import com.ralnotra.presentation.smartwebview.models.PluginException
import com.ralnotra.presentation.smartwebview.models.PluginType
import com.ralnotra.presentation.smartwebview.plugins.SmartWebViewPlugin
import com.ralnotra.presentation.smartwebview.plugins.models.CommonPluginError
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResult
import com.ralnotra.presentation.smartwebview.plugins.system.models.SystemRequest
import com.ralnotra.presentation.smartwebview.plugins.system.models.SystemResponse
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.authentication.DeviceIdRepository
import io.github.aakira.napier.Napier

/**
 * pluginType is supplied by the caller rather than fixed here, and is exposed through the
 * SmartWebViewPlugin interface.
 */
class SystemPlugin(
    private val marketStateHolder: MarketStateHolder,
    private val deviceIdRepository: DeviceIdRepository,
    private val deviceInfo: DeviceInfo,
    private val pluginHelper: PluginHelper,
    override val pluginType: PluginType,
    private val accountRepository: AccountRepository
) : SmartWebViewPlugin {

    override suspend fun processRequest(
        callbackId: String,
        params: String,
        currentState: SmartWebViewState.SmartWebView
    ): PluginResult {
        // The raw params string is decoded with the SystemRequest serializer before any work
        // starts.
        val request = pluginHelper.deserializeParams(SystemRequest.serializer(), params)

        // The response and the new state are both computed inside this try, so a throw from either
        // one yields an error result instead of partial data.
        return try {
            val response = buildResponse(request)
            PluginResult(
                callbackId = callbackId,
                data = response,
                state = applyRequestOverrides(request, currentState)
            )
        } catch (e: PluginException) {
            // A PluginException supplies its own error, which is forwarded unchanged, and no state
            // is passed.
            Napier.w("Unknown error in smartwebview plugin: $e")
            PluginResult(
                callbackId = callbackId,
                error = e.error
            )
        } catch (e: Exception) {
            // Any other exception is reported as a generic UnknownError.
            Napier.w("Unknown error in smartwebview plugin: $e")
            PluginResult(
                callbackId = callbackId,
                error = CommonPluginError.UnknownError()
            )
        }
    }

    // Each requested value is included whenever its request flag is present, regardless of its value
    fun buildResponse(request: SystemRequest): SystemResponse {
        // The single getVersion flag fills version, build and platform together. The language joins
        // both codes lowercased, e.g. "EN" and "US" give "en-us".
        return SystemResponse(
            marketId = if (request.getMarketId != null) marketStateHolder.selectedMarket.marketId else null,
            language = if (request.getSelectedLanguage != null) {
                "${marketStateHolder.selectedMarket.language
                    .languageCode.lowercase()}-${marketStateHolder.selectedMarket.language.countryCode.lowercase()}"
            } else {
                null
            },
            deviceId = if (request.getDeviceId != null) deviceIdRepository.getDeviceId() else null,
            version = if (request.getVersion != null) deviceInfo.appVersion else null,
            build = if (request.getVersion != null) deviceInfo.appBuild.toString() else null,
            platform = if (request.getVersion != null) deviceInfo.os.lowercase() else null,
            kochavaId = if (request.getKochavaId != null) accountRepository.kochavaGuid else null
        )
    }

    companion object {
        /**
         * Each nullable request field replaces the matching state field, and null keeps the
         * current value. For example, a request with fullscreen = true and every other field null
         * changes only isFullscreen. Note that hideCloseButton feeds hideExitFullscreenButton.
         */
        fun applyRequestOverrides(
            request: SystemRequest,
            currentState: SmartWebViewState.SmartWebView
        ): SmartWebViewState.SmartWebView {
            return currentState.copy(
                appOrientation = request.appOrientation ?: currentState.appOrientation,
                isFullscreen = request.fullscreen ?: currentState.isFullscreen,
                hideExitFullscreenButton = request.hideCloseButton ?: currentState.hideExitFullscreenButton,
                hideNavigationBar = request.hideNavigationBar ?: currentState.hideNavigationBar,
                hideStatusBar = request.hideStatusBar ?: currentState.hideStatusBar,
                hideTabBar = request.hideTabBar ?: currentState.hideTabBar
            )
        }
    }
}
