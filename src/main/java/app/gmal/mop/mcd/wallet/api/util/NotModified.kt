/*
 * Result for a 304 reply; it keeps only the ETag header, which may be null.
 */
package app.gmal.mop.mcd.wallet.api.util

data class NotModified<Data, ErrorData>(
    val etag: String?,
) : Result<Data, ErrorData>()
