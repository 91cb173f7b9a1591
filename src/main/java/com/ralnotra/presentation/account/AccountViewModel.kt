/*
 * Drives the account screen: events are routed to handlers registered in init, and each handler
 * either emits a new state or emits an effect carrying a navigation event built by Navigation. On
 * ViewAppeared it records the current route, checks login, and builds the list of menu items from
 * repository data and consent fields. Pressing a menu item maps to a push, a modal or the logout
 * dialog. Logout records an analytics event and signs the user out, then either shows the login
 * prompt or pops back. Errors are passed to the injected error handler.
 */
package com.ralnotra.presentation.account

import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.navigation.models.AccountDetailsParams
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.account.models.AccountItem
import com.ralnotra.presentation.account.utils.AccountConsentFieldHelper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.models.DealsLoyaltyType
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * State starts as AccountState.Loading unless another initialState is supplied, and stays there
 * until ViewAppeared emits a state.
 */
class AccountViewModel(
    private val accountConsentsHelper: AccountConsentFieldHelper,
    private val accountRepository: AccountRepository,
    private val authRepository: AuthenticationRepository,
    private val authenticationHandler: AuthenticationHandler,
    private val viewStackHelper: NavigationViewStackHelper,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val dealsRepository: DealsRepository,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<AccountState, AccountEffect, Throwable>,
    initialState: AccountState = AccountState.Loading()
) : RevolverViewModel<AccountEvent, AccountState, AccountEffect>(initialState) {

    /**
     * Each event subtype is bound to exactly one handler, and errorHandler.handleError is
     * registered with the base class as the error handler.
     */
    init {
        addEventHandler<AccountEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<AccountEvent.Logout>(::onLogout)
        addEventHandler<AccountEvent.AccountItemPressed>(::onAccountItemPressed)
        addEventHandler<AccountEvent.LoginButtonPressed>(::onLoginButtonPressed)

        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onAccountItemPressed(
        event: AccountEvent.AccountItemPressed,
        emitter: Emitter<AccountState, AccountEffect>,
    ) {

        val destination = event.item;

        // The when is used as an expression, so each branch must yield a navigation event. LogOut
        // is the exception: it only emits the dialog effect and returns early, and does not log
        // the user out itself.
        val navigationEvent = when (destination) {
            AccountItem.LogOut -> {
                emitter.effect(AccountEffect.ShowLogoutDialog)
                return
            }
            // The detail screens pass AccountDetailsParams naming the matching DetailsScreen along
            // with their route.
            AccountItem.CommunicationSettings -> {
                navigation.push(
                    destination = Route.AccountCommunicationSettings,
                    params = AccountDetailsParams(
                        detailsScreen = AccountDetailsParams.DetailsScreen.CommunicationSettings
                    )
                )
            }
            AccountItem.DeleteAccount -> {
                navigation.push(
                    destination = Route.AccountDeleteAccount,
                    params = AccountDetailsParams(
                        detailsScreen = AccountDetailsParams.DetailsScreen.DeleteAccount
                    )
                )
            }
            AccountItem.Loyalty -> {
                navigation.push(
                    destination = Route.AccountLoyaltyConsent,
                    params = AccountDetailsParams(
                        detailsScreen = AccountDetailsParams.DetailsScreen.Loyalty
                    )
                )
            }
            AccountItem.AccountSecurity -> {
                navigation.push(
                    destination = Route.AccountPasswordAndSecurity,
                    params = AccountDetailsParams(
                        detailsScreen = AccountDetailsParams.DetailsScreen.AccountSecurity
                    )
                )
            }
            // PaymentOptions and PersonalDetails are pushed without params.
            AccountItem.PaymentOptions -> navigation.push(
                destination = Route.AccountWallet
            )
            // TIN options open as a full-screen modal rather than a push.
            AccountItem.TinOptions -> navigation.pushAsModal(
                destination = Route.AccountTin,
                modalType = NavigationEvent.PushAsModal.ModalType.FullScreenModal
            )
            AccountItem.PersonalDetails -> navigation.push(
                destination = Route.AccountPersonalDetails
            )
        }

        // Reached by every branch except LogOut.
        emitter.effect(AccountEffect.Navigation(navigationEvent))
    }

    private suspend fun onLoginButtonPressed(
        event: AccountEvent.LoginButtonPressed,
        emitter: Emitter<AccountState, AccountEffect>
    ) {
        // Success and failure both redirect to a route built from Route.Account, so the login flow
        // returns to this screen either way.
        val navigationEvent = navigation.pushAsModal(
            destination = Route.RegistrationLoginTutorial,
            params = Route.RegistrationLoginTutorial.Params(
                redirectOnFailedRoute = navigation.buildKmmRoute(Route.Account),
                redirectOnSuccessRoute = navigation.buildKmmRoute(Route.Account),
            ),
            modalType = NavigationEvent.PushAsModal.ModalType.FullScreenModal
        )

        emitter.effect(AccountEffect.Navigation(navigationEvent))
    }

    private suspend fun onLogout(event: AccountEvent.Logout, emitter: Emitter<AccountState, AccountEffect>) {
        // The route and the root check are taken before logoutUser runs, using the route that
        // onViewAppeared set.
        val kmmRoute = navigation.buildKmmRoute(navigation.currentRoute)
        val isRootView = viewStackHelper.isDestinationRootView(kmmRoute)

        firebaseAnalytics.logEvent("logout")
        authenticationHandler.logoutUser()

        // At the root view the screen switches to the login prompt in place, and no navigation
        // effect is emitted.
        if (isRootView) {
            emitter.state(AccountState.LoginRequired())
            return
        }

        // A pop effect is emitted on logout only when this screen is not the root view.
        val navigationEvent = navigation.pop()

        emitter.effect(AccountEffect.Navigation(navigationEvent))
    }

    private suspend fun onViewAppeared(event: AccountEvent.ViewAppeared, emitter: Emitter<AccountState, AccountEffect>) {
        // Set before the login check so that onLogout later reads Account from
        // navigation.currentRoute.
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.Account))

        // When the user is logged out, only LoginRequired is emitted, and onScreenDataLoaded is
        // still signalled.
        if (authRepository.isUserLoggedIn().not()) {
            emitter.state(AccountState.LoginRequired())
            navigation.onScreenDataLoaded(Route.Account)
            return
        }

        // Only whether this result is null is used, to decide if the Loyalty item appears.
        val loyaltyItem = accountConsentsHelper
            .accountFieldResponseItemsToLoyaltyConsentItem(accountRepository.consentFields)

        // PersonalDetails and AccountSecurity always come first, and DeleteAccount and LogOut
        // always come last. For example, with no loyalty item, payments available, no TIN and no
        // non-loyalty consents, the list is PersonalDetails, AccountSecurity, PaymentOptions,
        // DeleteAccount, LogOut.
        val items = buildList<AccountItem> {
            add(AccountItem.PersonalDetails)
            add(AccountItem.AccountSecurity)

            if (loyaltyItem != null) {
                add(AccountItem.Loyalty)
            }

            if (accountRepository.hasPaymentsOptions()) {
                add(AccountItem.PaymentOptions)
            }

            if (accountRepository.hasTinOptions()) {
                add(AccountItem.TinOptions)
            }

            // The same consentFields are read a second time, filtered here to the non-loyalty
            // consents.
            val nonLoyaltyConsentItems =
                accountConsentsHelper.getNonLoyaltyConsentItems(accountRepository.consentFields)

            if (nonLoyaltyConsentItems.isNotEmpty()) {
                add(AccountItem.CommunicationSettings)
            }

            add(AccountItem.DeleteAccount)
            add(AccountItem.LogOut)
        }

        // The logo flag is true for every loyaltyType except None.
        emitter.state(
            AccountState.AccountScreen(
                accountItems = items,
                showMymLogo = dealsRepository.loyaltyType != DealsLoyaltyType.None
            )
        )

        // Called only after the screen state is emitted, matching the logged-out path above.
        navigation.onScreenDataLoaded(Route.Account)
    }
}
