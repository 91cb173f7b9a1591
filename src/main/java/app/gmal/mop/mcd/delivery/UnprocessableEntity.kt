/*
 * Result for an unprocessable-entity response, carrying error data, correlation id and date.
 */
package app.gmal.mop.mcd.delivery

data class UnprocessableEntity<out Data, out ErrorData: Any>(val data: ErrorData, val correlationId: String?, val date: String?) : Result<Data, ErrorData>()
