/*
 * Terms text for one offer, keyed by offerId, which reads 0 when absent.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TermsAndConditionFeed {

    @SerializedName(value = "content")
    var content: String? = null

    @SerializedName(value = "offerId")
    var offerId: Int = 0

}
