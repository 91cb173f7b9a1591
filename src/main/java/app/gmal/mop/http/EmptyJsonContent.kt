/*
 * Singleton request body with no bytes that still declares a JSON content type and a content
 * length of zero.
 */
package app.gmal.mop.http

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent

internal object EmptyJsonContent : OutgoingContent.NoContent() {

  private val JSON_CONTENT_TYPE = ContentType.Application.Json

  override val contentLength: Long = 0

  override val contentType = JSON_CONTENT_TYPE

  override fun toString(): String {
    return "EmptyJsonContent"
  }
}
