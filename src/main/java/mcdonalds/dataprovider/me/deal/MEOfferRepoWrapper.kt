/*
 * Exposes an offer feed through the OfferRepoWrapper base class, passing most fields through and
 * turning absent numbers into zero and absent text into empty strings. A reservation handed to
 * setReservedOffer takes precedence over the feed's own reservation data for the reserve id and
 * the reserved flag. When that reservation is an MEReserveOffer, it also supplies the expiry time
 * and promotion XML. Construction sets the base class's active flag. For a returned offer that is
 * activated, construction may also restore its activation from the returned feed's redemption
 * fields.
 */
package mcdonalds.dataprovider.me.deal

import org.threeten.bp.LocalDateTime
import java.util.Date
import mcdonalds.dataprovider.DateTimeConverter
import mcdonalds.dataprovider.loyalty.model.ClosestRestaurant
import mcdonalds.dataprovider.loyalty.model.OfferActivation
import mcdonalds.dataprovider.loyalty.model.ReserveOffer
import mcdonalds.dataprovider.me.feed.OfferFeed
import mcdonalds.dataprovider.me.feed.ReturnedOfferFeed
import mcdonalds.dataprovider.me.feed.util.constructImageUrl
import mcdonalds.dataprovider.section.deal.OfferRepoWrapper

class MEOfferRepoWrapper(val offerFeed: OfferFeed) : OfferRepoWrapper() {

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this is already
     * null when the init block below runs.
     */
    private var reserveOffer: ReserveOffer? = null

    override fun getAltImageUrl(rowCount: Int, columnCount: Int): String =
        constructImageUrl(offerFeed.imageAlt, rowCount, columnCount).orEmpty()

    override val burntCount: Int
        get() = offerFeed.burntCount

    override val categoryName: String?
        get() = offerFeed.categoryName

    override val closestRestaurant: ClosestRestaurant?
        get() = offerFeed.closestVenue?.let {
            ClosestRestaurant(
                it.id,
                it.name,
                it.externalId
            )
        }

    override val contentUrl: String?
        get() = offerFeed.contentUrl

    override val dailyEndTime: Int?
        get() = offerFeed.dailyEndTime

    override val dailyStartTime: Int?
        get() = offerFeed.dailyStartTime

    override val daysOfWeekAvailable: List<Int>
        get() = offerFeed.daysOfWeek

    override val endTime: Date?
        get() = offerFeed.endDate

    override fun getImageUrl(rowCount: Int, columnCount: Int): String =
        constructImageUrl(offerFeed.image, rowCount, columnCount).orEmpty()

    override val instanceId: String
        get() = offerFeed.offerInstanceUniqueId.orEmpty()

    override val lastBurnDate: LocalDateTime?
        get() = offerFeed.lastBurntAt?.let { DateTimeConverter.parseLocalDateTime(it) }

    override val lastRedemptionDate: LocalDateTime?
        get() = offerFeed.lastRedeemedAt?.let { DateTimeConverter.parseLocalDateTime(it) }

    override val offerDescription: String
        get() = offerFeed.description.orEmpty()

    override val offerId: Int
        get() = offerFeed.id

    /**
     * Not part of the base interface; MEReserveOffer.fromOffer reads it and throws when it is
     * null.
     */
    val offerReserveExpire: LocalDateTime?
        get() = (reserveOffer as? MEReserveOffer)?.reserveExpiryTime
            ?: offerFeed.offerReservation?.offerReserveExpiryTimeUtc?.let {
                DateTimeConverter.parseLocalDateTime(
                    it
                )
            }

    override val offerReserveId: String?
        get() = reserveOffer?.offerReserveId ?: offerFeed.offerReservation?.offerReserveId

    override val offerTitle: String
        get() = offerFeed.title.orEmpty()

    /**
     * A stored reservation that is not an MEReserveOffer falls through to the feed's extended
     * data.
     */
    override val offerXml: String?
        get() = (reserveOffer as? MEReserveOffer)?.promotionXml ?: offerFeed.extendedData

    override val pointValue: Int?
        get() = offerFeed.pointValue

    override val redemptionCodeValidTime: Int?
        get() = offerFeed.codeExpiryInMinutes

    override val repeatDaysNumber: Int
        get() = offerFeed.respawnsInDays ?: 0

    override val repeatLimit: Int?
        get() = offerFeed.respawnLimit

    override val repeatableOffer: Boolean
        get() = isRepeatable

    override val tags: List<String>
        get() = offerFeed.contentTagReferenceCodes

    override val tempIsOfferReturned: Boolean
        get() = isOfferReturned

    override val venueExternalIds: List<String>
        get() = offerFeed.venueExternalIds

    override val weight: Int
        get() = offerFeed.weighting ?: 0

    override val isReward: Boolean
        get() {
            // A null reward flag counts as false.
            return offerFeed.isReward == true
        }

    override val isOfferRedeemable: Boolean get() {
        // Returned offers count as redeemable whatever the feed's active flag says.
        return if (isOfferReturned) {
            true
        } else {
            offerFeed.isActive
        }
    }

    override val isOfferReserved: Boolean get() =
        if (reserveOffer != null) {
            true
        } else {
            offerFeed.isReserved
        }

    override val isOfferReturned: Boolean get() =
        offerFeed is ReturnedOfferFeed

    override val isRepeatable: Boolean get() =
        offerFeed.isRespawningOffer

    override fun setReservedOffer(reserveOffer: ReserveOffer) {
        this.reserveOffer = reserveOffer
    }

    init {

        // Computed once at construction; a later call to setReservedOffer does not recompute it
        // here.
        vmobOfferActive = calculateIsActive()

        if (isOfferReturned && isActivated) {
            (offerFeed as ReturnedOfferFeed).let {
                val lastRedemptionDate = DateTimeConverter.parseLocalDateTime(it.lastRedeemedAt)
                // A date from getRemoteConfigExpiryDate, based on the last redemption time, wins;
                // the feed's redemption text expiry is used only when that returns null.
                val expiryDate = getRemoteConfigExpiryDate(lastRedemptionDate) ?: DateTimeConverter.parseLocalDateTime(it.redemptionTextExpiry)
                // Restore the activation while the redemption code is still valid
                if (expiryDate != null && DateTimeConverter.getUTCNow().isBefore(expiryDate)) {
                    // The activation pairs the redemption text with the time the code was
                    // requested and the chosen expiry; lastOfferCodeRequested must be present
                    // here, since a null throws.
                    val offerActivation = OfferActivation(
                        it.redemptionText,
                        DateTimeConverter.parseLocalDateTime(it.lastOfferCodeRequested!!),
                        expiryDate
                    )
                    manualCalcylatedActivation = offerActivation
                }
            }
        }
    }
}
