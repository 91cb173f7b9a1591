/*
 * Adapts a write-channel response body into a suspend writer block that writes the body into the
 * writer scope's channel.
 */
package com

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

class ChannelWriterLambda(private val content: OutgoingContent.WriteChannelContent) : suspend (WriterScope) -> Unit {
    override suspend fun invoke(scope: WriterScope) {
        content.writeTo(scope.channel)
    }
}
