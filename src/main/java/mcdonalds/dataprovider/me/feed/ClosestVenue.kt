package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The offer's closest venue, as OfferFeed reads it (id, name and external id).
 */
@Keep
data class ClosestVenue(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("externalId")
    val externalId: String?
)
