/*
 * Maps an HTTP response's status to a typed body wrapped in SuccessResult, to null, or to a thrown
 * exception whose message names the method, URL and status. The variants differ in which statuses
 * count as success and in whether the shared error-response body is read so its error code can be
 * attached.
 */
package com.ralnotra.lib.networking.utils

import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.lib.networking.models.PlexureCommonErrorResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

class SuccessResult<Data : Any>(val data: Data)

/**
 * Accepts 200, 201, 202 and 204 without reading the body; any other status throws.
 */
public inline fun HttpResponse.asEmptyResult(): Unit = when (status) {
    HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.NoContent, HttpStatusCode.Accepted -> Unit
    else -> throw KmmException("""${request.method.value} ${request.url} responded with http status code: ${status.value} ${status.description}""")
}

public suspend inline fun <reified Data : Any> HttpResponse.asSuccessResult(): SuccessResult<Data> =
    when (status) {
        // Only 200 counts here, so a 201 or 204 also throws.
        HttpStatusCode.OK -> SuccessResult(call.body<Data>())
        else -> throw KmmException("""${request.method.value} ${request.url} responded with http status code: ${status.value} ${status.description}""")
    }

/**
 * Treats 409 Conflict as a non-error null result, and both 200 and 201 as data.
 */
public suspend inline fun <reified Data : Any> HttpResponse.asConsumerAddressResultAllowingConflict(): SuccessResult<Data>? =
    when (status) {
        HttpStatusCode.OK -> SuccessResult(call.body<Data>())
        HttpStatusCode.Created -> SuccessResult(call.body<Data>())
        HttpStatusCode.Conflict -> null
        else -> {
            // A failure to read the error body is swallowed, so the status exception is still
            // thrown, just with a null error code.
            val errorResponse = runCatching {
                call.body<PlexureCommonErrorResponse>()
            }.getOrNull()
            throw PlexureUnexpectedHttpStatusException(
                "${request.method.value} ${request.url} responded with http status code: ${status.value} ${status.description}",
                status.value,
                errorResponse?.errorCode,
            )
        }
    }

public suspend inline fun <reified Data : Any> HttpResponse.asNullableSuccessResult(): SuccessResult<Data>? =
    when (status) {
        // Any non-200 status, errors included, yields null rather than throwing.
        HttpStatusCode.OK -> SuccessResult(call.body<Data>())
        else -> null
    }

public suspend inline fun <reified Data : Any> HttpResponse.asPlexureSuccessResult(): SuccessResult<Data> =
    when (status) {
        // Like asSuccessResult, but attaches the parsed error code when one is available.
        HttpStatusCode.OK -> SuccessResult(call.body<Data>())
        else -> {
            val errorResponse = runCatching {
                call.body<PlexureCommonErrorResponse>()
            }.getOrNull()
            throw PlexureUnexpectedHttpStatusException(
                "${request.method.value} ${request.url} responded with http status code: ${status.value} ${status.description}",
                status.value,
                errorResponse?.errorCode,
            )
        }
    }
