/*
 * Drives the loyalty information screen from two events. ViewAppeared decodes the route
 * parameters, records the current route, builds the loyalty consent info from the account
 * repository's consent fields and emits it as state. LoyaltyInfoContinue then picks a navigation
 * action from the stored origin and emits it as a Navigation effect. Both handlers share params,
 * so ViewAppeared must be handled first.
 */
package com.ralnotra.presentation.loyaltyinfo

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.account.utils.AccountConsentFieldHelper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.account.AccountRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class LoyaltyInfoViewModel(
    private val navigation: Navigation,
    private val accountConsentsHelper: AccountConsentFieldHelper,
    private val accountRepository: AccountRepository,
    errorHandler: RevolverErrorHandler<LoyaltyInfoState, LoyaltyInfoEffect, Throwable>,
    initialState: LoyaltyInfoState = LoyaltyInfoState.Loading()
) : RevolverViewModel<LoyaltyInfoEvent, LoyaltyInfoState, LoyaltyInfoEffect>(initialState) {

    /**
     * Only onViewAppeared assigns this. Because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var params: Route.LoyaltyInfo.Params

    init {
        addEventHandler<LoyaltyInfoEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<LoyaltyInfoEvent.LoyaltyInfoContinue>(::onLoyaltyInfoContinue)
        addErrorHandler(errorHandler)
    }

    private suspend fun onLoyaltyInfoContinue(event: LoyaltyInfoEvent.LoyaltyInfoContinue, emit: Emitter<LoyaltyInfoState, LoyaltyInfoEffect>) {
        // The value returned by whichever navigation call runs for the origin becomes the payload
        // of the effect emitted below.
        val navEvent = when (params.origin) {
            Route.Consent.Origin.Registration -> {
                // Both branches pass the same success and failure redirects. Only the target route
                // differs, chosen by whether the repository reports pre-registration fields.
                val instance = when (accountRepository.hasPreRegistrationsFields()) {
                    true -> {
                        // Special logic for handling the Pre-Registration Module
                        val paramsForPre = Route.PreRegistration.Params(params.redirectOnSuccessRoute, params.redirectOnFailedRoute)
                        RouteInstance.from(Route.PreRegistration, paramsForPre)
                    }
                    false -> {
                        val registrationParams = Route.Registration.Params(params.redirectOnSuccessRoute, params.redirectOnFailedRoute)
                        RouteInstance.from(Route.Registration, registrationParams)
                    }
                }

                val kmmRoute = navigation.buildKmmRoute(instance)

                navigation.push(kmmRoute)
            }
            Route.Consent.Origin.Initialization -> navigation.setRootScreen(
                params.redirectOnSuccessRoute
            )
            Route.Consent.Origin.Login -> navigation.dismiss(true)
        }

        emit.effect(LoyaltyInfoEffect.Navigation(navEvent))
    }

    private suspend fun onViewAppeared(event: LoyaltyInfoEvent.ViewAppeared, emit: Emitter<LoyaltyInfoState, LoyaltyInfoEffect>) {
        // This must come before any use of params, including the RouteInstance built on the next
        // line.
        params = navigation.deserializeRouteParams(Route.LoyaltyInfo, event.params)
        RouteInstance.from(Route.LoyaltyInfo, params).let { navigation.setCurrentRouteOnScreenView(it) }

        // If the helper returns null, this throws IllegalStateException, so no state is emitted
        // and onScreenDataLoaded is not called.
        val fields = accountConsentsHelper.accountFieldResponseItemsToLoyaltyConsentItem(accountRepository.consentFields)
            ?: error("Emit was called without a loyalty consent Info being present")

        emit.state(LoyaltyInfoState.LoyaltyInfo(fields.loyaltyInfo))
        navigation.onScreenDataLoaded(Route.LoyaltyInfo)
    }
}
