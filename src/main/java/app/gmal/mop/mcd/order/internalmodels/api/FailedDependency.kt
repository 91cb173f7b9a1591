/*
 * Result variant holding typed error data plus an optional correlation id and date.
 */
package app.gmal.mop.mcd.order.internalmodels.api

data class FailedDependency<Data, ErrorData : Any>(
    val data: ErrorData,
    val correlationId: String?,
    val date: String?,
) : Result<Data, ErrorData>()
