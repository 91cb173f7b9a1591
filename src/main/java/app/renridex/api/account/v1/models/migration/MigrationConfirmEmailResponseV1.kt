package app.renridex.api.account.v1.models.migration

import app.renridex.api.account.Email
import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

/**
 * Response returned once the verification email has been confirmed, carrying the
 * legacy profile and loyalty data used to pre-fill the registration form.
 *
 * @property email The verified email address.
 * @property firstName Pre-fill value for the first name.
 * @property lastName Pre-fill value for the last name.
 * @property dobDay Day portion of date of birth.
 * @property dobMonth Month portion of date of birth.
 * @property dobYear Year portion of date of birth.
 * @property postalCode Postal/ZIP code.
 * @property loyaltyPointBalance Current loyalty point balance from the legacy system.
 * @property loyaltyPointExpirationDate Date the loyalty points expire.
 */
@Serializable
data class MigrationConfirmEmailResponseV1(
    val email: Email,
    val firstName: String,
    val lastName: String? = null,
    val dobDay: Int? = null,
    val dobMonth: Int? = null,
    val dobYear: Int? = null,
    val postalCode: String? = null,
    val loyaltyPointBalance: Int,
    val loyaltyPointExpirationDate: LocalDate? = null
) {
    /**
     * Example payloads for this endpoint's documented responses, kept on the companion so they can
     * be built without a response instance. The success example fills every optional field. Only
     * email, firstName and loyaltyPointBalance have no default; the other fields default to null,
     * so real responses may leave them out.
     */
    companion object {
        /**
         * The list is star-projected because its entries carry two payload types: this class for
         * 200 and C3ErrorResponse for the 400, 404 and 502 entries. Each Example passes typeOf for
         * its payload, and that type must match the example value's class when an entry is added.
         * All three 400 cases share the INVALID_REQUEST code and differ only in the detail code.
         * The 502 case happens after verification has already spent the token, so a retry has to
         * restart from /verify-email/initiate rather than repeat this call.
         */
        fun examples(): List<ResponseExample<*>> = listOf(
            ResponseExample(HttpStatusCode.OK, listOf(Example("Verification confirmed",
                "Verification succeeded; legacy profile and loyalty data pre-filled for the registration form.",
                MigrationConfirmEmailResponseV1(email = Email("user@example.com"), firstName = "Jane", lastName = "Doe",
                    dobDay = 15, dobMonth = 7, dobYear = 1990, postalCode = "75001", loyaltyPointBalance = 750,
                    loyaltyPointExpirationDate = LocalDate(2026, 12, 31)),
                typeOf<MigrationConfirmEmailResponseV1>())
            )),
            ResponseExample(HttpStatusCode.BadRequest, listOf(
                Example("Verification token expired",
                    "The JWE verification token has passed its expiry; the app must restart from /verify-email/initiate.",
                    C3ErrorResponse("INVALID_REQUEST", "api.renridex.api/account",
                        listOf(C3ErrorDetails("TOKEN_EXPIRED", "The verification token has expired."))),
                    typeOf<C3ErrorResponse>(),
                ),
                Example("Verification token not found",
                    "The verification token does not match any pending migration.",
                    C3ErrorResponse("INVALID_REQUEST", "api.renridex.api/account",
                        listOf(C3ErrorDetails("TOKEN_NOT_FOUND", "The verification token was not found."))),
                    typeOf<C3ErrorResponse>(),
                ),
                Example("Invalid PKCE verifier",
                    "The emailCodeVerifier does not match the emailCodeChallenge sent in step 2.",
                    C3ErrorResponse("INVALID_REQUEST", "api.renridex.api/account",
                        listOf(C3ErrorDetails("INVALID_CODE_VERIFIER", "The provided code verifier is invalid."))),
                    typeOf<C3ErrorResponse>(),
                )
            )),
            ResponseExample(HttpStatusCode.NotFound, listOf(
                Example("Legacy customer not found",
                    "Email was verified but no legacy customer matched; should not occur in practice and indicates an upstream inconsistency.",
                    C3ErrorResponse("NOT_FOUND", "api.renridex.api/account",
                        listOf(C3ErrorDetails("USER_NOT_FOUND", "No customer was found in archOS or in the legacy backend."))),
                    typeOf<C3ErrorResponse>(),
                )
            )),
            ResponseExample(HttpStatusCode.BadGateway, listOf(
                Example("Data fetch failed",
                    "Email verification succeeded but legacy data retrieval failed. " +
                        "The verification token is spent — request a new verification email by restarting from /verify-email/initiate.",
                    C3ErrorResponse("BAD_GATEWAY", "api.renridex.api/account",
                        listOf(C3ErrorDetails("MIGRATION_DATA_FETCH_FAILED",
                            "Email verification succeeded but legacy data retrieval failed. " +
                                "The verification token is spent — request a new verification email."))),
                    typeOf<C3ErrorResponse>(),
                )
            )),
        )
    }
}
