/*
 * Successful Result variant holding non-null data plus optional etag, correlation id and date.
 */
package app.gmal.mop.mcd.order

data class Success<Data : Any, ErrorData>(
    val data: Data,
    val etag: String?,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
