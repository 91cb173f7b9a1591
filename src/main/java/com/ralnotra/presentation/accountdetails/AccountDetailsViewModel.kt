/*
 * Turns account-details screen events into screen states and one-off effects. ViewAppeared decodes
 * the route parameters and picks one of four states. The two save handlers first emit a loading
 * state, then call updateConsent, then emit a state rebuilt from the repository, adding a warning
 * banner if the save failed. The link and button handlers log an analytics event and turn the
 * result of a navigation call into a Navigation effect. accountRepository.consentFields is the
 * shared source of consent data: it is read after every fetch or save instead of being kept in the
 * state.
 */
package com.ralnotra.presentation.accountdetails

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.navigation.models.AccountDetailsParams
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.account.models.AccountConsentField
import com.ralnotra.presentation.account.models.extractConsentData
import com.ralnotra.presentation.account.utils.AccountConsentFieldHelper
import com.ralnotra.presentation.accountdetails.AccountDetailsState.AccountSecurity
import com.ralnotra.presentation.accountdetails.AccountDetailsState.CommunicationSettings
import com.ralnotra.presentation.accountdetails.AccountDetailsState.DeleteAccount
import com.ralnotra.presentation.accountdetails.AccountDetailsState.Loading
import com.ralnotra.presentation.accountdetails.AccountDetailsState.Loyalty
import com.ralnotra.presentation.accountdetails.models.AccountMyMLogo
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.models.AccountTagValuesRequest
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.models.DealsLoyaltyType
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * initialState defaults to Loading, so the screen shows loading until ViewAppeared emits a
 * concrete state.
 */
class AccountDetailsViewModel(
    private val accountConsentsHelper: AccountConsentFieldHelper,
    private val accountRepository: AccountRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val authenticationHandler: AuthenticationHandler,
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    private val dealsRepository: DealsRepository,
    errorHandler: RevolverErrorHandler<AccountDetailsState, AccountDetailsEffect, Throwable>,
    initialState: AccountDetailsState = Loading(),
) : RevolverViewModel<
    AccountDetailsEvent,
    AccountDetailsState,
    AccountDetailsEffect,
>(initialState) {

    /**
     * Translated on the first failed save only, then reused for every later error banner.
     */
    private val errorMessage: String by lazy {
        remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_FAILED_TO_SAVE_BANNER_LABEL)
    }

    /**
     * Each registration maps one event class to its handler, so an event with no registration here
     * gets no handler from this class.
     */
    init {
        internalEventHandler(
            AccountDetailsEvent.ViewAppeared::class,
            ::onViewAppeared,
        )
        internalEventHandler(
            AccountDetailsEvent.LoyaltySaved::class,
            ::onLoyaltySaved,
        )
        internalEventHandler(
            AccountDetailsEvent.ConsentOptionsSaved::class,
            ::onConsentOptionsSaved,
        )
        internalEventHandler(
            AccountDetailsEvent.Logout::class,
            ::onLogout,
        )
        internalEventHandler(
            AccountDetailsEvent.PrivacyLinkPressed::class,
            ::onPrivacyLinkPressed,
        )
        internalEventHandler(
            AccountDetailsEvent.TermsAndConditionsLinkPressed::class,
            ::onTermsAndConditionsLinkPressed,
        )
        internalEventHandler(
            AccountDetailsEvent.DeleteAccountButtonPressed::class,
            ::onDeleteAccountButtonPressed,
        )
        internalEventHandler(
            AccountDetailsEvent.DeleteAccountLogoutPressed::class,
            ::onDeleteAccountLogoutPressed,
        )
        internalEventHandler(
            AccountDetailsEvent.ChangePasswordPressed::class,
            ::onChangePasswordPressed,
        )
        // The errorHandler is built by Koin with GenericError as its parameter; it is registered
        // here for every Throwable type.
        internalErrorHandler(
            Throwable::class,
            errorHandler::handleError,
        )
    }

    /**
     * Changes no state; it only logs and asks the view to show the delete dialog through an
     * effect.
     */
    private fun onDeleteAccountButtonPressed(
        event: AccountDetailsEvent.DeleteAccountButtonPressed,
        emitter: Emitter<AccountDetailsState, AccountDetailsEffect>,
    ) {
        firebaseAnalytics.logEvent("select_content") {
            param("content_type", "account delete")
            param("item_name", "settings delete account")
        }
        emitter.effect(AccountDetailsEffect.ShowDeleteAccountDialog)
    }

    private suspend fun onChangePasswordPressed(
        event: AccountDetailsEvent.ChangePasswordPressed,
        emitter: Emitter<AccountDetailsState, AccountDetailsEffect>,
    ) {
        // push returns the navigation value, which is wrapped into an effect for the view to act
        // on.
        navigation.push(Route.AccountChangePassword).let {
            emitter.effect(AccountDetailsEffect.Navigation(it))
        }
    }

    private suspend fun onConsentOptionsSaved(
        event: AccountDetailsEvent.ConsentOptionsSaved,
        emitter: Emitter<AccountDetailsState, AccountDetailsEffect>,
    ) {
        firebaseAnalytics.logEvent("select_content") {
            param("content_type", "preferences")
            param("item_name", "subscription information")
        }
        // Precondition: the screen must already be in CommunicationSettings, otherwise this throws
        // before any state is emitted.
        val currentState = state.value as? CommunicationSettings
            ?: throw IllegalStateException("ConsentOptionsSaved event can only be called in ConsentOptions state")
        // The loading state keeps the current consent list but drops any earlier errorBanner,
        // because the banner defaults to null.
        emitter.state(CommunicationSettings(consents = currentState.consents, isLoading = true))
        // The consent is looked up by id in the repository's cached fields, filtered to
        // non-loyalty items, not in the displayed state.
        val consent = accountRepository.consentFields
            .let { accountConsentsHelper.getNonLoyaltyConsentItems(it) }
            .firstOrNull { it.consentFieldId == event.consentFieldId }
            ?: throw IllegalArgumentException("Provided consentFieldId does not match any cached consents available ")

        // Success and failure both rebuild the list from the repository, so the screen shows
        // whatever the repository holds after the attempt; only failure adds the warning banner.
        try {
            updateConsent(consent, event.accepted)
            emitter.state(
                CommunicationSettings(
                    consents = accountConsentsHelper.getNonLoyaltyConsentItems(accountRepository.consentFields),
                    isLoading = false,
                ),
            )
        } catch (e: Exception) {
            emitter.state(
                CommunicationSettings(
                    consents = accountConsentsHelper.getNonLoyaltyConsentItems(accountRepository.consentFields),
                    isLoading = false,
                    errorBanner = Banner.from(errorMessage, Banner.BannerType.WARNING, remoteStringRepository),
                ),
            )
        }
    }

    /**
     * The user is logged out before the external deregistration page is pushed, so that page opens
     * with no active session in the app.
     */
    private suspend fun onDeleteAccountLogoutPressed(
        event: AccountDetailsEvent.DeleteAccountLogoutPressed,
        emitter: Emitter<AccountDetailsState, AccountDetailsEffect>,
    ) {
        authenticationHandler.logoutUser()
        firebaseAnalytics.logEvent("select_content") {
            param("content_type", "account delete success")
            param("item_name", "settings delete account")
        }
        navigation.push(Route.ExternalUrl, accountRepository.deregisterUrl)
            .let { emitter.effect(AccountDetailsEffect.Navigation(it)) }
    }

    private suspend fun onLogout(
        event: AccountDetailsEvent.Logout,
        emitter: Emitter<AccountDetailsState, AccountDetailsEffect>,
    ) {
        firebaseAnalytics.logEvent("logout")
        authenticationHandler.logoutUser()
        // After logout, the handler leaves this screen by popping the navigation stack instead of
        // pushing a new route.
        navigation.pop().let { emitter.effect(AccountDetailsEffect.Navigation(it)) }
    }

    private suspend fun onLoyaltySaved(
        event: AccountDetailsEvent.LoyaltySaved,
        emitter: Emitter<AccountDetailsState, AccountDetailsEffect>,
    ) {
        firebaseAnalytics.logEvent("select_content") {
            param("content_type", "loyalty")
            param("item_name", "settings optin loyalty")
        }
        // Only the Point loyalty type shows the Rewards logo; every other type falls back to Base.
        val mymLogo = when (dealsRepository.loyaltyType) {
            DealsLoyaltyType.Point -> AccountMyMLogo.Rewards
            else -> AccountMyMLogo.Base
        }
        // The requested value is shown right away while the save runs, so the toggle does not snap
        // back during loading.
        emitter.state(
            Loyalty(
                acceptedLoyalty = event.hasAcceptedLoyalty,
                isLoading = true,
                mymLogo = mymLogo,
            ),
        )
        // Throws IllegalStateException when consentFields has no loyalty item; the registered
        // error handler receives it.
        val consent = accountRepository.consentFields
            .let { accountConsentsHelper.accountFieldResponseItemsToLoyaltyConsentItem(it) }
            ?: throw IllegalStateException("Loyalty consent can only be updated if a LoyaltyConsentItem exists")
        try {
            updateConsent(consent, event.hasAcceptedLoyalty)
            // The deals cache is cleared only after a successful save, because loyalty consent can
            // change which deals apply.
            dealsRepository.clearDealsCache()
            emitter.state(
                Loyalty(
                    acceptedLoyalty = event.hasAcceptedLoyalty,
                    isLoading = false,
                    mymLogo = mymLogo,
                ),
            )
        } catch (e: Exception) {
            // On failure the toggle returns to the stored value. For example, if the stored
            // consent is false and the user switches it on, a failed save shows false again with
            // the banner.
            emitter.state(
                Loyalty(
                    acceptedLoyalty = consent.accepted,
                    isLoading = false,
                    errorBanner = Banner.from(errorMessage, Banner.BannerType.WARNING, remoteStringRepository),
                    mymLogo = mymLogo,
                ),
            )
        }
    }

    private suspend fun onPrivacyLinkPressed(
        event: AccountDetailsEvent.PrivacyLinkPressed,
        emitter: Emitter<AccountDetailsState, AccountDetailsEffect>,
    ) {
        firebaseAnalytics.logEvent("select_content") {
            param("content_type", "privacy policy")
            param("type", "account password and security")
        }
        // When privacyUrl is null, nothing is pushed and no effect is emitted.
        accountRepository.privacyUrl?.let { navigation.push(it) }?.let {
            emitter.effect(AccountDetailsEffect.Navigation(it))
        }
    }

    private suspend fun onTermsAndConditionsLinkPressed(
        event: AccountDetailsEvent.TermsAndConditionsLinkPressed,
        emitter: Emitter<AccountDetailsState, AccountDetailsEffect>,
    ) {
        firebaseAnalytics.logEvent("select_content") {
            param("content_type", "terms and conditions")
            param("type", "account password and security")
        }
        // The same null rule as the privacy link applies: a missing termsUrl means no navigation.
        accountRepository.termsUrl?.let { navigation.push(it) }?.let {
            emitter.effect(AccountDetailsEffect.Navigation(it))
        }
    }

    private suspend fun onViewAppeared(
        event: AccountDetailsEvent.ViewAppeared,
        emitter: Emitter<AccountDetailsState, AccountDetailsEffect>,
    ) {
        // The raw event params are decoded as AccountDetailsParams against the
        // AccountPasswordAndSecurity route.
        val params =
            navigation.deserializeRouteParams<AccountDetailsParams>(Route.AccountPasswordAndSecurity, event.params)
        val frameInstance = params.toRoute()
        navigation.setCurrentRouteOnScreenView(frameInstance)
        // Only the two consent screens fetch tag and consent values, and they do so before the
        // state is built, so consentFields are current when they are read below.
        if (params.detailsScreen == AccountDetailsParams.DetailsScreen.CommunicationSettings ||
            params.detailsScreen == AccountDetailsParams.DetailsScreen.Loyalty
        ) {
            accountRepository.fetchTagValues()
            accountRepository.fetchPlexureConsentValues()
        }

        // The when covers every detailsScreen value, and each value maps to exactly one state
        // class.
        val newState = when (params.detailsScreen) {
            AccountDetailsParams.DetailsScreen.AccountSecurity -> AccountSecurity()
            AccountDetailsParams.DetailsScreen.CommunicationSettings -> CommunicationSettings(
                consents = accountConsentsHelper.getNonLoyaltyConsentItems(accountRepository.consentFields),
                isLoading = false,
            )
            AccountDetailsParams.DetailsScreen.DeleteAccount -> DeleteAccount(
                isLoading = false,
            )
            // A market with no loyalty consent item makes this throw IllegalArgumentException, and
            // the screen never leaves its current state.
            AccountDetailsParams.DetailsScreen.Loyalty -> {
                val consent = accountRepository.consentFields
                    .let { accountConsentsHelper.accountFieldResponseItemsToLoyaltyConsentItem(it) }
                    ?: throw IllegalArgumentException("Cannot open the loyalty page for a market without a loyalty consent item in account_fields in RC")
                val mymLogoType = when (dealsRepository.loyaltyType) {
                    DealsLoyaltyType.Point -> AccountMyMLogo.Rewards
                    else -> AccountMyMLogo.Base
                }
                Loyalty(
                    acceptedLoyalty = consent.accepted,
                    isLoading = false,
                    mymLogo = mymLogoType,
                )
            }
        }
        emitter.state(newState)
        // Reported only after the new state is emitted, using the route built from the same
        // params.
        navigation.onScreenDataLoaded(frameInstance.route)
    }

    /**
     * Copies the consent with the new accepted flag for all three consent types and wraps it in a
     * one-item list. extractConsentData then splits that list into consent data plus tags to add
     * and remove. The consents are saved first, then the tag changes, then the tags are fetched
     * again. Any exception reaches the caller's catch block.
     */
    internal suspend fun updateConsent(consent: AccountConsentField, accepted: Boolean) {
        val requestData = listOf(
            when (consent) {
                is AccountConsentField.ApiConsentItem -> consent.copy(accepted = accepted)
                is AccountConsentField.ConsentAndTagItem -> consent.copy(accepted = accepted)
                is AccountConsentField.LoyaltyConsentItem -> consent.copy(accepted = accepted)
            },
        ).extractConsentData()
        accountRepository.saveConsents(requestData.consents)
        accountRepository.updateTagValues(
            AccountTagValuesRequest(
                tagValueAddReferenceCodes = requestData.tagsToAdd,
                tagValueRemoveReferenceCodes = requestData.tagsToRemove,
            ),
        )
        accountRepository.fetchTagValues()
        // Logged only when a loyalty consent is accepted; declining it and all other consent types
        // log nothing here.
        if (consent is AccountConsentField.LoyaltyConsentItem && accepted) {
            firebaseAnalytics.logEvent("accept_loyalty_consent")
        }
    }
}
