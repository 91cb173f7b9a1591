/*
 * Calls a set of HTTP endpoints with a Ktor client to refresh access and authorization tokens,
 * regenerate activity tokens, register a device and request an OAuth2 code. Each method appends a
 * fixed path to the base URL and, except device registration, adds user ID and JWT headers from
 * the given AccessToken. It then checks the status: 200 yields the typed body, and other statuses
 * throw, except that access token refresh returns 401 as a result value. No state is kept between
 * calls beyond the injected client and base URL supplier.
 */
package com.ralnotra.repository.authentication.datasources.plexure

import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.lib.networking.models.PlexureCommonErrorResponse
import com.ralnotra.lib.networking.utils.SuccessResult
import com.ralnotra.repository.authentication.datasources.plexure.converters.AuthenticationAccessTokenRefreshResult
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureAccessTokenRefreshResponse
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureActivityTokenRegenerationResponse
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureAuthenticationTokenResponse
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureAuthorizationTokenResponse
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureDeviceRegistrationRequestBody
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureOauth2CodeRequestBody
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureOauth2CodeResponse
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureTokenRefreshErrorResponse
import com.ralnotra.repository.authentication.models.AccessToken
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

class PlexureApiDataSourceImpl(
    private val client: HttpClient,
    private val baseUrl: () -> String
) : PlexureApiDataSource {

    override suspend fun refreshAccessToken(
        accessToken: AccessToken,
        plexureClient: String
    ): AuthenticationAccessTokenRefreshResult {
        // Unlike the other token calls, this one also sends the client identifier in a third
        // header.
        val response = client.get("${baseUrl()}plexure/v2/aut/authorization/accesstoken") {
            headers["X-Auth-User-ID"] = accessToken.userId
            headers["X-Auth-Token"] = accessToken.token.jwtString
            headers["X-Auth-Client-ID"] = plexureClient
        }

        // Both 200 and 401 come back as result values, so a caller can tell a rejected token apart
        // from any other failure. Any other status, e.g. 500, throws a KmmException whose message
        // has only the status code and description, without the method and URL that the other
        // methods include.
        return when (response.status) {
            HttpStatusCode.OK -> {
                val body = response.body<PlexureAccessTokenRefreshResponse>()
                AuthenticationAccessTokenRefreshResult.Success(body)
            }
            HttpStatusCode.Unauthorized -> {
                val body = response.body<PlexureTokenRefreshErrorResponse>()
                AuthenticationAccessTokenRefreshResult.Unauthorized(body)
            }
            else -> {
                throw KmmException("Call responded with http status code: ${response.status.value} ${response.status.description}")
            }
        }
    }

    override suspend fun refreshAuthorizationToken(
        accessToken: AccessToken
    ): PlexureAuthorizationTokenResponse {
        val response = client.get("${baseUrl()}plexure/v2/aut/authorization/authorizationcode") {
            headers["X-Auth-User-ID"] = accessToken.userId
            headers["X-Auth-Token"] = accessToken.token.jwtString
        }
        // Only exactly 200 counts as success, so a 201 or 204 response also throws.
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: ${response.status.value} ${response.status.description}"
            )
        }
        // The body is read only after the status check, so it is never parsed from an error
        // response.
        return SuccessResult(response.body<PlexureAuthorizationTokenResponse>()).data
    }

    override suspend fun regenerateActivityToken(
        accessToken: AccessToken
    ): PlexureActivityTokenRegenerationResponse {
        val response = client.get("${baseUrl()}plexure/v2/aut/authorization/activitytokens") {
            headers["X-Auth-User-ID"] = accessToken.userId
            headers["X-Auth-Token"] = accessToken.token.jwtString
        }
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: ${response.status.value} ${response.status.description}"
            )
        }
        return SuccessResult(response.body<PlexureActivityTokenRegenerationResponse>()).data
    }

    override suspend fun registerDevice(
        body: PlexureDeviceRegistrationRequestBody
    ): PlexureAuthenticationTokenResponse {
        // No identity headers are sent here; how the request body is serialized depends on how the
        // injected client is configured.
        val response = client.post("${baseUrl()}plexure/v2/con/v3/deviceregistration") {
            setBody(body)
        }
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: ${response.status.value} ${response.status.description}"
            )
        }
        return SuccessResult(response.body<PlexureAuthenticationTokenResponse>()).data
    }

    /**
     * Declaring the exception lets callers outside Kotlin receive the typed failure as an error
     * they can catch.
     */
    @Throws(PlexureUnexpectedHttpStatusException::class)
    override suspend fun requestOauth2Code(
        clientId: String,
        accessToken: AccessToken
    ): PlexureOauth2CodeResponse {
        val response = client.post("${baseUrl()}plexure/v2/aut/oauth2/code") {
            headers["X-Auth-User-ID"] = accessToken.userId
            headers["X-Auth-Token"] = accessToken.token.jwtString
            setBody(PlexureOauth2CodeRequestBody(clientId))
        }
        when (response.status) {
            HttpStatusCode.OK -> {
                return SuccessResult(response.body<PlexureOauth2CodeResponse>()).data
            }
            else -> {
                // The exception carries the readable message, the numeric status and, when the
                // body can be parsed, the server's error code.
                throw PlexureUnexpectedHttpStatusException(
                    "${response.request.method.value} ${response.request.url} responded with http status code: ${response.status.value} ${response.status.description}",
                    response.status.value,
                    try {
                        // Any failure while reading the body is caught, so a missing or malformed
                        // error body gives a null error code and the HTTP status exception is
                        // still thrown.
                        val error = response.body<PlexureCommonErrorResponse>()
                        error.errorCode
                    } catch (exception: Throwable) {
                        // The error body may be missing or not parsable as PlexureCommonErrorResponse
                        null
                    }
                )
            }
        }
    }
}
