/*
 * Defines the success body of the migration existence check, which holds only a
 * MigrationCustomerStatus, and lists sample responses grouped by HTTP status. A found customer is
 * returned as this class with status 200. The not-found, migration-disabled and upstream-failure
 * outcomes use C3ErrorResponse bodies instead, so a client must check the status code before
 * choosing which type to decode.
 */
package app.renridex.api.account.v1.models.migration

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

/**
 * In the examples, an unknown customer is reported as a 404 error rather than as a status value,
 * so this body only has to cover the two found outcomes.
 */
@Serializable
data class MigrationCustomerExistResponseV1(
    val status: MigrationCustomerStatus,
) {
    /**
     * The documentation samples live on the companion, so callers can get them without an
     * instance.
     */
    companion object {
        /**
         * Groups the examples by status code. Status 200 has one sample for each
         * MigrationCustomerStatus value. Status 404 has two error samples that differ only in
         * their detail code, USER_NOT_FOUND or MIGRATION_DISABLED. Status 502 has one
         * UPSTREAM_ERROR sample. Because the list mixes payload types, its element type is
         * ResponseExample<*>, and each Example passes typeOf of its own payload class. Adding a
         * status value calls for a matching 200 sample here.
         */
        fun examples(): List<ResponseExample<*>> = listOf(
            ResponseExample(
                HttpStatusCode.OK,
                listOf(
                    Example(
                        "Already migrated to archOS",
                        "The user has an archOS account for this market — the app proceeds to standard login.",
                        MigrationCustomerExistResponseV1(
                            status = MigrationCustomerStatus.MIGRATED,
                        ),
                        typeOf<MigrationCustomerExistResponseV1>(),
                    ),
                    Example(
                        "Found in legacy backend",
                        "The user has a legacy Foodly+ account — the app proceeds with the migration flow.",
                        MigrationCustomerExistResponseV1(
                            status = MigrationCustomerStatus.LEGACY_ACCOUNT_EXISTS,
                        ),
                        typeOf<MigrationCustomerExistResponseV1>(),
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.NotFound,
                listOf(
                    Example(
                        "User not found",
                        "The user does not exist in archOS or in the legacy backend; the app routes to registration.",
                        C3ErrorResponse(
                            "NOT_FOUND",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "USER_NOT_FOUND",
                                    "No customer was found in archOS or in the legacy backend.",
                                ),
                            ),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                    Example(
                        "Migration disabled",
                        "The gma_one_migration_enabled flag is off for this market; the app falls through to the standard login flow.",
                        C3ErrorResponse(
                            "NOT_FOUND",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "MIGRATION_DISABLED",
                                    "Migration is not enabled for this market.",
                                ),
                            ),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.BadGateway,
                listOf(
                    Example(
                        "Upstream error",
                        "The Digital gateway returned an unexpected error during the existence check.",
                        C3ErrorResponse(
                            "BAD_GATEWAY",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "UPSTREAM_ERROR",
                                    "An upstream error occurred during migration.",
                                ),
                            ),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
        )
    }
}
