/*
 * Adds parameters about the view model's cached offer to an analytics event, and `kind` chooses
 * which set. Kind 0 writes the content type and a content id telling whether the user can redeem
 * now or must log in first. Any other kind writes the offer's id, name and analytics type. The
 * offer is read fresh on every call, so the values follow whatever offer is cached at that moment.
 */
package com

import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel
import com.ralnotra.repository.deals.utils.allowsUnregisteredRedemption
import com.ralnotra.repository.deals.utils.analyticsOfferType
import unnamed.GeneralUtils

class DealsAnalyticsLogger(
    val viewModel: DealsDetailsViewModel,
    val kind: Int,
) : (AnalyticsEventData) -> Unit {

    override fun invoke(data: AnalyticsEventData) {
        when (kind) {
            0 -> {
                val contentType = AnalyticsParameters.ContentType
                GeneralUtils.logContentTypeParam(contentType, data, contentType)
                val contentIdParam = AnalyticsParameters.ContentId
                // Unregistered users may redeem non-reward offers that allow it.
                val canRedeem =
                    if (!viewModel.cachedOffer.isReward &&
                        viewModel.cachedOffer.contentTags.allowsUnregisteredRedemption
                    ) {
                        true
                    } else {
                        // Reward offers, and offers without the tag, always fall through to this
                        // login check.
                        viewModel.userSession.isUserLoggedIn()
                    }
                // A logged-out user on a reward offer gets LOGIN_TO_REDEEM.
                val contentId = when (canRedeem) {
                    true -> contentIdParam.REDEEM
                    false -> contentIdParam.LOGIN_TO_REDEEM
                }
                data.param(contentIdParam, contentId)
            }
            else -> {
                // The numeric offer id is sent as its string form.
                data.param(AnalyticsParameters.OfferId, viewModel.cachedOffer.offerKey.offerId.toString())
                data.param(AnalyticsParameters.OfferName, viewModel.cachedOffer.title)
                data.param(AnalyticsParameters.OfferType, viewModel.cachedOffer.analyticsOfferType)
            }
        }
    }
}
