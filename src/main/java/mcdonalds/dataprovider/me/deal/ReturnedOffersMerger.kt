/*
 * Merges returned offers into the offer list. A returned offer that still qualifies replaces any
 * offer with the same key, and all qualifying offers are appended after the remaining ones. An
 * offer qualifies only when it is not tagged show_and_go and either its new code time has passed
 * or its expiry date lies ahead.
 */
package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.DateTimeConverter
import mcdonalds.dataprovider.me.feed.OfferFeed
import mcdonalds.dataprovider.me.feed.ReturnedOfferFeed
import mcdonalds.dataprovider.section.deal.OfferRepoWrapper

internal object ReturnedOffersMerger :
    Function2<List<OfferFeed>, List<ReturnedOfferFeed>, List<OfferFeed>> {

    override fun invoke(
        offerList: List<OfferFeed>,
        returnedOfferList: List<ReturnedOfferFeed>
    ): List<OfferFeed> {
        // With no returned offers, the list comes back unchanged and the clock is never read.
        if (returnedOfferList.isNotEmpty()) {
            val utcNow = DateTimeConverter.getUTCNow()
            val qualifiedItems = returnedOfferList
                .filter {
                    val lastRedeemDate =
                        DateTimeConverter.parseLocalDateTime(it.lastRedeemedAt)
                    // The expiry comes from remote config based on the last redeem time. When that
                    // yields null, it falls back to the parsed redemption text expiry.
                    val expiryDate = OfferRepoWrapper.getRemoteConfigExpiryDate(lastRedeemDate)
                        ?: DateTimeConverter.parseLocalDateTime(it.redemptionTextExpiry)
                    // Example: with newCodeAvailableAt null and an expiry one hour ahead, the
                    // offer qualifies. If both times are absent or in the past, it is left out.
                    val canIncludeRedeemed = !it.contentTagReferenceCodes.contains("show_and_go") &&
                            (if (it.newCodeAvailableAt != null &&
                                utcNow.isAfter(
                                    DateTimeConverter.parseLocalDateTime(
                                        it.newCodeAvailableAt
                                    )
                                )
                            ) true
                            else expiryDate?.let { date -> utcNow.isBefore(date) } ?: false)
                    canIncludeRedeemed
                }

            // Qualifying returned offers replace the offers with the same id and instance id
            return offerList.filterNot { qualifiedItems.map { item -> "${item.id}${item.offerInstanceUniqueId}" }.contains("${it.id}${it.offerInstanceUniqueId}") }
                .plus(qualifiedItems)

        }
        return offerList
    }
}
