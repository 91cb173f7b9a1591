/*
 * Success variant of Result, carrying response data plus a nullable etag, correlation id and date.
 */
package app.gmal.mop.mcd.order

data class Accepted<out Data: Any, out ErrorData: Any>(val data: Data, val etag: String?, val correlationId: String?, val date: String?): Result<Data, ErrorData>()
