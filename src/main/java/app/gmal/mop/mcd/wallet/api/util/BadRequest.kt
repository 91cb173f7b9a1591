/*
 * Result for a 400 reply, holding the parsed error body, correlation id and date.
 */
package app.gmal.mop.mcd.wallet.api.util

class BadRequest<Data, ErrorData : Any>(
    val data: ErrorData,
    val correlationId: String?,
    val date: String?,
) : Result<Data, ErrorData>()
