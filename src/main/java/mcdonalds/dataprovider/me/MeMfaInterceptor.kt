/*
 * Checks each response after the rest of the chain runs and turns some statuses into McDException
 * instead of returning them. A 202 that carries an MFA JWT has the token saved through
 * authTokenManager, then throws. A 202 from a consumer-market URL with no token throws a
 * market-change error. A 400 with error code 471 or 472 throws, and a 408 throws a timeout. A body
 * can be read only once, so for 202 and 400 it is read into a string, closed, and rebuilt for
 * whatever comes next.
 */
package mcdonalds.dataprovider.me

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import mcdonalds.auth.jwt.ResponseErrorBody
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.account.body.AccessTokenFeed
import mcdonalds.dataprovider.me.auth.AuthTokenManager

/**
 * Interceptor that detects MFA challenges and MFA errors in ME responses
 * and stores the MFA token with the [AuthTokenManager].
 */
class MeMfaInterceptor(private val authTokenManager: AuthTokenManager) : Interceptor {

    /**
     * Check the response code extract error object and execute mapping.
     * @param chain chain
     * @return a processed response
     */
    override fun intercept(chain: Interceptor.Chain): Response {

        val realChain = chain
        val request = realChain.request()
        // The request passes through unchanged. All checks look only at the response.
        var response = realChain.proceed(request)
        val status = response.code

        var token: String? = null
        when (status) {
            202 -> {
                val responseBody = response.body!!

                val contentType = responseBody.contentType()
                // string() consumes the body, which is why the response is rebuilt below if
                // nothing is thrown.
                val bodyString = responseBody.string()

                try {
                    val accessTokenFeed = Gson().fromJson(bodyString, AccessTokenFeed::class.java)
                    // Gson returns null for an empty body, and the safe call then leaves token
                    // null.
                    token = accessTokenFeed?.jwtMfaToken
                } catch (e: JsonSyntaxException) {
                    // Nothing to extract
                } finally {
                    // Runs whether or not parsing succeeded, so the original body is always
                    // released.
                    responseBody.close()
                }

                token?.let { jwt ->
                    authTokenManager.saveMfaToken(jwt)
                    // The token is saved before the throw, so it is already stored when the
                    // exception reaches the caller.
                    throw McDException("MEMFAInterceptor", McDError.MFA_CHALLENGE_REQUIRE)
                } ?: run {
                    // This is a case-insensitive substring match on the full URL, so
                    // ".../V3/Consumers/Market" also matches.
                    if (request.url.toString().contains("v3/consumers/market", true)) {
                        throw McDException("MEMFAInterceptor", McDError.MFA_CHALLENGE_REQUIRE_MARKET_CHANGE)
                    }
                    // The original content type is kept so readers further down can parse the
                    // copied body.
                    response = response.newBuilder().body(bodyString.toResponseBody(contentType)).build()
                }
            }
            400 -> {
                val responseBody = response.body!!

                val contentType = responseBody.contentType()
                val bodyString = responseBody.string()

                val mfaFeed: ResponseErrorBody? = try {
                    // Malformed JSON yields null here instead of an exception, so the code falls
                    // through to the rebuilt response.
                    Gson().fromJson(bodyString, ResponseErrorBody::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                } finally {
                    responseBody.close()
                }
                val errorCode = mfaFeed?.errorCode
                // For example, errorCode 471 throws INVALID_PARAM and 472 throws ACCOUNT_LOCKED.
                // Any other code, or none, returns the rebuilt 400.
                if (errorCode != null && errorCode == 471) {
                    throw McDException("MEMFAInterceptor", McDError.INVALID_PARAM)
                } else if (errorCode != null && errorCode == 472) {
                    throw McDException("MEMFAInterceptor", McDError.ACCOUNT_LOCKED)
                }
                response = response.newBuilder().body(bodyString.toResponseBody(contentType)).build()
            }
            408 -> {
                // The response is closed first, because the throw means no caller will ever
                // receive it and release it.
                response.close()
                throw McDException("MEMFAInterceptor", McDError.REQUEST_TIMEOUT)
            }
        }

        // Any other status is returned untouched, as is a 202 or 400 that did not throw.
        return response
    }
}
