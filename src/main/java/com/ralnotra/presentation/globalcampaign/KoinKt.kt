/*
 * Registers the global campaign feature with Koin, pulling in the platform module that supplies
 * the ViewModel's navigation helper.
 */
package com.ralnotra.presentation.globalcampaign

import org.koin.core.module.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val globalCampaignModuleInjection: Module = module {
    includes(globalCampaignPlatformInjection)
    // A factory binding, so each resolution builds a new handler.
    factory<GlobalCampaignErrorHandler> {
        GlobalCampaignErrorHandlerImpl(
            firebaseAnalytics = get(),
            errorHandler = get { parametersOf(GlobalCampaignState::GenericError) }
        )
    }
    viewModel {
        GlobalCampaignViewModel(
            navigation = get(),
            authenticationRepository = get(),
            dealsRepository = get(),
            remoteStringRepository = get(),
            firebaseAnalytics = get(),
            navigationHelper = get(),
            errorHandler = get()
        )
    }
}
