/*
 * Carries the single email address that the migration existence check looks up, and supplies one
 * sample request for API documentation.
 */
package app.renridex.api.account.v1.models.migration

import app.renridex.api.account.Email
import app.mcdonalds.renridex.api.Example
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

@Serializable
data class MigrationCustomerExistRequestV1(
    val email: Email,
) {
    companion object {
        /**
         * Builds a new list on each call, and passes typeOf so the request type is recorded next
         * to the sample value.
         */
        fun examples(): List<Example<MigrationCustomerExistRequestV1>> = listOf(
            Example(
                "Customer existence lookup",
                "Look up whether an email exists in archOS or in the legacy backend.",
                MigrationCustomerExistRequestV1(
                    email = Email("user@example.com"),
                ),
                typeOf<MigrationCustomerExistRequestV1>(),
            )
        )
    }
}
