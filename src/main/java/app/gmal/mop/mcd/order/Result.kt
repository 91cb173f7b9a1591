package app.gmal.mop.mcd.order

/**
 * Response [Result] from HTTP responses indicating result of the request
 */
sealed class Result<out Data, out ErrorData> {
}
