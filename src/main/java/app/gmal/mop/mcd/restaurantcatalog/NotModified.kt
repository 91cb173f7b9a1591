/*
 * Result case holding only a nullable etag string, never a T value.
 */
package app.gmal.mop.mcd.restaurantcatalog

data class NotModified<out T>(val etag: String?) : Result<T>()
