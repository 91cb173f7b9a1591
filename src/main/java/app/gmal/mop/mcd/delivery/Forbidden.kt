/*
 * Result variant holding the decoded error body of a 403 response.
 */
package app.gmal.mop.mcd.delivery

public data class Forbidden<Data, ErrorData : Any>(
    val data: ErrorData,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
