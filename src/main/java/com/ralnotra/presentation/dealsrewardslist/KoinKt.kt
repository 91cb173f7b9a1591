/*
 * Registers with Koin how to build the deals rewards list view model, taking each dependency from
 * the container.
 */
package com.ralnotra.presentation.dealsrewardslist

import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListState.GenericError
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val dealsRewardsListModuleInjection = module {
    // A factory makes a new view model on each request. The error handler receives the
    // GenericError constructor as a parameter so it can wrap a CommonErrorState into this screen's
    // state.
    factory {
        DealsRewardsListViewModel(
            authenticationRepository = get(),
            consentState = get(),
            dealsRepository = get(),
            imageUrlBuilder = get(),
            navigation = get(),
            firebaseAnalytics = get(),
            remoteStringRepository = get(),
            activityRepository = get(),
            deviceInfo = get<PlatformConfiguration>().deviceInfo,
            errorHandler = get { parametersOf(DealsRewardsListState::GenericError) }
        )
    }
}
