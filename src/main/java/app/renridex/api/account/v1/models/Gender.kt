/*
 * Gender values serialize as the lowercase strings male, female and unknown.
 */
package app.renridex.api.account.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Gender {
    @SerialName("male")
    Male,
    @SerialName("female")
    Female,
    @SerialName("unknown")
    Unknown,
}
