/*
 * Result variant holding the decoded error body of a 400 response.
 */
package app.gmal.mop.mcd.delivery

public data class BadRequest<Data, ErrorData : Any>(
    val data: ErrorData,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
