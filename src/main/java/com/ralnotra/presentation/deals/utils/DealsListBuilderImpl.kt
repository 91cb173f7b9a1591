/*
 * Turns deal items into display cards for a main list and for a stacked list, adding a translated
 * "expires" line unless the repository's hide rules suppress it. When the repository enables
 * grouping, stacked offers are collapsed to one card per offer id, and those cards carry a count
 * and come before the remaining deals. Otherwise every deal becomes its own card. Both paths share
 * one date formatter, which converts the deal's end instant to a local date in the injected time
 * zone and fills it into a translated phrase.
 */
package com.ralnotra.presentation.deals.utils

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.presentation.deals.models.DealsDealCard
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.models.DealsListItem
import com.ralnotra.repository.deals.models.DealsOfferStatus
import com.ralnotra.repository.deals.utils.isStackedOffer
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class DealsListBuilderImpl(
    private val imageUrlBuilder: ImageUrlBuilder,
    private val remoteStringRepository: RemoteStringRepository,
    private val dealsRepository: DealsRepository,
    private val localDateFormatterWithRC: LocalDateFormatterWithRC,
    private val deviceInfo: DeviceInfo,
    private val timeZone: TimeZone
) : DealsListBuilder {

    override fun buildMainDealsListContent(deals: List<DealsListItem.Deal>): List<DealsDealCard> {
        if (!dealsRepository.groupStackedOffers()) {
            return createDealCards(deals)
        }

        // partition keeps the input order within each side.
        val (stackedOffers, otherDeals) = deals.partition { it.contentTags.isStackedOffer }

        // Two sorts are chained, and the second is the primary key: activated offers (ActivatedMop
        // or ActivatedRestaurant) come first because true sorts above false in descending order.
        // Within each group the earlier endDate comes first, because the second sort is stable and
        // keeps the first sort's order.
        val sortedStackedOffers = stackedOffers
            .sortedBy { it.endDate }
            .sortedByDescending { it.status in listOf(DealsOfferStatus.ActivatedMop, DealsOfferStatus.ActivatedRestaurant) }

        // groupBy keeps both first-seen key order and element order, so each card shows the
        // best-sorted offer of its id. For example, three deals with offer id A become one card
        // with stackedInstances = 3.
        val dealsCards = sortedStackedOffers
            .groupBy { it.offerKey.offerId }
            .mapNotNull { (_, deals) ->
                deals.firstOrNull()?.let {
                    // Grouped cards never show an expiry line.
                    DealsDealCard.from(
                        deal = it,
                        imageUrlBuilder = imageUrlBuilder,
                        remoteStringRepository = remoteStringRepository,
                        deviceInfo = deviceInfo,
                        stackedInstances = deals.size,
                        expirationText = null,
                    )
                }
            }

        return dealsCards + createDealCards(otherDeals)
    }

    /**
     * Each deal gets its own card with a count of 0, and the stacked-specific hide rule decides
     * whether the expiry line is shown.
     */
    override fun buildStackedDealsListContent(deals: List<DealsListItem.Deal>): List<DealsDealCard> =
        deals.map { deal ->
            val expireAt = if (dealsRepository.shouldHideGoodThruTextOnStackedDeal(deal.contentTags)) {
                null
            } else {
                formatExpireDate(deal)
            }
            DealsDealCard.from(
                deal = deal,
                imageUrlBuilder = imageUrlBuilder,
                remoteStringRepository = remoteStringRepository,
                deviceInfo = deviceInfo,
                stackedInstances = 0,
                expirationText = expireAt,
            )
        }

    private fun createDealCards(deals: List<DealsListItem.Deal>) = deals.map { deal ->
        val expireAt = if (dealsRepository.shouldHideGoodThruTextOnNormalDeal(deal.contentTags)) {
            null
        } else {
            formatExpireDate(deal)
        }
        DealsDealCard.from(
            deal = deal,
            imageUrlBuilder = imageUrlBuilder,
            remoteStringRepository = remoteStringRepository,
            deviceInfo = deviceInfo,
            stackedInstances = 0,
            expirationText = expireAt,
        )
    }

    private fun formatExpireDate(deal: DealsListItem.Deal): String? {
        val expireDate = deal.endDate.toLocalDateTime(timeZone).date
        val formattedDate = localDateFormatterWithRC.format(expireDate)

        return remoteStringRepository.translate(
            key = PhraseKeys.DEAL_DETAIL_EXPIRE_DATE_HEADER,
            values = mapOf(
                DATE_FORMAT_ARG to formattedDate,
            )
        )
    }

    companion object {
        private const val DATE_FORMAT_ARG = "value"
    }
}
