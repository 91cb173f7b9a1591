/*
 * Result used when building any other Result threw; it keeps the exception plus the correlation id
 * and date.
 */
package app.gmal.mop.mcd.wallet.api.util

data class Error<Data, ErrorData>(
    val cause: Throwable,
    val correlationId: String?,
    val date: String?,
) : Result<Data, ErrorData>()
