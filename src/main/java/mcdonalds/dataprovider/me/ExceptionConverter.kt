/*
 * Converts failures from remote calls and Play Integrity requests into McDError values. toMcDError
 * hands back the error inside an existing McDException as is; any other throwable is sorted by its
 * type. HTTP errors are sorted by connectivity, then by the server header, then by status code,
 * and a 401 is sorted further by text in its body. toMcDException wraps an
 * IntegrityServiceException in a McDException whose message is the caller's label followed by the
 * status code.
 */
package mcdonalds.dataprovider.me

import com.google.android.play.core.integrity.IntegrityServiceException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.api.MEErrorCode
import retrofit2.HttpException

/**
 * Maps errors raised by remote service components to a [McDError]
 */
fun Throwable.toMcDError(networkStatus: NetworkStatusFactory): McDError =
        if (this is McDException) {
            error
        } else when (this) {
            is HttpException -> {
                val serverHeader = response()?.headers()?.get("server")
                when {
                    // Connectivity is checked before any status code, so when the network is
                    // reported unavailable even a 401 maps to NOT_CONNECTED.
                    !networkStatus.isNetworkAvailable() -> McDError.NOT_CONNECTED
                    // This comes before the status codes, so any HTTP error whose server header
                    // contains "Akamai" (case-sensitive) becomes AKAMAI_GENERAL, whatever its
                    // code.
                    serverHeader != null && serverHeader.contains("Akamai") -> McDError.AKAMAI_GENERAL
                    code() == MEErrorCode.SERVER_THROTTLE.code -> McDError.SERVER_THROTTLED
                    code() == MEErrorCode.BAD_REQUEST.code -> McDError.INVALID_PARAM
                    code() == MEErrorCode.CONFLICT.code -> McDError.ALREADY_EXIST
                    code() == MEErrorCode.FORBIDDEN.code -> McDError.ACCOUNT_LOCKED
                    code() == MEErrorCode.UNAUTHORIZED.code -> {
                        val bodyStr = response()?.errorBody()?.string()
                        // The order matters because "error code 4012" is a substring of "error
                        // code 4012.1" and "error code 4012.2". If the plain check ran first, a
                        // body with "error code 4012.2" would map to INTEGRITY_FAILED. A null body
                        // counts as "", so it falls through to UNAUTHENTICATED.
                        when {
                            "error code 4011" in (bodyStr ?: "") -> McDError.INTEGRITY_RULE
                            "error code 4012.1" in (bodyStr ?: "") -> McDError.INTEGRITY_FAILED_SERVER_SIDE
                            "error code 4012.2" in (bodyStr ?: "") -> McDError.INTEGRITY_FAILED_INVALID_TOKEN
                            "error code 4012" in (bodyStr ?: "") -> McDError.INTEGRITY_FAILED
                            "Digest verification failed" in (bodyStr ?: "") -> McDError.BODY_DIGEST_MISMATCH
                            else -> McDError.UNAUTHENTICATED
                        }
                    }
                    else -> McDError.GENERAL
                }
            }
            is IllegalStateException ->
                if (toString().contains("HTTP status 401 : 457")) {
                    McDError.WRONG_TYPE_TOKEN
                } else {
                    McDError.GENERAL
                }
            is UnknownHostException, is ConnectException, is SSLHandshakeException ->
                McDError.CONNECTIVITY_ISSUES
            is InterruptedIOException, is SocketTimeoutException ->
                McDError.REQUEST_TIMEOUT
            is SSLPeerUnverifiedException ->
                McDError.CERTIFICATE_TRANSPARENCY
            else ->
                if (!networkStatus.isNetworkAvailable()) {
                    McDError.NOT_CONNECTED
                } else {
                    McDError.GENERAL
                }
        }

fun IntegrityServiceException.toMcDException(from: String): McDException {
    // Codes are grouped so that several statuses share one McDError, and any code not listed
    // becomes INTEGRITY_FAILED. For example, from "token" with statusCode -3 gives the message
    // "token-3".
    return when (statusCode) {
        -2, -1 -> McDException("$from$statusCode", McDError.INTEGRITY_FAILED_PLAY_STORE_OUTDATED)
        -3 -> McDException("$from$statusCode", McDError.NOT_CONNECTED)
        -4 -> McDException("$from$statusCode", McDError.INTEGRITY_FAILED_PLAY_STORE_ACCOUNT_NOT_FOUND)
        -6 -> McDException("$from$statusCode", McDError.INTEGRITY_FAILED_PLAY_SERVICES_NOT_FOUND)
        -9, -14 -> McDException("$from$statusCode", McDError.INTEGRITY_FAILED_PLAY_STORE_OUTDATED)
        -15 -> McDException("$from$statusCode", McDError.INTEGRITY_FAILED_PLAY_SERVICES_NOT_FOUND)
        else -> McDException("$from$statusCode", McDError.INTEGRITY_FAILED)
    }
}
