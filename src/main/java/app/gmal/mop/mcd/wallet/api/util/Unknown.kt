/*
 * Result variant for any other outcome, holding the HTTP status, error payload, and optional
 * correlation id and date.
 */
package app.gmal.mop.mcd.wallet.api.util

import io.ktor.http.HttpStatusCode

data class Unknown<Data, ErrorData>(
    val status: HttpStatusCode,
    val data: ErrorData,
    val correlationId: String?,
    val date: String?,
) : Result<Data, ErrorData>()
