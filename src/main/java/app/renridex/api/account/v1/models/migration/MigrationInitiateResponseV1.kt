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
     * Covers one sample per status: 200 carries the token, 404 means the migration flag is off,
     * and 502 means the gateway failed. Each error sample sets the top-level code to the status
     * name and puts the specific cause in the detail code.
     */
    companion object {
        /**
         * The element type is out Any because the samples mix MigrationInitiateResponseV1 and
         * C3ErrorResponse payloads. Each Example's type argument must name its own value's class,
         * so error samples use typeOf<C3ErrorResponse>, not the response class.
         */
        fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(
                status = HttpStatusCode.OK,
                examples = listOf(
                    Example(
                        id = "Migration initiated",
                        description = "Verification email triggered; store the migrationToken until the user completes step 3.",
                        value = MigrationInitiateResponseV1(migrationToken = "eyJhbGciOiJIUzI1NiJ9.exampleMigrationToken.signature"),
                        type = typeOf<MigrationInitiateResponseV1>()
                    )
                )
            ),
            ResponseExample(
                status = HttpStatusCode.NotFound,
                examples = listOf(
                    Example(
                        id = "Migration disabled",
                        description = "The gma_one_migration_enabled flag is off for this market.",
                        value = C3ErrorResponse(
                            code = "NOT_FOUND",
                            domain = "api.renridex.api/account",
                            errors = listOf(
                                C3ErrorDetails(
                                    code = "MIGRATION_DISABLED",
                                    message = "Migration is not enabled for this market."
                                )
                            )
                        ),
                        type = typeOf<C3ErrorResponse>()
                    )
                )
            ),
            ResponseExample(
                status = HttpStatusCode.BadGateway,
                examples = listOf(
                    Example(
                        id = "Upstream error",
                        description = "The Digital gateway returned an unexpected error while initiating the migration.",
                        value = C3ErrorResponse(
                            code = "BAD_GATEWAY",
                            domain = "api.renridex.api/account",
                            errors = listOf(
                                C3ErrorDetails(
                                    code = "UPSTREAM_ERROR",
                                    message = "An upstream error occurred during migration."
                                )
                            )
                        ),
                        type = typeOf<C3ErrorResponse>()
                    )
                )
            )
        )
    }
}
