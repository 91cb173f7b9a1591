package com.ralnotra.presentation.mop

import org.koin.core.module.Module
import org.koin.dsl.module

fun getMopInjection(): Module = mopModule

private val mopModule = module {
    // Single: Koin builds one MopUseCaseImpl on first request and shares it. Each get() must
    // resolve, or creation fails.
    single<MopUseCase> {
        MopUseCaseImpl(
            connectivityHandler = get(),
            appProps = get(),
            dropsGameService = get(),
            userDataStore = get(),
            schedulerProvider = get(),
            analytics = get(),
            koffeeCapsProvider = get(),
            appDataStore = get(),
            fallbackMenu = get(),
            userCapsProvider = get(),
            tangramOneTrustIntegration = get(),
            orderModeProvider = get(),
        )
    }
}
