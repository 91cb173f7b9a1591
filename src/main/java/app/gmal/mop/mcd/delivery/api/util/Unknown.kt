/*
 * Wraps a non-null error payload together with its HTTP status, an optional correlation id and an
 * optional date.
 */
package app.gmal.mop.mcd.delivery.api.util

import io.ktor.http.HttpStatusCode

data class Unknown<out Data, out ErrorData : Any>(
    val status: HttpStatusCode,
    val data: ErrorData,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
