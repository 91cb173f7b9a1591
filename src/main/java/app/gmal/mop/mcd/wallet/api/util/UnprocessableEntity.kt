/*
 * Result variant with an error payload and optional correlation id and date; as a plain class, it
 * compares by identity.
 */
package app.gmal.mop.mcd.wallet.api.util

class UnprocessableEntity<Data, ErrorData>(
    val data: ErrorData,
    val correlationId: String?,
    val date: String?,
) : Result<Data, ErrorData>()
