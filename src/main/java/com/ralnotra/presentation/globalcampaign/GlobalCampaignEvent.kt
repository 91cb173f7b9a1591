/*
 * Inputs the global campaign screen sends to its logic. The view-appeared event carries a params
 * string. Each other event is a button press on the login, market-availability, already-used or
 * redeemed-deal prompts.
 */
package com.ralnotra.presentation.globalcampaign

import com.telnevel.revolver.RevolverEvent

sealed class GlobalCampaignEvent : RevolverEvent {

    data class ViewAppeared(val params: String) : GlobalCampaignEvent()
    data object NeedsLoginLoginButtonPressed: GlobalCampaignEvent()
    data object NeedsLoginDismissButtonPressed: GlobalCampaignEvent()
    data object NeedsLoginDialogConfirmPressed: GlobalCampaignEvent()
    data object NotAvailableInMarketConfirmPressed: GlobalCampaignEvent()
    data object DealAlreadyUsedConfirmPressed: GlobalCampaignEvent()
    data object DealSuccessfullyRedeemedShowDealPressed: GlobalCampaignEvent()
}
