package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.Serializable

/**
 * Reserved offer for a bag promotion.
 */
@Serializable
data class BagPromotionOffer(
    override val offerId: Int,
    override val plexureCartId: String?,
    override val xml: String,
    override val title: String,
    override val subtitle: String,
    override val expiryLabel: String,
    override val imageUrl: String,
    override val imageAccessibilityString: String?,
    override val thumbnailUrl: String?,
    override val reservedOfferId: String,
    override val offerInstanceId: String?,
    // Optional in the serialized form; missing values decode as empty lists.
    override val contentTags: List<String> = emptyList(),
    override val venueExternalIds: List<String> = emptyList(),
) : ReservedOffer
