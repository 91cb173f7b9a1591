/*
 * Registers the deals redemption dependencies with Koin: the view model, its error handler and its
 * redemption type selection builder. Each is bound as a factory with its constructor arguments
 * resolved through get(), and the module pulls in the platform navigation module.
 */
package com.ralnotra.presentation.dealsredemption

import com.ralnotra.presentation.dealsredemption.utils.DealsRedemptionErrorHandler
import com.ralnotra.presentation.dealsredemption.utils.DealsRedemptionErrorHandlerImpl
import com.ralnotra.presentation.dealsredemption.utils.RedemptionTypeSelectionBuilder
import com.ralnotra.presentation.dealsredemption.utils.RedemptionTypeSelectionBuilderImpl
import org.koin.core.module.Module
import org.koin.dsl.module

private val dealsRedemptionModule = module {
    // factory builds a new DealsRedemptionViewModel on every request; errorHandler and
    // redemptionSelectionHelper resolve to the interface bindings below.
    factory {
        DealsRedemptionViewModel(
            dealsRepository = get(),
            errorHandler = get(),
            firebaseAnalytics = get(),
            navigation = get(),
            redemptionSelectionHelper = get(),
            remoteStringRepository = get(),
            dealsRedemptionNavigationHelper = get(),
            featureToggles = get()
        )
    }
    factory<DealsRedemptionErrorHandler> {
        DealsRedemptionErrorHandlerImpl(
            authenticationHandler = get(),
            crashlytics = get(),
            errorCodeMapper = get(),
            firebaseAnalytics = get()
        )
    }
    // order is passed as a lambda, so it is resolved from Koin each time the builder invokes it
    // rather than once at construction.
    factory<RedemptionTypeSelectionBuilder> {
        RedemptionTypeSelectionBuilderImpl(
            dealsRepository = get(),
            accountRepository = get(),
            remoteStringRepository = get(),
            order = { get() },
            featureToggles = get()
        )
    }
    includes(platformKoin)
}

val dealsRedemptionModuleInjection: Module get() = dealsRedemptionModule
