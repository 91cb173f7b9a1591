/*
 * A Result variant that carries data plus an optional correlation id and date.
 */
package app.gmal.mop.mcd.order.internalmodels.api

data class PartialContent<Data : Any, ErrorData>(
    val data: Data,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
