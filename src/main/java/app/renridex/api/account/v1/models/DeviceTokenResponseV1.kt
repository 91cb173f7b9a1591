/*
 * Models the response of the device token operation as a sealed kotlinx.serialization hierarchy,
 * where the JSON "type" field picks the subclass: "ds" decodes to the single anonymous-token
 * variant and the other serial name to the variant carrying access, refresh and activity tokens.
 * That second variant can embed a DeviceTokenDsResponse in dsTokens; because that property's
 * declared type is the concrete subclass, it is handled by the class's own serializer rather than
 * the polymorphic one, so it is written as a plain object without a "type" field. Its
 * authorization token and dsTokens default to null, so JSON that omits them still decodes. The
 * companion object does not touch the models; it returns a fixed catalogue of error examples
 * grouped by HTTP status.
 */
package app.renridex.api.account.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Response types of the device token operation, told apart by the "type" discriminator.
 */
@Serializable
@JsonClassDiscriminator("type")
public sealed class DeviceTokenResponseV1 {

    /**
     * Response result containing the DS token.
     */
    @Serializable
    @SerialName("ds")
    public data class DeviceTokenDsResponse(
        /**
         * Anonymous DS token.
         */
        val anonymousToken: String,
        /**
         * Expiration of the token.
         */
        val expiry: Int
    ) : DeviceTokenResponseV1()

    /**
     * Response result containing the Plexure tokens.
     */
    @Serializable
    @SerialName("plexure")
    public data class DeviceTokenPlexureResponse(
        /**
         * Plexure access token.
         */
        val plexureAccessToken: String,
        /**
         * Refresh token for [plexureAccessToken].
         */
        val plexureRefreshToken: String,
        /**
         * Plexure activity token.
         */
        val plexureActivityToken: String,
        /**
         * Optional Plexure authorization token.
         */
        val plexureAuthorizationToken: String? = null,
        /**
         * Optional DS tokens.
         */
        val dsTokens: DeviceTokenDsResponse? = null

    ) : DeviceTokenResponseV1()


    /**
     * Being a companion, the examples are reached through the sealed class itself, as
     * DeviceTokenResponseV1.examples(), with no response instance needed.
     */
    public companion object {

        /**
         * Error response examples of the operation, grouped by HTTP status.
         */
        public fun examples(): List<ResponseExample<C3ErrorResponse>> {
            // Builds a fresh list on every call, with four status groups in this order: 400 holds
            // two examples (missing header, missing username), and 403, 409 and 500 hold one each.
            // Every C3ErrorResponse repeats the same "api.renridex.api/account" second argument,
            // and only the 409 example passes an empty details list. Each Example also receives
            // typeOf<C3ErrorResponse>(), the full Kotlin KType of the payload, so code reading an
            // Example gets the payload type along with the value. A new status or case means
            // adding a ResponseExample or Example here in the same shape.
            return listOf(
                ResponseExample(
                    HttpStatusCode.BadRequest,
                    listOf(
                        Example(
                            "Missing authorization header",
                            "Authorization header is missing.",
                            C3ErrorResponse(
                                "INVALID_REQUEST",
                                "api.renridex.api/account",
                                listOf(C3ErrorDetails("MISSING_HEADER", "Required header not specified"))
                            ),
                            typeOf<C3ErrorResponse>()
                        ),
                        Example(
                            "Missing credentials",
                            "Missing credentials in request body.",
                            C3ErrorResponse(
                                "VALIDATION_FAILURE",
                                "api.renridex.api/account",
                                listOf(C3ErrorDetails("INVALID_OR_MISSING_CREDENTIALS", "Username is required"))
                            ),
                            typeOf<C3ErrorResponse>()
                        )

                    )
                ),
                ResponseExample(
                    HttpStatusCode.Forbidden,
                    listOf(
                        Example(
                            "Invalid credentials",
                            "Invalid or missing credentials in request.",
                            C3ErrorResponse(
                                "FORBIDDEN",
                                "api.renridex.api/account",
                                listOf(
                                    C3ErrorDetails(
                                        "INVALID_OR_MISSING_CREDENTIALS",
                                        "Invalid or missing credentials"
                                    )
                                )
                            ),
                            typeOf<C3ErrorResponse>()
                        )
                    )
                ),
                ResponseExample(
                    HttpStatusCode.Conflict,
                    listOf(
                        Example(
                            "Device already registered",
                            "A device with the username is already registered.",
                            C3ErrorResponse(
                                "EXISTS",
                                "api.renridex.api/account",
                                emptyList()
                            ),
                            typeOf<C3ErrorResponse>()
                        )
                    )
                ),
                ResponseExample(
                    HttpStatusCode.InternalServerError,
                    listOf(
                        Example(
                            "Internal service error",
                            "Internal service error.",
                            C3ErrorResponse(
                                "INTERNAL_ERROR",
                                "api.renridex.api/account",
                                listOf(
                                    C3ErrorDetails(
                                        "SERVER_EXCEPTION",
                                        "Internal server error"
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
}
