/*
 * Error variant of Result, holding ErrorData; as a plain class, equality is identity-based.
 */
package app.gmal.mop.mcd.order.internalmodels.api

class BadRequest<Data: Any, ErrorData: Any> (
    val data: ErrorData,
    val correlationId: String?,
    val date: String?,
) : Result<Data, ErrorData>()
