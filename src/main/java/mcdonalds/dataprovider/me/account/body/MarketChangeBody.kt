/*
 * Market-change body; the property opt is written under the key "otp", and only marketId is
 * required.
 */
package mcdonalds.dataprovider.me.account.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarketChangeBody(
    @SerializedName("marketId")
    val marketId: String,
    @SerializedName("otp")
    val opt: String? = null
)
