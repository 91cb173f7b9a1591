/*
 * Defines the serializable request body for registering a migrated customer, carrying the email,
 * migration token, code verifier and name, with optional birth-date parts and postal code. The
 * companion builds a sample request for this type.
 */
package app.renridex.api.account.v1.models.migration

import app.renridex.api.account.Email
import app.mcdonalds.renridex.api.Example
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be left out of incoming data and then take the values shown, so a
 * request with no `registrationType` reads as "email".
 */
@Serializable
data class MigrationRegisterRequestV1(
    val email: Email,
    val migrationToken: String,
    /** Verifier paired with the `migrationCodeChallenge`. */
    val migrationCodeVerifier: String,
    val firstName: String,
    val lastName: String? = null,
    val dobDay: Int? = null,
    val dobMonth: Int? = null,
    val dobYear: Int? = null,
    val postalCode: String? = null,
    val registrationType: String = "email",
) {
    companion object {
        /**
         * Returns a one-element list whose sample fills every field except `registrationType`,
         * passing `typeOf` so the sample carries its full Kotlin type.
         */
        fun examples(): List<Example<MigrationRegisterRequestV1>> = listOf(
            Example(
                "Register migrated customer",
                "Create the archOS account using the migrationToken from step 2 and the migrationCodeVerifier paired with the migrationCodeChallenge.",
                MigrationRegisterRequestV1(
                    email = Email("user@example.com"),
                    migrationToken = "eyJhbGciOiJIUzI1NiJ9.exampleMigrationToken.signature",
                    migrationCodeVerifier = "M25iVXpKU3puUjFaYWg3T1NDTDQtcW1ROUY5YXlwalNoc0hhajU4MD",
                    firstName = "Jane",
                    lastName = "Doe",
                    dobDay = 15,
                    dobMonth = 7,
                    dobYear = 1990,
                    postalCode = "75001",
                ),
                typeOf<MigrationRegisterRequestV1>(),
            )
        )
    }
}
