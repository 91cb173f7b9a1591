/*
 * Turns non-success HTTP responses into domain exceptions, chosen by status code. A 401 body is
 * parsed into a common error response and sent to the Plexure or DIF handler. A 403 is split by
 * the Server header and the request path. The listed 5xx codes and 429 become throttling or
 * unavailable errors depending on the retry delay. Any other status, and some 401 and 403 cases,
 * return normally, so the caller must not assume a thrown error for every failure.
 */
package com.ralnotra.lib.networking.utils.plexure

import com.ralnotra.core.errors.AkamaiException
import com.ralnotra.core.errors.DeprecatedAccessTokenException
import com.ralnotra.core.errors.DifDigestMismatchException
import com.ralnotra.core.errors.DifIntegrityException
import com.ralnotra.core.errors.ForbiddenRequestException
import com.ralnotra.core.errors.ServerThrottlingException
import com.ralnotra.core.errors.ServerUnavailableException
import com.ralnotra.core.errors.UnknownDifException
import com.ralnotra.lib.networking.models.DifCommonErrorResponse
import com.ralnotra.lib.networking.models.GmalCommonErrorResponse
import com.ralnotra.lib.networking.models.PlexureCommonErrorResponse
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.retryInSeconds
import io.github.aakira.napier.Napier
import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException

/**
 * Default realisation for [PlexureNetworkErrorInterceptor].
 * Used to check if response has "default" plexure response error codes, and to convert them to normal exceptions
 *
 * @param httpResponseBodyParser used to try parsing both common error responses
 */
internal class PlexureNetworkErrorInterceptorImpl(private val httpResponseBodyParser: HttpResponseBodyParser) :
    PlexureNetworkErrorInterceptor {

    /**
     * Returns normally when no rule matches, so a normal return means only that no basic error was
     * recognised, not that the call succeeded.
     */
    override suspend fun checkBasicResponseErrors(response: HttpResponse) {
        val status = response.status
        // Success responses return before the body is read, so a later consumer can still receive
        // it.
        if (status.isSuccess()) return

        // Holds the path and numeric status, for example "/api/offers, code: 403", and is attached
        // to each exception thrown below.
        val requestInfo = "${response.request.url.encodedPath}, code: ${response.status.value}"

        // Statuses not listed here, such as 400 or 404, fall through without throwing.
        when (status) {
            HttpStatusCode.Unauthorized -> {
                @Suppress("TooGenericExceptionCaught")
                val commonErrorResponse: GmalCommonErrorResponse? = try {
                    httpResponseBodyParser.tryParseBody(GmalCommonErrorResponse::class, response)
                } catch (e: DoubleReceiveException) {
                    // DoubleReceiveException is caught first so it is re-thrown instead of being logged
                    throw e
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the catch-all below does not swallow coroutine
                    // cancellation.
                    throw e
                } catch (e: Throwable) {
                    // any other parsing failure is only logged
                    Napier.w("failed to parse HttpResponse body, not critical but should be fixed", e)
                    null
                }
                // A Plexure response throws only for code 457, a DIF response always throws, and
                // an unparsed body leaves a 401 without an exception.
                when (commonErrorResponse) {
                    is PlexureCommonErrorResponse -> {
                        handlePlexureResponse(commonErrorResponse)
                    }
                    is DifCommonErrorResponse -> {
                        handleDifResponse(commonErrorResponse)
                    }
                    null -> {
                        // ignore
                    }
                }
            }
            HttpStatusCode.Forbidden -> {
                // The Akamai check runs first, so an Akamai 403 throws even on the device
                // registration path. The header match is a case-sensitive substring test.
                if (response.headers["Server"]?.contains("Akamai") == true) {
                    throw AkamaiException(requestInfo)
                } else if (!response.request.url.encodedPath.contains("devices:register")) {
                    // A 403 from device registration is not treated as an error.
                    throw ForbiddenRequestException(requestInfo)
                }
            }
            HttpStatusCode.InternalServerError,
            HttpStatusCode.NotImplemented,
            HttpStatusCode.BadGateway,
            HttpStatusCode.ServiceUnavailable,
            HttpStatusCode.GatewayTimeout,
            HttpStatusCode.VersionNotSupported,
            HttpStatusCode.VariantAlsoNegotiates,
            HttpStatusCode.InsufficientStorage,
            -> {
                // A delay at or under the limit gives a throttling error that carries the delay.
                // For example, 30 or 60 throttles, while 61 is reported as unavailable.
                when {
                    response.retryInSeconds <= Consts.MAX_RETRY_TIME -> {
                        throw ServerThrottlingException(response.retryInSeconds, requestInfo)
                    }
                    else -> {
                        throw ServerUnavailableException(requestInfo)
                    }
                }
            }
            // Uses the same limit rule as the server-error group above.
            HttpStatusCode.TooManyRequests -> {
                when {
                    response.retryInSeconds <= Consts.MAX_RETRY_TIME -> {
                        throw ServerThrottlingException(response.retryInSeconds, requestInfo)
                    }
                    else -> {
                        throw ServerUnavailableException(requestInfo)
                    }
                }
            }
        }
    }

    /**
     * Any other error code returns normally, and checkBasicResponseErrors then returns without an
     * exception.
     */
    internal fun handlePlexureResponse(response: PlexureCommonErrorResponse) {
        // error code 457 means the request was made with a bad (deprecated) access token
        when (response.errorCode) {
            "457" -> {
                throw DeprecatedAccessTokenException(
                    "Request failed with Bad Token error. Error code: ${response.errorCode}",
                )
            }
            else -> Unit
        }
    }

    /**
     * The checks run in order, so a message containing both "4011" and "Digest" gives
     * DifIntegrityException. A message matching none of them still throws.
     */
    internal fun handleDifResponse(response: DifCommonErrorResponse): Nothing {
        when {
            response.message.contains("4011") -> {
                throw DifIntegrityException()
            }
            response.message.contains("4012") -> {
                throw DifIntegrityException()
            }
            response.message.contains("Digest") -> {
                throw DifDigestMismatchException()
            }
            else -> throw UnknownDifException()
        }
    }

    /**
     * MAX_RETRY_TIME is inclusive and is compared in the same unit that retryInSeconds returns.
     */
    object Consts {
        /**
         * Compared against the value from retryInSeconds in checkBasicResponseErrors.
         */
        const val MAX_RETRY_TIME = 60
    }
}
