/*
 * Writes the outgoing content into a byte channel and then closes that channel.
 */
package com

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteChannel

public class WriteChannelContentJob(
  private val content: OutgoingContent.WriteChannelContent,
  private val channel: ByteChannel,
) {
  public suspend operator fun invoke() {
    content.writeTo(channel)
    // Closes only after writeTo finishes, so readers see end of stream after all content. If
    // writeTo throws, close is skipped.
    channel.close()
  }
}
