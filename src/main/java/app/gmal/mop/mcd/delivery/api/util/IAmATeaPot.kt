/*
 * Holds a 418 response's decoded error body, correlation id and date.
 */
package app.gmal.mop.mcd.delivery.api.util

data class IAmATeaPot<Data, ErrorData>(
    val data: ErrorData,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
