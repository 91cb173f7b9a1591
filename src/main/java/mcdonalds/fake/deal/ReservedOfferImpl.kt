package mcdonalds.fake.deal

import mcdonalds.dataprovider.loyalty.model.ReserveOffer

/**
 * plexureCartId holds the cartId from the reserved deal (null for a legacy reservation, which has no cart).
 */
class ReservedOfferImpl(override val offerReserveId: String,
                        override val plexureCartId: String?): ReserveOffer
