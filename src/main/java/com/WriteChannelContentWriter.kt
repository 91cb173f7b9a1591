/*
 * Streams the wrapped outgoing content into the channel of a writer coroutine scope.
 */
package com

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

class WriteChannelContentWriter(
    private val content: OutgoingContent.WriteChannelContent
) {
    suspend fun WriterScope.write() {
        content.writeTo(channel)
    }
}
