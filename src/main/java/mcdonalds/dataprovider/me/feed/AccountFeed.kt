/*
 * Account profile mapped by Gson. Each nullable property is filled from the JSON key in its
 * SerializedName and stays null when that key is absent. @Keep stops shrinking from removing or
 * renaming the class, so reflection-based mapping still finds it.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import mcdonalds.dataprovider.types.GenderType

@Keep
class AccountFeed {
    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("fullName")
    var fullName: String? = null

    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null

    @SerializedName("gender")
    var gender: GenderType? = null

    @SerializedName("postcode")
    var postcode: String? = null

    @SerializedName("mobileNumber")
    var mobileNumber: String? = null

    @SerializedName("emailAddress")
    var emailAddress: String? = null

    @SerializedName("userName")
    var userName: String? = null

    @SerializedName("currentMerchant")
    var currentMerchant: Int? = null

    @SerializedName("extendedData")
    var extendedData: String? = null

    /**
     * The JSON key "homeCity" maps to the differently named homeCityId.
     */
    @SerializedName("homeCity")
    var homeCityId: Int? = null

    /**
     * This is nullable, so a missing flag stays distinct from false.
     */
    @SerializedName("isMfaEnabled")
    var isMfaEnabled: Boolean? = null

    @SerializedName("mfaChannel")
    var mfaChannel: String? = null
}
