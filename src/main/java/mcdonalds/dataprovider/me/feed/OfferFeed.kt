/*
 * Holds one offer decoded by Gson from JSON, with every property bound to a JSON key of the same
 * name through @SerializedName, so a Kotlin property can be renamed without breaking the mapping.
 * @Keep keeps the class from being removed or renamed by code shrinking, which the
 * reflection-based mapping depends on. When a key is missing, properties with non-null defaults
 * read as 0, 0.0, false or an empty list, while nullable ones stay null, so only the nullable ones
 * can tell an absent value from a real zero. The class is open, so subclasses inherit the whole
 * mapping.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
open class OfferFeed {
    @SerializedName("id")
    var id = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("venueIds")
    var venueIds: List<Int>? = null

    /**
     * An explicit JSON null still lands here as null, because Gson sets fields by reflection and
     * ignores Kotlin nullability.
     */
    @SerializedName("venueExternalIds")
    var venueExternalIds: List<String> = emptyList()

    @SerializedName("closestVenue")
    var closestVenue: ClosestVenue? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("termsAndConditions")
    var termsAndConditions: String? = null

    @SerializedName("categoryId")
    var categoryId = 0

    @SerializedName("categoryName")
    var categoryName: String? = null

    @SerializedName("startDate")
    var startDate: Date? = null

    @SerializedName("endDate")
    var endDate: Date? = null

    @SerializedName("dailyStartTime")
    var dailyStartTime: Int? = null

    @SerializedName("dailyEndTime")
    var dailyEndTime: Int? = null

    @SerializedName("isActive")
    var isActive = false

    @SerializedName("isMerchantFavourite")
    var isMerchantFavourite = false

    @SerializedName("isReserved")
    var isReserved = false

    @SerializedName("isPremiumPlacement")
    var isPremiumPlacement = false

    @SerializedName("contentUrl")
    var contentUrl: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("imageAlt")
    var imageAlt: String? = null

    @SerializedName("imageDescription")
    var imageDescription: String? = null

    @SerializedName("imageAltDescription")
    var imageAltDescription: String? = null

    @SerializedName("merchantId")
    var merchantId = 0

    /**
     * Nullable, so this has three states: a missing key gives null, which is not the same as
     * false.
     */
    @SerializedName("isReward")
    var isReward: Boolean? = null

    @SerializedName("pointValue")
    var pointValue: Int? = null

    @SerializedName("contentTagReferenceCodes")
    var contentTagReferenceCodes: List<String> = emptyList()

    @SerializedName("daysOfWeek")
    var daysOfWeek: List<Int> = emptyList()

    @SerializedName("lastUpdatedAt")
    var lastUpdatedAt: Date? = null

    @SerializedName("redemptionCount")
    var redemptionCount = 0

    @SerializedName("burntCount")
    var burntCount = 0

    /**
     * Kept as the raw feed string, not parsed into a Date like startDate or lastUpdatedAt.
     */
    @SerializedName("lastRedeemedAt")
    var lastRedeemedAt: String? = null

    @SerializedName("lastBurntAt")
    var lastBurntAt: String? = null

    @SerializedName("isAGift")
    var isAGift = false

    @SerializedName("isRespawningOffer")
    var isRespawningOffer = false

    @SerializedName("respawnsInDays")
    var respawnsInDays: Int? = null

    @SerializedName("weighting")
    var weighting: Int? = null

    @SerializedName("sortOrder")
    var sortOrder = 0

    @SerializedName("giftBatchId")
    var giftBatchId: String? = null

    @SerializedName("giftId")
    var giftId: String? = null

    @SerializedName("giftedBy")
    var giftedBy: String? = null

    @SerializedName("giftedOnDate")
    var giftedOnDate: Date? = null

    @SerializedName("giftedCopy")
    var giftedCopy: String? = null

    @SerializedName("isAvailableAllStores")
    var isAvailableAllStores: Boolean? = null

    @SerializedName("extendedData")
    var extendedData: String? = null

    /**
     * Decoded from a nested JSON object and left null when the key is absent.
     */
    @SerializedName("offerReservation")
    var offerReservation: OfferReservation? = null

    @SerializedName("offerInstanceUniqueId")
    var offerInstanceUniqueId: String? = null

    @SerializedName("distanceToClosestVenue")
    var distanceToClosestVenue: Float? = null

    @SerializedName("isGiftable")
    var isGiftable = false

    @SerializedName("codeExpiryInMinutes")
    var codeExpiryInMinutes: Int? = null

    /**
     * A missing amount and an explicit zero both read as 0.0 here.
     */
    @SerializedName("paymentAmount")
    var paymentAmount = 0.0

    @SerializedName("paymentTaxRate")
    var paymentTaxRate = 0.0

    @SerializedName("respawnLimit")
    var respawnLimit: Int? = null
}
