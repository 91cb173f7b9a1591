/*
 * Result variant for a 304 response, keeping its ETag but no body.
 */
package app.gmal.mop.mcd.delivery

public data class NotModified<Data, ErrorData>(
    val etag: String?,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
