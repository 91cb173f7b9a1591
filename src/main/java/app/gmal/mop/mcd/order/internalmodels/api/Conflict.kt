/*
 * Conflict outcome of a Result, holding an error payload together with an optional correlation id,
 * etag and date.
 */
package app.gmal.mop.mcd.order.internalmodels.api

data class Conflict<Data : Any, ErrorData : Any>(
    val data: ErrorData,
    val correlationId: String?,
    val etag: String?,
    val date: String?,
) : Result<Data, ErrorData>()
