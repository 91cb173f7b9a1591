/*
 * Result variant for forbidden responses, holding error data, optional correlation id and date.
 */
package app.gmal.mop.mcd.order.internalmodels.api

data class Forbidden<Data, ErrorsData : Any>(
    val data: ErrorsData,
    val correlationId: String?,
    val date: String?,
) : Result<Data, ErrorsData>()
