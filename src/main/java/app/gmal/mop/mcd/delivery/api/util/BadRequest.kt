/*
 * Holds a 400 response's decoded error body, correlation id and date.
 */
package app.gmal.mop.mcd.delivery.api.util

data class BadRequest<Data, ErrorData>(
    val data: ErrorData,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
