/*
 * Declares the profile fields shared by account reads and updates; only phoneNumber can be
 * reassigned, and gender and MFA channel are fixed enums.
 */
package mcdonalds.dataprovider.account.model

import java.time.LocalDate

interface AccountModel {
    var phoneNumber: String?
    val email: String
    val firstName: String?
    val lastName: String?
    val gender: Gender
    val dateOfBirth: LocalDate?
    val postCode: String?

    enum class Gender {
        MALE,
        FEMALE,
        UNKNOWN
    }

    enum class MFAChannel {
        NONE,
        EMAIL,
        SMS
    }
}
