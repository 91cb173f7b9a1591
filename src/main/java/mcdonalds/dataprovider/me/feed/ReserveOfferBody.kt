package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Request body for reserving offers. Can accept multiple offers
 */
@Keep
data class ReserveOfferBody(@SerializedName("offers") val offers: List<Offer>)
