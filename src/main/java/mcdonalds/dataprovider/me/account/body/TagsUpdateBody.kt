/*
 * Gson request body naming tag codes to add and to remove in one call; both lists are non-null but
 * may be empty.
 */
package mcdonalds.dataprovider.me.account.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TagsUpdateBody(
    @SerializedName("tagValueAddReferenceCodes")
    val tagValueAddReferenceCodes: List<String>,
    @SerializedName("tagValueRemoveReferenceCodes")
    val tagValueRemoveReferenceCodes: List<String>
)
