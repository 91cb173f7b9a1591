/*
 * The failure branch of Result, which holds the thrown cause with an optional correlation ID and
 * date string and no payload.
 */
package app.gmal.mop.mcd.wallet

data class Error<Data, ErrorData>(
    val cause: Throwable,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
