/*
 * Successful Result holding the payload plus optional correlation id and etag.
 */
package app.gmal.mop.mcd.delivery

data class Success<out Data: Any, out ErrorData: Any>(val data: Data, val correlationId: String?, val etag: String?) : Result<Data, ErrorData>()
