/*
 * Gson-mapped holder of tag value reference codes; the list itself may be null.
 */
package mcdonalds.dataprovider.me.account.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TagsFeed(
    @SerializedName("tagValueReferenceCodes")
    val tagValueReferenceCodes: List<String>?
)
