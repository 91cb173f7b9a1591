/*
 * A Result variant that carries error data plus an optional correlation id, etag and date.
 */
package app.gmal.mop.mcd.order

data class Conflict<out Data, out ErrorData : Any>(
    val data: ErrorData,
    val correlationId: String?,
    val etag: String?,
    val date: String?
) : Result<Data, ErrorData>()
