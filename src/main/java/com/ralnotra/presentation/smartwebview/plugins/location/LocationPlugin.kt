/*
 * Answers a web view's location request by running ordered checks before reading the device
 * position, then wraps either the position or an error in a PluginResult tagged with the caller's
 * callbackId. processRequest ignores params and currentState and hands the work to fetchLocation.
 * fetchLocation throws PluginException when a check fails, and processRequest turns those
 * exceptions into error results. The checks run in this order: location service enabled,
 * permission granted, location not hidden by remote config.
 */
package com.ralnotra.presentation.smartwebview.plugins.location

import com.ralnotra.lib.location.LocationHandler
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.lib.permissions.hasLocationPermission
import com.ralnotra.presentation.smartwebview.SmartWebViewRemoteConfigDataSource
import com.ralnotra.presentation.smartwebview.SmartWebViewState
import com.ralnotra.presentation.smartwebview.models.PluginException
import com.ralnotra.presentation.smartwebview.models.PluginType
import com.ralnotra.presentation.smartwebview.plugins.SmartWebViewPlugin
import com.ralnotra.presentation.smartwebview.plugins.location.models.LocationPluginError
import com.ralnotra.presentation.smartwebview.plugins.location.models.LocationPluginResponse
import com.ralnotra.presentation.smartwebview.plugins.models.CommonPluginError
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResult

import io.github.aakira.napier.Napier

/**
 * Plugin to fetch the user location
 */
internal class LocationPlugin(
    private val locationHandler: LocationHandler,
    private val permissionHandler: PermissionHandler,
    private val remoteConfig: SmartWebViewRemoteConfigDataSource,
    override val pluginType: PluginType
) : SmartWebViewPlugin {

    override suspend fun processRequest(
        callbackId: String,
        params: String,
        currentState: SmartWebViewState.SmartWebView
    ): PluginResult {
        // Both catch branches log and still return a result carrying callbackId, so any Exception
        // becomes an answer matched to its request.
        return try {
            val data = fetchLocation()
            PluginResult(
                callbackId = callbackId,
                data = data
            )
        } catch (ex: PluginException) {
            Napier.w("Unknown error in smartwebview plugin: $ex")
            PluginResult(
                callbackId = callbackId,
                error = ex.error
            )
        } catch (ex: Exception) {
            // Any other exception is reported to the web side as the generic unknown error rather
            // than its own details.
            Napier.w("Unknown error in smartwebview plugin: $ex")
            PluginResult(
                callbackId = callbackId,
                error = CommonPluginError.UnknownError()
            )
        }
    }

    /**
     * Returns a filled response, or throws PluginException: locationServiceNotAvailable when any
     * gate fails, locationNotAvailable when no position is obtained.
     */
    internal suspend fun fetchLocation(): LocationPluginResponse {
        // Check if the service is available. The service is checked before the permission.
        if (!locationHandler.isLocationEnabled()) {
            throw PluginException(
                LocationPluginError.locationServiceNotAvailable
            )
        }

        // Check the permission status
        if (!permissionHandler.hasLocationPermission()) {
            throw PluginException(
                LocationPluginError.locationServiceNotAvailable
            )
        }

        // Remote config can withhold location even when the service and permission are available,
        // and the caller sees the same code-100 error.
        if (remoteConfig.isHeaderLocationHidden()) {
            throw PluginException(
                LocationPluginError.locationServiceNotAvailable
            )
        }

        // A null position is the only path to the distinct code 102.
        val location = locationHandler.getDeviceLocation()
            ?: throw PluginException(LocationPluginError.locationNotAvailable)

        // time becomes epoch milliseconds; an instant one second after the epoch yields 1000.
        return LocationPluginResponse(
            latitude = location.latitude,
            longitude = location.longitude,
            speed = location.speed,
            time = location.time.toEpochMilliseconds()
        )
    }
}
