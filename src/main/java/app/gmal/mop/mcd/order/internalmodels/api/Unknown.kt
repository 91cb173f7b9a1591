/*
 * Result variant pairing an HTTP status with non-null error data, plus optional correlation id and
 * date.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import io.ktor.http.HttpStatusCode

data class Unknown<Data, ErrorData : Any>(
    val status: HttpStatusCode,
    val data: ErrorData,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
