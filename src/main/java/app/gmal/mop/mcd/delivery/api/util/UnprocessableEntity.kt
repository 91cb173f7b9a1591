/*
 * Holds a non-null error payload with an optional correlation id and date, and stores no status.
 */
package app.gmal.mop.mcd.delivery.api.util

data class UnprocessableEntity<out Data, out ErrorData : Any>(
    val data: ErrorData,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
