/*
 * FlowCollector that writes each emitted value into one MutableState, with collectorId choosing
 * how. Most ids cast the value to a single screen's state type and store it whole, and id 17
 * stores a Boolean. Ids 1, 3 and 7 treat the value as an effect and store true only for the
 * matching dialog effect. Any id outside 0 to 28 falls to the OnboardingState branch. Each
 * instance therefore serves exactly one flow, and that flow's element type must match the type its
 * id expects.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.dealsmypointshistory.DealsMyPointsHistoryState
import com.ralnotra.presentation.account.AccountEffect
import com.ralnotra.presentation.account.AccountState
import com.ralnotra.presentation.accountdetails.AccountDetailsEffect
import com.ralnotra.presentation.accountdetails.AccountDetailsState
import com.ralnotra.presentation.accounttransfer.AccountTransferState
import com.ralnotra.presentation.changepassword.ChangePasswordState
import com.ralnotra.presentation.consent.ConsentEffect
import com.ralnotra.presentation.deals.DealsState
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardState
import com.ralnotra.presentation.dealsdetails.DealsDetailsState
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsState
import com.ralnotra.presentation.dealsmypointsglossary.DealsMyPointsGlossaryState
import com.ralnotra.presentation.dealsredemption.DealsRedemptionState
import com.ralnotra.presentation.dealsstackedlist.DealsStackedListState
import com.ralnotra.presentation.dealstermsandconditions.DealsTermsAndConditionsState
import com.ralnotra.presentation.dealstutorial.DealsTutorialState
import com.ralnotra.presentation.helpandsupport.HelpAndSupportState
import com.ralnotra.presentation.home.HomeState
import com.ralnotra.presentation.homesplash.HomeSplashState
import com.ralnotra.presentation.login.LoginState
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestState
import com.ralnotra.presentation.marketpicker.MarketPickerState
import com.ralnotra.presentation.marketpickerlist.MarketPickerListState
import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedState
import com.ralnotra.presentation.more.MoreState
import com.ralnotra.presentation.onboarding.OnboardingState
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodState
import com.ralnotra.presentation.tabbar.TabBarState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes collected screen states (or dialog flags raised by effects) into a compose state;
 * [collectorId] selects which screen the collector serves.
 */
class StateSinkCollector(
    @JvmField val state: MutableState<Any?>,
    @JvmField val collectorId: Int,
) : FlowCollector<Any?> {

    /**
     * There is no suspension point in the body, so the state is already updated when emit returns
     * to the emitting flow.
     */
    override suspend fun emit(value: Any?) {
        // The branch is picked only by the id fixed at construction, never by the value's runtime
        // type. A null or wrongly typed value fails at the cast, for example a HomeState sent to
        // id 0.
        when (collectorId) {
            // Ids 0, 2, 4 to 6, 8 to 16, 18 to 28 and the fallback all work like this one: cast,
            // then replace the whole state value.
            0 -> {
                val screenState = value as AccountDetailsState
                this.state.value = screenState
            }
            // Only ShowDeleteAccountDialog stores true, and any other AccountDetailsEffect leaves
            // the state untouched. This collector never writes false back, so the flag stays true
            // until something else resets it.
            1 -> {
                if ((value as AccountDetailsEffect) is AccountDetailsEffect.ShowDeleteAccountDialog) {
                    this.state.value = true
                }
            }
            2 -> {
                val screenState = value as AccountState
                this.state.value = screenState
            }
            // Navigation effects are ignored here, and ShowLogoutDialog stores true. Any other
            // AccountEffect subtype throws NoWhenBranchMatchedException, which ends collection of
            // the flow.
            3 -> {
                val effect = value as AccountEffect
                if (effect !is AccountEffect.Navigation) {
                    if (effect !is AccountEffect.ShowLogoutDialog) {
                        throw NoWhenBranchMatchedException()
                    }
                    this.state.value = true
                }
            }
            4 -> {
                val screenState = value as AccountTransferState
                this.state.value = screenState
            }
            5 -> {
                val screenState = value as C3AuthenticationTestState
                this.state.value = screenState
            }
            6 -> {
                val screenState = value as ChangePasswordState
                this.state.value = screenState
            }
            7 -> {
                // Same rule as id 3, applied to ConsentEffect: Navigation does nothing,
                // ShowLogoutDialog stores true, and any other subtype throws.
                val effect = value as ConsentEffect
                if (effect !is ConsentEffect.Navigation) {
                    if (effect !is ConsentEffect.ShowLogoutDialog) {
                        throw NoWhenBranchMatchedException()
                    }
                    this.state.value = true
                }
            }
            8 -> {
                val screenState = value as DealsDetailsState
                this.state.value = screenState
            }
            9 -> {
                val screenState = value as DealsRedemptionState
                this.state.value = screenState
            }
            10 -> {
                val screenState = value as DealsScanLoyaltyCardState
                this.state.value = screenState
            }
            11 -> {
                val screenState = value as DealsState
                this.state.value = screenState
            }
            12 -> {
                val screenState = value as DealsStackedListState
                this.state.value = screenState
            }
            13 -> {
                val screenState = value as DealsTermsAndConditionsState
                this.state.value = screenState
            }
            14 -> {
                val screenState = value as DealsTutorialState
                this.state.value = screenState
            }
            15 -> {
                val screenState = value as HelpAndSupportState
                this.state.value = screenState
            }
            16 -> {
                val screenState = value as HomeState
                this.state.value = screenState
            }
            17 -> {
                // Here the state holds a plain Boolean rather than a screen state; emitting false,
                // for example, stores false.
                val booleanValue = value as Boolean
                this.state.value = booleanValue
            }
            18 -> {
                val screenState = value as HomeSplashState
                this.state.value = screenState
            }
            19 -> {
                val screenState = value as PaymentsInvoiceMethodState
                // The invoice-method screen's state takes the new screen state.
                this.state.value = screenState
            }
            20 -> {
                val screenState = value as LoginState
                this.state.value = screenState
            }
            21 -> {
                val screenState = value as TabBarState
                this.state.value = screenState
            }
            22 -> {
                val screenState = value as MarketPickerListState
                this.state.value = screenState
            }
            23 -> {
                val screenState = value as MarketPickerState
                this.state.value = screenState
            }
            24 -> {
                val screenState = value as MarketPickerUnsupportedState
                this.state.value = screenState
            }
            25 -> {
                val screenState = value as MoreState
                this.state.value = screenState
            }
            26 -> {
                val screenState = value as DealsMyPointsGlossaryState
                this.state.value = screenState
            }
            27 -> {
                val screenState = value as DealsMyPointsHistoryState
                this.state.value = screenState
            }
            28 -> {
                val screenState = value as DealsMyPointsState
                this.state.value = screenState
            }
            else -> {
                // Reached for id 29 and for any other unlisted id, such as -1 or 99; each of them
                // expects an OnboardingState.
                val screenState = value as OnboardingState
                this.state.value = screenState
            }
        }
    }
}
