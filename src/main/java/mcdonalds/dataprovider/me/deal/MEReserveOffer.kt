/*
 * Holds a reservation made for an offer as a data class, so two reservations are equal when all
 * five fields match, and builds one from an MEOfferRepoWrapper snapshot.
 */
package mcdonalds.dataprovider.me.deal

import org.threeten.bp.LocalDateTime
import mcdonalds.dataprovider.loyalty.model.ReserveOffer

data class MEReserveOffer(
    val offerId: Int,
    val offerInstanceId: String,
    override val offerReserveId: String,
    val reserveExpiryTime: LocalDateTime,
    val promotionXml: String?
) : ReserveOffer {

    // An ME reservation carries no Plexure cart.
    override val plexureCartId: String?
        get() = null

    companion object {
        /**
         * Throws IllegalArgumentException when the offer has no reserve id or expiry, whether from
         * its stored reservation or its feed; passing the result to setReservedOffer makes later
         * reads of that offer use these values.
         */
        fun fromOffer(offer: MEOfferRepoWrapper): ReserveOffer {
            return MEReserveOffer(
                offerId = offer.offerId,
                offerReserveId = offer.offerReserveId ?: throw IllegalArgumentException("Offer reserve id is missing"),
                offerInstanceId = offer.offerInstanceId,
                reserveExpiryTime = offer.offerReserveExpire
                    ?: throw IllegalArgumentException("Offer reserve time is missing"),
                promotionXml = offer.offerXml
            )
        }
    }
}
