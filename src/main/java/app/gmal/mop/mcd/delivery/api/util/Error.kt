/*
 * Wraps any throwable raised while turning a response into a result.
 */
package app.gmal.mop.mcd.delivery.api.util

data class Error<Data, ErrorData>(val cause: Throwable) : Result<Data, ErrorData>()
