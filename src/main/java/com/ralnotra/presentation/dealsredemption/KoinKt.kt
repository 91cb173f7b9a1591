package com.ralnotra.presentation.dealsredemption

import org.koin.core.module.Module
import org.koin.dsl.module

private val dealsRedemptionModule = module {
    // single: one instance is created on first request and shared by every later injection.
    single<DealsRedemptionViewModel> {
        // Each get() resolves by type; a missing binding fails at first creation.
        DealsRedemptionViewModel(
            remoteStringRepository = get(),
            dealsRedemptionResolver = get(),
            spendCurrencyResolver = get(),
            recurringTaskManager = get(),
            cartResolver = get(),
            campaignResolver = get(),
            macaroonStringResolver = get(),
            dealsRedemptionCapability = get(),
            dispatchers = get(),
            repository = get(),
            openDeliverySettingsCapability = get(),
            getTrayItemsCapability = get(),
            analyticsManager = get()
        )
    }
}

val dealsRedemptionModuleInjection: Module get() = dealsRedemptionModule
