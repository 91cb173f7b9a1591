/*
 * Wires the market picker's repository layer into Koin. It pulls in the platform bindings,
 * registers the data sources, and assembles MarketRepositoryImpl from them. Stateful pieces (the
 * market state holder, the remote sources and the repository) are singletons. The local-storage
 * and remote-config sources are factories, so each injection gets a fresh instance. The remote
 * sources share one unauthenticated HTTP client and base URL, and each reads its own API key by
 * named qualifier.
 */
package com.ralnotra.repository.market

import com.ralnotra.repository.market.datasources.GeoIpRemoteDataSource
import com.ralnotra.repository.market.datasources.GeoIpService
import com.ralnotra.repository.market.datasources.MarketRemoteDataSource
import com.ralnotra.repository.market.datasources.MarketRemoteDataSourceImpl
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.repository.market.datasources.MarketLocalDataSource
import com.ralnotra.repository.market.datasources.MarketLocalDataSourceImpl
import com.ralnotra.repository.market.datasources.MarketRemoteConfigDataSource
import com.ralnotra.repository.market.datasources.MarketRemoteConfigDataSourceImpl
import com.ralnotra.repository.market.datasources.TextDirectionDataSource
import com.ralnotra.repository.market.datasources.TextDirectionDataSourceImpl
import com.ralnotra.repository.market.models.MutableMarketStateHolder
import com.ralnotra.repository.market.models.MutableMarketStateHolderImpl
import com.ralnotra.repository.market.models.SelectedMarketAndLanguageImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

public val marketPickerRepositoryInjection: Module =
    module {
        // platformKoinModule supplies the TextDirectionDataSource that the repository below
        // resolves with get().
        includes(platformKoinModule)
        // factory builds a new instance on every get(), so no state is shared between users of
        // this source.
        factory<MarketRemoteConfigDataSource> { MarketRemoteConfigDataSourceImpl(get()) }
        factory<MarketLocalDataSource> { MarketLocalDataSourceImpl(get()) }
        // One holder: readers of MarketStateHolder see what is set through the mutable type.
        single<MutableMarketStateHolder> { MutableMarketStateHolderImpl(get()) }
        // Resolves to the existing MutableMarketStateHolder instance instead of constructing a
        // second holder.
        single<MarketStateHolder> { get<MutableMarketStateHolder>() }
        single<SelectedMarketAndLanguage> { SelectedMarketAndLanguageImpl(get()) }
        // The base URL and API keys are providers, so each is read at the time of use.
        single {
            // The binding registers this one instance under both the concrete type and the
            // MarketRemoteDataSource interface.
            MarketRemoteDataSourceImpl(
                client = get(named("UnauthenticatedPlexureApiClient")),
                me2BaseUrl = get(named("KoinNames.Api.Me2BaseUrl")),
                me2ApiKey = get(named("KoinNames.Api.LocationApiKey")),
            )
        } bind MarketRemoteDataSource::class
        single {
            // Uses the same client and base URL as the market source but a different API key
            // qualifier.
            GeoIpService(
                client = get(named("UnauthenticatedPlexureApiClient")),
                baseUrl = get(named("KoinNames.Api.Me2BaseUrl")),
                apiKey = get(named("KoinNames.Api.LegacyLocationApiKey")),
            )
        } bind GeoIpRemoteDataSource::class
        single {
            // marketStateHolder resolves to the MutableMarketStateHolder singleton, so selections
            // the repository writes are visible to MarketStateHolder readers. storage gets a fresh
            // MarketLocalDataSource from its factory.
            MarketRepositoryImpl(
                marketDataSource = get(),
                geoIpDataSource = get(),
                marketStateHolder = get(),
                storage = get(),
                textDirectionDataSource = get(),
            )
        } bind MarketRepository::class
    }
