package com.ralnotra.presentation.dealsmypointsglossary

import com.telnevel.revolver.RevolverErrorHandler
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val dealsMyPointsGlossaryModule = module {
    // The input params must be supplied when requesting this view model.
    viewModel { (params: DealsMyPointsGlossaryInputParams) ->
        DealsMyPointsGlossaryViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            firebaseAnalytics = get(),
            errorHandler = RevolverErrorHandler(
                viewStateFactory = DealsMyPointsGlossaryState::GenericError,
                errorEventToSpnMapper = DealsMyPointsGlossaryErrorEventToSpnMapper(
                    remoteStringRepository = get()
                ),
                spnToEventMapper = { spn ->
                    when (spn) {
                        // Only this screen's retry button, matched by commonErrorScreenId, maps
                        // back to ViewAppeared, so retry rebuilds the glossary; any other id
                        // yields null and no event.
                        composeSpnId(
                            DealsOmPointOfEngagement.CommonError.RetryButton,
                            params.commonErrorScreenId
                        ) -> DealsMyPointsGlossaryEvent.ViewAppeared
                        else -> null
                    }
                },
                errorEvent = Throwable::class
            ),
        )
    }
}

fun getDealsMyPointsGlossaryModuleInjection() = dealsMyPointsGlossaryModule
