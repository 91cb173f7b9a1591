/*
 * Result variant for a failure thrown while reading a response, holding the Throwable.
 */
package app.gmal.mop.mcd.delivery

public data class Error<Data, ErrorData>(val cause: Throwable) : Result<Data, ErrorData>()
