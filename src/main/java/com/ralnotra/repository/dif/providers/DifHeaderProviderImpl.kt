/*
 * Builds the headers for each request and tracks the session token returned by the server. The
 * token is cached in sessionToken and loaded from SharedStorage on the first call to either
 * method. saveDifSessionToken persists a new token taken from a response header, and buildHeaders
 * sends it on later requests. Every request gets platform and Date headers, plus a Digest only
 * when it has a body.
 */
package com.ralnotra.repository.dif.providers

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.networking.utils.dif.DifHeaderProvider
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.dif.utils.NonceFormatter
import com.ralnotra.repository.dif.utils.getDifPlatform
import com.ralnotra.repository.dif.utils.format
import com.ralnotra.repository.dif.utils.hasBody

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

import kotlin.time.Clock

import kotlinx.serialization.builtins.serializer

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

public class DifHeaderProviderImpl(
    private val sharedStorage: SharedStorage,
    private val nonceFormatter: NonceFormatter,
    private val timeZone: TimeZone,
) : DifHeaderProvider {
    /**
     * Stays null while storage holds no token, so storage is read again on every call until a
     * token is saved.
     */
    private var sessionToken: String? = null

    /**
     * Builds the request only to read its body, which the formatter turns into the Digest value.
     */
    private suspend fun getFormattedDigest(request: HttpRequestBuilder) =
        this.nonceFormatter.getDigestFromBody(request.build().body)

    public override suspend fun buildHeaders(request: HttpRequestBuilder): Map<String, String> {
        return buildMap {
            if (sessionToken == null) {
                sessionToken = sharedStorage.getOrNull(SessionStorageKeys.DIF_SESSION)
            }
            put("X-Dif-Platform", getDifPlatform())
            put(
                "Date",
                Clock.System.now().toLocalDateTime(timeZone).format("EEE, d MMM yyyy HH:mm:ss z")
            )
            // Copied into a local because a mutable property cannot be smart-cast after the null
            // check.
            val token: String? = sessionToken
            if (token != null) {
                put("X-Dif-Session", token)
            }
            if (request.hasBody()) {
                put("Digest", getFormattedDigest(request))
            }
        }
    }

    public override fun saveDifSessionToken(response: HttpResponse) {
        if (this.sessionToken == null) {
            this.sessionToken =
                this.sharedStorage.getOrNull(SessionStorageKeys.DIF_SESSION)
        }
        val difSessionToken: String? = response.headers.get("X-Dif-Session")
        // Storage is written only when the token changes, so identical repeated headers cause no
        // writes. A response without the header leaves the stored token untouched.
        if (difSessionToken != null && difSessionToken != this.sessionToken) {
            this.sharedStorage.put(SessionStorageKeys.DIF_SESSION, difSessionToken)
            this.sessionToken = difSessionToken
        }
    }

    public companion object
}

/** The DIF session token is kept in the shared storage under this key. */
internal object SessionStorageKeys {
    val DIF_SESSION: JsonKey<String> = JsonKey("com.ralnotra.repository.dif.session", String.serializer())
}
