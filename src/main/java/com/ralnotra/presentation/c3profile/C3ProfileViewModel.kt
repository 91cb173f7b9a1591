/*
 * Drives the account profile screen. Each view event goes to its own handler, which logs an
 * analytics event and then either sends a navigation event or a dialog or alert effect back to the
 * view. When the view appears, the route is recorded, a screen view is logged and the menu items
 * are built from consent purposes and translated strings. Choosing log out only opens a
 * confirmation dialog; the logout itself runs when a separate Logout event arrives, and after it
 * the screen is popped.
 */
package com.ralnotra.presentation.c3profile

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.c3authhandler.C3AuthHandler
import com.ralnotra.presentation.c3profile.models.AccountProfileItem
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.c3consent.C3ConsentRepository
import com.ralnotra.repository.c3consent.model.ConsentPurpose
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * Starts in the Loading state unless another initial state is passed, and stays there until
 * buildAccountItems emits the item list.
 */
class C3ProfileViewModel(

    private val consentRepository: C3ConsentRepository,
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    private val analyticsRepository: AnalyticsRepository,
    private val c3AuthHandler: C3AuthHandler,
    errorHandler: RevolverErrorHandler<C3ProfileState, C3ProfileEffect, Throwable>,
    initialState: C3ProfileState = C3ProfileState.Loading()
) : RevolverViewModel<C3ProfileEvent, C3ProfileState, C3ProfileEffect>(initialState) {

    /**
     * Each handler takes a different C3ProfileEvent subtype as its first parameter, so the event
     * type picks the handler; errors are sent to the injected error handler.
     */
    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onBackButtonPressed)
        addEventHandler(::onAccountItemPressed)
        addEventHandler(::onLogout)
        addErrorHandler(errorHandler::handleError)
    }

    /**
     * The analytics event is logged for every item. Only PersonalInformation and
     * PrivacyAndCommunications lead to a Navigation effect; LogOut and the remaining ids return
     * early with their own effect.
     */
    private suspend fun onAccountItemPressed(
        event: C3ProfileEvent.AccountItemPressed,
        emitter: Emitter<C3ProfileState, C3ProfileEffect>
    ) {
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentName = when(event.item.id) {
                AccountProfileItem.Id.PersonalInformation -> "personal information"
                AccountProfileItem.Id.PaymentMethods -> "payment methods"
                AccountProfileItem.Id.PrivacyAndCommunications -> "notifications and privacy"
                AccountProfileItem.Id.FavoriteRestaurants -> "favorite restaurants"
                AccountProfileItem.Id.Addresses -> "addresses"
                AccountProfileItem.Id.LogOut -> "log out"
            }
        )
        // PaymentMethods, FavoriteRestaurants and Addresses fall into the else branch, so pressing
        // them shows the not-implemented alert instead of navigating.
        val navigationEvent = when(event.item.id) {
            AccountProfileItem.Id.PersonalInformation -> navigation.push(Route.C3PersonalInformation)
            AccountProfileItem.Id.PrivacyAndCommunications -> navigation.push(Route.C3Consent, Route.C3Consent.Params())
            // The dialog texts are translated when the item is pressed, not when the list is
            // built. Confirming is expected to come back as a Logout event.
            AccountProfileItem.Id.LogOut -> return emitter.effect(
                C3ProfileEffect.ShowLogoutDialog(
                    title = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILE_LOGOUT_DIALOG_HEADER_LABEL),
                    message = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILE_LOGOUT_DIALOG_BODY_LABEL),
                    confirmButtonText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILE_LOGOUT_DIALOG_LOGOUT_BUTTON),
                    cancelButtonText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILE_LOGOUT_DIALOG_GOBACK_BUTTON)
                )
            )
            else -> {
                return emitter.effect(C3ProfileEffect.ShowNotImplementedAlert())
            }
        }
        emitter.effect(C3ProfileEffect.Navigation(navigationEvent))
    }

    private suspend fun onBackButtonPressed(
        event: C3ProfileEvent.BackButtonPressed,
        emitter: Emitter<C3ProfileState, C3ProfileEffect>
    ) {
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentName = "back from profile view"
        )
        // Pops the profile route and sends the resulting event for the view to carry out.
        val navigationEvent = navigation.pop()
        emitter.effect(C3ProfileEffect.Navigation(navigationEvent))
    }

    private suspend fun onLogout(
        event: C3ProfileEvent.Logout,
        emitter: Emitter<C3ProfileState, C3ProfileEffect>
    ) {
        // Logout runs before the pop. If it throws, no navigation effect is emitted and the error
        // goes to the registered error handler.
        c3AuthHandler.logout()
        val navigationEvent = navigation.pop()
        emitter.effect(C3ProfileEffect.Navigation(navigationEvent))
    }

    private suspend fun onViewAppeared(
        event: C3ProfileEvent.ViewAppeared,
        emitter: Emitter<C3ProfileState, C3ProfileEffect>
    ) {
        // The raw params from the event are turned into C3Profile route params, so the recorded
        // route instance matches what was actually opened.
        val params = navigation.deserializeRouteParams(Route.C3Profile, event.params)
        val routeInstance = RouteInstance.from(Route.C3Profile, params)
        // The current route is set before the screen view is logged.
        navigation.setCurrentRouteOnScreenView(routeInstance)

        analyticsRepository.ga4.logScreenView(
            screenName = "profile",
            contentGroup = "account"
        )

        // The list is rebuilt each time the view appears, so consent changes made on other screens
        // show up on return.
        buildAccountItems(emitter)
    }

    /**
     * Emits exactly one C3Profile state with the complete list. With no implicit purpose it holds
     * five items; with one, it holds six, and privacy comes third, after payment methods.
     */
    internal suspend fun buildAccountItems(emitter: Emitter<C3ProfileState, C3ProfileEffect>) {
        // If fetching purposes fails, no state is emitted and onScreenDataLoaded is not reached.
        val purposes = consentRepository.getPurposes()
        // The privacy entry is only offered when an implicit consent purpose exists
        val hasImplicit = purposes.any { it.purposeType == ConsentPurpose.PurposeType.Implicit

        }
        emitter.state(
            C3ProfileState.C3Profile(items =
            buildList {
                add(
                    AccountProfileItem(
                        id = AccountProfileItem.Id.PersonalInformation,
                        title = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILE_PERSONAL_INFORMATION_BUTTON)
                    )
                )
                add(
                    AccountProfileItem(
                        id = AccountProfileItem.Id.PaymentMethods,
                        title = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILE_PAYMENT_METHODS_BUTTON)
                    )
                )
                if(hasImplicit) {
                    add(
                        AccountProfileItem(
                            id = AccountProfileItem.Id.PrivacyAndCommunications,
                            title = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILE_PRIVACY_AND_COMMUNICATIONS_BUTTON)
                        )
                    )
                }
                add(
                    AccountProfileItem(
                        id = AccountProfileItem.Id.FavoriteRestaurants,
                        title = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILE_FAVORITE_RESTAURANTS_BUTTON)
                    )
                )
                add(
                    AccountProfileItem(
                        id = AccountProfileItem.Id.Addresses,
                        title = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILE_ADDRESSES_BUTTON)
                    )
                )
                add(
                    AccountProfileItem(
                        id = AccountProfileItem.Id.LogOut,
                        title = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILE_LOG_OUT_BUTTON)
                    )
                )
            }
        ))
        // Reported only after the state holding the items has been emitted.
        navigation.onScreenDataLoaded(Route.C3Profile)
    }
}
