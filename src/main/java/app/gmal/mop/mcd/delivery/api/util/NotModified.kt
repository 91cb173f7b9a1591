/*
 * Holds a 304 response's ETag, correlation id and date header, with no body.
 */
package app.gmal.mop.mcd.delivery.api.util

data class NotModified<Data, ErrorData>(
    val etag: String?,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
