/*
 * Verification token with its expiry Date, and both stay null when missing from the response.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
class VerificationToken {
    @SerializedName(value = "expiryDate")
    var expiryDate: Date? = null

    @SerializedName(value = "verificationToken")
    var verificationToken: String? = null

}
