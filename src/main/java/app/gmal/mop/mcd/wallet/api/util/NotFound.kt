/*
 * Result for a 404 reply; it keeps only the correlation id and date, with no body.
 */
package app.gmal.mop.mcd.wallet.api.util

class NotFound<Data, ErrorData>(
    val correlationId: String?,
    val date: String?,
) : Result<Data, ErrorData>()
