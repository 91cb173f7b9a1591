/*
 * Wraps the list of reserve results, and an absent offers key leaves it empty.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ReserveListOfOfferFeed {

    @SerializedName("offers")
    val offers: List<ReserveOfferFeed> = emptyList()
}
