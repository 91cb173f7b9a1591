/*
 * Adapts a RedeemedOfferFeed to the RedeemedOfferModelWrapper interface, and copies every value
 * once at construction. Missing strings become empty. Missing start, end and redemption dates
 * become the time the wrapper was created. Gson annotations fix the serialized field names.
 */
package mcdonalds.dataprovider.me.offer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import mcdonalds.dataprovider.DateTimeConverter
import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import mcdonalds.dataprovider.offers.model.RedeemedOfferModelWrapper
import java.util.Date

@Keep
class MERedeemedOfferWrapper(redeemedOffer: RedeemedOfferFeed) : RedeemedOfferModelWrapper {

    @SerializedName("offerId")
    override val offerId = redeemedOffer.offerId.toString()

    @SerializedName("offerInstanceId")
    override val offerInstanceId = redeemedOffer.offerInstanceUniqueId ?: ""

    @SerializedName("title")
    override val title = redeemedOffer.title ?: ""

    @SerializedName("startDate")
    override val startDate = redeemedOffer.startDate ?: Date()

    @SerializedName("endDate")
    override val endDate = redeemedOffer.endDate ?: Date()

    /**
     * Only redeemedAt and burntAt pass through the zone-offset conversion; startDate and endDate
     * are used as given.
     */
    @SerializedName("redemptionDate")
    override val redemptionDate = redeemedOffer.redeemedAt?.let {
        DateTimeConverter.getDateTimeZoneOffsetted(it)
    } ?: Date()

    @SerializedName("burnt")
    override val burnt = redeemedOffer.burnt

    @SerializedName("burnDate")
    override val burnDate = redeemedOffer.burntAt?.let {
        DateTimeConverter.getDateTimeZoneOffsetted(it)
    }
}
