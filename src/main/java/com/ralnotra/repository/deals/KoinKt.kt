/*
 * Builds the Koin module that wires the deals data sources, the offer builder and the repository.
 * Data sources and the builder are factories, so a new instance is made on each lookup. The
 * repository is a single whose constructor pulls them once, so those instances live as long as
 * that single. Named qualifiers are plain strings and must match the names under which the clients
 * and URLs are registered, or resolution fails at runtime.
 */
@file:JvmName("KoinKt")

package com.ralnotra.repository.deals

import com.ralnotra.repository.deals.datasources.CampaignRemoteConfigDataSource
import com.ralnotra.repository.deals.datasources.CampaignRemoteConfigDataSourceImpl
import com.ralnotra.repository.deals.datasources.DealsBurnLoyaltyPointsDataSource
import com.ralnotra.repository.deals.datasources.DealsBurnLoyaltyPointsDataSourceImpl
import com.ralnotra.repository.deals.datasources.DealsClosestRestaurantDataSource
import com.ralnotra.repository.deals.datasources.DealsClosestRestaurantDataSourceImpl
import com.ralnotra.repository.deals.datasources.DealsConsumerDataSource
import com.ralnotra.repository.deals.datasources.DealsConsumerDataSourceImpl
import com.ralnotra.repository.deals.datasources.DealsLoyaltyDataSource
import com.ralnotra.repository.deals.datasources.DealsLoyaltyDataSourceImpl
import com.ralnotra.repository.deals.datasources.DealsOffersDataSource
import com.ralnotra.repository.deals.datasources.DealsOffersDataSourceImpl
import com.ralnotra.repository.deals.datasources.DealsRemoteConfigDataSource
import com.ralnotra.repository.deals.datasources.DealsRemoteConfigDataSourceImpl
import com.ralnotra.repository.deals.datasources.DealsSharedStorageDataSource
import com.ralnotra.repository.deals.datasources.DealsSharedStorageDataSourceImpl
import com.ralnotra.repository.deals.datasources.DealsTimeDataSource
import com.ralnotra.repository.deals.datasources.DealsTimeDataSourceImpl
import com.ralnotra.repository.deals.datasources.PlatformRemoteConfigDataSourceKeys
import com.ralnotra.repository.deals.datasources.PlatformRemoteConfigDataSourceKeysImpl
import com.ralnotra.repository.deals.utils.DealsOfferBuilder
import com.ralnotra.repository.deals.utils.DealsOfferBuilderImpl
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The deals data sources reach Plexure through the authenticated client and the DIF base URL; the
 * server time and points burning go through ME1/ME2.
 */
val dealsRepositoryModule =
    module {
        // PlatformRemoteConfigDataSourceKeysImpl is used without parentheses, so this factory
        // hands back the same object every time.
        factory<PlatformRemoteConfigDataSourceKeys> { PlatformRemoteConfigDataSourceKeysImpl }
        factory<DealsRemoteConfigDataSource> { DealsRemoteConfigDataSourceImpl(get(), get()) }
        factory<CampaignRemoteConfigDataSource> { CampaignRemoteConfigDataSourceImpl(get()) }
        factory<DealsSharedStorageDataSource> { DealsSharedStorageDataSourceImpl(get()) }
        // Each get() resolves by the constructor parameter's type; only the named ones select a
        // specific client or URL.
        factory<DealsOffersDataSource> {
            DealsOffersDataSourceImpl(get(named("AuthenticatedPlexureApiClient")), get(named("KoinNames.Api.DifBaseUrl")))
        }
        factory<DealsLoyaltyDataSource> {
            DealsLoyaltyDataSourceImpl(get(named("AuthenticatedPlexureApiClient")), get(named("KoinNames.Api.DifBaseUrl")))
        }
        factory<DealsConsumerDataSource> {
            // Takes a third, unqualified dependency beyond the shared client and DIF URL.
            DealsConsumerDataSourceImpl(get(named("AuthenticatedPlexureApiClient")), get(named("KoinNames.Api.DifBaseUrl")), get())
        }
        factory<DealsClosestRestaurantDataSource> {
            DealsClosestRestaurantDataSourceImpl(get(named("AuthenticatedPlexureApiClient")), get(named("KoinNames.Api.DifBaseUrl")))
        }
        factory<DealsBurnLoyaltyPointsDataSource> {
            DealsBurnLoyaltyPointsDataSourceImpl(get(named("AuthenticatedPlexureApiClient")), get(named("KoinNames.Api.Me1BaseUrl")))
        }
        // Needs both ME1 and ME2 URLs plus the user API key, then two more dependencies resolved
        // by type.
        factory<DealsTimeDataSource> {
            DealsTimeDataSourceImpl(
                get(named("AuthenticatedPlexureApiClient")),
                get(named("KoinNames.Api.Me1BaseUrl")),
                get(named("KoinNames.Api.Me2BaseUrl")),
                get(named("KoinNames.Api.UserApiKey")),
                get(),
                get(),
            )
        }
        // Clock.System is passed directly rather than resolved from Koin, so no module binding can
        // replace this clock.
        factory<DealsOfferBuilder> { DealsOfferBuilderImpl(get(), Clock.System) }
        // The nineteen constructor arguments are positional, so their order must follow
        // DealsRepositoryImpl's parameters. TimeZone.currentSystemDefault() is read only once,
        // when this single is created, so this instance does not see a later change to the device
        // time zone.
        single<DealsRepository> {
            DealsRepositoryImpl(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                Clock.System, get(), TimeZone.currentSystemDefault(), get(), get(),
            )
        }
    }

/**
 * Returns the same module value on every call.
 */
fun getDealsRepositoryInjection(): Module = dealsRepositoryModule
