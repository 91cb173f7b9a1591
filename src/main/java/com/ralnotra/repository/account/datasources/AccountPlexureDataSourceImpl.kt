/*
 * Calls the account endpoints of a remote consumer API through a ktor HttpClient, under a path
 * built from a base-URL lambda. Each suspend method sends one request and turns the HTTP status
 * into a decoded body, null, Unit or a typed exception. On some Bad Request or Conflict replies
 * the body is decoded as PlexureCommonErrorResponse, and its errorCode or errorDescription picks
 * or fills the exception. Some methods attach an explicit bearer header built from the caller's
 * plexureClient string. No state is shared besides the client and the URL provider, so calls need
 * no particular order.
 */
package com.ralnotra.repository.account.datasources

import com.ralnotra.core.errors.AuthTokensExpiredException
import com.ralnotra.core.errors.DuplicateUserException
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.lib.networking.models.PlexureCommonErrorResponse
import com.ralnotra.lib.networking.utils.SuccessResult
import com.ralnotra.lib.networking.utils.asEmptyResult
import com.ralnotra.repository.account.datasources.models.AccountPlexureRequest
import com.ralnotra.repository.account.datasources.models.AccountPlexureResponse
import com.ralnotra.repository.account.datasources.models.ConsumerAddressRequest
import com.ralnotra.repository.account.datasources.models.CrossReferenceRequest
import com.ralnotra.repository.account.datasources.models.CrossReferenceSystemType
import com.ralnotra.repository.account.models.AccountMfaChallengeException
import com.ralnotra.repository.account.models.AccountMfaLockedException
import com.ralnotra.repository.account.models.AccountTagValuesRequest
import com.ralnotra.repository.account.models.AccountTokenResponse
import com.ralnotra.repository.account.models.ConsumerAddressResponse
import com.ralnotra.repository.account.models.InvalidCurrentPasswordException
import com.ralnotra.repository.account.models.InvalidLoginDetailsException
import com.ralnotra.repository.account.models.InvalidOtpException
import com.ralnotra.repository.account.models.TooManyLoginAttemptsException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

/**
 * Implements AccountPlexureDataSource; baseUrl is a lambda rather than a string, so each request
 * reads the current base.
 */
class AccountPlexureDataSourceImpl(
    private val client: HttpClient,
    private val baseUrl: () -> String
) : AccountPlexureDataSource {

    // Resolved on every call so that a changed base URL is picked up.
    val apiUrl: String
        get() = "${baseUrl()}plexure/v2/con/v3"

    /**
     * Both 200 and 202 decode the same AccountTokenResponse, so a caller cannot tell them apart
     * from the return value; any status other than 200, 202 or 400 ends in a KmmException naming
     * the status.
     */
    override suspend fun loginUser(
        accountLoginDetailsResponse: AccountPlexureRequest.LoginRequest,
        plexureClient: String
    ): AccountTokenResponse {
        val response = client.post("$apiUrl/logins") {
            setBody(accountLoginDetailsResponse)
            // The bearer value is the plexureClient argument as given, prefixed with "Bearer "; an
            // empty string still sends the header.
            header("Authorization", "Bearer $plexureClient")
        }

        return when (response.status) {
            HttpStatusCode.OK -> response.body<AccountTokenResponse>()

            HttpStatusCode.Accepted -> response.body<AccountTokenResponse>()

            // Only Bad Request has a body decoded as PlexureCommonErrorResponse; if that body does
            // not match the model, the decode error propagates instead of a typed exception.
            HttpStatusCode.BadRequest -> {
                val errorResponse = response.body<PlexureCommonErrorResponse>()

                // Unknown error codes here become InvalidLoginDetailsException carrying the whole
                // error response, whereas the other methods use KmmException for unknown codes.
                when (errorResponse.errorCode) {
                    "ReachTheMaxRetryAttempts" -> throw TooManyLoginAttemptsException(errorResponse.error)

                    "472" -> throw AccountMfaLockedException(errorResponse.errorDescription)

                    else -> throw InvalidLoginDetailsException("Unsupported response error response code in $errorResponse")
                }
            }

            else -> throw KmmException("Call responded with http status code: ${response.status.value} ${response.status.description}")
        }
    }

    /**
     * Sends no explicit Authorization header, unlike loginUser. A 401 becomes
     * AuthTokensExpiredException, and a 202, accepted by loginUser, falls to the generic
     * KmmException branch.
     */
    override suspend fun loginUserWithMfa(loginWithMfaRequest: AccountPlexureRequest.LoginWithMfaRequest): AccountTokenResponse {
        val response = client.post("$apiUrl/loginwithmfa") {
            setBody(loginWithMfaRequest)
        }

        return when (response.status) {
            HttpStatusCode.OK -> response.body<AccountTokenResponse>()

            HttpStatusCode.BadRequest -> {
                val errorResponse = response.body<PlexureCommonErrorResponse>()

                // Code "471" maps to InvalidOtpException and "472" to AccountMfaLockedException,
                // both with the server's errorDescription; any other code gives a KmmException.
                when (errorResponse.errorCode) {
                    "471" -> throw InvalidOtpException(errorResponse.errorDescription)

                    "472" -> throw AccountMfaLockedException(errorResponse.errorDescription)

                    else -> throw KmmException("Unsupported response error response code in $errorResponse")
                }
            }

            HttpStatusCode.Unauthorized -> throw AuthTokensExpiredException()

            else -> throw KmmException("Call responded with http status code: ${response.status.value} ${response.status.description}")
        }
    }

    /**
     * Uses PUT; only 200 returns tokens, while 202 is reported by throwing
     * AccountMfaChallengeException instead of returning a body.
     */
    override suspend fun changeMarket(request: AccountPlexureRequest.ChangeMarketRequest): AccountTokenResponse {
        val response = client.put("$apiUrl/consumers/market") {
            setBody(request)
        }

        // Written as a statement with return inside the OK branch; every other branch throws, so
        // the function never reaches its end without a value.
        when (response.status) {
            HttpStatusCode.OK -> return response.body()

            HttpStatusCode.Accepted -> throw AccountMfaChallengeException()

            HttpStatusCode.BadRequest -> {
                val errorResponse = response.body<PlexureCommonErrorResponse>()

                when (errorResponse.errorCode) {
                    "472" -> throw AccountMfaLockedException(errorResponse.errorDescription)

                    else -> throw KmmException("Unsupported response error response code in $errorResponse")
                }
            }

            else -> throw KmmException(
                "Call responded with http status code: ${response.status.value} ${response.status.description}"
            )
        }
    }

    /**
     * Same status handling as loginUserWithMfa: 200 decodes tokens, 401 throws
     * AuthTokensExpiredException, 400 maps codes "471" and "472".
     */
    override suspend fun changeMarketWithMfa(request: AccountPlexureRequest.ChangeMarketWithMfaRequest): AccountTokenResponse {
        val response = client.put("$apiUrl/consumers/marketwithMfa") {
            setBody(request)
        }

        return when (response.status) {
            HttpStatusCode.OK -> response.body<AccountTokenResponse>()

            HttpStatusCode.Unauthorized -> throw AuthTokensExpiredException()

            HttpStatusCode.BadRequest -> {
                val errorResponse = response.body<PlexureCommonErrorResponse>()

                when (errorResponse.errorCode) {
                    "471" -> throw InvalidOtpException(errorResponse.errorDescription)

                    "472" -> throw AccountMfaLockedException(errorResponse.errorDescription)

                    else -> throw KmmException("Unsupported response error response code in $errorResponse")
                }
            }

            else -> throw KmmException("Call responded with http status code: ${response.status.value} ${response.status.description}")
        }
    }

    /**
     * The request carries systemType.id, not the enum itself, plus the token. Status handling is
     * left to asEmptyResult and its return value is discarded.
     */
    override suspend fun sendCrossReferenceToken(systemType: CrossReferenceSystemType, token: String) {
        val request = CrossReferenceRequest(systemType.id, token)

        client.post("$apiUrl/crossreferences") {
            setBody(request)
        }.asEmptyResult()
    }

    /**
     * A 409 throws DuplicateUserException and a 400 throws KmmException; both messages are the
     * server's errorDescription, not a status line.
     */
    @Throws(DuplicateUserException::class)
    override suspend fun registerUser(
        registrationDetails: AccountPlexureRequest.RegistrationRequest,
        plexureClient: String
    ): AccountTokenResponse {
        val response = client.post("$apiUrl/emailregistrations") {
            setBody(registrationDetails)
            header("Authorization", "Bearer $plexureClient")
        }

        when (response.status) {
            HttpStatusCode.OK -> return response.body()

            HttpStatusCode.Accepted -> return response.body()

            // The Conflict body is decoded only inside this branch, so a 409 whose body fails to
            // decode raises the decode error instead of DuplicateUserException.
            HttpStatusCode.Conflict -> throw DuplicateUserException(response.body<PlexureCommonErrorResponse>().errorDescription)

            HttpStatusCode.BadRequest -> throw KmmException(response.body<PlexureCommonErrorResponse>().errorDescription)

            else -> throw KmmException(
                "Call responded with http status code: ${response.status.value} ${response.status.description}"
            )
        }
    }

    /**
     * Posts with no body; 200 returns normally, and a 400 is decoded and mapped through the same
     * "471"/"472" codes as the MFA login.
     */
    override suspend fun resendOtpCode() {
        val response = client.post("$apiUrl/mfa/resendotp")

        when (response.status) {
            HttpStatusCode.OK -> return

            HttpStatusCode.BadRequest -> {
                val errorResponse = response.body<PlexureCommonErrorResponse>()

                when (errorResponse.errorCode) {
                    "471" -> throw InvalidOtpException(errorResponse.errorDescription)

                    "472" -> throw AccountMfaLockedException(errorResponse.errorDescription)

                    else -> throw KmmException("Unsupported response error response code in $errorResponse")
                }
            }

            else -> throw KmmException(
                "Call responded with http status code: ${response.status.value} ${response.status.description}"
            )
        }
    }

    /**
     * Like updateTagValue, it sends the caller's bearer value and leaves status handling to
     * asEmptyResult, ignoring its result.
     */
    override suspend fun resetPassword(
        accountResetPasswordRequest: AccountPlexureRequest.ResetPasswordRequest,
        plexureClient: String
    ) {
        client.post("$apiUrl/consumers/resetpassword") {
            setBody(accountResetPasswordRequest)
            header("Authorization", "Bearer $plexureClient")
        }.asEmptyResult()
    }

    /**
     * Only 202 counts as success; a 200 reply falls to the else branch and throws.
     */
    @Throws(InvalidCurrentPasswordException::class)
    override suspend fun changePassword(
        accountChangePasswordRequest: AccountPlexureRequest.ChangePasswordRequest
    ): AccountTokenResponse {
        val response = client.post("$apiUrl/consumers/password") {
            setBody(accountChangePasswordRequest)
        }

        when (response.status) {
            HttpStatusCode.Accepted -> return response.body()

            // A 409 is read as a wrong current password and carries the server's errorDescription.
            HttpStatusCode.Conflict -> throw InvalidCurrentPasswordException(response.body<PlexureCommonErrorResponse>().errorDescription)

            HttpStatusCode.BadRequest -> throw KmmException(response.body<PlexureCommonErrorResponse>().errorDescription)

            else -> throw KmmException(
                "Call responded with http status code: ${response.status.value} ${response.status.description}"
            )
        }
    }

    /**
     * Any status other than 200 throws a KmmException whose message includes the request method
     * and URL, read back from response.request. For example, a 404 gives "GET <url> responded with
     * http status code: 404 Not Found".
     */
    override suspend fun getTagValues(): AccountPlexureResponse.TagValuesResponse {
        val response = client.get("$apiUrl/tagValues")

        return if (response.status != HttpStatusCode.OK) {
            throw KmmException("${response.request.method.value} ${response.request.url} responded with http status code: ${response.status.value} ${response.status.description}")
        } else {
            // The decoded body is wrapped in SuccessResult and its data is returned at once.
            SuccessResult(response.body<AccountPlexureResponse.TagValuesResponse>()).data
        }
    }

    /**
     * Same path as getTagValues but POST with a body and bearer header; no value is returned.
     */
    override suspend fun updateTagValue(body: AccountTagValuesRequest, plexureClient: String) {
        val response = client.post("$apiUrl/tagValues") {
            setBody(body)
            header("Authorization", "Bearer $plexureClient")
        }

        response.asEmptyResult()
    }

    /**
     * Same non-200 check and message format as getTagValues, decoding a DetailsResponse.
     */
    override suspend fun getAccountDetails(): AccountPlexureResponse.DetailsResponse {
        val response = client.get("$apiUrl/consumers")

        return if (response.status != HttpStatusCode.OK) {
            throw KmmException("${response.request.method.value} ${response.request.url} responded with http status code: ${response.status.value} ${response.status.description}")
        } else {
            SuccessResult(response.body<AccountPlexureResponse.DetailsResponse>()).data
        }
    }

    /**
     * PUT to the consumers path used by getAccountDetails, sending the bearer header; the outcome
     * is left to asEmptyResult.
     */
    override suspend fun updateAccountDetails(accountDetails: AccountPlexureRequest.DetailsRequest, plexureClient: String) {
        val response = client.put("$apiUrl/consumers") {
            setBody(accountDetails)
            header("Authorization", "Bearer $plexureClient")
        }

        response.asEmptyResult()
    }

    /**
     * Reads consents with the shared non-200 check; the model comes from the body.
     */
    override suspend fun getConsents(): AccountPlexureResponse.ConsentResponse {
        val response = client.get("$apiUrl/consumers/consent")

        return if (response.status != HttpStatusCode.OK) {
            throw KmmException("${response.request.method.value} ${response.request.url} responded with http status code: ${response.status.value} ${response.status.description}")
        } else {
            SuccessResult(response.body<AccountPlexureResponse.ConsentResponse>()).data
        }
    }

    /**
     * POST to the same path as getConsents, expecting 200 and the consents in the reply body.
     */
    override suspend fun updateConsents(body: AccountPlexureRequest.ConsentRequest): AccountPlexureResponse.ConsentResponse {
        val response = client.post("$apiUrl/consumers/consent") {
            setBody(body)
        }

        return if (response.status != HttpStatusCode.OK) {
            throw KmmException("${response.request.method.value} ${response.request.url} responded with http status code: ${response.status.value} ${response.status.description}")
        } else {
            SuccessResult(response.body<AccountPlexureResponse.ConsentResponse>()).data
        }
    }

    /**
     * Decodes a JSON array; an empty array gives an empty list, not an exception.
     */
    override suspend fun getCrossReferenceData(): List<AccountPlexureResponse.CrossReferenceResponse> {
        val response = client.get("$apiUrl/crossreferences")

        return if (response.status != HttpStatusCode.OK) {
            throw KmmException("${response.request.method.value} ${response.request.url} responded with http status code: ${response.status.value} ${response.status.description}")
        } else {
            SuccessResult(response.body<List<AccountPlexureResponse.CrossReferenceResponse>>()).data
        }
    }

    /**
     * Returns the decoded address on 200 or 201 and null on 409. Every other status throws
     * PlexureUnexpectedHttpStatusException with the method, URL, status value and the errorCode.
     * The errorCode is null when the body cannot be decoded, because runCatching swallows that
     * failure.
     */
    @Throws(PlexureUnexpectedHttpStatusException::class)
    override suspend fun submitConsumerAddressData(addressRequest: ConsumerAddressRequest): ConsumerAddressResponse? {
        val response = client.post("$apiUrl/consumers/addresses") {
            setBody(addressRequest)
        }

        return when (response.status) {
            // 200 and 201 share one branch; the inner return exits the function directly with the
            // decoded value.
            HttpStatusCode.OK,
            HttpStatusCode.Created -> return SuccessResult(response.body<ConsumerAddressResponse>()).data

            // Conflict is not an error here: it yields null, so callers must handle a missing
            // address response.
            HttpStatusCode.Conflict -> null

            else -> throw PlexureUnexpectedHttpStatusException(
                "${response.request.method.value} ${response.request.url} responded with http status code: ${response.status.value} ${response.status.description}",
                response.status.value,
                runCatching { response.body<PlexureCommonErrorResponse>() }.getOrNull()?.errorCode
            )
        }
    }
}
