/*
 * Answers web view requests for the logged-in user's redeemed offers. processRequest decodes the
 * params and rejects requests that lack getRedeemedOffers. It then calls fetchRedeemedOffers,
 * which checks login before asking DealsRepository for the offers and mapping each one into the
 * response. Failures inside the try block come back as a PluginResult that carries an error for
 * the same callbackId, while cancellation is rethrown.
 */
package com.ralnotra.presentation.smartwebview.plugins.offers

import com.ralnotra.core.errors.KmmException
import com.ralnotra.presentation.smartwebview.PluginHelper
import com.ralnotra.presentation.smartwebview.SmartWebViewState
import com.ralnotra.presentation.smartwebview.models.PluginException
import com.ralnotra.presentation.smartwebview.models.PluginType
import com.ralnotra.presentation.smartwebview.plugins.SmartWebViewPlugin
import com.ralnotra.presentation.smartwebview.plugins.models.CommonPluginError
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResult
import com.ralnotra.presentation.smartwebview.plugins.offers.models.OffersGetRedeemedOffersResponse
import com.ralnotra.presentation.smartwebview.plugins.offers.models.OffersPluginError
import com.ralnotra.presentation.smartwebview.plugins.offers.models.OffersRequests
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.deals.DealsRepository

import io.github.aakira.napier.Napier
import kotlin.coroutines.cancellation.CancellationException

class OffersPlugin(
    private val pluginHelper: PluginHelper,
    private val dealsRepository: DealsRepository,
    private val authenticationRepository: AuthenticationRepository,
    override val pluginType: PluginType
) : SmartWebViewPlugin {

    /**
     * Login is checked before any repository call, so a logged-out user gets userNotLoggedInError
     * without any fetch.
     */
    @Throws(KmmException::class)
    internal suspend fun fetchRedeemedOffers(): OffersGetRedeemedOffersResponse {
        if (!authenticationRepository.isUserLoggedIn()) {
            throw PluginException(OffersPluginError.userNotLoggedInError)
        }

        val redeemedOffers = dealsRepository.getRedeemedOffersForOffersPlugin()
        // The first argument is always true here, because errors leave this method as exceptions
        // rather than through the response.
        return OffersGetRedeemedOffersResponse(
            true,
            redeemedOffers.map { offer ->
                OffersGetRedeemedOffersResponse.RedeemedOffer.from(offer)
            }
        )
    }

    /**
     * callbackId is passed into every PluginResult this method returns.
     */
    override suspend fun processRequest(
        callbackId: String,
        params: String,
        currentState: SmartWebViewState.SmartWebView
    ): PluginResult {
        // Deserialization failures are not turned into a plugin error result
        val pluginOffersRequest =
            pluginHelper.deserializeParams(OffersRequests.serializer(), params)

        return try {
            // Only the presence of getRedeemedOffers is checked and its value is never read; a
            // missing one is reported as a generic unknown error.
            if (pluginOffersRequest.getRedeemedOffers == null) {
                throw PluginException(CommonPluginError.UnknownError())
            }

            val response = fetchRedeemedOffers()

            PluginResult(callbackId, response)
        } catch (e: PluginException) {
            // This branch keeps the specific error carried by the PluginException, while the final
            // branch replaces the cause with UnknownError.
            Napier.w("Unknown error in smartwebview plugin: $e")
            PluginResult(callbackId, error = e.error)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, including repository failures, is logged and reported only as
            // UnknownError, so its details do not reach the caller.
            Napier.w("Unknown error in smartwebview plugin: $e")
            PluginResult(
                callbackId,
                error = CommonPluginError.UnknownError()
            )
        }
    }
}
