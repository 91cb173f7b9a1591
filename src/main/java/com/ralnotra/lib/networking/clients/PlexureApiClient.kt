/*
 * Builds the Ktor clients for the Plexure API and decides when a failed response may be retried.
 * UnauthenticatedPlexureApiClient passes its dependencies and the caller's config block to an
 * HttpClientConfigurator, and wraps the result in a JsonApiClient. AuthenticatedPlexureApiClient
 * takes that same path with one change: its config block also installs PlexureAuthentication,
 * which is told to skip requests whose path matches the exclusion list at the bottom.
 * shouldRetryHttpRequest uses only the response status and its retryInSeconds value.
 */
package com.ralnotra.lib.networking.clients

import com.HttpClientConfigurator
import com.ralnotra.core.Environment
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.dif.DifHeaderProvider
import com.ralnotra.lib.networking.utils.dif.DifSigningProvider
import com.ralnotra.lib.networking.utils.retryInSeconds
import com.ralnotra.lib.networking.utils.location.NetworkLocationProvider
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import com.ralnotra.lib.networking.utils.plexure.PlexureDeviceInfo
import com.ralnotra.lib.networking.utils.plexure.PlexureAuthentication
import com.ralnotra.lib.networking.utils.plexure.PlexureNetworkErrorInterceptor
import com.ralnotra.lib.networking.utils.plexure.PlexureTokenProvider
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import kotlinx.serialization.json.Json

/**
 * Takes every parameter of UnauthenticatedPlexureApiClient, plus the token provider and body
 * parser that the authentication plugin needs. The shared dependencies are only forwarded, so both
 * clients get the same base setup.
 */
fun AuthenticatedPlexureApiClient(
        jsonHandler: Json,
        logger: CrashlyticsLoggingPluginBuilder,
        platformConfiguration: PlatformConfiguration,
        marketState: MarketStateHolder,
        akamaiSensorDataProvider: AkamaiSensorDataProvider,
        headerProvider: DifHeaderProvider,
        signingProvider: DifSigningProvider,
        plexureTokenProvider: PlexureTokenProvider,
        featureToggles: FeatureToggles,
        plexureDeviceInfo: PlexureDeviceInfo,
        networkLocationProvider: NetworkLocationProvider,
        networkErrorInterceptor: PlexureNetworkErrorInterceptor,
        environment: Environment,
        remoteConfig: NetworkRemoteConfigDataSource,
        httpResponseBodyParser: HttpResponseBodyParser,
        config: (HttpClientConfig<*>) -> Unit = {}
): HttpClient = UnauthenticatedPlexureApiClient(
        jsonHandler,
        logger,
        platformConfiguration,
        marketState,
        akamaiSensorDataProvider,
        headerProvider,
        signingProvider,
        featureToggles,
        plexureDeviceInfo,
        networkLocationProvider,
        networkErrorInterceptor,
        environment,
        remoteConfig,
        {
            // The caller's block runs first on the same HttpClientConfig, and the plugin is
            // installed after it, so this client is the caller's configuration plus
            // PlexureAuthentication.
            config(it)
            it.install(PlexureAuthentication) {
                this.plexureTokenProvider = plexureTokenProvider
                this.httpResponseBodyParser = httpResponseBodyParser
                // The predicate gets the request's URL builder; a path such as
                // /authorization/accesstoken matches the list and so is marked to be skipped.
                skipWhen { request -> request.url.isExcludedForAuthentication() }
            }
        }
)

/**
 * Adds no plugin of its own. The config block, empty by default, goes straight to
 * HttpClientConfigurator with the other dependencies, and JsonApiClient receives the toggles, the
 * logger and the Json instance alongside that configurator.
 */
fun UnauthenticatedPlexureApiClient(
        jsonHandler: Json,
        logger: CrashlyticsLoggingPluginBuilder,
        platformConfiguration: PlatformConfiguration,
        marketState: MarketStateHolder,
        akamaiSensorDataProvider: AkamaiSensorDataProvider,
        headerProvider: DifHeaderProvider,
        signingProvider: DifSigningProvider,
        featureToggles: FeatureToggles,
        plexureDeviceInfo: PlexureDeviceInfo,
        networkLocationProvider: NetworkLocationProvider,
        networkErrorInterceptor: PlexureNetworkErrorInterceptor,
        environment: Environment,
        remoteConfig: NetworkRemoteConfigDataSource,
        config: (HttpClientConfig<*>) -> Unit = {}
): HttpClient = JsonApiClient(
        featureToggles,
        logger,
        jsonHandler,
        HttpClientConfigurator(
                featureToggles,
                config,
                networkErrorInterceptor,
                platformConfiguration,
                marketState,
                akamaiSensorDataProvider,
                headerProvider,
                signingProvider,
                environment,
                plexureDeviceInfo,
                networkLocationProvider,
                remoteConfig
        )
)

fun HttpResponse.shouldRetryHttpRequest(): Boolean {
    // Only 429 and the whole 5xx range qualify; any other status gives false whatever the delay
    // is.
    val isGoodPlexureError = status == HttpStatusCode.TooManyRequests || status.value in 500..599
    val retryInSeconds = this.retryInSeconds
    // The delay must also be above zero and at most 2. For example, 503 with 2 gives true, 503
    // with 3 gives false, 429 with 0 gives false, and 404 with 1 gives false.
    return isGoodPlexureError
            && retryInSeconds > 0
            && retryInSeconds <= 2
}

/**
 * Requests that go out without Plexure tokens. The match is unanchored, so "v3/configurations"
 * also excludes "/x/v3/configurations/extra".
 */
private fun URLBuilder.isExcludedForAuthentication(): Boolean =
    listOf(
        "v3/configurations",
        "v3/deviceregistration",
        "authorization/accesstoken",
        "api/locationfinder/v1/client/location/info",
        "api/locationfinder/v2/restaurants",
        "api/config/v1/locations",
    ).map { Regex(it) }.any { it.containsMatchIn(encodedPath) }
