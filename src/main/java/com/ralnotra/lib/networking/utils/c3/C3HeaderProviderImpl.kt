/*
 * Builds the values of outgoing request headers on demand and resolves a requested set of them at
 * the same time. appendHeaders gets a fresh registry from headersRegistry for each call. The
 * registry maps each C3Header to a suspend lambda that reads device, market, location, token or
 * sensor state from the injected sources. Each requested header runs in its own async child with
 * its own timeout, and a failure or timeout gives a null value for that header instead of failing
 * the whole batch. Only the keys of the request map choose headers; its Boolean values are not
 * read here.
 */
package com.ralnotra.lib.networking.utils.c3

import app.mcdonalds.renridex.api.C3Header
import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.market.models.BackendProvider
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.models.Token
import com.ralnotra.lib.networking.utils.AuthorizationTokenProvider
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.gmaluseragent.GmalUserAgentBuilderImpl
import com.ralnotra.lib.networking.utils.location.NetworkLocationProvider
import com.ralnotra.lib.networking.utils.plexure.PlexureDeviceInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Apart from the user agent builder, nothing is cached, so every value is read from its source
 * again each time appendHeaders runs.
 */
@OptIn(ExperimentalUuidApi::class)
class C3HeaderProviderImpl(
    private val deviceInfo: DeviceInfo,
    private val networkLocationProvider: NetworkLocationProvider,
    private val remoteConfig: NetworkRemoteConfigDataSource,
    private val marketStateHolder: MarketStateHolder,
    private val plexureDeviceInfo: PlexureDeviceInfo,
    private val authorizationTokenProvider: AuthorizationTokenProvider,
    private val akamaiSensorDataProvider: AkamaiSensorDataProvider,
) : C3HeaderProvider {

    /**
     * Created once at construction and reused; the UserAgent header is whatever its toString
     * returns at call time.
     */
    private val userAgentBuilder = GmalUserAgentBuilderImpl(
        deviceInfo,
        plexureDeviceInfo.platformIdentifier,
        marketStateHolder
    )

    object Consts {
        // The limit applies to each header on its own, and headers resolve in parallel, so one
        // call waits about 20 s at most when no lambda ignores cancellation.
        const val HEADER_TIMEOUT_SECONDS = 20L
        // 20 * 1000 = 20000 ms, the unit withTimeout expects.
        const val HEADER_TIMEOUT_MS = HEADER_TIMEOUT_SECONDS * 1000
    }

    /**
     * coroutineScope returns only after every child finishes, and the result keeps the iteration
     * order of requestHeaders because map runs before awaitAll.
     */
    override suspend fun appendHeaders(
        requestHeaders: Map<C3Header, Boolean>,
        uuid: Uuid
    ): List<Pair<C3Header, String?>> = coroutineScope {
        // Built per call so the CorrelationId and Uuid lambdas capture this call's uuid.
        val registry = headersRegistry(uuid)

        // A header that has no registry entry yields null through ?.invoke instead of throwing.
        val taskTemplate: suspend (C3Header) -> Pair<C3Header, String?> = { header: C3Header ->
            header to registry[header]?.invoke()
        }

        requestHeaders.map { entry ->
            this@coroutineScope.async {
                runCatching {
                    // On timeout, withTimeout throws TimeoutCancellationException, and runCatching
                    // catches it along with any other exception.
                    withTimeout(Consts.HEADER_TIMEOUT_MS) {
                        taskTemplate(entry.key)
                    }
                }.getOrElse {
                    // For example, a token fetch that throws gives (Authorization, null), and the
                    // caller then leaves that header out.
                    entry.key to null
                }
            }
        }.awaitAll()
    }

    /**
     * The lambdas are lazy: no source is touched until appendHeaders invokes the entry for a
     * requested header.
     */
    fun headersRegistry(uuid: Uuid): Map<C3Header, suspend () -> String?> {
        return mapOf<C3Header, suspend () -> String?>(        // Application metadata
            C3Header.ClientId to { deviceInfo.bundleId },
            C3Header.CorrelationId to { uuid.toString() },
            C3Header.SourceApp to { authorizationTokenProvider.backendProvider.toHeader() },
            C3Header.MarketId to { marketStateHolder.selectedMarket.marketId },
            C3Header.Uuid to { uuid.toString() },
            C3Header.AcceptLanguage to { marketStateHolder.selectedLanguageIdISOFormat },

            // Device metadata
            C3Header.Os to { plexureDeviceInfo.platformIdentifier },
            C3Header.OsVersion to { deviceInfo.osVersion },
            C3Header.DeviceModel to { deviceInfo.deviceModel },
            C3Header.DeviceScreenResolution to { deviceInfo.screenResolution },
            C3Header.MobileOperator to { deviceInfo.mobileOperator },
            C3Header.AppVersion to { deviceInfo.appVersion },
            C3Header.NetworkType to { plexureDeviceInfo.networkType },
            C3Header.UtcOffset to { plexureDeviceInfo.deviceUtcOffset },
            C3Header.DeviceId to { plexureDeviceInfo.deviceId },
            C3Header.DeviceRawId to { plexureDeviceInfo.rawDeviceId },
            C3Header.TimezoneId to { plexureDeviceInfo.timeZoneId },

            // Location metadata
            C3Header.LocationLatitude to {
                // Each location lambda checks remote config and fetches the location on its own,
                // so asking for all three location headers calls getDeviceLocation three times at
                // once.
                if (isHeaderLocationHidden()) null else networkLocationProvider.getDeviceLocation()?.latitude?.toString()
            },
            C3Header.LocationLongitude to {
                if (isHeaderLocationHidden()) null else networkLocationProvider.getDeviceLocation()?.longitude?.toString()
            },
            C3Header.LocationAccuracy to {
                if (isHeaderLocationHidden()) null else networkLocationProvider.getDeviceLocation()?.accuracy?.toString()
            },

            // User agent
            C3Header.UserAgent to { userAgentBuilder.toString() },

            // Authorization headers
            C3Header.Authorization to {
                // Token chosen by backendProvider, rendered as "type jwt", for example type Bearer
                // and jwt abc give "Bearer abc".
                currentAccessToken()?.toTokenString()
            },
            C3Header.AccessToken to { currentAccessToken()?.jwtString },
            C3Header.ActivityToken to {
                // Always asks getPlexureActivityToken, whatever backendProvider is set.
                authorizationTokenProvider.getPlexureActivityToken()?.toTokenString()
            },

            // Plexure merchant and Akamai sensor data
            C3Header.CurrentMerchantId to { plexureDeviceInfo.merchantId?.toString() },
            C3Header.AkamaiSensorData to { akamaiSensorDataProvider.sensorData },
        )
    }

    /**
     * Read on every call, so a remote config change affects the next header resolution.
     */
    fun isHeaderLocationHidden(): Boolean {
        return remoteConfig.isHeaderLocationHidden
    }

    /**
     * Exhaustive when: a new BackendProvider case will not compile until it gets a source-app
     * string here.
     */
    private fun BackendProvider.toHeader(): String = when (this) {
        BackendProvider.Plexure -> "GMAL"
        BackendProvider.DS -> "GMA"
    }

    /**
     * The access token of the market's backend: DS or Plexure.
     */
    private suspend fun currentAccessToken(): Token? = when (authorizationTokenProvider.backendProvider) {
        BackendProvider.DS -> authorizationTokenProvider.getDsAuthorizationToken()
        BackendProvider.Plexure -> authorizationTokenProvider.getPlexureAccessToken()
    }

    /**
     * The type and the JWT are joined by a single space.
     */
    private fun Token.toTokenString(): String = "$type $jwtString"
}
