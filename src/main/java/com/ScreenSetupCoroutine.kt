/*
 * Picks one concrete view model type by an integer screen variant and starts that screen's
 * background work in the caller's scope. The function receives a general RevolverViewModel and
 * narrows it by cast according to variant. It then passes the view model, with the shared
 * MutableState or the text argument, to two or three suspend helpers, each in its own coroutine.
 * Every branch first writes showTabBar into the TabBarDelegate, so the tab bar value changes
 * before any cast or launch. The caller must pass a view model whose runtime type matches the
 * variant, and the launched coroutines belong to scope rather than to this call.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.dealsmypointshistory.DealsMyPointsHistoryViewModel
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsViewModel
import com.ralnotra.presentation.dealsmypointsglossary.DealsMyPointsGlossaryViewModel
import com.ralnotra.presentation.dealsproblemwithscanning.DealsProblemWithScanningViewModel
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel
import com.ralnotra.presentation.dealsstackedlist.DealsStackedListViewModel
import com.ralnotra.presentation.dealstermsandconditions.DealsTermsAndConditionsViewModel
import com.ralnotra.presentation.marketpicker.MarketPickerViewModel
import com.ralnotra.presentation.marketpickerlist.MarketPickerListViewModel
import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedViewModel
import com.ralnotra.presentation.more.MoreViewModel
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel
import com.ralnotra.presentation.profile.ProfileViewModel
import com.ralnotra.presentation.resetpassword.ResetPasswordViewModel
import com.ralnotra.presentation.restaurantfinderdetailsopeninghours.RestaurantFinderDetailsOpeningHoursViewModel
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterViewModel
import com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionViewModel
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel
import com.ralnotra.presentation.update.UpdateViewModel
import com.ralnotra.presentation.video.VideoViewModel
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate

// Shows or hides the tab bar, then starts the screen's view model coroutines.
suspend fun ScreenSetupCoroutine(scope: CoroutineScope, variant: Int, tabBarDelegate: TabBarDelegate, showTabBar: Boolean, text: String, state: MutableState<Any?>, revolverViewModel: RevolverViewModel) {
    // Variants 0 through 19 each select a specific screen, and any other value, negative or 20 and
    // above, falls to the else branch as the video screen. For example, variant 3 casts to
    // MarketPickerListViewModel and launches MultiTaskSuspendLambda with tag 9 plus
    // ViewAppearedEmitter6 with text.
    when (variant) {
        0 -> {
            // This is written before the cast, so a mismatched view model still leaves the tab bar
            // value changed when the cast below throws.
            tabBarDelegate.showTabBar.value = showTabBar
            // This narrowing cast throws ClassCastException if the runtime type is not
            // DealsStackedListViewModel, and then neither coroutine is launched; every branch
            // follows the same pattern.
            val viewModel = revolverViewModel as DealsStackedListViewModel
            // launch returns at once, so this function does not wait for either coroutine and does
            // not order when they finish; both run under scope and are cancelled with it.
            scope.launch { DealsStackedListLoader(viewModel, text) }
            // Only this coroutine of the pair receives state, and the integer is a per-screen tag
            // passed through unchanged.
            scope.launch { MultiCaseSuspendLambda5(viewModel, state, 29) }
        }
        1 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as DealsTermsAndConditionsViewModel
            scope.launch { DealsTermsLoader(viewModel, text) }
            // DispatchingSuspendLambda2 is shared with variant 2, and the two screens are told
            // apart only by the tag, 0 here and 24 there.
            scope.launch { DispatchingSuspendLambda2(viewModel, state, 0) }
        }
        2 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as PaymentsInvoiceMethodViewModel
            scope.launch { DispatchingSuspendLambda2(viewModel, state, 24) }
            scope.launch { ViewAppearedEmitter11(viewModel, text) }
            // Variant 2 is the only branch that starts three coroutines, and this third one gets
            // neither state nor text.
            scope.launch { TaggedSuspendLambda(viewModel, 27) }
        }
        3 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as MarketPickerListViewModel
            // MultiTaskSuspendLambda serves variants 3 to 9 with tags 9, 10, 11, 20, 23, 24 and
            // 25. These tags are distinct within this helper, but 24 also appears with
            // DispatchingSuspendLambda2, so a tag has meaning only together with the helper that
            // receives it.
            scope.launch { MultiTaskSuspendLambda(viewModel, state, 9) }
            scope.launch { ViewAppearedEmitter6(viewModel, text) }
        }
        4 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as MarketPickerViewModel
            scope.launch { MultiTaskSuspendLambda(viewModel, state, 10) }
            scope.launch { MarketPickerViewAppearedLambda(viewModel, text) }
        }
        5 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as MarketPickerUnsupportedViewModel
            scope.launch { MultiTaskSuspendLambda(viewModel, state, 11) }
            scope.launch { MarketPickerUnsupportedViewAppearedLambda(viewModel, text) }
        }
        6 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as MoreViewModel
            // Here the text coroutine is launched before the state one, the reverse of most nearby
            // branches, but launch does not wait, so this order does not make either finish first.
            scope.launch { ViewAppearedSuspendLambda2(viewModel, text) }
            scope.launch { MultiTaskSuspendLambda(viewModel, state, 20) }
        }
        7 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as DealsMyPointsGlossaryViewModel
            scope.launch { MultiTaskSuspendLambda(viewModel, state, 23) }
            scope.launch { GlossaryViewAppearedEmitter(viewModel, text) }
        }
        8 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as DealsMyPointsHistoryViewModel
            scope.launch { MultiTaskSuspendLambda(viewModel, state, 24) }
            scope.launch { DealsMyPointsHistoryLoader(viewModel, text) }
        }
        9 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as DealsMyPointsViewModel
            scope.launch { MultiTaskSuspendLambda(viewModel, state, 25) }
            scope.launch { DealsMyPointsViewAppearedLambda(viewModel, text) }
        }
        10 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as PrivacyAndDataViewModel
            // ViewModelFlowLambda covers variants 10 to 13 with tags 16, 17, 18 and 28.
            scope.launch { ViewModelFlowLambda(viewModel, state, 16) }
            scope.launch { ViewAppearedSuspendLambda(viewModel, text) }
        }
        11 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as DealsProblemWithScanningViewModel
            scope.launch { ViewModelFlowLambda(viewModel, state, 17) }
            scope.launch { ViewAppearedLambda5(viewModel, text) }
        }
        12 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as ProfileViewModel
            scope.launch { ViewModelFlowLambda(viewModel, state, 18) }
            scope.launch { ProfileLoader(viewModel, text) }
        }
        13 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as ResetPasswordViewModel
            scope.launch { ViewModelFlowLambda(viewModel, state, 28) }
            scope.launch { ResetPasswordViewAppearedEmitter(viewModel, text) }
        }
        14 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as RestaurantFinderFilterViewModel
            scope.launch { ViewAppearedEmitter14(viewModel, text) }
            // CoroutineBranchLambda covers variants 14 to 18 with tags 0, 1, 4, 12 and 17.
            scope.launch { CoroutineBranchLambda(viewModel, state, 0) }
        }
        15 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as RestaurantFinderDetailsOpeningHoursViewModel
            scope.launch { RestaurantFinderHoursLoader(viewModel, text) }
            scope.launch { CoroutineBranchLambda(viewModel, state, 1) }
        }
        16 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as DealsRewardsListViewModel
            scope.launch { ViewAppearedEmitter12(viewModel, text) }
            scope.launch { CoroutineBranchLambda(viewModel, state, 4) }
        }
        17 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as SecondaryWorkspacePreventionViewModel
            scope.launch { CoroutineBranchLambda(viewModel, state, 12) }
            scope.launch { ViewAppearedEmitter(viewModel, text) }
        }
        18 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as SmartWebViewViewModel
            scope.launch { CoroutineBranchLambda(viewModel, state, 17) }
            scope.launch { SmartWebViewAppearedAction(viewModel, text) }
        }
        19 -> {
            tabBarDelegate.showTabBar.value = showTabBar
            val viewModel = revolverViewModel as UpdateViewModel
            // MultiStateSuspendLambda is used only by variant 19 and the fallback branch, with
            // tags 6 and 8.
            scope.launch { MultiStateSuspendLambda(viewModel, state, 6) }
            scope.launch { UpdateViewAppearedEffect(viewModel, text) }
        }
        else -> {
            tabBarDelegate.showTabBar.value = showTabBar
            // Every unlisted variant requires a VideoViewModel, so an unknown variant paired with
            // any other view model type throws here after the tab bar value has already been set.
            val viewModel = revolverViewModel as VideoViewModel
            scope.launch { ViewAppearedEmitter8(viewModel, text) }
            scope.launch { MultiStateSuspendLambda(viewModel, state, 8) }
        }
    }
}
