/*
 * Adds the charset headers to every request. String content whose content type is missing or
 * matches text/plain is wrapped with charset1. Anything else returns null.
 */
package com

import io.ktor.client.plugins.HttpPlainTextKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.nio.charset.Charset

class PlainTextContentWrapper(
    private val charsetHeader: String,
    private val charset1: Charset,
) : suspend (HttpRequestBuilder, Any) -> Any? {
    override suspend fun invoke(request: HttpRequestBuilder, content: Any): Any? {
        HttpPlainTextKt.`_access$HttpPlainText$lambda$0$addCharsetHeaders`(charsetHeader, request)
        if (content is String) {
            val contentType = request.contentType()
            // Compares only the contentType part of each type, so parameters such as a charset
            // don't affect the match.
            if (contentType == null || contentType.contentType == ContentType.Text.Plain.contentType) {
                return HttpPlainTextKt.`_access$HttpPlainText$lambda$0$wrapContent`(charset1, request, content, contentType)
            }
        }
        return null
    }
}
