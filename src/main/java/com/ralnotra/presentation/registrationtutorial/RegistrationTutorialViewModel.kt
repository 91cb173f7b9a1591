/*
 * Drives the registration and login tutorial screen. Each view event goes to one of four suspend
 * handlers registered in init, and each handler emits either a new state or a navigation effect.
 * onViewAppeared must run first because it fills params from the route's serialized parameters.
 * onLogin and onRegister then forward the redirect routes and plexureClient from params to the
 * next screen. Slides come from the account repository and are turned into the loaded state using
 * remote strings.
 */
package com.ralnotra.presentation.registrationtutorial

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.registrationtutorial.models.toRegistrationTutorial
import com.ralnotra.repository.account.AccountRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class RegistrationTutorialViewModel(

    private val accountRepository: AccountRepository,

    private val navigation: Navigation,

    private val navigationLinkMapper: NavigationLinkMapper,

    private val remoteStringRepository: RemoteStringRepository,

    private val firebaseAnalytics: FirebaseAnalytics,

    errorHandler: RevolverErrorHandler<RegistrationTutorialState, RegistrationTutorialEffect, Throwable>,
    initialState: RegistrationTutorialState = RegistrationTutorialState.Loading()

) : RevolverViewModel<RegistrationTutorialEvent, RegistrationTutorialState, RegistrationTutorialEffect>(initialState) {

    /**
     * Only onViewAppeared assigns this. If onLogin or onRegister reads it before the view has
     * appeared, Kotlin throws UninitializedPropertyAccessException.
     */
    internal lateinit var params: Route.RegistrationLoginTutorial.Params

    init {
        addEventHandler(::onViewAppeared)

        addEventHandler(::onLogin)

        addEventHandler(::onRegister)

        addEventHandler(::onLinkPressed)

        addErrorHandler(errorHandler)
    }

    private suspend fun onLinkPressed(
        event: RegistrationTutorialEvent.LinkPressed,
        emitter: Emitter<RegistrationTutorialState, RegistrationTutorialEffect>
    ) {
        // When the mapper cannot translate a link it returns null, and the press then emits no
        // effect at all.
        val route = navigationLinkMapper.translateLinkToKmmRoute(event.link.url)

        route?.let {
            emitter.effect(
                RegistrationTutorialEffect.Navigation(
                    navigation.push(it)
                )
            )
        }
    }

    /**
     * The event's contents are not used. The handler logs a select_content event tagged for login,
     * then pushes the Login route with the same redirect routes and client this screen received.
     */
    private suspend fun onLogin(
        event: RegistrationTutorialEvent.Login,
        emitter: Emitter<RegistrationTutorialState, RegistrationTutorialEffect>
    ) {

        firebaseAnalytics.logEvent("select_content") {
            param("content_type", "tutorial_registration_login")
        }

        val loginParams = Route.Login.Params(
            redirectOnSuccessRoute = params.redirectOnSuccessRoute,
            redirectOnFailedRoute = params.redirectOnFailedRoute,
            plexureClient = params.plexureClient
        )

        emitter.effect(
            RegistrationTutorialEffect.Navigation(
                navigation.push(
                    Route.Login,
                    loginParams
                )
            )
        )
    }

    /**
     * This works like onLogin but pushes the Consent route with Origin.Registration, using its own
     * analytics tag.
     */
    private suspend fun onRegister(
        event: RegistrationTutorialEvent.Register,
        emitter: Emitter<RegistrationTutorialState, RegistrationTutorialEffect>
    ) {
        firebaseAnalytics.logEvent("select_content") {
            param("content_type", "tutorial_registration_register")
        }

        val consentParams = Route.Consent.Params(
            origin = Route.Consent.Origin.Registration,
            redirectOnSuccessRoute = params.redirectOnSuccessRoute,
            redirectOnFailedRoute = params.redirectOnFailedRoute,
            plexureClient = params.plexureClient
        )

        emitter.effect(
            RegistrationTutorialEffect.Navigation(
                navigation.push(
                    Route.Consent,
                    consentParams
                )
            )
        )
    }

    private suspend fun onViewAppeared(
        event: RegistrationTutorialEvent.ViewAppeared,
        emitter: Emitter<RegistrationTutorialState, RegistrationTutorialEffect>
    ) {
        val route = Route.RegistrationLoginTutorial

        // This assignment must happen before any login or register tap, since both handlers build
        // their route parameters from params.
        params = navigation.deserializeRouteParams(route, event.params)

        val routeInstance = RouteInstance.from(route, params)

        // The screen is marked as current before its state is emitted, and onScreenDataLoaded at
        // the end follows the emit.
        navigation.setCurrentRouteOnScreenView(routeInstance)

        // Null slides are treated as an empty list, so the state still loads.
        val registrationTutorialSlides = accountRepository.registrationTutorialSlides ?: listOf()

        // The accessibility lambda gets a zero-based position. With three slides, position 0
        // yields currentIndex 1 and maxIndex 3. If the repository returns no slides, maxIndex is
        // 0.
        emitter.state(
            RegistrationTutorialState.RegistrationTutorial(
                registrationTutorialSlides.toRegistrationTutorial(remoteStringRepository),
                // The page's accessibility text: its place out of the slides shown.
                { position: Int ->
                    remoteStringRepository.translate(
                        PhraseKeys.ACCOUNT_REGISTRATION_TUTORIAL_PAGE_ACCESSIBILITY,
                        mapOf("currentIndex" to position + 1, "maxIndex" to registrationTutorialSlides.size)
                    )
                }
            )
        )

        // This is called only after the loaded state has been emitted, so the route is reported as
        // loaded once its slides are in state.
        navigation.onScreenDataLoaded(route)
    }
}
