/*
 * Outcome for a 200 response, holding the decoded body and its ETag header, which may be null.
 */
package app.gmal.mop.mcd.restaurantcatalog

data class Success<out T : Any>(val data: T, val etag: String?) : Result<T>()
