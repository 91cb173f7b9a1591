package mcdonalds.dataprovider.me.deal

import org.threeten.bp.LocalDateTime
import mcdonalds.dataprovider.loyalty.model.ReserveOffer

data class MEReserveOffer(
    override val offerId: Int,
    override val offerInstanceId: String,
    override val offerReserveId: String,
    override val reserveExpiryTime: LocalDateTime,
    override val promotionXml: String?
) : ReserveOffer {

    companion object {
        /**
         * Snapshots the offer's current reservation. Because the getters prefer a local
         * reservation, an offer that already holds one is copied as is. Throws
         * IllegalArgumentException when the reserve id or expiry is missing. The promotion XML may
         * be null.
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
