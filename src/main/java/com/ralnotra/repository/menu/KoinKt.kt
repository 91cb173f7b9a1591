package com.ralnotra.repository.menu

import org.koin.core.module.Module
import org.koin.dsl.module

val menuRepositoryInjection: Module =
    module {
        // A single instance, so every caller shares the same cached menu lists.
        single<MenuRepository> {
            MenuRepositoryImpl(
                remoteConfig = get(),
                linkMapper = get(),
                kmmRouteBuilder = get(),
            )
        }
    }
