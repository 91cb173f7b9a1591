package com.ralnotra.repository.advertisement

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val advertisementRepositoryInjection: Module = module {
    // There is one shared instance, which resolves only under the AdvertisementRepository type.
    singleOf(::AdvertisementRepositoryImpl) bind AdvertisementRepository::class
}
