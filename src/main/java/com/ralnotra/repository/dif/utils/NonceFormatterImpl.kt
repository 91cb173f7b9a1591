/*
 * Produces the newline-joined signing string for a request: request target, host and date lines,
 * an authorization line when that header exists, and digest plus content-length lines only when
 * the request has a body. getNonceShape lists the same field names in the same order, joined by
 * spaces, so both methods must change together. The digest is SHA-256 over the body bytes, which
 * are read out according to the content kind.
 */
package com.ralnotra.repository.dif.utils

import com.ralnotra.lib.networking.utils.toSha256Base64String

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.encodedPath
import io.ktor.http.formUrlEncode
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.toByteArray
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class NonceFormatterImpl() : NonceFormatter {
    override suspend fun createNonce(request: HttpRequestBuilder): String {
        val method = request.method.value.lowercase()
        // Parameters come from the builder and are form-url-encoded again, so path /a with q=1
        // gives /a?q=1.
        val urlPath = if (request.url.parameters.isEmpty()) {
            request.url.encodedPath
        } else {
            "${request.url.encodedPath}?${request.url.parameters.build().formUrlEncode()}"
        }
        val host = request.url.host
        val authorization = request.headers["authorization"]
        val date = request.headers["date"]

        return buildList {
            add("(request-target): $method $urlPath")
            add("host: $host")
            add("date: $date")

            if (authorization != null) add("authorization: $authorization")

            if (!request.hasBody()) return@buildList
            // build() yields the final OutgoingContent, whose bytes are hashed and whose
            // contentLength is printed.
            val body = request.build().body
            val digest = getDigestFromBody(body)

            add("digest: $digest")
            add("content-length: ${body.contentLength}")
        }.joinToString("\n")
    }

    override fun getNonceShape(request: HttpRequestBuilder): String {
        return buildList {
            add("(request-target)")
            add("host")
            add("date")

            if (request.hasAuthorizationHeader()) add("authorization")

            if (!request.hasBody()) return@buildList

            add("digest")
            add("content-length")
        }.joinToString(" ")
    }

    override suspend fun getDigestFromBody(content: OutgoingContent): String {
        val byteArray: ByteArray = when (content) {
            is OutgoingContent.NoContent -> byteArrayOf()
            is OutgoingContent.ByteArrayContent -> content.bytes()
            is OutgoingContent.ReadChannelContent -> content.readFrom().toByteArray()
            is OutgoingContent.WriteChannelContent -> coroutineScope {
                // The writer runs in a child coroutine while toByteArray drains the channel;
                // closing in finally lets the read finish even when writeTo throws.
                ByteChannel(autoFlush = false).apply {
                    launch {
                        try {
                            content.writeTo(this@apply)
                        } finally {
                            this@apply.close()
                        }
                    }
                }.toByteArray()
            }
            else -> byteArrayOf()
        }
        return "SHA-256=${byteArray.toSha256Base64String()}"
    }

    companion object
}
