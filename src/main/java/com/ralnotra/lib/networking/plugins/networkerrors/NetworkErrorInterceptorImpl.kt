/*
 * Inspects a response's status and turns known failure codes into domain exceptions, and returns
 * normally for every other status. For a 401, the body is parsed as an API error and routed by its
 * subtype to the DIF or Plexure handler. A 403 is split by the Server header and the request path.
 * Statuses 429, 503/504 and 500/501/502 each map to a single exception type.
 */
package com.ralnotra.lib.networking.plugins.networkerrors

import com.ApiErrorResponse
import com.DifErrorResponse
import com.PlexureErrorResponse
import com.ralnotra.core.errors.AkamaiException
import com.ralnotra.core.errors.DeprecatedAccessTokenException
import com.ralnotra.core.errors.DifDigestMismatchException
import com.ralnotra.core.errors.DifIntegrityException
import com.ralnotra.core.errors.ForbiddenRequestException
import com.ralnotra.core.errors.InternalServerException
import com.ralnotra.core.errors.RequestTimeoutException
import com.ralnotra.core.errors.ServerThrottlingException
import com.ralnotra.core.errors.UnknownDifException

import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode

import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException

class NetworkErrorInterceptorImpl : NetworkErrorInterceptor {

    /**
     * Messages carry the encoded path and the numeric status, for example /v1/orders, code: 503.
     */
    override suspend fun checkBasicResponseErrors(response: HttpResponse) {
        val loggableErrorMessage = "${response.request.url.encodedPath}, code: ${response.status.value}"
        when (response.status) {
            HttpStatusCode.Unauthorized -> {
                // Any parse failure becomes null, so a 401 with an unreadable body returns without
                // throwing. A second body read and coroutine cancellation are rethrown rather than
                // swallowed.
                val bodyAsText = try {
                    Json.decodeFromString<ApiErrorResponse?>(response.bodyAsText())
                } catch (e: DoubleReceiveException) {
                    throw e
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }

                when (bodyAsText) {
                    is PlexureErrorResponse -> handlePlexureResponse(bodyAsText)
                    is DifErrorResponse -> handleDifResponse(bodyAsText)
                    // A null result lands in this empty branch, and the method returns without
                    // throwing.
                    null -> {

                    }
                }
            }
            HttpStatusCode.Forbidden -> {
                if (isAkamaiResponse(response)) {
                    throw AkamaiException(loggableErrorMessage)
                } else {
                    // A non-Akamai 403 on a path containing devices:register returns without
                    // throwing.
                    if (!isDifRegistration(response)) {
                        throw ForbiddenRequestException(loggableErrorMessage)
                    }
                }
            }
            HttpStatusCode.TooManyRequests -> {
                throw ServerThrottlingException(loggableErrorMessage)
            }
            HttpStatusCode.ServiceUnavailable, HttpStatusCode.GatewayTimeout -> {
                throw RequestTimeoutException(loggableErrorMessage)
            }
            HttpStatusCode.NotImplemented, HttpStatusCode.BadGateway, HttpStatusCode.InternalServerError -> {
                throw InternalServerException(loggableErrorMessage)
            }
        }
    }

    private fun isAkamaiResponse(response: HttpResponse): Boolean {
        // A missing Server header counts as not Akamai. The match is a case-sensitive substring
        // check.
        return response.headers[HttpHeaders.Server]?.contains("Akamai") ?: false
    }

    private fun isDifRegistration(response: HttpResponse): Boolean {
        // Substring match on the encoded path, so any path containing devices:register qualifies.
        return response.request.url.encodedPath.contains("devices:register")
    }

    internal fun handleDifResponse(response: DifErrorResponse): Nothing {
        // Checks run in order, so a message containing both 4011 and Digest yields
        // DifIntegrityException. Every branch throws.
        throw when {
            response.message.contains("4011") -> DifIntegrityException()
            response.message.contains("4012") -> DifIntegrityException()
            response.message.contains("Digest") -> DifDigestMismatchException()
            else -> UnknownDifException()

        }
    }

    internal fun handlePlexureResponse(response: PlexureErrorResponse) {
        // Only code 457 throws. Any other code returns normally, so that 401 is not raised.
        when (response.code) {
            "457" -> throw DeprecatedAccessTokenException("Request failed with Bad Token error. Error code: ${response.code}")
            else -> Unit
        }
    }
}
