/*
 * Response shape whose service id only Gson fills, because the setter is private.
 */
package mcdonalds.dataprovider.me.account.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ConsumerBody {
    @SerializedName("serviceId")
    var serviceId: String? = null
        private set
}
