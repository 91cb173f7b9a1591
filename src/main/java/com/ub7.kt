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
import com.ralnotra.lib.networking.utils.networkerrors.NetworkErrorMapperPlugin
import com.ralnotra.lib.networking.utils.plexure.DefaultPlexureHeadersPlugin
import com.ralnotra.lib.networking.utils.plexure.PlexureDeviceInfo
import com.ralnotra.lib.networking.utils.plexure.PlexureNetworkErrorInterceptor
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

/**
 * Function object that configures a Ktor client. Plugins are installed in the order below, and the
 * caller's configureBlock runs last so it can override any of them.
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
        config.HttpResponseValidator {
            validateResponse { response: HttpResponse ->
                plexureErrorInterceptor.validate(response)
            }
        }
        config.install(GmalUserAgentPlugin) {
            // The user-agent header action is assigned only when gmalHeader() returns a value; a
            // null header leaves the plugin's default action in place.
            platformConfiguration.gmalHeader()?.let { header: String ->
                headerAction = {
                    set("gmaluseragent", header)
                }
            }
            // Lambda, so the market key is read when the plugin calls it rather than captured once
            // here.
            getMarketKey = { marketStateHolder.marketKey.value }
        }
        config.install(AkamaiSensorDataPlugin) {
            sensorDataProvider = akamaiSensorDataProvider
        }
        config.install(DifBaseHeadersPlugin) {
            difHeaderProvider = { this@HttpClientConfigurator.difHeaderProvider.getExtraHeaders() }
        }
        config.install(DifAuthHeadersPlugin) {
            signingProvider = { request: HttpRequestBuilder ->
                if (request.url.host == RequestLoggerData.gmalUrl) {
                    difSigningProvider.getGmalProvider().invoke(request)
                } else {
                    difSigningProvider.getMophidProvider(environment).invoke(request)
                }
            }
        }
        config.install(DefaultRequest) {
            header(HttpHeaders.Accept, ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            // A blank market key sends no mcd_market header at all, rather than an empty one.
            val marketKey: String = marketStateHolder.marketKey.value
            if (marketKey.isNotBlank()) {
                header("mcd_market", marketKey)
            }
        }
        config.install(HttpRequestRetry) {
            // Retries also cover timeouts, so a timed-out request may be sent more than once.
            retryOnException(retryOnTimeout = true)
        }
        // The response cache is on unless the DisableHttpCache toggle is enabled.
        if (!featureToggles.isFeatureEnabled(FeatureToggle.DisableHttpCache)) {
            config.install(HttpCache)
        }
        config.install(DefaultPlexureHeadersPlugin) {
            // A new factory is built on each call, so the headers reflect current device, location
            // and remote config values.
            headerProvider = {
                PlexureHeaderFactory(
                    platformConfiguration = platformConfiguration,
                    deviceInfo = plexureDeviceInfo,
                    locationProvider = networkLocationProvider,
                    remoteConfig = networkRemoteConfigDataSource
                ).headers()
            }
        }
        // Non-2xx responses do not throw by default; they reach the validator and error mapper
        // installed above. This is set before configureBlock, so that block can still change it.
        config.expectSuccess = false
        configureBlock.invoke(config)
    }
}
