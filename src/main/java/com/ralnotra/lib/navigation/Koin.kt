package com.ralnotra.lib.navigation

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

private val navigationLibModule = module {
    // A single shared instance whose serializer Koin supplies, injectable as KmmRouteBuilder.
    singleOf(::KmmRouteBuilderImpl) {
        bind<KmmRouteBuilder>()
    }
}

fun getNavigationLibInjection(): Module = navigationLibModule
