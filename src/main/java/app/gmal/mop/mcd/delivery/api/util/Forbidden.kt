/*
 * Holds a 403 response's decoded error body, correlation id and date.
 */
package app.gmal.mop.mcd.delivery.api.util

data class Forbidden<Data, ErrorData>(
    val data: ErrorData,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
