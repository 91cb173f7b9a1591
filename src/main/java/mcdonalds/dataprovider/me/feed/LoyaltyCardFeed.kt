/*
 * Holds one loyalty card definition as Gson reads it from JSON, together with its instances and
 * attached offers. Properties with primitive defaults come back as 0 when their key is missing, so
 * a 0 there cannot be told apart from an absent value. The nullable ones keep null instead.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import mcdonalds.dataprovider.types.LoyaltyCardType

@Keep
class LoyaltyCardFeed {

    @SerializedName("loyaltyCardId")
    var loyaltyCardId: Int = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("subtitle")
    var subtitle: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("instructions")
    var instructions: String? = null

    @SerializedName("termsAndConditions")
    var termsAndConditions: String? = null

    @SerializedName("assetsPath")
    var assetsPath: String? = null

    @SerializedName("cardImage")
    var cardImage: String? = null

    @SerializedName("cardImageDescription")
    var cardImageDescription: String? = null

    @SerializedName("categoryId")
    var categoryId: Int = 0

    @SerializedName("categoryName")
    var categoryName: String? = null

    @SerializedName("loyaltyCardType")
    var loyaltyCardType: LoyaltyCardType? = null

    @SerializedName("reasonCodes")
    var inactiveReasons: IntArray? = null

    @SerializedName("instancesAvailable")
    var instancesAvailable: Int = 0

    @SerializedName("extendedData")
    var extendedData: String? = null

    @SerializedName("instances")
    var instances: List<LoyaltyCardInstanceFeed> = emptyList()

    /**
     * Starts as a mutable list, but Gson replaces it with its own list whenever the key is
     * present.
     */
    @SerializedName("offers")
    var offers: List<OfferFeed> = mutableListOf()

    @SerializedName("maxPointsPerDay")
    var maxPointsPerDay: Double = 0.0

    @SerializedName("maxPointsRequestsPerDay")
    var maxPointsRequestsPerDay: Double = 0.0

    /**
     * Kept as raw strings, so Gson does no date parsing for these two.
     */
    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("dailyStartTime")
    var dailyStartTime: Int = 0

    @SerializedName("dailyEndTime")
    var dailyEndTime: Int = 0

    @SerializedName("contentTagReferenceCodes")
    var tags: List<String> = listOf()

    @SerializedName("isActive")
    var isActive: Boolean? = null

    @SerializedName("weighting")
    var weighting: Int = 0

    /**
     * Nullable, so an absent pointsExpiryDays key reads as null rather than 0.
     */
    @SerializedName("pointsExpiryDays")
    var pointsExpiryInDays: Int? = null

    @SerializedName("pointsRequired")
    var pointsRequired: Int = 0

    @SerializedName("initialPoints")
    var initialPoints: Int = 0

    @SerializedName("maxInstances")
    var maxInstances: Int = 0
}
