/*
 * Builds the Ktor clients for the GMAL API. The unauthenticated builder starts from a JSON client
 * and layers on response validation, error mapping, a user agent, Akamai sensor data, DIF base and
 * signing headers, default market headers, HTTP caching and Plexure device headers. The
 * authenticated builder reuses it and passes a block that installs token authentication. In both
 * builders the caller's `config` block runs after their own setup. Two private URL matchers
 * compare regexes with the encoded path to decide which requests skip Akamai data or
 * authentication.
 */
package com.ralnotra.lib.networking.clients

import com.DebugFlags
import com.DifEnvironment
import com.LocationHandler
import com.MarketState
import com.PlatformConfiguration
import com.ralnotra.lib.networking.plugins.akamai.AkamaiSensorDataPlugin
import com.ralnotra.lib.networking.plugins.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.plugins.authentication.PlexureAuthentication
import com.ralnotra.lib.networking.plugins.authentication.TokenProvider
import com.ralnotra.lib.networking.plugins.dif.DifAuthHeadersPlugin
import com.ralnotra.lib.networking.plugins.dif.DifBaseHeadersPlugin
import com.ralnotra.lib.networking.plugins.dif.DifHeaderProvider
import com.ralnotra.lib.networking.plugins.dif.DifSigningProvider
import com.ralnotra.lib.networking.plugins.gmaluseragent.GmalUserAgentPlugin
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import com.ralnotra.lib.networking.plugins.networkerrors.NetworkErrorInterceptor
import com.ralnotra.lib.networking.plugins.networkerrors.NetworkErrorMapperPlugin
import com.ralnotra.lib.networking.plugins.plexure.DefaultPlexureHeadersPlugin
import com.ralnotra.lib.networking.plugins.plexure.PlexureDeviceInfo
import com.ralnotra.lib.networking.utils.defaultMcdHeaders
import com.ralnotra.lib.networking.utils.isIncludedForDif

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.request.headers
import io.ktor.http.URLBuilder

import kotlinx.serialization.json.Json

public fun UnauthenticatedGmalApiClient(
    jsonHandler: Json,
    logger: CrashlyticsLoggingPluginBuilder,
    platformConfiguration: PlatformConfiguration,
    marketState: MarketState,
    akamaiSensorDataProvider: AkamaiSensorDataProvider,
    headerProvider: DifHeaderProvider,
    signingProvider: DifSigningProvider,
    debugFlags: DebugFlags,
    plexureDeviceInfo: PlexureDeviceInfo,
    locationHandler: LocationHandler,
    networkErrorInterceptor: NetworkErrorInterceptor,
    environment: DifEnvironment,
    config: HttpClientConfig<*>.() -> Unit = {},
): HttpClient =
    JsonApiClient(logger, jsonHandler) {
        // Every response goes through `checkBasicResponseErrors`. Because `expectSuccess` is false
        // below, Ktor's default non-2xx exception does not fire, so this interceptor decides which
        // responses count as errors.
        HttpResponseValidator {
            validateResponse(networkErrorInterceptor::checkBasicResponseErrors)
        }
        install(NetworkErrorMapperPlugin.Plugin)

        install(GmalUserAgentPlugin.Plugin) {
            deviceInfo = platformConfiguration.deviceInfo
            this.marketState = marketState
        }

        install(AkamaiSensorDataPlugin.Plugin) {
            sensorDataProvider = akamaiSensorDataProvider
            // A request is skipped when any exclusion pattern matches part of its path. For
            // example, "/v3/offers/12" contains "v3/offers", so that request gets no sensor data.
            skipWhen { it.url.isExcludedForAkamai() }
        }

        install(DifBaseHeadersPlugin.Plugin) {
            difHeaderProvider = headerProvider
        }
        install(DifAuthHeadersPlugin.Plugin) {
            difSigningProvider = signingProvider
            this.environment = environment
            // Signing headers are added only when `isIncludedForDif` accepts the request's URL and
            // method. The base headers above apply to every request.
            useWhen { it.url.isIncludedForDif(it.method) }
        }

        install(DefaultRequest) {
            headers {
                // `DefaultRequest` merges these market-dependent headers into every request built
                // by this client.
                defaultMcdHeaders(marketState)
            }
        }

        install(HttpCache)

        install(DefaultPlexureHeadersPlugin.Plugin) {
            deviceInfo = platformConfiguration.deviceInfo
            this.plexureDeviceInfo = plexureDeviceInfo
            this.locationHandler = locationHandler
        }

        // Turning this off leaves non-2xx statuses to the validator and error mapper installed
        // above.
        expectSuccess = false

        // The caller's block runs after every install above. The authenticated builder relies on
        // this to add its plugin last.
        config()
    }

public fun AuthenticatedGmalApiClient(
    jsonHandler: Json,
    logger: CrashlyticsLoggingPluginBuilder,
    platformConfiguration: PlatformConfiguration,
    marketState: MarketState,
    akamaiSensorDataProvider: AkamaiSensorDataProvider,
    headerProvider: DifHeaderProvider,
    signingProvider: DifSigningProvider,
    tokenProvider: TokenProvider,
    debugFlags: DebugFlags,
    plexureDeviceInfo: PlexureDeviceInfo,
    locationHandler: LocationHandler,
    networkErrorInterceptor: NetworkErrorInterceptor,
    environment: DifEnvironment,
    config: HttpClientConfig<*>.() -> Unit = {},
): HttpClient =
    UnauthenticatedGmalApiClient(
        jsonHandler,
        logger,
        platformConfiguration,
        marketState,
        akamaiSensorDataProvider,
        headerProvider,
        signingProvider,
        debugFlags,
        plexureDeviceInfo,
        locationHandler,
        networkErrorInterceptor,
        environment
    ) {
        // Because this block arrives as the base builder's `config`, token authentication is
        // installed after all the base plugins.
        install(PlexureAuthentication.Plugin) {
            this.tokenProvider = tokenProvider
            // Requests whose path matches an authentication exclusion are sent without a token.
            skipWhen { it.url.isExcludedForAuthentication() }
        }
        // The caller's own block runs after the authentication plugin is installed.
        config()
    }

/**
 * The patterns are unanchored, so each one matches anywhere inside the path. ".*" spans any
 * characters, slashes included. The list is rebuilt into Regex objects on every call.
 */
private fun URLBuilder.isExcludedForAkamai(): Boolean {
    val dynamicEndpointsMatcher = listOf(
        "v3/activities",
        "v3/advertisements",
        "authorization/accesstoken",
        "authorization/activitytokens",
        "authorization/authorizationcode",
        "v3/configurations",
        "v3/geotiles",

        "v3/consumers/loyaltycards/.*/expiringpoints",
        "v3/consumers/loyaltycards/.*/expiringpoints",
        "v3/consumers/pointsrequests",
        "v3/consumers/sendemail",
        "v3/consumers/serviceidrequest",
        "v3/consumers/tokens",

        "v3/loyaltycards",
        "v3/merchants/.*/nearestvenue",

        // Offers
        "v3/offers",
        "v3/offers/.*",
        "v3/offers/.*/termsandconditions",
    ).map { Regex(it) }
    // `encodedPath` excludes the query string. For example,
    // "/v3/consumers/loyaltycards/7/expiringpoints" matches the loyalty-card pattern and returns
    // true.
    return dynamicEndpointsMatcher.any { it.containsMatchIn(encodedPath) }
}

/**
 * Requests that skip the authentication plugin.
 */
private fun URLBuilder.isExcludedForAuthentication(): Boolean {
    // These are matched as substrings, like the Akamai list. For example,
    // "/api/locationfinder/v2/restaurants/near" matches the restaurants pattern and skips
    // authentication.
    val urlPatterns = listOf(
        "v3/configurations",
        "v3/deviceregistration",
        "authorization/accesstoken",
        "api/locationfinder/v1/client/location/info",
        "api/locationfinder/v2/restaurants",
        "api/config/v1/locations",
    ).map { Regex(it) }
    // A single matching pattern is enough to return true.
    return urlPatterns.any { it.containsMatchIn(encodedPath) }
}
