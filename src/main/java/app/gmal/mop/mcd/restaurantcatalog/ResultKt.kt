package app.gmal.mop.mcd.restaurantcatalog

import com.ralnotra.core.errors.GmalMopException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.cancellation.CancellationException

// Maps the HTTP status of the response to a Result; any failure while reading becomes an Error.
internal suspend inline fun <reified T : Any> HttpResponse.asResult(): Result<T> {
    return try {
        when {
            status == HttpStatusCode.OK -> Success(call.body(), headers["ETag"])
            // A 304 has no body to read, so only the ETag header is kept.
            status == HttpStatusCode.NotModified -> NotModified(headers["ETag"])
            status == HttpStatusCode.NotFound -> NotFound()
            else -> Unknown(status, call.body())
        }
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        // Any other throwable raised while reading the body becomes an Error instead of propagating.
        Error(ex)
    }
}

/**
 * Only Success and NotModified carry an ETag; every other result gives null.
 */
val <T> Result<T>.etag: String?
    get() = when (this) {
        is Success -> etag
        is NotModified -> etag
        else -> null
    }

val <T> Result<T>.isSuccessOrNotModified: Boolean
    get() = this is Success || this is NotModified

fun <T : Any> Result<T>.successOrNull(): Success<T>? = this as? Success<T>

/**
 * Turns a 404 into a RestaurantNotFound exception; other results pass through unchanged.
 */
fun <T> Result<T>.throwIfNotFound(): Result<T> = when (this) {
    is NotFound -> throw GmalMopException(RestaurantCatalogError.RestaurantNotFound, null, null, emptyMap())
    else -> this
}
