package app.renridex.api.account.v1.models.migration

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

/**
 * Only the two found outcomes are carried here; a customer who is absent anywhere is a 404 error,
 * not a status value.
 */
@Serializable
data class MigrationCustomerExistResponseV1(
    val status: MigrationCustomerStatus,
) {
    /**
     * Both 404 examples share one status code, so clients must branch on errors[].reason
     * (USER_NOT_FOUND vs MIGRATION_DISABLED) to choose registration or standard login.
     */
    companion object {
        /**
         * Star projection because the entries mix payload types: 200 carries this class, while 404
         * and 502 carry C3ErrorResponse. Keep each typeOf equal to its value's type.
         */
        fun examples(): List<ResponseExample<*>> = listOf(
            ResponseExample(
                status = HttpStatusCode.OK,
                examples = listOf(
                    Example(
                        name = "Already migrated to archOS",
                        description = "The user has an archOS account for this market — the app proceeds to standard login.",
                        value = MigrationCustomerExistResponseV1(
                            status = MigrationCustomerStatus.MIGRATED,
                        ),
                        typeOf<MigrationCustomerExistResponseV1>(),
                    ),
                    Example(
                        name = "Found in legacy backend",
                        description = "The user has a legacy Foodly+ account — the app proceeds with the migration flow.",
                        value = MigrationCustomerExistResponseV1(
                            status = MigrationCustomerStatus.LEGACY_ACCOUNT_EXISTS,
                        ),
                        typeOf<MigrationCustomerExistResponseV1>(),
                    ),
                ),
            ),
            ResponseExample(
                status = HttpStatusCode.NotFound,
                examples = listOf(
                    Example(
                        name = "User not found",
                        description = "The user does not exist in archOS or in the legacy backend; the app routes to registration.",
                        value = C3ErrorResponse(
                            status = "NOT_FOUND",
                            instance = "api.renridex.api/account",
                            errors = listOf(
                                C3ErrorDetails(
                                    reason = "USER_NOT_FOUND",
                                    message = "No customer was found in archOS or in the legacy backend.",
                                ),
                            ),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                    Example(
                        name = "Migration disabled",
                        description = "The gma_one_migration_enabled flag is off for this market; the app falls through to the standard login flow.",
                        value = C3ErrorResponse(
                            status = "NOT_FOUND",
                            instance = "api.renridex.api/account",
                            errors = listOf(
                                C3ErrorDetails(
                                    reason = "MIGRATION_DISABLED",
                                    message = "Migration is not enabled for this market.",
                                ),
                            ),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                status = HttpStatusCode.BadGateway,
                examples = listOf(
                    Example(
                        name = "Upstream error",
                        description = "The Digital gateway returned an unexpected error during the existence check.",
                        value = C3ErrorResponse(
                            status = "BAD_GATEWAY",
                            instance = "api.renridex.api/account",
                            errors = listOf(
                                C3ErrorDetails(
                                    reason = "UPSTREAM_ERROR",
                                    message = "An upstream error occurred during migration.",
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
