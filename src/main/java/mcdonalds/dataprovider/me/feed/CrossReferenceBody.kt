/*
 * Pairs a numeric system type with an external id, which Gson writes under the annotated keys.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CrossReferenceBody(
    @field:SerializedName("systemType")
    val systemType: Int,
    @field:SerializedName("externalId")
    val externalId: String
)
