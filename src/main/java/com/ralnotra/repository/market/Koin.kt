package com.ralnotra.repository.market

import com.ralnotra.repository.market.datasources.GeoIpRemoteDataSource
import com.ralnotra.repository.market.datasources.GeoIpRemoteDataSourceImpl
import com.ralnotra.repository.market.datasources.MarketRemoteDataSource
import com.ralnotra.repository.market.datasources.MarketRemoteDataSourceImpl
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each binding is a single, so the repository and its in-memory market and location caches are
 * shared by every caller.
 */
public val marketPickerRepositoryInjection: Module =
    module {
        single {
            // The market base path comes from the build-time BuildKonfig values.
            val marketBaseUrl = get<BuildKonfig>().marketBasePath
            MarketRemoteDataSourceImpl(
                marketBasePath = marketBaseUrl,
                httpClientEngine = get(),
                uuidProvider = get(),
                signer = get(),
            )
        } bind MarketRemoteDataSource::class
        single {
            GeoIpRemoteDataSourceImpl(
                geoIpServiceBasePath = get<BuildKonfig>().geoIpServiceUrl,
                httpClientEngine = get(),
            )
        } bind GeoIpRemoteDataSource::class
        // The state holder, storage and text direction source are resolved from other modules.
        single {
            MarketRepositoryImpl(
                marketDataSource = get(),
                geoIpDataSource = get(),
                marketStateHolder = get(),
                storage = get(),
                textDirectionDataSource = get(),
            )
        } bind MarketRepository::class
    }
