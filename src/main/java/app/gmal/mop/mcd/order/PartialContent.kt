/*
 * A Result variant carrying data plus an optional correlation id and date.
 */
package app.gmal.mop.mcd.order

data class PartialContent<out T : Any, out E>(
    val data: T,
    val correlationId: String?,
    val date: String?
) : Result<T, E>()
