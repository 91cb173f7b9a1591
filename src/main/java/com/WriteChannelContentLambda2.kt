package com

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

// Writes the content into the writer's channel.
internal suspend fun WriterScope.writeContent(content: OutgoingContent.WriteChannelContent) {
    // Returns only after writeTo has finished writing to the channel.
    content.writeTo(channel)
}
