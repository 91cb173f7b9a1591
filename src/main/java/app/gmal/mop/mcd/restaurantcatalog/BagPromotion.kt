/*
 * Wraps a bag offer with its promotion, optional bag state and products grouped under integer
 * keys, and exposes the offer's fields through ReservedOffer by reading them from the offer.
 * Derived members add a flat product list, an editability flag and an effective validation status
 * that merges an internal status with the bag state's. Top-level helpers compare two promotions by
 * id and check for an order-level discount.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.plexure.promotion.Promotion
import kotlinx.serialization.Serializable

@Serializable
data class BagPromotion(
    internal val offer: BagPromotionOffer,
    internal val promotion: Promotion,
    internal val bagPromotionState: BagPromotionState?,
    internal val productsMap: Map<Int, List<BagProduct>>,
    internal val internalValidationStatus: ValidationStatus? = null
) : ReservedOffer {

    override val reservedOfferId: String
        get() = offer.reservedOfferId

    override val offerInstanceId: String? get() = offer.offerInstanceId

    override val contentTags: List<String>
        get() = offer.contentTags

    override val expiryLabel: String
        get() = offer.expiryLabel

    val id get() = offer.offerId
    override val offerId get() = offer.offerId

    override val imageAccessibilityString: String?
        get() = offer.imageAccessibilityString

    override val imageUrl: String
        get() = offer.imageUrl

    override val subtitle: String
        get() = offer.subtitle

    /**
     * Falls back to the full image when the offer has no thumbnail.
     */
    override val thumbnailUrl: String
        get() = offer.thumbnailUrl ?: offer.imageUrl

    override val title: String
        get() = offer.title

    override val xml: String
        get() = offer.xml

    override val plexureCartId: String?
        get() = offer.plexureCartId

    /**
     * Concatenates each group's list and builds a new list on every access.
     */
    val products: List<BagProduct>
        get() = buildList { productsMap.values.forEach { addAll(it) } }

    override val venueExternalIds: List<String>
        get() = offer.venueExternalIds

    /**
     * True when any group has products, or when the bag state reports missing products even though
     * every group is empty.
     */
    val isEditable: Boolean
        get() = productsMap.values.any { it.isNotEmpty() } ||
            (bagPromotionState?.validationStatus?.type == ValidationStatusType.PromotionMissingProducts)

    // An internal status other than Ok takes precedence over the bag state's status.
    val validationStatus: ValidationStatus?
        get() = if (internalValidationStatus?.type == ValidationStatusType.Ok) {
            // With an Ok internal status, the bag state decides, so a null bag state yields null.
            bagPromotionState?.validationStatus
        } else {
            internalValidationStatus ?: bagPromotionState?.validationStatus
        }
}

/**
 * Both ids must match, so equal offer ids with different reserved offer ids count as different
 * promotions.
 */
fun BagPromotion.isSamePromotion(other: BagPromotion): Boolean =
    id == other.id && reservedOfferId == other.reservedOfferId

fun BagPromotion.isOrderDiscountPromotion(): Boolean =
    promotion.isOrderDiscountLevel
