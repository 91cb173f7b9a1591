/*
 * Wraps the account HTTP endpoints (device token, login, logout, MFA, refresh, register, resend
 * MFA) in suspend functions built on a Ktor HttpClient. Each method follows the same path: it
 * builds an HttpRequestBuilder from the endpoint's method and path, executes it as an
 * HttpStatement, checks the status code, and then either decodes the typed success body or throws.
 * Error bodies are decoded as C3ErrorResponse. Some status and error-code pairs become specific
 * account or token exceptions, and everything else becomes KmmException. The class keeps no state
 * between calls apart from the injected client and base URL provider.
 */
package com.ralnotra.repository.authentication.datasources.c3

import app.renridex.api.account.v1.AccountApiContractV1
import app.renridex.api.account.v1.models.DeviceTokenRequestV1
import app.renridex.api.account.v1.models.DeviceTokenResponseV1
import app.renridex.api.account.v1.models.LoginRequestV1
import app.renridex.api.account.v1.models.LoginResponseV1
import app.renridex.api.account.v1.models.LogoutRequestV1
import app.renridex.api.account.v1.models.MfaRequestV1
import app.renridex.api.account.v1.models.MfaResponseV1
import app.renridex.api.account.v1.models.RefreshRequestV1
import app.renridex.api.account.v1.models.RefreshResponseV1
import app.renridex.api.account.v1.models.RegisterRequestV1
import app.renridex.api.account.v1.models.RegisterResponseV1
import app.renridex.api.account.v1.models.ResendMfaRequestV1
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.C3Header

import com.ralnotra.core.errors.AuthTokensExpiredException
import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.models.Token
import com.ralnotra.repository.authentication.models.AccountActivationTokenNotFoundException
import com.ralnotra.repository.authentication.models.AccountDeviceLimitReachedException
import com.ralnotra.repository.authentication.models.AccountDeviceNotFoundForCustomerException
import com.ralnotra.repository.authentication.models.AccountInvalidEmailException
import com.ralnotra.repository.authentication.models.AccountNotActivatedException
import com.ralnotra.repository.authentication.models.AccountNotFoundException
import com.ralnotra.repository.authentication.models.AccountVerificationCodeExpiredException

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode

/**
 * baseUrl is a function that is called once per request, so a changed base URL takes effect on the
 * next call. The endpoint path is appended by plain string concatenation, with no separator added.
 */
public class C3ApiDataSourceImpl(
    private val baseUrl: () -> String,
    private val httpClient: HttpClient,
) : C3ApiDataSource {
    /**
     * Succeeds only on 200, and then decodes DeviceTokenResponseV1. Any other status becomes a
     * KmmException that carries the decoded error body.
     */
    override suspend fun deviceToken(request: DeviceTokenRequestV1, basicToken: Token?): DeviceTokenResponseV1 {
                val httpRequestBuilder = HttpRequestBuilder().apply {
            method = AccountApiContractV1.DeviceToken.endpoint.method
            url(baseUrl() + AccountApiContractV1.DeviceToken.endpoint.path)

            setBody(request)

            // The Authorization header is sent only when a token is supplied, formatted as type, a
            // space, then the JWT. For example, type "Basic" gives "Basic <jwt>". With a null
            // token the request goes out with no Authorization header.
            basicToken?.let {
                header(
                    C3Header.Authorization.id,
                    "${it.type} ${it.jwtString}"
                )
            }
        }


        // Every method in this class uses the same two steps: wrap the builder in an HttpStatement
        // bound to the shared client, then execute it to get the whole response before checking
        // the status.
        val httpStatement: HttpStatement = HttpStatement(httpRequestBuilder, httpClient)
        val response: HttpResponse = httpStatement.execute()

        when (response.status) {
            HttpStatusCode.OK -> {
            }

            else -> {
                // Here the error body is decoded without runCatching. If it is not a valid
                // C3ErrorResponse, the decoding exception propagates instead of the KmmException
                // below. The other plain else branches in this class behave the same way.
                val errorResponse = response.call.body<C3ErrorResponse>()
                throw KmmException("Call responded with: $errorResponse")
            }
        }

        // This is reached only after the status check has passed. Decoding can still throw if the
        // body does not match the expected response type.
        return response.call.body<DeviceTokenResponseV1>()
    }

    @Throws(
        AccountDeviceLimitReachedException::class,
        AccountDeviceNotFoundForCustomerException::class,
        AccountInvalidEmailException::class,
        AccountNotActivatedException::class,
        AccountNotFoundException::class,
    )
    /**
     * Both 200 and 202 count as success. A 404 and a 400 get dedicated handling, and every other
     * status becomes a generic KmmException.
     */
    override suspend fun login(request: LoginRequestV1): LoginResponseV1 {
                val httpRequestBuilder = HttpRequestBuilder().apply {
            method = AccountApiContractV1.Login.endpoint.method
            url(baseUrl() + AccountApiContractV1.Login.endpoint.path)

            setBody(request)
        }


        val httpStatement: HttpStatement = HttpStatement(httpRequestBuilder, httpClient)
        val response: HttpResponse = httpStatement.execute()

        when (response.status) {
            HttpStatusCode.OK, HttpStatusCode.Accepted -> {
            }

            HttpStatusCode.NotFound -> {
                // runCatching turns an unreadable error body into null, so the 404 path always
                // throws AccountNotFoundException rather than a decoding error.
                val errorResponse = runCatching { response.call.body<C3ErrorResponse>() }.getOrNull()
                // The exception message is the error type if one was decoded, otherwise
                // "NOT_FOUND".
                throw AccountNotFoundException(errorResponse?.type ?: "NOT_FOUND")
            }

            // Only the first entry in errors is checked. For example, errors with codes "40402"
            // then "41520" throw AccountInvalidEmailException. An empty list, a null list or an
            // unknown code falls through to the KmmException below.
            HttpStatusCode.BadRequest -> {
                val errorResponse = runCatching { response.call.body<C3ErrorResponse>() }.getOrNull()

                // Map the first C3 error code to a specific account exception
                when (errorResponse?.errors?.firstOrNull()?.code) {
                    "40012" -> throw AccountNotActivatedException()
                    "40400" -> throw AccountDeviceNotFoundForCustomerException()
                    "40402" -> throw AccountInvalidEmailException()
                    "41520" -> throw AccountDeviceLimitReachedException()
                }

                // This fallback message is the decoded error type, or "BAD_REQUEST" when the body
                // could not be decoded or has no type.
                throw KmmException(errorResponse?.type ?: "BAD_REQUEST")
            }

            else -> {
                val errorResponse = response.call.body<C3ErrorResponse>()
                throw KmmException("Call responded with: $errorResponse")
            }
        }

        return response.call.body<LoginResponseV1>()
    }

    /**
     * Returns Unit and never reads a success body, so a 200 and a 204 are handled the same way.
     */
    @Throws(KmmException::class)
    override suspend fun logout(request: LogoutRequestV1) {
                val httpRequestBuilder = HttpRequestBuilder().apply {
            method = AccountApiContractV1.Logout.endpoint.method
            url(baseUrl() + AccountApiContractV1.Logout.endpoint.path)

            setBody(request)
        }


        val httpStatement: HttpStatement = HttpStatement(httpRequestBuilder, httpClient)
        val response: HttpResponse = httpStatement.execute()

        when (response.status) {
            HttpStatusCode.OK, HttpStatusCode.NoContent -> {
            }

            else -> {
                val errorResponse = response.call.body<C3ErrorResponse>()
                throw KmmException("Call responded with: $errorResponse")
            }
        }


    }

    @Throws(
        AccountActivationTokenNotFoundException::class,
        AccountVerificationCodeExpiredException::class,
    )
    /**
     * Only 200 succeeds. A 400 is checked for two known error codes, and any other status goes to
     * the shared else branch.
     */
    override suspend fun mfa(request: MfaRequestV1): MfaResponseV1 {
                val httpRequestBuilder = HttpRequestBuilder().apply {
            method = AccountApiContractV1.Mfa.endpoint.method
            url(baseUrl() + AccountApiContractV1.Mfa.endpoint.path)

            setBody(request)
        }


        val httpStatement: HttpStatement = HttpStatement(httpRequestBuilder, httpClient)
        val response: HttpResponse = httpStatement.execute()

        when (response.status) {
            HttpStatusCode.OK -> {
            }

            HttpStatusCode.BadRequest -> {
                val errorResponse = runCatching { response.call.body<C3ErrorResponse>() }.getOrNull()
                // errorCode is null when the body could not be decoded or has no errors. In that
                // case the else arm below runs, which decodes the body a second time, this time
                // without runCatching.
                val errorCode = errorResponse?.errors?.firstOrNull()?.code

                // Known C3 error codes map to specific exceptions; anything else reads the error body again
                throw when (errorCode) {
                    "40048" -> AccountActivationTokenNotFoundException()
                    "40052" -> AccountVerificationCodeExpiredException()
                    else -> KmmException(
                        "Call responded with: ${response.call.body<C3ErrorResponse>()}"
                    )
                }
            }

            else -> {
                val errorResponse = response.call.body<C3ErrorResponse>()
                throw KmmException("Call responded with: $errorResponse")
            }
        }

        return response.call.body<MfaResponseV1>()
    }

    /**
     * Unlike deviceToken, the token here is required, so the Authorization header is always sent.
     */
    override suspend fun refresh(request: RefreshRequestV1, bearerToken: Token): RefreshResponseV1 {
                val httpRequestBuilder = HttpRequestBuilder().apply {
            method = AccountApiContractV1.Refresh.endpoint.method
            url(baseUrl() + AccountApiContractV1.Refresh.endpoint.path)

            setBody(request)

            header(
                C3Header.Authorization.id, "${bearerToken.type} ${bearerToken.jwtString}"
            )
        }


        val httpStatement: HttpStatement = HttpStatement(httpRequestBuilder, httpClient)
        val response: HttpResponse = httpStatement.execute()

        when (response.status) {
            HttpStatusCode.OK -> {
            }

            // A 404 is read as expired tokens straight away, without decoding any body.
            HttpStatusCode.NotFound -> {
                throw AuthTokensExpiredException()
            }

            HttpStatusCode.BadRequest -> {
                // A 400 whose first error code is "40401" is also reported as
                // AuthTokensExpiredException. Any other 400 carries on to the generic
                // KmmException.
                val errorResponse = runCatching { response.call.body<C3ErrorResponse>() }.getOrNull()

                // C3 error code for expired tokens
                if (errorResponse?.errors?.firstOrNull()?.code == "40401") {
                    throw AuthTokensExpiredException()
                }

                // The body is decoded a second time here without runCatching, so a body that
                // failed to decode above throws its decoding error at this point.
                val body = response.call.body<C3ErrorResponse>()
                throw KmmException("Call responded with: $body")
            }

            else -> {
                val errorResponse = response.call.body<C3ErrorResponse>()
                throw KmmException("Call responded with: $errorResponse")
            }
        }

        return response.call.body<RefreshResponseV1>()
    }

    @Throws(
        AccountDeviceLimitReachedException::class,
        AccountInvalidEmailException::class,
    )
    /**
     * Handles the same way as login, except that 404 has no special case and only two 400 error
     * codes are mapped. "40402" becomes an invalid-email exception and "41520" becomes a
     * device-limit exception.
     */
    override suspend fun register(request: RegisterRequestV1): RegisterResponseV1 {
                val httpRequestBuilder = HttpRequestBuilder().apply {
            method = AccountApiContractV1.Register.endpoint.method
            url(baseUrl() + AccountApiContractV1.Register.endpoint.path)

            setBody(request)
        }


        val httpStatement: HttpStatement = HttpStatement(httpRequestBuilder, httpClient)
        val response: HttpResponse = httpStatement.execute()

        when (response.status) {
            HttpStatusCode.OK, HttpStatusCode.Accepted -> {
            }

            HttpStatusCode.BadRequest -> {
                val errorResponse = runCatching { response.call.body<C3ErrorResponse>() }.getOrNull()
                // Map the first C3 error code to a specific account exception
                when (errorResponse?.errors?.firstOrNull()?.code) {
                    "40402" -> throw AccountInvalidEmailException()
                    "41520" -> throw AccountDeviceLimitReachedException()
                }
                // The message is the decoded error type, with "BAD_REQUEST" used when no type is
                // available.
                throw KmmException(errorResponse?.type ?: "BAD_REQUEST")
            }

            else -> {
                val errorResponse = response.call.body<C3ErrorResponse>()
                throw KmmException("Call responded with: $errorResponse")
            }
        }

        return response.call.body<RegisterResponseV1>()
    }

    /**
     * Only 204 counts as success, so even a 200 reply is turned into a KmmException by the else
     * branch.
     */
    override suspend fun resendMfa(request: ResendMfaRequestV1) {
                val httpRequestBuilder = HttpRequestBuilder().apply {
            method = AccountApiContractV1.ResendMfa.endpoint.method
            url(baseUrl() + AccountApiContractV1.ResendMfa.endpoint.path)

            setBody(request)
        }


        val httpStatement: HttpStatement = HttpStatement(httpRequestBuilder, httpClient)
        val response: HttpResponse = httpStatement.execute()

        when (response.status) {
            HttpStatusCode.NoContent -> {
            }

            else -> {
                val errorResponse = response.call.body<C3ErrorResponse>()
                throw KmmException("Call responded with: $errorResponse")
            }
        }


    }

}
