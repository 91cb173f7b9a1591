/*
 * Applies one standard Ktor client setup to an HttpClientConfig. The class is itself a function of
 * that config, so an instance can be passed wherever an HttpClient builder block is expected. Each
 * call installs error mapping, a response validator, header plugins, JSON default headers and
 * retry, and adds the HTTP cache unless a feature toggle turns it off. Constructor values are
 * captured by the plugin config blocks. The caller's configureBlock runs last, after everything
 * here is installed.
 */
package com

import com.ralnotra.core.Environment
import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataPlugin
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.dif.DifAuthHeadersPlugin
import com.ralnotra.lib.networking.utils.dif.DifBaseHeadersPlugin
import com.ralnotra.lib.networking.utils.dif.DifHeaderProvider
import com.ralnotra.lib.networking.utils.dif.DifSigningProvider
import com.ralnotra.lib.networking.utils.gmaluseragent.GmalUserAgentPlugin
import com.ralnotra.lib.networking.utils.location.NetworkLocationProvider
import com.ralnotra.lib.networking.plugins.networkerrors.NetworkErrorMapperPlugin
import com.ralnotra.lib.networking.clients.shouldRetryHttpRequest
import com.ralnotra.lib.networking.utils.defaultMcdHeaders
import com.ralnotra.lib.networking.utils.dif.isIncludedForDif
import com.ralnotra.lib.networking.utils.plexure.DefaultPlexureHeadersPlugin
import com.ralnotra.lib.networking.utils.plexure.PlexureDeviceInfo
import com.ralnotra.lib.networking.utils.plexure.PlexureNetworkErrorInterceptor
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.request.headers
import io.ktor.http.encodedPath
import kotlin.time.Duration.Companion.seconds
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

/**
 * configureBlock is the caller's extra client setup; every other property only feeds the plugin
 * configuration below.
 */
public class HttpClientConfigurator(
    val featureToggles: FeatureToggles,
    val configureBlock: HttpClientConfig<*>.() -> Unit,
    val plexureErrorInterceptor: PlexureNetworkErrorInterceptor,
    val platformConfiguration: PlatformConfiguration,
    val marketStateHolder: MarketStateHolder,
    val akamaiSensorDataProvider: AkamaiSensorDataProvider,
    val difHeaderProvider: DifHeaderProvider,
    val difSigningProvider: DifSigningProvider,
    val environment: Environment,
    val plexureDeviceInfo: PlexureDeviceInfo,
    val networkLocationProvider: NetworkLocationProvider,
    val networkRemoteConfigDataSource: NetworkRemoteConfigDataSource
) : (HttpClientConfig<*>) -> Unit {

    override fun invoke(config: HttpClientConfig<*>) {
        config.install(NetworkErrorMapperPlugin)
        // The validator runs for every response, 2xx or not, because expectSuccess is turned off
        // at the end.
        config.HttpResponseValidator {
            validateResponse { response: HttpResponse ->
                plexureErrorInterceptor.checkBasicResponseErrors(response)
            }
        }
        config.install(GmalUserAgentPlugin) {
            deviceInfo = platformConfiguration.deviceInfo
            marketState = marketStateHolder
        }
        config.install(AkamaiSensorDataPlugin) {
            sensorDataProvider = akamaiSensorDataProvider
            // Requests whose path matches one of these go out without sensor data.
            skipWhen { request ->
                listOf("v3/activities", "v3/advertisements", "authorization/accesstoken", "authorization/activitytokens", "authorization/authorizationcode", "v3/configurations", "v3/geotiles", "v3/consumers/loyaltycards/.*/expiringpoints", "v3/consumers/pointsrequests", "v3/consumers/sendemail", "v3/consumers/serviceidrequest", "v3/consumers/tokens", "v3/loyaltycards", "v3/merchants/.*/nearestvenue", "v3/offers", "v3/offers/.*")
                    .map { Regex(it) }.any { it.containsMatchIn(request.url.encodedPath) }
            }
        }
        config.install(DifBaseHeadersPlugin) {
            difHeaderProvider = this@HttpClientConfigurator.difHeaderProvider
        }
        config.install(DifAuthHeadersPlugin) {
            difSigningProvider = this@HttpClientConfigurator.difSigningProvider
            environment = this@HttpClientConfigurator.environment
            // Auth headers are added only where isIncludedForDif accepts the request's URL and
            // method; the base headers plugin above is given no such filter.
            useWhen { request -> isIncludedForDif(request.url, request.method) }
        }
        config.install(DefaultRequest) {
            header(HttpHeaders.Accept, ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            // DefaultRequest adds these to a request only where that request does not already set
            // the same header itself.
            headers { defaultMcdHeaders(marketStateHolder) }
        }
        config.install(HttpRequestRetry) {
            // Only short waits the server asks for are retried (shouldRetryHttpRequest); a
            // Retry-After header sets the delay.
            retryIf { _, response -> response.shouldRetryHttpRequest() }
            // Whatever delay the exponential backoff computes is capped at 60 000 ms.
            exponentialDelay(maxDelayMs = 60.seconds.inWholeMilliseconds, respectRetryAfterHeader = true)
        }
        // The toggle is read while the config is being built, so flipping it later does not add or
        // remove the cache on clients that already exist.
        if (!featureToggles.isFeatureEnabled(FeatureToggle.DisableHttpCache)) {
            config.install(HttpCache)
        }
        config.install(DefaultPlexureHeadersPlugin) {
            deviceInfo = platformConfiguration.deviceInfo
            plexureDeviceInfo = this@HttpClientConfigurator.plexureDeviceInfo
            networkLocationProvider = this@HttpClientConfigurator.networkLocationProvider
            remoteConfig = networkRemoteConfigDataSource
        }
        // With expectSuccess false, Ktor does not throw on non-2xx statuses itself; such responses
        // are left to the validator installed above.
        config.expectSuccess = false
        // Running last matters: when a plugin is installed again, Ktor chains the new config block
        // after the earlier one, so settings made here override those above.
        configureBlock.invoke(config)
    }
}
