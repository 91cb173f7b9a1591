/*
 * Maps each campaign state to one full-screen composable. Every screen gets the campaign code, and
 * every screen except loading also gets the state and callbacks bound to the view model. The view
 * model is the only link from these screens back to the logic.
 */
package com

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralnotra.compose.feature.globalcampaign.DealAlreadyUsed
import com.ralnotra.compose.feature.globalcampaign.DealSuccessfullyRedeemed
import com.ralnotra.compose.feature.globalcampaign.ErrorScreen
import com.ralnotra.compose.feature.globalcampaign.LoadingScreen
import com.ralnotra.compose.feature.globalcampaign.LoginToUseDealScreen
import com.ralnotra.compose.feature.globalcampaign.NotAvailableInMarketScreen
import com.ralnotra.presentation.globalcampaign.GlobalCampaignState
import com.ralnotra.presentation.globalcampaign.GlobalCampaignViewModel

/**
 * Content lambda for the animated content inside `GlobalCampaignScreen`;
 * dispatches each `GlobalCampaignState` to its full‑screen composable:
 * ▸ `Loading` → `LoadingScreen`; `NotAvailableInMarket` → `NotAvailableInMarketScreen`;
 * ▸ `GenericError` → `ErrorScreen`; `NeedsLogin` → `LoginToUseDealScreen` (with two remembered
 *   callbacks); `DealAlreadyUsed` → `DealAlreadyUsed`; and `DealSuccessfullyRedeemed` →
 *   `DealSuccessfullyRedeemed`.
 */
class GlobalCampaignContent(
    private val campaignCode: String,
    private val viewModel: GlobalCampaignViewModel,
    private val errorSource: String,
) : @Composable (AnimatedContentScope, GlobalCampaignState) -> Unit {
    /**
     * The animation scope argument is not used; only the state decides what is drawn.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        state: GlobalCampaignState,
    ) {
        // Each callback object is remembered and keyed on the view model, and the retry action
        // also on errorSource. Recomposition therefore reuses the same instance, and only a change
        // in those keys creates a new one, which keeps the screens' callback parameters stable.
        when (state) {
            is GlobalCampaignState.Loading -> LoadingScreen(campaignCode)
            is GlobalCampaignState.NotAvailableInMarket -> NotAvailableInMarketScreen(
                campaignCode, state, remember(viewModel) { MarketUnavailableAction(viewModel) },
            )
            is GlobalCampaignState.GenericError -> ErrorScreen(
                campaignCode, state, remember(viewModel, errorSource) { GlobalCampaignRetryAction(viewModel, errorSource) },
            )
            is GlobalCampaignState.NeedsLogin -> LoginToUseDealScreen(
                campaignCode, state,
                remember(viewModel) { LoginNeededAction(viewModel) },
                remember(viewModel) { LoginCompleteAction(viewModel) },
            )
            is GlobalCampaignState.DealAlreadyUsed -> DealAlreadyUsed(
                campaignCode, state, remember(viewModel) { DealAlreadyUsedAction(viewModel) },
            )
            is GlobalCampaignState.DealSuccessfullyRedeemed -> DealSuccessfullyRedeemed(
                campaignCode, state, remember(viewModel) { DealRedeemedAction(viewModel) },
            )
        }
    }
}
