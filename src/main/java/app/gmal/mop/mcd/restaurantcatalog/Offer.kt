package app.gmal.mop.mcd.restaurantcatalog

/**
 * Only offerInstanceId, imageAccessibilityString and thumbnailUrl may be null. Every other member
 * must always be present, including the lists, which may be empty.
 */
interface Offer {

    /**
     * Id of the offer.
     */
    val offerId: Int

    /**
     * Id of the offer instance.
     */
    val offerInstanceId: String?

    /**
     * XML content of the offer.
     */
    val xml: String

    /**
     * Title of this offer.
     */
    val title: String

    /**
     * Subtitle of this offer.
     */
    val subtitle: String

    /**
     * Label describing the expiry of this offer.
     */
    val expiryLabel: String

    /**
     * Accessibility text of the offer image.
     */
    val imageAccessibilityString: String?

    /**
     * Url for the full size image of the offer.
     */
    val imageUrl: String

    /**
     * Tags of this offer.
     */
    val contentTags: List<String>

    /**
     * Url for the offer thumbnail.
     */
    val thumbnailUrl: String?

    /**
     * List of ids identifying the venues where this offer can be used.
     */
    val venueExternalIds: List<String>
}
