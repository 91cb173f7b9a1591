/*
 * Failed Result case carrying only the Throwable cause, with no T value.
 */
package app.gmal.mop.mcd.restaurantcatalog

data class Error<out T>(val cause: Throwable) : Result<T>()
