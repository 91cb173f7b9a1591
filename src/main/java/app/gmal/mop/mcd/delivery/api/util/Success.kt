/*
 * Holds the data of a successful result, with an optional correlation id and etag, and the data
 * may not be null.
 */
package app.gmal.mop.mcd.delivery.api.util

data class Success<out Data : Any, out ErrorData>(
    val data: Data,
    val correlationId: String?,
    val etag: String?
) : Result<Data, ErrorData>()
