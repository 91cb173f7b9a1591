/*
 * Consent request body. Every field defaults to null, so a body can carry only the parts a caller
 * sets.
 */
package mcdonalds.dataprovider.me.account.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConsentBody(
        @SerializedName("emailAddress")
        val emailAddress: String? = null,
        @SerializedName("consentToStoreAndProcess")
        val isConsentGranted: Boolean? = null,
        @SerializedName("services")
        val consentForServices: Map<String, Boolean>? = null
)
