/*
 * Sealed base for response outcomes, covariant in both data and error types.
 */
package app.gmal.mop.mcd.delivery.api.util

sealed class Result<out Data, out ErrorData>
