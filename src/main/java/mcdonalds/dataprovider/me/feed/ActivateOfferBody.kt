/*
 * Request body carrying the one offer id to activate, as "offerId".
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActivateOfferBody(
    @SerializedName("offerId")
    val offerId: Int,
)
