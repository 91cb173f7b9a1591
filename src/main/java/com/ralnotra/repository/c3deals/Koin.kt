/*
 * Builds the Koin module that wires the loyalty and remote-config data sources, the points state
 * holder and both repositories, and getC3DealsRepositoryInjection hands it out.
 */
package com.ralnotra.repository.c3deals

import com.ralnotra.repository.c3deals.datasources.C3DealsRemoteConfigDataSource
import com.ralnotra.repository.c3deals.datasources.C3DealsRemoteConfigDataSourceImpl
import com.ralnotra.repository.c3deals.datasources.C3LoyaltyDataSource
import com.ralnotra.repository.c3deals.datasources.C3LoyaltyDataSourceImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val module = module {
    // Named qualifiers pick the base URL and API client among other bindings of the same types.
    single<C3LoyaltyDataSource> { C3LoyaltyDataSourceImpl(get(named("KoinNames.Api.C3BaseUrl")), get(named("C3ApiClient"))) }
    // Factory scope creates a new instance on each resolution.
    factory<C3DealsRemoteConfigDataSource> { C3DealsRemoteConfigDataSourceImpl(get()) }

    single<MutableC3PointsStateHolder> { C3PointsStateHolderImpl(get()) }
    // Resolves to the same singleton as the mutable binding, so readers see state written through
    // MutableC3PointsStateHolder.
    single<C3PointsStateHolder> { get<MutableC3PointsStateHolder>() }

    single<C3DealstackRepository> { C3DealstackRepositoryImpl(get()) }
    single<C3DealsRepository> { C3DealsRepositoryImpl(get(), get()) }
}

fun getC3DealsRepositoryInjection(): Module {
    return module
}
