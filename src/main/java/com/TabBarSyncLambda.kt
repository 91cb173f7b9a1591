/*
 * Seven screen setup functions, each run in a CoroutineScope. Every one first writes showTabBar on
 * the given TabBarDelegate, then launches two or three child coroutines in the same scope. These
 * children pair the screen's view model with Compose state, text, navigation, context, an activity
 * or a toast delegate. Each launch returns at once, so the function finishes without waiting for
 * its children; they run concurrently and stop when the scope is cancelled. Two functions do one
 * extra step: syncDealsScanLoyaltyCard disables default insets and syncDealsTutorial requests
 * focus.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavController
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.ralnotra.presentation.changepassword.ChangePasswordViewModel
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardViewModel
import com.ralnotra.presentation.dealsredemption.DealsRedemptionViewModel
import com.ralnotra.presentation.dealstutorial.DealsTutorialViewModel
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestViewModel
import com.ralnotra.presentation.reportanissue.ReportAnIssueViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import shared.utils.EdgeToEdgeController

/**
 * Sets the tab bar visibility and launches the account details collectors.
 */
suspend fun CoroutineScope.syncAccountDetails(
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    accountDetailsViewModel: AccountDetailsViewModel,
    state: MutableState<*>,
    text: String,
    textState: MutableState<*>,
) {
    // The visibility is written before any launch, so it is already set when the first child
    // starts.
    tabBarDelegate.showTabBar.value = showTabBar
    launch(block = AnimatedShapeCollector(accountDetailsViewModel, state, null, 0))
    // Both children share accountDetailsViewModel. State goes to the first child, and text with
    // textState goes to the second.
    launch(block = ProfileSyncLambda(accountDetailsViewModel, text, textState, null))
}

/**
 * Sets the tab bar visibility and launches the C3 authentication test collectors.
 */
suspend fun CoroutineScope.syncC3Auth(
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    c3AuthenticationTestViewModel: C3AuthenticationTestViewModel,
    text: String,
    state: MutableState<*>,
    context: Context,
) {
    tabBarDelegate.showTabBar.value = showTabBar
    launch(block = LoginInitLambda(c3AuthenticationTestViewModel, text, null))
    // The same class is launched twice against one view model, once with state and once with
    // context, each with its own trailing number.
    launch(block = AnimatedShapeCollector(c3AuthenticationTestViewModel, state, null, 23))
    launch(block = AnimatedShapeCollector(c3AuthenticationTestViewModel, context, null, 24))
}

/**
 * Sets the tab bar visibility and launches the change-password collectors.
 */
suspend fun CoroutineScope.syncChangePassword(
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    changePasswordViewModel: ChangePasswordViewModel,
    state: MutableState<*>,
    text: String,
    toastDelegate: ToastDelegate,
) {
    tabBarDelegate.showTabBar.value = showTabBar
    launch(block = AnimationJobLauncher(changePasswordViewModel, state, null, 1))
    launch(block = PasswordChangeLambda(changePasswordViewModel, text, toastDelegate, null))
}

/**
 * Sets the tab bar visibility and launches the deals-redemption collectors.
 */
suspend fun CoroutineScope.syncDealsRedemption(
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    mDealsRedemptionViewModel: DealsRedemptionViewModel,
    text: String,
    navController: NavController,
    state: MutableState<*>,
) {
    tabBarDelegate.showTabBar.value = showTabBar
    launch(block = RedemptionLoadLambda(mDealsRedemptionViewModel, text, null))
    // As in syncC3Auth, one class runs twice here, for navController and for state, with the
    // numbers 23 and 24.
    launch(block = AnimationJobLauncher(mDealsRedemptionViewModel, navController, null, 23))
    launch(block = AnimationJobLauncher(mDealsRedemptionViewModel, state, null, 24))
}

/**
 * Turns off the default insets, sets the tab bar visibility and launches the loyalty-card scan collectors.
 */
suspend fun CoroutineScope.syncDealsScanLoyaltyCard(
    edgeToEdgeController: EdgeToEdgeController,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    dealsScanLoyaltyCardViewModel: DealsScanLoyaltyCardViewModel,
    state: MutableState<*>,
    text: String,
) {
    // Insets are disabled before the tab bar changes, so both are done before either child
    // coroutine starts.
    edgeToEdgeController.disableDefaultInsets()
    tabBarDelegate.showTabBar.value = showTabBar
    launch(block = AnimationJobLauncher(dealsScanLoyaltyCardViewModel, state, null, 27))
    launch(block = LoyaltyCardScanLambda(dealsScanLoyaltyCardViewModel, text, null))
}

/**
 * Sets the tab bar visibility, requests focus and launches the deals tutorial collectors.
 */
suspend fun CoroutineScope.syncDealsTutorial(
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    focusRequester: FocusRequester,
    dealsTutorialViewModel: DealsTutorialViewModel,
    text: String,
    state: MutableState<*>,
) {
    tabBarDelegate.showTabBar.value = showTabBar
    // Focus is requested synchronously, after the visibility write and before either child
    // coroutine is launched.
    focusRequester.requestFocus()
    launch(block = TutorialLoadLambda(dealsTutorialViewModel, text, null))
    // AccountBridgeBlock gets the same view model as the text-driven loader, paired with state.
    launch(block = AccountBridgeBlock(dealsTutorialViewModel, state, null, 1))
}

/**
 * Sets the tab bar visibility and launches the report-an-issue collectors.
 */
suspend fun CoroutineScope.syncReportAnIssue(
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    mReportAnIssueViewModel: ReportAnIssueViewModel,
    text: String,
    activity: Activity,
    state: MutableState<*>,
) {
    tabBarDelegate.showTabBar.value = showTabBar
    launch(block = ReportIssueLambda(mReportAnIssueViewModel, text, null))
    // ClassifierTimeoutTask is launched twice, for activity and for state, alongside the
    // text-driven ReportIssueLambda.
    launch(block = ClassifierTimeoutTask(mReportAnIssueViewModel, activity, null, 26))
    launch(block = ClassifierTimeoutTask(mReportAnIssueViewModel, state, null, 27))
}
