/*
 * Serves deals requests from a smart web view page by calling the deals repository. processRequest
 * decodes the parameter string into DealsRequests, and executeParams picks one operation from
 * whichever request field is set. Each operation checks parameters and login, logs an analytics
 * event, calls the repository and wraps the answer in a response model. Failures become a
 * PluginException carrying a deals-specific error, which processRequest returns as a PluginResult
 * under the same callbackId. Apart from the injected collaborators, no state is kept between
 * calls.
 */
package com.ralnotra.presentation.smartwebview.plugins.deals

import com.ralnotra.core.navigation.models.RouteResult
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.smartwebview.PluginHelper
import com.ralnotra.presentation.smartwebview.SmartWebViewState
import com.ralnotra.presentation.smartwebview.models.PluginException
import com.ralnotra.presentation.smartwebview.models.PluginType
import com.ralnotra.presentation.smartwebview.plugins.SmartWebViewPlugin
import com.ralnotra.presentation.smartwebview.plugins.deals.models.DealsGetAllPointsResponse
import com.ralnotra.presentation.smartwebview.plugins.deals.models.DealsGetPointsForLoyaltyIdsResponse
import com.ralnotra.presentation.smartwebview.plugins.deals.models.DealsGetPointsResponse
import com.ralnotra.presentation.smartwebview.plugins.deals.models.DealsGetScanCodeResponse
import com.ralnotra.presentation.smartwebview.plugins.deals.models.DealsPluginError
import com.ralnotra.presentation.smartwebview.plugins.deals.models.DealsRequests
import com.ralnotra.presentation.smartwebview.plugins.models.CommonPluginError
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResult
import com.ralnotra.presentation.smartwebview.plugins.models.PluginSuccessResponseData
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.deals.DealsRepository
import io.github.aakira.napier.Napier
import kotlin.time.Clock
import kotlin.time.Duration

/**
 * The clock is injectable and is read only when working out how long a scan code has left.
 */
internal class DealsPlugin(
    private val pluginHelper: PluginHelper,
    private val dealsRepository: DealsRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    override val pluginType: PluginType,
    private val clock: Clock = Clock.System,
) : SmartWebViewPlugin {

    override suspend fun processRequest(
        callbackId: String,
        params: String,
        currentState: SmartWebViewState.SmartWebView,
    ): PluginResult {
        // Decoding runs before the try block, so an exception thrown while decoding goes to the
        // caller instead of becoming a PluginResult.
        val request = pluginHelper.deserializeParams(DealsRequests.serializer(), params)
        return try {
            val data = executeParams(request)
            PluginResult(
                callbackId = callbackId,
                data = data,
            )
        } catch (e: PluginException) {
            Napier.w("Unknown error in smartwebview plugin: $e")
            PluginResult(
                callbackId = callbackId,
                error = e.error
            )
        } catch (e: Exception) {
            Napier.w("Unknown error in smartwebview plugin: $e")
            PluginResult(
                callbackId = callbackId,
                error = CommonPluginError.UnknownError()
            )
        }
    }

    private suspend fun executeParams(request: DealsRequests): PluginResponseData {
        // The branches are tried in order and the first match wins, so a request with both
        // getPoints and getScanCode set only fetches points. If burnPoints is set but points is
        // null, that branch is skipped and the request falls through to the scan code check, or to
        // UnknownError.
        return when {
            request.getPoints != null -> fetchPoints()
            request.getAllPoints != null -> fetchAllPoints()
            request.getPointsForLoyaltyIds != null -> fetchPointsForLoyaltyIds(request.loyaltyIds)
            request.burnPoints != null && request.points != null -> burnPoints(request.points)
            request.getScanCode != null -> fetchScanCode()
            else -> throw PluginException(CommonPluginError.UnknownError())
        }
    }

    /**
     * Login is checked outside runCatching, so userNotLoggedInError is not replaced by
     * failedToRetrievePointsError.
     */
    internal suspend fun fetchPoints(): DealsGetPointsResponse {
        requireLoggedIn()
        return runCatching {
            logPluginCall(AnalyticsParameters.PluginMethod.GET_POINTS.value)
            // If the repository returns null, requireNotNull throws, and onFailure turns that into
            // failedToRetrievePointsError.
            requireNotNull(dealsRepository.getActiveLoyaltyPoints(true, "webview")).toInt()
        }.fold(
            onSuccess = { DealsGetPointsResponse(points = it) },
            onFailure = { throw PluginException(DealsPluginError.failedToRetrievePointsError) }
        )
    }

    internal suspend fun fetchAllPoints(): DealsGetAllPointsResponse {
        requireLoggedIn()
        return runCatching {
            logPluginCall(AnalyticsParameters.PluginMethod.GET_ALL_POINTS.value)
            DealsGetAllPointsResponse(requireNotNull(dealsRepository.getAllLoyaltyPoints(plexureClient = "webview", forceRefresh = true)))
        }.fold(
            onSuccess = { it },
            onFailure = { throw PluginException(DealsPluginError.failedToRetrievePointsError) }
        )
    }

    /**
     * A null list gives missingParamsError and an empty list gives invalidParamsError. Both checks
     * run before login, so a bad parameter is reported even when the user is logged out.
     */
    private suspend fun fetchPointsForLoyaltyIds(loyaltyIds: List<Int>?): DealsGetPointsForLoyaltyIdsResponse {
        if (loyaltyIds == null) throw PluginException(DealsPluginError.missingParamsError)
        if (loyaltyIds.isEmpty()) throw PluginException(DealsPluginError.invalidParamsError)

        requireLoggedIn()
        return runCatching {
            logPluginCall(AnalyticsParameters.PluginMethod.GET_POINTS_FOR_LOYALTY_IDS.value)
            DealsGetPointsForLoyaltyIdsResponse(requireNotNull(dealsRepository.getAllLoyaltyPoints(loyaltyIds, "webview", true)))
        }.fold(
            onSuccess = { it },
            onFailure = { throw PluginException(DealsPluginError.failedToRetrievePointsError) }
        )
    }

    private suspend fun burnPoints(points: Int): PluginSuccessResponseData {
        // Only zero is rejected here; any other value goes to the repository unchanged.
        if (points == 0) throw PluginException(DealsPluginError.invalidParamsError)
        requireLoggedIn()
        try {
            logPluginCall(AnalyticsParameters.PluginMethod.BURN_POINTS.value)
            dealsRepository.burnLoyaltyPoints(points)
            // The cache is cleared only after burnLoyaltyPoints returns without throwing, so a
            // failed burn leaves the cache as it was.
            dealsRepository.clearDealsCache()
            return PluginSuccessResponseData(true)
        } catch (e: Exception) {
            throw PluginException(DealsPluginError.failedToBurnPointsError)
        }
    }

    internal suspend fun fetchScanCode(): DealsGetScanCodeResponse {
        requireLoggedIn()
        return runCatching {
            logPluginCall(AnalyticsParameters.PluginMethod.GET_SCAN_CODE.value)
            // For example, if the expiration is 90.6 seconds after now, expiresIn is 90; if the
            // expiration has already passed, it is 0.
            val response = dealsRepository.getLoyaltyScanCode()
            // Remaining lifetime of the code in whole seconds, never negative
            val expiresIn = (response.expiration - clock.now()).coerceAtLeast(Duration.ZERO).inWholeSeconds
            DealsGetScanCodeResponse(code = response.token, expiresInSeconds = expiresIn)
        }.fold(
            onSuccess = { it },
            onFailure = { throw PluginException(DealsPluginError.failedToRetrieveScanCodeError) }
        )
    }

    /**
     * Each operation calls this inside its try or runCatching block, so a failure while logging is
     * reported as that operation's error.
     */
    private fun logPluginCall(method: String) = firebaseAnalytics.logEvent("called_plugin") {
        param(AnalyticsParameters.PluginMethod.parameterName, method)
    }

    /**
     * Every operation calls this before its try or runCatching block, so the not-logged-in error
     * reaches processRequest unchanged.
     */
    private fun requireLoggedIn() {
        if (!authenticationRepository.isUserLoggedIn()) {
            throw PluginException(DealsPluginError.userNotLoggedInError)
        }
    }
}
