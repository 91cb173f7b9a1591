package com.ralnotra.repository.c3deals

import com.ralnotra.repository.c3deals.datasources.C3LoyaltyDataSource
import com.ralnotra.repository.c3deals.datasources.C3LoyaltyDataSourceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

private val module = module {
    single<C3LoyaltyDataSource> { C3LoyaltyDataSourceImpl() }

    single<MutableC3PointsStateHolder> { C3PointsStateHolderImpl(get()) }
    // Both bindings resolve to one instance, so readers see points retained through the mutable
    // binding.
    single<C3PointsStateHolder> { get<MutableC3PointsStateHolder>() }

    single<C3DealstackRepository> { C3DealstackRepositoryImpl(get()) }
}

fun getC3DealsRepositoryInjection(): Module {
    return module
}
