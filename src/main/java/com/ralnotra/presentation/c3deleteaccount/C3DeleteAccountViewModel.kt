/*
 * Drives the delete-account screen by turning three registered events into states and navigation
 * effects. When the view appears, it loads the profile and deletion eligibility, then emits either
 * a disabled state for a legal hold or pending order, or a deletable state whose text depends on
 * loyalty consent and the points balance. Pressing delete puts new button states in place, deletes
 * the profile, gives Braze a random user id and dismisses the screen. If deletion fails, it
 * restores the earlier state and shows an error dialog. The loyalty consent answer is cached in a
 * field that the dismiss callback clears after a successful deletion.
 */
package com.ralnotra.presentation.c3deleteaccount

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.ButtonState
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.providers.BrazeProvider
import com.ralnotra.lib.c3consent.models.PurposeStatus
import com.ralnotra.presentation.c3deleteaccount.models.DeleteAccountTextReplacement
import com.ralnotra.presentation.c3deleteaccount.models.DeleteAccountTextReplacementKey
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData
import com.ralnotra.presentation.navigation.utils.toAnalyticsName
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ContentId
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.c3account.C3AccountRepository
import com.ralnotra.repository.c3account.models.DeleteEligibilityStatus
import com.ralnotra.repository.c3consent.C3ConsentRepository
import com.ralnotra.repository.c3deals.C3PointsStateHolder
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

public class C3DeleteAccountViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    private val c3AccountRepository: C3AccountRepository,
    private val c3ConsentRepository: C3ConsentRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val pointsStateHolder: C3PointsStateHolder,
    private val brazeProvider: BrazeProvider,
    errorHandler: RevolverErrorHandler<C3DeleteAccountState, C3DeleteAccountEffect, Throwable>,
    initialState: C3DeleteAccountState = C3DeleteAccountState.Loading(),
) : RevolverViewModel<C3DeleteAccountEvent, C3DeleteAccountState, C3DeleteAccountEffect>(
    initialState,
) {
    /**
     * May be null; then the screen view logs empty strings and the delete-button log passes a null
     * content name.
     */
    private val routeAnalyticsData: RouteAnalyticsData? =
        Route.C3DeleteAccount.name.toAnalyticsName()

    // Cached result of the loyalty consent lookup
    private var cachedLoyaltyConsent: Boolean? = null

    /**
     * Wires the three event handlers and the injected error handler at construction, so they are
     * in place before any event is handled.
     */
    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onDeleteAccountButtonPressed)
        addEventHandler(::onBackButtonPressed)
        addErrorHandler(errorHandler)
    }

    /**
     * Both branches end in the same dismiss effect. The flag only chooses the analytics event: a
     * dismiss log for the navigation bar, otherwise a Back button selection.
     */
    private suspend fun onBackButtonPressed(
        event: C3DeleteAccountEvent.OnBackButtonPressed,
        emitter: Emitter<C3DeleteAccountState, C3DeleteAccountEffect>,
    ) {
        if (event.navigationBar) {
            analyticsRepository.ga4.logDismissContent(
                ContentId.Dismiss,
                ContentType.Button,
            )
        } else {
            analyticsRepository.ga4.logSelectContent(
                ContentType.Button,
                ContentId.Back,
            )
        }
        emitter.effect(
            C3DeleteAccountEffect.Navigation(
                navigation.dismiss(),
            ),
        )
    }

    @OptIn(ExperimentalUuidApi::class)
    private suspend fun onDeleteAccountButtonPressed(
        event: C3DeleteAccountEvent.DeleteAccountButtonPressed,
        emitter: Emitter<C3DeleteAccountState, C3DeleteAccountEffect>,
    ) {
        analyticsRepository.ga4.logSelectContent(
            ContentType.Button,
            contentName = routeAnalyticsData?.routeName,
        )

        // The press is logged before this check. In Loading or C3DeleteAccountDisabled the handler
        // stops here, with no request and no state change.
        val deleteAccountState =
            state.value as? C3DeleteAccountState.C3DeleteAccount ?: return

        // Replaces only the two button states and keeps the text and replacements. The captured
        // deleteAccountState stays untouched so the catch block can put it back.
        emitter.state(
            deleteAccountState.copy(
                ButtonState(false, true),
                ButtonState(false, false),
            ),
        )

        try {
            // Braze is reset and the screen dismissed only when this call returns normally. Any
            // Exception it throws skips straight to the catch block.
            c3AccountRepository.deleteProfile()

            // Reset user on Braze
            brazeProvider.changeUser(
                Uuid.random().toString(),
            )

            emitter.effect(
                C3DeleteAccountEffect.Navigation(
                    navigation.dismiss {
                        cachedLoyaltyConsent = null
                    },
                ),
            )
        } catch (e: Exception) {
            // Re-emits the state captured before the button states changed. Only Exception is
            // caught, so any other Throwable leaves this handler without the state being restored.
            emitter.state(deleteAccountState)
            emitter.effect(
                C3DeleteAccountEffect.ShowErrorDialog(
                    remoteStringRepository.translate(PhraseKeys.ACCOUNT_DELETE_ACCOUNT_DIALOG_TITLE),
                    remoteStringRepository.translate(PhraseKeys.ACCOUNT_DELETE_ACCOUNT_DIALOG_MESSAGE),
                    remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE),
                ),
            )
        }
    }

    /**
     * Registers the route and logs the screen view first, then builds one of four states. After
     * emitting it, every branch reports the data as loaded.
     */
    private suspend fun onViewAppeared(
        event: C3DeleteAccountEvent.ViewAppeared,
        emitter: Emitter<C3DeleteAccountState, C3DeleteAccountEffect>,
    ) {
        navigation.setCurrentRouteOnScreenView(
            RouteInstance.from(Route.C3DeleteAccount),
        )

        analyticsRepository.ga4.logScreenView(
            screenName = routeAnalyticsData?.routeName.orEmpty(),
            contentGroup = routeAnalyticsData?.groupName.orEmpty(),
        )

        // There is no try block here. If the profile or eligibility lookup fails, the failure
        // leaves the handler and the state stays as it was, Loading at first.
        val profileDetails = c3AccountRepository.getProfile()

        val status = c3AccountRepository.deleteEligibility()

        when (status) {
            // A blocked account gets the disabled state with a single button state and one email
            // replacement flagged false. The return skips the consent and points lookups.
            DeleteEligibilityStatus.LegalHold -> {
                emitter.state(
                    C3DeleteAccountState.C3DeleteAccountDisabled(
                        ButtonState(true, false),
                        remoteStringRepository.translate(PhraseKeys.ACCOUNT_DELETE_ACCOUNT_DISABLED_LEGAL_HOLD_DESCRIPTION),
                        listOf(
                            DeleteAccountTextReplacement(
                                DeleteAccountTextReplacementKey.Email.key,
                                profileDetails.email,
                                false,
                            ),
                        ),
                    ),
                )
                navigation.onScreenDataLoaded(
                    Route.C3DeleteAccount,
                )
                return
            }
            // Same shape as the legal hold branch; only the description key differs.
            DeleteEligibilityStatus.PendingOrder -> {
                emitter.state(
                    C3DeleteAccountState.C3DeleteAccountDisabled(
                        ButtonState(true, false),
                        remoteStringRepository.translate(PhraseKeys.ACCOUNT_DELETE_ACCOUNT_DISABLED_PENDING_ORDER_DESCRIPTION),
                        listOf(
                            DeleteAccountTextReplacement(
                                DeleteAccountTextReplacementKey.Email.key,
                                profileDetails.email,
                                false,
                            ),
                        ),
                    ),
                )
                navigation.onScreenDataLoaded(
                    Route.C3DeleteAccount,
                )
                return
            }
            // Only this status goes on to the consent check below.
            DeleteEligibilityStatus.Eligible -> {}
        }

        val isLoyaltyConsentGiven = isLoyaltyConsentGiven()

        // Without loyalty consent, the deletable state uses the opt-out description with only the
        // email replacement, flagged true. Points are never fetched on this path.
        if (!isLoyaltyConsentGiven) {
            emitter.state(
                C3DeleteAccountState.C3DeleteAccount(
                    ButtonState(true, false),
                    ButtonState(true, false),
                    remoteStringRepository.translate(PhraseKeys.ACCOUNT_DELETE_ACCOUNT_LOYATLY_OPT_OUT_DESCRIPTION),
                    listOf(
                        DeleteAccountTextReplacement(
                            DeleteAccountTextReplacementKey.Email.key,
                            profileDetails.email,
                            true,
                        ),
                    ),
                ),
            )
            navigation.onScreenDataLoaded(
                Route.C3DeleteAccount,
            )
            return
        }

        // Read only for consenting users, and only once per view appearance.
        val pointsBalance = pointsStateHolder.availablePoints()

        // Builds two replacements. The points text is translated with the Points translation key
        // mapped to the balance as a string, so a balance of 1250 passes "1250". Here the points
        // entry is flagged true and the email entry false.
        emitter.state(
            C3DeleteAccountState.C3DeleteAccount(
                ButtonState(true, false),
                ButtonState(true, false),
                remoteStringRepository.translate(PhraseKeys.ACCOUNT_DELETE_ACCOUNT_LOYATLY_DESCRIPTION),
                listOf(
                    DeleteAccountTextReplacement(
                        DeleteAccountTextReplacementKey.Points.key,
                        remoteStringRepository.translate(
                            PhraseKeys.ACCOUNT_DELETE_ACCOUNT_LOYATLY_DESCRIPTION_POINTS_TEXT,
                            mapOf(
                                DeleteAccountTextReplacementKey.Points.translationKey to pointsBalance.toString(),
                            ),
                        ),
                        true,
                    ),
                    DeleteAccountTextReplacement(
                        DeleteAccountTextReplacementKey.Email.key,
                        profileDetails.email,
                        false,
                    ),
                ),
            ),
        )

        navigation.onScreenDataLoaded(
            Route.C3DeleteAccount,
        )
    }

    /**
     * Returns the cached answer when one exists. Both false early returns skip the cache, so a
     * missing mapping or purpose is looked up again on the next call.
     */
    private suspend fun isLoyaltyConsentGiven(): Boolean {
        cachedLoyaltyConsent?.let { return it }

        // Both lists are fetched before either is searched.
        val mapping = c3ConsentRepository.getConsentMapping()
        val purposes = c3ConsentRepository.getPurposes()

        // Takes the first mapping entry named "LOYALTY" and matches its id against each purpose's
        // subscriptionId.
        val subscriptionId = mapping
            .firstOrNull { item -> item.name == "LOYALTY" }
            ?.id
            ?: return false

        val purpose = purposes.firstOrNull { it.subscriptionId == subscriptionId } ?: return false

        val status = c3ConsentRepository.getPurposeConsentStatus(purpose.id)
        // Any status other than GIVEN counts as no consent, and that false answer is cached just
        // like true.
        val result = status == PurposeStatus.GIVEN

        cachedLoyaltyConsent = result
        return result
    }
}
