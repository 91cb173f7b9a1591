/*
 * Handles an offer-activation request from the smart web view. It validates the parsed params,
 * requires login unless the deals repository allows unregistered redemption, and adds a loyalty
 * point. It then clears the deals cache and, without auto-activation, activates the reward using
 * the value returned by the point update. executeParams signals every failure by throwing.
 * processRequest turns a PluginException into its own error, any other Exception into a generic
 * unknown error, and a success into data, all keyed by the callback id.
 */
package com.ralnotra.presentation.smartwebview.plugins.offeractivation

import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.core.navigation.models.RouteResult
import com.ralnotra.presentation.smartwebview.PluginHelper
import com.ralnotra.presentation.smartwebview.SmartWebViewState
import com.ralnotra.presentation.smartwebview.models.PluginException
import com.ralnotra.presentation.smartwebview.models.PluginType
import com.ralnotra.presentation.smartwebview.plugins.SmartWebViewPlugin
import com.ralnotra.presentation.smartwebview.plugins.models.CommonPluginError
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResult
import com.ralnotra.presentation.smartwebview.plugins.models.PluginSuccessResponseData
import com.ralnotra.presentation.smartwebview.plugins.models.ServerResponse
import com.ralnotra.presentation.smartwebview.plugins.offeractivation.models.OfferActivationPluginError
import com.ralnotra.presentation.smartwebview.plugins.offeractivation.models.OfferActivationRequests
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.deals.DealsRepository

import io.github.aakira.napier.Napier

class OfferActivationPlugin(
    private val pluginHelper: PluginHelper,
    private val dealsRepository: DealsRepository,
    private val authenticationRepository: AuthenticationRepository,
    override val pluginType: PluginType
) : SmartWebViewPlugin {

    override suspend fun processRequest(
        callbackId: String,
        params: String,
        currentState: SmartWebViewState.SmartWebView
    ): PluginResult {

        // Deserialization runs outside the try, so its exceptions are not turned into a
        // PluginResult and propagate to the caller.
        val deserializedParams = pluginHelper.deserializeParams(OfferActivationRequests.serializer(), params)
        try {
            val result = executeParams(deserializedParams)
            return PluginResult(
                callbackId = callbackId,
                data = result
            )
        } catch (exception: PluginException) {
            Napier.w("Unknown error in smartwebview plugin: $exception")
            return PluginResult(
                callbackId,
                error = exception.error
            )
        } catch (exception: Exception) {
            Napier.w("Unknown error in smartwebview plugin: $exception")
            return PluginResult(
                callbackId,
                error = CommonPluginError.UnknownError()
            )
        }
    }

    private suspend fun executeParams(params: OfferActivationRequests): PluginResponseData {
        // A loyaltyId of 0 is always rejected, but a rewardId of 0 only when autoActivate is
        // false; a null rewardId passes this check and is rejected later, after the point update.
        if (params.loyaltyId == 0 || (!params.autoActivate && params.rewardId == 0)) {
            throw PluginException(OfferActivationPluginError.invalidParamsError)
        }

        // Unregistered users are let through only when the repository reports support for
        // unregistered redemption.
        val isUserAnonymousAllowed = dealsRepository.supportsSmartWebViewUnregisteredRedemption()
        if (!isUserAnonymousAllowed && !authenticationRepository.isUserLoggedIn()) {
            throw PluginException(OfferActivationPluginError.userNotLoggedInError)
        }

        val userCurrentPoint: String?
        try {
            // Passes a fixed 1 with the auto-activate flag and loyalty id; the returned string is
            // the value later handed to activateOffer.
            userCurrentPoint = dealsRepository.updateLoyaltyPoints(1, params.autoActivate, params.loyaltyId)
        } catch (exception: PlexureUnexpectedHttpStatusException) {
            throw PluginException(
                OfferActivationPluginError.AddingPointFailedError(
                    ServerResponse(
                        exception.message ?: "",
                        exception.httpStatus
                    )
                )
            )
        }

        // Runs only after the point update succeeded and before the branch, so the auto-activate
        // path also drops cached deals.
        dealsRepository.clearDealsCache()

        // When not auto-activating, both rewardId and the returned value must be non-null, which
        // also smart-casts them for activateOffer.
        if (params.autoActivate) {
            return PluginSuccessResponseData(true)
        } else if (params.rewardId == null || userCurrentPoint == null) {
            throw PluginException(OfferActivationPluginError.invalidParamsError)
        }

        try {
            dealsRepository.activateOffer(params.rewardId, userCurrentPoint, "webview")
        } catch (exception: PlexureUnexpectedHttpStatusException) {
            throw PluginException(
                OfferActivationPluginError.ActivateRewardFailedError(
                    ServerResponse(
                        exception.message ?: "",
                        exception.httpStatus
                    )
                )
            )
        }

        // Reached only when activation did not throw.
        return PluginSuccessResponseData(true)
    }
}
