/*
 * Registers Koin factories for the deals-details builders and view model, and pulls in the
 * platform module that binds DealsDetailsMopNavigation. Each binding is a factory, so every
 * injection gets a new instance. The builders and the view model receive Clock.System directly,
 * and the builders also get the system default time zone at the moment each instance is created.
 */
package com.ralnotra.presentation.dealsdetails

import com.ralnotra.core.PlatformConfiguration
import kotlinx.datetime.TimeZone
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsBuilder
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsBuilderImpl
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsRulesBuilder
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsRulesBuilderImpl
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsPodRulesBuilder
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsPodRulesBuilderImpl
import com.ralnotra.presentation.dealsdetails.utils.McmOfferBuilder
import com.ralnotra.presentation.dealsdetails.utils.McmOfferBuilderImpl
import org.koin.core.parameter.parametersOf
import kotlin.time.Clock
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val dealsDetailsModuleInjection = module {
    // Supplies the DealsDetailsMopNavigation binding that the view model factory below resolves.
    includes(platformModule)
    factory<DealsDetailsBuilder> {
        // The positional get() calls are resolved by the parameter types of
        // DealsDetailsBuilderImpl's constructor, so they must stay in its parameter order.
        DealsDetailsBuilderImpl(
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
            TimeZone.currentSystemDefault(), Clock.System, get<PlatformConfiguration>().deviceInfo
        )
    }
    factory<DealsDetailsRulesBuilder> {
        DealsDetailsRulesBuilderImpl(get(), get(), get(), get(), get(), TimeZone.currentSystemDefault(), Clock.System)
    }
    factory<DealsDetailsPodRulesBuilder> { DealsDetailsPodRulesBuilderImpl(get(), get()) }
    factory<McmOfferBuilder> { McmOfferBuilderImpl(get()) }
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
