/*
 * Result for a 200 reply, holding the parsed body and the ETag header.
 */
package app.gmal.mop.mcd.wallet.api.util

data class Success<Data : Any, ErrorData>(
    val data: Data,
    val etag: String?,
) : Result<Data, ErrorData>()
