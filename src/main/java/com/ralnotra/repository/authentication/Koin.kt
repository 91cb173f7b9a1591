/*
 * Builds the Koin dependency graph for authentication. The authenticationRepositoryModule pulls in
 * the session module and platformModule, then binds data sources, decoders, two strategies, both
 * repositories and three token providers. Data sources, decoders and the validator are factories,
 * created anew for each injection. Strategies, repositories and providers are singles shared
 * within one Koin application. Each definition runs only when first resolved, so a missing or
 * misnamed dependency fails at that moment, not at declaration.
 */
package com.ralnotra.repository.authentication

import com.ralnotra.lib.networking.utils.AuthorizationTokenProvider
import com.ralnotra.lib.networking.utils.ds.DsTokenProvider
import com.ralnotra.lib.networking.utils.plexure.PlexureTokenProvider
import com.ralnotra.repository.authentication.datasources.RemoteConfigDataSource
import com.ralnotra.repository.authentication.datasources.RemoteConfigDataSourceImpl
import com.ralnotra.repository.authentication.datasources.c3.C3ApiDataSource
import com.ralnotra.repository.authentication.datasources.c3.C3ApiDataSourceImpl
import com.ralnotra.repository.authentication.datasources.c3.C3DsTokenStorageDataSource
import com.ralnotra.repository.authentication.datasources.c3.C3DsTokenStorageDataSourceImpl
import com.ralnotra.repository.authentication.datasources.c3.C3MfaStorageDataSource
import com.ralnotra.repository.authentication.datasources.c3.C3MfaStorageDataSourceImpl
import com.ralnotra.repository.authentication.datasources.ds.DsApiDataSource
import com.ralnotra.repository.authentication.datasources.ds.DsApiDataSourceImpl
import com.ralnotra.repository.authentication.datasources.ds.DsTokenStorageDataSource
import com.ralnotra.repository.authentication.datasources.ds.DsTokenStorageDataSourceImpl
import com.ralnotra.repository.authentication.datasources.plexure.PlexureApiDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureApiDataSourceImpl
import com.ralnotra.repository.authentication.datasources.plexure.PlexureConsumerStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureConsumerStorageDataSourceImpl
import com.ralnotra.repository.authentication.datasources.plexure.PlexureDeviceStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureDeviceStorageDataSourceImpl
import com.ralnotra.repository.authentication.datasources.plexure.PlexureMfaStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureMfaStorageDataSourceImpl
import com.ralnotra.repository.authentication.strategies.C3DsAuthenticationStrategy
import com.ralnotra.repository.authentication.strategies.C3DsAuthenticationStrategyImpl
import com.ralnotra.repository.authentication.strategies.C3PlexureAuthenticationStrategy
import com.ralnotra.repository.authentication.strategies.C3PlexureAuthenticationStrategyImpl
import com.ralnotra.repository.authentication.utils.AuthorizationTokenProviderImpl
import com.ralnotra.repository.authentication.utils.DsTokenProviderImpl
import com.ralnotra.repository.authentication.utils.PlexureTokenProviderImpl
import com.ralnotra.repository.authentication.utils.PlexureTokenResponseDecoder
import com.ralnotra.repository.authentication.utils.PlexureTokenResponseDecoderImpl
import com.ralnotra.repository.authentication.utils.TokenBundleValidator
import com.ralnotra.repository.authentication.utils.TokenBundleValidatorImpl
import com.ralnotra.repository.authentication.utils.c3.C3CodeVerifierBuilder
import com.ralnotra.repository.authentication.utils.c3.C3CodeVerifierBuilderImpl
import com.ralnotra.repository.authentication.utils.c3.C3DsTokenResponseDecoder
import com.ralnotra.repository.authentication.utils.c3.C3DsTokenResponseDecoderImpl
import com.ralnotra.repository.authentication.utils.c3.C3PlexureTokenResponseDecoder
import com.ralnotra.repository.authentication.utils.c3.C3PlexureTokenResponseDecoderImpl
import com.ralnotra.repository.authentication.utils.c3.C3SessionStateHolder
import com.ralnotra.repository.authentication.utils.c3.C3SessionStateHolderImpl
import kotlin.time.Clock
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The C3 session state: one code verifier and session id for the app's lifetime.
 */
val repositoryModule = module {
    // A factory yields a new builder on every resolution, so no two consumers share one.
    factory<C3CodeVerifierBuilder> { C3CodeVerifierBuilderImpl() }
    // Created on first resolution and returned again afterwards; its get() resolves by the type of
    // the constructor's parameter.
    single<C3SessionStateHolder> { C3SessionStateHolderImpl(get()) }
}

/**
 * Plexure tokens come through the unauthenticated Plexure client, DS tokens through the
 * unauthenticated DS client, C3 accounts through the C3 client. The token providers the networking
 * library signs requests with are bound here.
 */
val authenticationRepositoryModule: Module = module {
    // includes merges both modules' bindings here, so loading this module alone also provides the
    // session holder and DeviceIdRepository.
    includes(repositoryModule, platformModule)
    factory<RemoteConfigDataSource> { RemoteConfigDataSourceImpl(get()) }
    factory<PlexureApiDataSource> {
        // Named qualifiers choose among several bound clients and URLs of one type. The strings
        // must match the names used where those values are declared, or resolution fails at
        // runtime.
        PlexureApiDataSourceImpl(get(named("UnauthenticatedPlexureApiClient")), get(named("KoinNames.Api.DifBaseUrl")))
    }
    factory<DsApiDataSource> { DsApiDataSourceImpl(get(named("UnauthenticatedDsApiClient")), get(named("KoinNames.Api.DsBaseUrl"))) }
    // Unlike the other two API data sources, this constructor takes the base URL first and the
    // client second.
    factory<C3ApiDataSource> { C3ApiDataSourceImpl(get(named("KoinNames.Api.C3BaseUrl")), get(named("C3ApiClient"))) }
    factory<PlexureConsumerStorageDataSource> { PlexureConsumerStorageDataSourceImpl(get(), get()) }
    factory<PlexureDeviceStorageDataSource> { PlexureDeviceStorageDataSourceImpl(get(), get()) }
    factory<PlexureMfaStorageDataSource> { PlexureMfaStorageDataSourceImpl(get()) }
    factory<C3DsTokenStorageDataSource> { C3DsTokenStorageDataSourceImpl(get()) }
    factory<C3MfaStorageDataSource> { C3MfaStorageDataSourceImpl(get()) }
    factory<DsTokenStorageDataSource> { DsTokenStorageDataSourceImpl(get()) }
    // Clock.System is passed directly rather than resolved, so in this graph the validator and
    // both decoders below read the real system time.
    factory<TokenBundleValidator> { TokenBundleValidatorImpl(Clock.System) }
    factory<PlexureTokenResponseDecoder> { PlexureTokenResponseDecoderImpl(get()) }
    factory<C3DsTokenResponseDecoder> { C3DsTokenResponseDecoderImpl(Clock.System, get()) }
    factory<C3PlexureTokenResponseDecoder> { C3PlexureTokenResponseDecoderImpl(get(), get(), get(), get(), Clock.System) }
    // Each get() resolves by the type of its constructor parameter, so adding a parameter needs
    // another get().
    single<C3DsAuthenticationStrategy> { C3DsAuthenticationStrategyImpl(get(), get(), get(), get(), get(), get()) }
    single<C3PlexureAuthenticationStrategy> {
        C3PlexureAuthenticationStrategyImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    single<AuthenticationRepository> {
        // Takes eleven resolved dependencies plus the system clock, and as a single every caller
        // gets this same instance.
        AuthenticationRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), Clock.System)
    }
    single<C3AuthenticationRepository> { C3AuthenticationRepositoryImpl(get(), get(), get(), get(), get(), get()) }
    single<PlexureTokenProvider> { PlexureTokenProviderImpl(get(), get()) }
    single<DsTokenProvider> { DsTokenProviderImpl(get()) }
    // The lazy wrapper defers resolving C3AuthenticationRepository until the provider first reads
    // it, so building this provider does not build the repository and its dependencies.
    single<AuthorizationTokenProvider> { AuthorizationTokenProviderImpl(lazy { get<C3AuthenticationRepository>() }, get(), get()) }
}

/**
 * Returns the same module value on every call, carrying the platform and session bindings through
 * includes.
 */
fun getAuthenticationRepositoryInjection(): Module {
    return authenticationRepositoryModule
}
