/*
 * Holds one advertisement record as Gson reads it from JSON. Each property is bound to its key by
 * @SerializedName, so names such as tags or imageName differ from their keys. Nullable properties
 * stay null when a key is absent, so a missing value can be told apart from 0 or false.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
class AdvertismentFeed {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("merchantId")
    var merchantId: Int = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("imageDescription")
    var imageDescription: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("contentUrl")
    var contentUrl: String? = null

    @SerializedName("channelCode")
    var channelCode: String? = null

    @SerializedName("placementCode")
    var placementCode: String? = null

    @SerializedName("dailyStartTime")
    var dailyStartTime: Int? = null

    @SerializedName("dailyEndTime")
    var dailyEndTime: Int? = null

    @SerializedName("daysOfWeek")
    var daysOfWeekAvailable: List<Int>? = null

    @SerializedName("isAvailableAllStores")
    var availableInAllVenues: Boolean? = null

    /**
     * Starts empty when the key is missing, but Gson still stores an explicit JSON null here
     * despite the non-null type.
     */
    @SerializedName("contentTagReferenceCodes")
    var tags: List<String> = listOf()

    @SerializedName("startDate")
    var startDate: Date? = null

    @SerializedName("endDate")
    var endDate: Date? = null

    @SerializedName("isActive")
    var active: Boolean? = null

    @SerializedName("weight")
    var weight: Int? = null

    @SerializedName("image")
    var imageName: String? = null

    @SerializedName("clickThroughUrl")
    var clickThroughUrl: String? = null

    @SerializedName("distanceToClosestVenue")
    var distanceToClosestVenue: Float? = null

    @SerializedName("dateCreated")
    var dateCreated: Date? = null

    @SerializedName("dateModified")
    var dateModified: Date? = null

    @SerializedName("extendedData")
    var extendedData: String? = null

    @SerializedName("eventStartDateTime")
    var eventStartDate: Date? = null
}
