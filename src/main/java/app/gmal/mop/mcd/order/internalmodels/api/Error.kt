/*
 * Failure branch of Result, holding the thrown cause plus an optional correlation id and date.
 */
package app.gmal.mop.mcd.order.internalmodels.api

data class Error<Data, ErrorData>(
    val cause: Throwable,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
