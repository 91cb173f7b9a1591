/*
 * Outcome for any status other than 200, 304 or 404, keeping the status and the body read as a
 * String.
 */
package app.gmal.mop.mcd.restaurantcatalog

import io.ktor.http.HttpStatusCode

data class Unknown<out T>(val status: HttpStatusCode, val body: String) : Result<T>()
