/*
 * Describes a profile update body for the v1 account API, serialized with kotlinx.serialization,
 * where any property missing from the input decodes to null.
 */
package app.renridex.api.account.v1.models

import kotlinx.serialization.Serializable

// all fields optional
@Serializable
data class UpdateProfileRequestV1(
    val firstName:   String? = null,
    val lastName:    String? = null,
    val email:       String? = null,
    val gender:      Gender? = null,
    val phoneNumber: String? = null,
    val homeCity:    String? = null,
    val dateOfBirth: DateOfBirth? = null,
) {
    /**
     * The birth date is kept as three separate nullable numbers with no range checks, so a request
     * can carry any of them alone.
     */
    @Serializable
    data class DateOfBirth(
        val day:   Int? = null,
        val month: Int? = null,
        val year:  Int? = null,
    )
}
