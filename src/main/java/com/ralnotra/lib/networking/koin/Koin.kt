/*
 * Registers the network library's helpers and HttpClients with Koin, and includes
 * platformNetworkLibInjection so that platform types such as PlatformPlexureDeviceInfo can be
 * resolved. Most bindings are factories, so each lookup builds a new object; GmalUserAgentBuilder
 * is the only single. Each client is bound as HttpClient under its own qualifier from
 * KoinNames.Api. Every client gets API_JSON_HANDLER, and the rest of its arguments are resolved by
 * type with get(), in the order of the builder function's parameters.
 */
package com.ralnotra.lib.networking.koin

import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.json.API_JSON_HANDLER
import com.ralnotra.lib.networking.clients.AppleJsonApiClient
import com.ralnotra.lib.networking.clients.AuthenticatedDsApiClient
import com.ralnotra.lib.networking.clients.AuthenticatedPlexureApiClient
import com.ralnotra.lib.networking.clients.C3ApiClient
import com.ralnotra.lib.networking.clients.GeolocationApiClient
import com.ralnotra.lib.networking.clients.GisGeolocationApiClient
import com.ralnotra.lib.networking.clients.MeApiClient
import com.ralnotra.lib.networking.clients.UnauthenticatedDsApiClient
import com.ralnotra.lib.networking.clients.UnauthenticatedPlexureApiClient
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.HttpResponseBodyParserImpl
import com.ralnotra.lib.networking.utils.c3.C3HeaderProvider
import com.ralnotra.lib.networking.utils.c3.C3HeaderProviderImpl
import com.ralnotra.lib.networking.utils.c3.C3NetworkErrorInterceptor
import com.ralnotra.lib.networking.utils.c3.C3NetworkErrorInterceptorImpl
import com.ralnotra.lib.networking.utils.gmaluseragent.GmalUserAgentBuilder
import com.ralnotra.lib.networking.utils.gmaluseragent.GmalUserAgentBuilderImpl
import com.ralnotra.lib.networking.utils.networkhelper.NetworkConnectivityChecker
import com.ralnotra.lib.networking.utils.networkhelper.NetworkConnectivityCheckerImpl
import com.ralnotra.lib.networking.utils.plexure.PlatformPlexureDeviceInfo
import com.ralnotra.lib.networking.utils.plexure.PlexureDeviceInfo
import com.ralnotra.lib.networking.utils.plexure.PlexureNetworkErrorInterceptor
import com.ralnotra.lib.networking.utils.plexure.PlexureNetworkErrorInterceptorImpl
import io.ktor.client.HttpClient
import kotlinx.datetime.TimeZone
import kotlin.time.Clock
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The API clients, each under its name in KoinNames.Api, and the helpers they are built from.
 */
val networkLibInjection: Module = module {
    // This puts the Android bindings into the same graph that the lookups below resolve from.
    includes(platformNetworkLibInjection)
    factory<HttpResponseBodyParser> { HttpResponseBodyParserImpl() }
    factory<C3NetworkErrorInterceptor> { C3NetworkErrorInterceptorImpl() }
    factory<PlexureNetworkErrorInterceptor> { PlexureNetworkErrorInterceptorImpl(get()) }
    factory<NetworkConnectivityChecker> { NetworkConnectivityCheckerImpl(get()) }
    // Because this is a factory, the system time zone is read again on every lookup. An instance
    // created before a time-zone change keeps the zone it was given.
    factory { PlexureDeviceInfo(get(), get(), Clock.System, TimeZone.currentSystemDefault()) }
    single<GmalUserAgentBuilder> {
        // Because this is a single, the device info and the platform identifier are read once,
        // when the builder is first requested, and reused for every later lookup in the container.
        GmalUserAgentBuilderImpl(get<PlatformConfiguration>().deviceInfo, get<PlatformPlexureDeviceInfo>().getPlatformIdentifier(), get())
    }
    factory<C3HeaderProvider> {
        C3HeaderProviderImpl(get<PlatformConfiguration>().deviceInfo, get(), get(), get(), get(), get(), get())
    }

    factory<HttpClient>(named(KoinNames.Api.UNAUTHENTICATED_PLEXURE_API_CLIENT)) {
        // Twelve lookups fill the parameters after jsonHandler in order. config keeps its empty
        // default, so no extra settings are added.
        UnauthenticatedPlexureApiClient(API_JSON_HANDLER, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<HttpClient>(named(KoinNames.Api.AUTHENTICATED_PLEXURE_API_CLIENT)) {
        // Fourteen lookups, two more than the unauthenticated client: the token provider and the
        // HttpResponseBodyParser, which comes from the factory above.
        AuthenticatedPlexureApiClient(API_JSON_HANDLER, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // The remaining clients follow the same pattern of the JSON handler first, then lookups by
    // type. Since they are factories, each lookup of a named client creates a new HttpClient.
    factory<HttpClient>(named(KoinNames.Api.UNAUTHENTICATED_DS_API_CLIENT)) {
        UnauthenticatedDsApiClient(API_JSON_HANDLER, get(), get(), get(), get(), get(), get(), get())
    }
    factory<HttpClient>(named(KoinNames.Api.AUTHENTICATED_DS_API_CLIENT)) {
        AuthenticatedDsApiClient(API_JSON_HANDLER, get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<HttpClient>(named(KoinNames.Api.APPLE_API_CLIENT)) { AppleJsonApiClient(API_JSON_HANDLER, get(), get()) }
    factory<HttpClient>(named(KoinNames.Api.GEOLOCATION_API_CLIENT)) { GeolocationApiClient(API_JSON_HANDLER, get(), get()) }
    factory<HttpClient>(named(KoinNames.Api.GIS_GEOLOCATION_API_CLIENT)) { GisGeolocationApiClient(API_JSON_HANDLER, get(), get()) }
    factory<HttpClient>(named(KoinNames.Api.ME_API_CLIENT)) { MeApiClient(API_JSON_HANDLER, get(), get(), get(), get(), get()) }
    factory<HttpClient>(named(KoinNames.Api.C3_API_CLIENT)) {
        C3ApiClient(API_JSON_HANDLER, get(), get(), get(), get(), get(), get(), get(), get())
    }
}
