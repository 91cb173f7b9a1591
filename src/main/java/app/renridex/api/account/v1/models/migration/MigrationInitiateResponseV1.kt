/*
 * Describes the successful reply to a migration start request, a body holding just the migration
 * token, plus sample responses for it. The companion's examples() builds one success case and two
 * error cases, each tying an HTTP status to a sample body and that body's type. The error cases
 * use the C3ErrorResponse shape instead of this class.
 */
package app.renridex.api.account.v1.models.migration

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

/**
 * Response carrying the migration token that clients must keep to complete the migration.
 * When migration fails (flag disabled, upstream error) a C3ErrorResponse is returned instead.
 */
@Serializable
data class MigrationInitiateResponseV1(
    val migrationToken: String
) {
    /**
     * Keeping examples() in the companion lets callers get the samples from the class itself, with
     * no token value needed.
     */
    companion object {
        /**
         * Returns three entries in a fixed order: 200 with a sample token, 404 for a disabled
         * market, and 502 for an upstream failure. The out Any projection lets bodies of different
         * classes share one list. Each Example passes typeOf of the same class as its body object,
         * so changing a body's class means changing its typeOf to match.
         */
        fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(
                HttpStatusCode.OK,
                listOf(
                    Example(
                        "Migration initiated",
                        "Verification email triggered; store the migrationToken until the user completes step 3.",
                        MigrationInitiateResponseV1(migrationToken = "eyJhbGciOiJIUzI1NiJ9.exampleMigrationToken.signature"),
                        typeOf<MigrationInitiateResponseV1>()
                    )
                )
            ),
            ResponseExample(
                HttpStatusCode.NotFound,
                listOf(
                    Example(
                        "Migration disabled",
                        "The gma_one_migration_enabled flag is off for this market.",
                        C3ErrorResponse(
                            "NOT_FOUND",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "MIGRATION_DISABLED",
                                    "Migration is not enabled for this market."
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
            ),
            ResponseExample(
                HttpStatusCode.BadGateway,
                listOf(
                    Example(
                        "Upstream error",
                        "The Digital gateway returned an unexpected error while initiating the migration.",
                        C3ErrorResponse(
                            "BAD_GATEWAY",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "UPSTREAM_ERROR",
                                    "An upstream error occurred during migration."
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
            )
        )
    }
}
