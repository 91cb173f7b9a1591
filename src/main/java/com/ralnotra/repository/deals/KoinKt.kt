@file:JvmName("KoinKt")

package com.ralnotra.repository.deals

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * This is built once when the file is initialized, so every caller of getDealsRepositoryInjection
 * receives the same module.
 */
private val dealsRepositoryModule =
    module {
        single<DealsRepository> {
            // Each get() resolves by parameter type. dealsCacheDuration needs a definition
            // registered under the CACHE_DURATION_OFFER qualifier. A missing definition fails when
            // the singleton is first created.
            DealsRepositoryImpl(
                dealsApi = get(),
                settingsRepository = get(),
                schedulersProvider = get(),
                applicationContext = get(),
                configurationManager = get(),
                usersRepository = get(),
                dealsCustomLoyaltyInterface = get(),
                dealsOfferManager = get(),
                dealsCacheDuration = get(named(CACHE_DURATION_OFFER)),
                logger = get(),
            )
        }
    }

fun getDealsRepositoryInjection(): Module = dealsRepositoryModule
