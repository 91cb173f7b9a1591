/*
 * Builds a writer block that has the content write itself into the scope's channel.
 */
package com

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

@Suppress("KDocMissingDocumentation")
fun writeChannelContent(content: OutgoingContent.WriteChannelContent): suspend WriterScope.() -> Unit = {
    content.writeTo(channel)
}
