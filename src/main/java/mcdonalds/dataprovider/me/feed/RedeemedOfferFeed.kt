/*
 * Holds one redeemed-offer record that Gson fills from JSON, with each property bound to its key
 * by @SerializedName and @Keep stopping code shrinking from renaming or removing the class. Gson
 * builds the object through the implicit no-argument constructor, so any key missing from the
 * response keeps its default: null for objects, 0 for ints and false for flags. startDate,
 * endDate, giftedOnDate and lastUpdatedAt are parsed into Date by the Gson instance's date
 * handling, while redeemedAt and burntAt stay raw strings.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
class RedeemedOfferFeed {
    @SerializedName(value = "altImageDescription")
    var altImageDescription: String? = null

    @SerializedName(value = "altImagePath")
    var altImagePath: String? = null

    @SerializedName(value = "endDate")
    var endDate: Date? = null

    @SerializedName(value = "giftId")
    var giftId: String? = null

    @SerializedName(value = "giftedOnDate")
    var giftedOnDate: Date? = null

    /**
     * An absent id reads as 0, not null, so a zero here cannot be told apart from a missing key.
     */
    @SerializedName(value = "id")
    var id: Int = 0

    @SerializedName(value = "isAGift")
    var isAGift = false

    @SerializedName(value = "isReward")
    var isReward = false

    @SerializedName(value = "lastUpdatedAt")
    var lastUpdatedAt: Date? = null

    @SerializedName(value = "merchantId")
    var merchantId: Int = 0

    @SerializedName(value = "offerId")
    var offerId: Int = 0

    @SerializedName(value = "paymentProviderSuccessUrl")
    var paymentProviderSuccessUrl: String? = null

    @SerializedName(value = "giftBatchId")
    var giftBatchId: String? = null

    @SerializedName(value = "promoImagePath")
    var promoImagePath: String? = null

    @SerializedName(value = "promoImageDescription")
    var promoImageDescription: String? = null

    @SerializedName(value = "startDate")
    var startDate: Date? = null

    @SerializedName(value = "termsAndConditions")
    var termsAndConditions: String? = null

    @SerializedName(value = "title")
    var title: String? = null

    @SerializedName(value = "venueIds")
    var venueIds: List<Int>? = null

    @SerializedName(value = "description")
    var description: String? = null

    @SerializedName(value = "offerInstanceUniqueId")
    var offerInstanceUniqueId: String? = null

    @SerializedName(value = "redeemedAt")
    var redeemedAt: String? = null

    @SerializedName(value = "burntAt")
    var burntAt: String? = null

    @SerializedName(value = "burnt")
    var burnt: Boolean = false

    @SerializedName("redemptionText")
    var redemptionText: String? = null

    @SerializedName("redemptionTextExpiry")
    var redemptionTextExpiry: String? = null

    @SerializedName("redemptionImage")
    var redemptionImage: String? = null
}
