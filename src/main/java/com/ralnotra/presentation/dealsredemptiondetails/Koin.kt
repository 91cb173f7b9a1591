/*
 * Defines the Koin module that builds DealsRedemptionDetailsViewModel, and a function that returns
 * that same module instance.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

public val dealsRedemptionDetailsModule: Module = module(createdAtStart = false) {
    // factory builds a fresh view model on every resolution, so no instance is shared between
    // callers.
    factory {
        // Clock and time zone are taken from the system here, not resolved from Koin, and the zone
        // is read anew for each instance; each get() fails if its type has no registered
        // definition, and the error handler receives GenericError as a parameter.
        DealsRedemptionDetailsViewModel(
            clock = Clock.System,
            timeZone = TimeZone.currentSystemDefault(),
            dealsRepository = get(),
            navigation = get(),
            redemptionTimerContentBuilder = get(),
            remoteStringRepository = get(),
            scanCodeFormatter = get(),
            linkMapper = get(),
            firebaseAnalytics = get(),
            errorCodeMapper = get(),
            crashlytics = get(),
            localDateFormatter = get(),
            featureToggles = get(),
            errorHandler = get { parametersOf(DealsRedemptionDetailsState::GenericError) }
        )
    }
}

public fun getDealsRedemptionDetailsModuleInjection(): Module {
    return dealsRedemptionDetailsModule;
}
