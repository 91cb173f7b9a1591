/*
 * Request body for e-mail sign-up, turned into JSON by Gson with each property written under its
 * @SerializedName key. Every property is nullable and defaults to null, so a caller names only the
 * fields it has, e.g. EmailSignUpBody(emailAddress = e, password = p).
 */
package mcdonalds.dataprovider.me.account.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import mcdonalds.dataprovider.types.GenderType

@Keep
data class EmailSignUpBody(
    @SerializedName("emailAddress")
    val emailAddress: String? = null,
    @SerializedName("mobilePhoneNumber")
    val mobilePhoneNumber: String? = null,
    @SerializedName("mobileNumber")
    val mobileNumber: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("gender")
    val gender: GenderType? = null,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String? = null,
    @SerializedName("homeCity")
    val homeCityId: Int? = null,
    @SerializedName("extendedData")
    val extendedData: String? = null,
    @SerializedName("postcode")
    val postcode: String? = null,
    @SerializedName("tagValueAddReferenceCodes")
    val tags: List<String>? = null
)
