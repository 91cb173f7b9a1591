/*
 * Turns the HTTP responses of the account endpoints into typed response models or domain
 * exceptions. Each extension function branches on the response status. A success status
 * deserializes the body into that endpoint's model. Chosen error statuses parse a C3ErrorResponse
 * and map its first error code to a specific exception. Any other status throws KmmException
 * carrying the parsed error body. The functions are independent and share no state.
 */
package com.ralnotra.repository.authentication.datasources.c3.converters

import app.renridex.api.account.v1.models.DeviceTokenResponseV1
import app.renridex.api.account.v1.models.LoginResponseV1
import app.renridex.api.account.v1.models.MfaResponseV1
import app.renridex.api.account.v1.models.RefreshResponseV1
import app.renridex.api.account.v1.models.RegisterResponseV1
import app.mcdonalds.renridex.api.C3ErrorResponse
import com.ralnotra.core.errors.AuthTokensExpiredException
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.authentication.models.AccountActivationTokenNotFoundException
import com.ralnotra.repository.authentication.models.AccountDeviceLimitReachedException
import com.ralnotra.repository.authentication.models.AccountDeviceNotFoundForCustomerException
import com.ralnotra.repository.authentication.models.AccountInvalidEmailException
import com.ralnotra.repository.authentication.models.AccountNotActivatedException
import com.ralnotra.repository.authentication.models.AccountNotFoundException
import com.ralnotra.repository.authentication.models.AccountVerificationCodeExpiredException
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.ktor.client.statement.HttpResponse

// region Register
@Throws(KmmException::class)
suspend fun HttpResponse.asC3RegisterResponse(): RegisterResponseV1 {
    return when (status) {
        // Both 200 and 202 deserialize into RegisterResponseV1; any other success code, such as
        // 204, falls to the final branch and throws.
        HttpStatusCode.OK, HttpStatusCode.Accepted ->
            body()
        HttpStatusCode.BadRequest -> {
            // runCatching turns a body that fails to parse as C3ErrorResponse into null, so the
            // code below throws KmmException("BAD_REQUEST") instead of the parse error.
            val errorResponse = runCatching {
                body<C3ErrorResponse>()
            }.getOrNull()

            // Only the first entry of errors is checked: errors with codes [41520, 40402] give
            // AccountDeviceLimitReachedException. A null or empty list, or an unknown code,
            // reaches the fallback.
            when (errorResponse?.errors?.firstOrNull()?.code) {
                "40402" -> throw AccountInvalidEmailException()
                "41520" -> throw AccountDeviceLimitReachedException()
                else -> throw KmmException(errorResponse?.type ?: "BAD_REQUEST")
            }
        }
        else ->
            throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
    }
}
// endregion

// region Login
@Throws(KmmException::class)
suspend fun HttpResponse.asC3LoginResponse(): LoginResponseV1 {
    return when (status) {
        HttpStatusCode.OK, HttpStatusCode.Accepted ->
            body()
        // A 404 always becomes AccountNotFoundException; the parsed type is only used as its
        // message, defaulting to "NOT_FOUND".
        HttpStatusCode.NotFound -> {
            val errorResponse = runCatching {
                body<C3ErrorResponse>()
            }.getOrNull()

            throw AccountNotFoundException(errorResponse?.type ?: "NOT_FOUND")
        }
        HttpStatusCode.BadRequest -> {
            val errorResponse = runCatching {
                body<C3ErrorResponse>()
            }.getOrNull()
            // Login maps four codes, more than registration; 40402 and 41520 map to the same
            // exceptions in both.
            when (errorResponse?.errors?.firstOrNull()?.code) {
                "40012" -> throw AccountNotActivatedException()
                "41520" -> throw AccountDeviceLimitReachedException()
                "40400" -> throw AccountDeviceNotFoundForCustomerException()
                "40402" -> throw AccountInvalidEmailException()
                else -> throw KmmException(errorResponse?.type ?: "BAD_REQUEST")
            }
        }
        else ->
            throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
    }
}
// endregion

// region Logout
@Throws(KmmException::class)
suspend fun HttpResponse.asC3LogoutResponse() {
    return when (status) {
        // Logout reads no body on success and accepts either 200 or 204.
        HttpStatusCode.OK, HttpStatusCode.NoContent -> Unit
        else ->
            throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
    }
}
// endregion

// region Mfa
@Throws(KmmException::class)
suspend fun HttpResponse.asC3MfaResponse(): MfaResponseV1 {
    return when (status) {
        // Unlike register and login, only 200 counts as success here, so a 202 throws.
        HttpStatusCode.OK -> body()
        HttpStatusCode.BadRequest -> {
            val errorResponse = runCatching {
                body<C3ErrorResponse>()
            }.getOrNull()
            // Unmatched codes give a message built from the parsed object, which reads "Call
            // responded with: null" when parsing failed.
            when (errorResponse?.errors?.firstOrNull()?.code) {
                "40048" -> throw AccountActivationTokenNotFoundException()
                "40052" -> throw AccountVerificationCodeExpiredException()
                else ->
                    throw KmmException("Call responded with: $errorResponse")
            }
        }
        else -> throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
    }
}
// endregion

// region Resend Mfa
@Throws(KmmException::class)
suspend fun HttpResponse.asC3ResendMfaResponse() {
    return when (status) {
        // Only 204 is success, so a 200 from this endpoint throws KmmException.
        HttpStatusCode.NoContent -> Unit
        else ->
            throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
    }
}
// endregion

// region Refresh
@Throws(KmmException::class)
suspend fun HttpResponse.asC3RefreshResponse(): RefreshResponseV1 {
    return when (status) {
        HttpStatusCode.OK -> body()
        // A 404 is treated as expired tokens without reading the body, the same outcome as a 400
        // with code 40401.
        HttpStatusCode.NotFound -> throw AuthTokensExpiredException()
        HttpStatusCode.BadRequest -> {
            val errorResponse = runCatching {
                body<C3ErrorResponse>()
            }.getOrNull()
            when (errorResponse?.errors?.firstOrNull()?.code) {
                "40401" -> throw AuthTokensExpiredException()
                else ->
                    throw KmmException("Call responded with: $errorResponse")
            }
        }
        else ->
            throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
    }
}
// endregion

// region Device Token
@Throws(KmmException::class)
suspend fun HttpResponse.asC3DeviceTokenResponse(): DeviceTokenResponseV1 {
    return when (status) {
        // Any status other than 200, including other 2xx codes, throws with the parsed error body
        // in the message.
        HttpStatusCode.OK -> body()
        else -> throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
    }
}
// endregion
