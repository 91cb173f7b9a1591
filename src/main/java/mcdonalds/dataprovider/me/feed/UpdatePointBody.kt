/*
 * Request body for a points update on a loyalty card, carrying two flags. extendedData defaults to
 * null, and unless Gson is set to serialize nulls it is left out of the JSON.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdatePointBody(
    @SerializedName("loyaltyCardId")
    val loyaltyCardId: Int,
    @SerializedName("pointsRequested")
    val pointsRequested: Int,
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("autoActivateReward")
    val autoActivateReward: Boolean,
    @SerializedName("fillMultipleCards")
    val fillMultipleCards: Boolean,
    @SerializedName("extendedData")
    val extendedData: String? = null
)
