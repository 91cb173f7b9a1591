/*
 * Success variant of Result, holding Data with optional etag, correlation id and date.
 */
package app.gmal.mop.mcd.order.internalmodels.api

data class Accepted<Data: Any, ErrorData: Any> (
    val data: Data,
    val etag: String?,
    val correlationId: String?,
    val date: String?,
) : Result<Data, ErrorData>()
