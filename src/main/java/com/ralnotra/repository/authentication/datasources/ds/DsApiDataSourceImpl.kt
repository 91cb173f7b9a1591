/*
 * Calls an authentication HTTP service through a Ktor client to get an anonymous token by client
 * credentials, exchange an authorization code for an access token, refresh that token, and log
 * out. getAccessToken takes the anonymous token as its Authorization credential. Each call builds
 * its URL from baseUrl at call time and sends its token as "type jwtString". The three token calls
 * turn any non-200 status into AuthenticationException, while logout never checks the status.
 */
package com.ralnotra.repository.authentication.datasources.ds

import com.ralnotra.core.errors.AuthenticationException
import com.ralnotra.lib.networking.models.DsCommonErrorResponse
import com.ralnotra.lib.networking.models.Token
import com.ralnotra.repository.authentication.datasources.ds.models.DsAccessTokenResponse
import com.ralnotra.repository.authentication.datasources.ds.models.DsAnonymousTokenResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.preparePost
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.FormDataContent
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters

class DsApiDataSourceImpl(
    private val client: HttpClient,
    private val baseUrl: () -> String
) : DsApiDataSource {

    @Throws(AuthenticationException::class)
    override suspend fun getAccessToken(
        plexureAccessToken: String,
        dsAnonymousToken: Token
    ): DsAccessTokenResponse {
        val body = mapOf(
            "authcode" to plexureAccessToken,
            "grant_type" to "authorization_code"
        )
        val url = baseUrl() + "/exp/v1/sso/token"
        val request = client.preparePost(url) {
            header("Authorization", "${dsAnonymousToken.type} ${dsAnonymousToken.jwtString}")
            // No Content-Type is set here, so how this map is encoded depends on the serialization
            // set up on the client.
            setBody(body)
        }
        val response = request.execute()
        // Only 200 counts as success, so a 201 or 204 also throws. The error body is parsed first,
        // and if that parse fails, its exception is thrown instead.
        if (response.status != HttpStatusCode.OK) {
            val error = response.body<DsCommonErrorResponse>()
            throw AuthenticationException("DS authentication failed with: ${response.status.value} ${error.status}")
        }
        return response.body()
    }

    @Throws(AuthenticationException::class)
    override suspend fun getAnonymousToken(basicToken: Token): DsAnonymousTokenResponse {
        val url = baseUrl() + "/v1/security/auth/token"
        val request = client.preparePost(url) {
            header("Content-Type", ContentType.Application.FormUrlEncoded)
            header("Authorization", "${basicToken.type} ${basicToken.jwtString}")
            // Unlike the other calls, this one sends a form-encoded body,
            // grantType=client_credentials.
            setBody(FormDataContent(Parameters.build {
                append("grantType", "client_credentials")
            }))
        }
        val response = request.execute()
        if (response.status != HttpStatusCode.OK) {
            val error = response.body<DsCommonErrorResponse>()
            throw AuthenticationException("DS authentication failed with: ${response.status.value} ${error.status}")
        }
        return response.body()
    }

    override suspend fun logout(refreshToken: String, accessToken: Token) {
        val body = mapOf(
            "refreshToken" to refreshToken
        )
        val url = baseUrl() + "/exp/v1/customer/logout"
        // The response is discarded, so an error status from the server does not throw here.
        client.put(url) {
            header("Authorization", "${accessToken.type} ${accessToken.jwtString}")
            setBody(body)
        }
    }

    @Throws(AuthenticationException::class)
    override suspend fun refreshToken(
        refreshToken: String,
        accessToken: Token
    ): DsAccessTokenResponse {
        val body = mapOf(
            "refreshToken" to refreshToken
        )
        val url = baseUrl() + "/exp/v1/customer/login/refresh"
        val request = client.preparePost(url) {
            header("Authorization", "${accessToken.type} ${accessToken.jwtString}")
            setBody(body)
        }
        val response = request.execute()
        if (response.status != HttpStatusCode.OK) {
            val error = response.body<DsCommonErrorResponse>()
            throw AuthenticationException("DS authentication failed with: ${response.status.value} ${error.status}")
        }

        // A 200 body is deserialized as DsAccessTokenResponse, the same type getAccessToken
        // returns.
        return response.body()
    }
}
