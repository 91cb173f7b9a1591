/*
 * Login response that adds consumer info and cross references to whatever AccessTokenFeed holds;
 * Gson fills the nullable vars and leaves null any key absent from the reply.
 */
package mcdonalds.dataprovider.me.account.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import mcdonalds.dataprovider.me.feed.AccountFeed
import mcdonalds.dataprovider.me.feed.CrossReferenceFeed

@Keep
class LoginResponseFeed : AccessTokenFeed() {
    @SerializedName("consumerInfo")
    var consumer: AccountFeed? = null

    @SerializedName("crossReferences")
    var crossReferences: List<CrossReferenceFeed>? = null
}
