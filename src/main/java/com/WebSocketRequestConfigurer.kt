package com

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

/* Points a request at a ws:// URL with the given method, then applies the caller's configuration.
   Variant 0 configures a webSocketSession request, any other a webSocket request. */
internal class WebSocketRequestConfigurer(
  private val method: HttpMethod,
  private val host: String?,
  private val port: Int?,
  private val path: String?,
  private val configure: (HttpRequestBuilder) -> Unit,
  private val variant: Int
) : (HttpRequestBuilder) -> Unit {
  override fun invoke(builder: HttpRequestBuilder) {
    when (variant) {
      0 -> {
        // The method and ws URL are set before configure runs, so the caller's configuration can
        // still override either of them.
        builder.method = method
        builder.url("ws", host, port, path)
        configure(builder)
      }
      else -> {
        builder.method = method
        builder.url("ws", host, port, path)
        configure(builder)
      }
    }
  }
}
