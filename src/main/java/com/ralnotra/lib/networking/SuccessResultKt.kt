@file:JvmName("SuccessResultKt")

package com.ralnotra.lib.networking

import com.PlexureErrorResponse
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.toUniqueId
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

/**
 * Parses the request [HttpResponse] as a [Unit] that is valid in the given context.
 *
 * @throws [KmmException] if the status code is not 200, 201, 202 or 204.
 */
public fun HttpResponse.asEmptyResult() {
    // Only 200, 201, 202 and 204 pass. Any other status, including other 2xx codes, throws with
    // the request URL and status in the message.
    if (this.status != HttpStatusCode.OK && status != HttpStatusCode.NoContent && status != HttpStatusCode.Accepted && this.status != HttpStatusCode.Created) {
        val uri = this.request.url
        throw KmmException("${this.toUniqueId()} $uri responded with http status code: ${this.status.value} ${this.status.description}")
    }
}

/**
 * Parses the request [HttpResponse] as a [DataType] that is valid in the given context.
 *
 * @return A parsed data object, or null if the status code was not 200.
 */
public suspend inline fun <reified DataType : Any> HttpResponse.asNullableSuccessResult(): SuccessResult<DataType>? {
    // Only 200 is parsed, so 201, 204 and every error status all return null.
    when (this.status) {
        HttpStatusCode.OK -> {
            return SuccessResult(this.body())
        }

        else -> {
            // The request failed.
            return null
        }
    }
}

/**
 * Parses the request [HttpResponse] as a [DataType] that is valid in the given context.
 *
 * @throws [PlexureUnexpectedHttpStatusException] for a non-200 status code, carrying the parsed error body when it could be read.
 */
public suspend inline fun <reified DataType : Any> HttpResponse.asPlexureSuccessResult(): SuccessResult<DataType> {
    when (this.status) {
        HttpStatusCode.OK -> {
            return SuccessResult(call.body())
        }

        else -> {
            // The request failed.
            val uri = this.request.url
            val message =
                "${this.toUniqueId()} $uri responded with http status code: ${this.status.value} ${this.status.description}"

            // The error body is read inside runCatching so that an unreadable body cannot replace
            // the status exception. In that case the exception carries a null error response.
            val e = runCatching { this.call.body<PlexureErrorResponse>() }

            throw PlexureUnexpectedHttpStatusException(
                message,
                this.status.value,
                e.getOrNull(),
            )
        }
    }
}

/**
 * Parses the request [HttpResponse] as a [DataType] that is valid in the given context.
 *
 * @throws [KmmException] if the response was completely invalid -- e.g. a non-200 status code.
 */
public suspend inline fun <reified DataType : Any> HttpResponse.asSuccessResult(): SuccessResult<DataType> {
    when (this.status) {
        // Unlike asEmptyResult, 201, 202 and 204 throw here, because only a 200 carries a body to
        // parse.
        HttpStatusCode.OK -> return SuccessResult(call.body())
        else -> {
            // The request failed.
            throw KmmException("${this.toUniqueId()} ${request.url} responded with http status code: ${this.status.value} ${this.status.description}")
        }
    }
}
