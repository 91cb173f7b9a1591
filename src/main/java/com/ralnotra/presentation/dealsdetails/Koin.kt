package com.ralnotra.presentation.dealsdetails

import org.koin.core.parameter.parametersOf
import kotlin.time.Clock
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val dealsDetailsModuleInjection = module {
    // factory builds a new DealsDetailsViewModel per injection, so screens never share its
    // state.
    factory {
        DealsDetailsViewModel(
            authenticationRepository = get(),
            dealsDetailsBuilder = get(),
            dealsRepository = get(),
            firebaseAnalytics = get(),
            kochavaAnalytics = get(),
            dealsDetailsMopNavigation = get(),
            kmmRouteBuilder = get(),
            linkMapper = get(),
            navigation = get(),
            clock = Clock.System,
            errorHandler = get { parametersOf(DealsDetailsState::GenericError) }
        )
    }
}
