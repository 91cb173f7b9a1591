/*
 * Registers the user review view model with Koin and exposes the module through a getter, so
 * another module list can include it.
 */
package com.ralnotra.presentation.userReview

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

private val userReviewModule = module  {
    viewModel { UserReviewViewModel(
            serviceRepository = get(),
            remoteStringRepository = get(),
            advertisementRepository = get(),
            firebaseAnalytics = get(),
            linkMapper = get(),
            navigation = get(),
            errorHandler = get { parametersOf(UserReviewState::GenericError) }
        ) }
}

fun getUserReviewModuleInjection(): Module = userReviewModule
