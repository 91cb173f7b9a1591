/*
 * Result for a 206 reply, holding the parsed body, correlation id and date.
 */
package app.gmal.mop.mcd.wallet.api.util

data class PartialContent<Data : Any, ErrorData>(
    val data: Data,
    val correlationId: String?,
    val date: String?,
) : Result<Data, ErrorData>()
