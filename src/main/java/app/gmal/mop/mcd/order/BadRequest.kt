/*
 * Error variant of Result; unlike Accepted, it keeps no etag and Data has no Any bound.
 */
package app.gmal.mop.mcd.order

class BadRequest<out Data, out ErrorData: Any> (val data: ErrorData, val correlationId: String?, val date: String?): Result<Data, ErrorData>()
