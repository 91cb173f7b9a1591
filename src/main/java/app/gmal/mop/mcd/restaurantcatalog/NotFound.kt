/*
 * Result case with no payload; as a plain class, instances compare by identity.
 */
package app.gmal.mop.mcd.restaurantcatalog

class NotFound<out T> : Result<T>()
