/*
 * Reads an external id and its system type from JSON, keeping systemType as a string.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CrossReferenceFeed {

    @SerializedName("externalId")
    var externalId: String? = null

    @SerializedName("systemType")
    var systemType: String? = null
}
