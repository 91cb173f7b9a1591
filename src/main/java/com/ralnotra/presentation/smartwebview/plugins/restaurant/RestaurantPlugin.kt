/*
 * Serves a web-view plugin call by opening the restaurant finder and later answering with the
 * restaurant the finder returns. processRequest deserializes the params and builds the finder
 * route with createRestaurantRoute. It returns an unfinished result that registers for a result.
 * onResult then gets the finder's route result for the same callbackId and looks the chosen
 * restaurant up in the repository. Errors from building the route or from the lookup are returned
 * as error results instead of being thrown, except cancellation in onResult, which is rethrown.
 */
package com.ralnotra.presentation.smartwebview.plugins.restaurant

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.NoResult
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteResult
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.presentation.smartwebview.PluginHelper
import com.ralnotra.presentation.smartwebview.SmartWebViewState
import com.ralnotra.presentation.smartwebview.models.PluginException
import com.ralnotra.presentation.smartwebview.models.PluginType
import com.ralnotra.presentation.smartwebview.plugins.SmartWebViewPlugin
import com.ralnotra.presentation.smartwebview.plugins.models.CommonPluginError
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResult
import com.ralnotra.presentation.smartwebview.plugins.restaurant.models.RestaurantPluginError
import com.ralnotra.presentation.smartwebview.plugins.restaurant.models.RestaurantPluginRequest
import com.ralnotra.presentation.smartwebview.plugins.restaurant.models.toRestaurantPluginResponseData
import com.ralnotra.repository.restaurant.RestaurantRepository
import io.github.aakira.napier.Napier
import kotlin.coroutines.cancellation.CancellationException

class RestaurantPlugin(
    private val pluginHelper: PluginHelper,
    private val kmmRouteBuilder: KmmRouteBuilder,
    private val restaurantRepository: RestaurantRepository,
    override val pluginType: PluginType,
) : SmartWebViewPlugin {
    override suspend fun processRequest(
        callbackId: String,
        params: String,
        currentState: SmartWebViewState.SmartWebView,
    ): PluginResult {
        val request = pluginHelper.deserializeParams(
            RestaurantPluginRequest.serializer(),
            params)
        return try {
            // No data is sent yet; the call stays open and registers for the result, because the
            // answer comes later through onResult.
            PluginResult(
                callbackId,
                navigation = createRestaurantRoute(callbackId, request),
                done = false,
                registerForResult = true,
            )
        } catch (e: PluginException) {
            // A PluginException, such as the unknownRequest one thrown by createRestaurantRoute,
            // already carries its plugin error, so that error is passed back unchanged.
            Napier.w("Unknown error in smartwebview plugin: $e")
            PluginResult(
                callbackId,
                error = e.error,
            )
        } catch (e: Exception) {
            // Any other exception is logged and reported as a generic UnknownError.
            Napier.w("Unknown error in smartwebview plugin: $e")
            PluginResult(
                callbackId,
                error = CommonPluginError.UnknownError(),
            )
        }
    }

    override suspend fun onResult(
        callbackId: String,
        result: RouteResult,
        currentState: SmartWebViewState.SmartWebView,
    ): PluginResult {
        // NoResult means the route returned no value, and it is answered with userCancelledError.
        if (result is NoResult) return PluginResult(
            callbackId,
            error = RestaurantPluginError.userCancelledError,
        )
        // This check runs before the try, so any other result type throws IllegalArgumentException
        // to the caller instead of becoming an error result.
        require(result is Route.RestaurantFinder.SelectedRestaurantResult) {
            "Expected result of type Route.RestaurantFinder.SelectedRestaurantResult"
        }
        return try {
            val state = restaurantRepository.getRestaurantById(result.restaurantId)
            // A null lookup yields couldNotRetrieveRestaurant. Otherwise the restaurant is mapped
            // into the response data, and the call completes.
            if (state == null) PluginResult(
                callbackId,
                error = RestaurantPluginError.couldNotRetrieveRestaurant,
            ) else PluginResult(
                callbackId,
                data = state.toRestaurantPluginResponseData(),
            )
        } catch (e: PluginException) {
            Napier.w("Unknown error in smartwebview plugin: $e")
            PluginResult(
                callbackId,
                error = e.error,
            )
        } catch (e: CancellationException) {
            // This catch must stay above the generic Exception catch, so that coroutine
            // cancellation propagates instead of being turned into an UnknownError.
            throw e
        } catch (e: Exception) {
            Napier.w("Unknown error in smartwebview plugin: $e")
            PluginResult(
                callbackId,
                error = CommonPluginError.UnknownError(),
            )
        }
    }

    /**
     * Defers to the SmartWebViewPlugin default and adds nothing of its own.
     */
    override suspend fun cancel(callbackId: String) {
        super.cancel(callbackId)
    }

    override suspend fun cancelAll() {
        super.cancelAll()
    }

    // Only "select a restaurant and return" requests are supported; they open the restaurant finder.
    fun createRestaurantRoute(callbackId: String, request: RestaurantPluginRequest): KmmRoute {
        // Both false and null (flag absent) fail this check, so only an explicit true opens the
        // finder.
        if (request.selectRestaurantAndReturn != true) {
            throw PluginException(RestaurantPluginError.unknownRequest)
        }
        // callbackId is passed as requestId, so the finder route carries the id of the waiting
        // call.
        return kmmRouteBuilder.buildKmmRoute(
            Route.RestaurantFinder,
            Route.RestaurantFinder.Params(
                Route.RestaurantFinder.Origin.SmartWebView,
                requestId = callbackId,
            )
        )
    }
}
