/*
 * Result for any other HTTP status, keeping that status, error data, correlation id and date.
 */
package app.gmal.mop.mcd.delivery

import io.ktor.http.HttpStatusCode

data class Unknown<out Data, out ErrorData: Any>(val status: HttpStatusCode, val data: ErrorData, val correlationId: String?, val date: String?) : Result<Data, ErrorData>()
