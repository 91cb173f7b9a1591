package com

import io.ktor.client.plugins.processException
import io.ktor.client.request.HttpRequest
import io.ktor.client.utils.unwrapCancellationException

// Passes the unwrapped cause to the handlers and hands it back to the caller.
internal suspend fun httpCallValidatorLambda(
    request: HttpRequest,
    cause: Throwable,
    handlers: List<suspend (cause: Throwable, request: HttpRequest) -> Unit>
): Throwable {
    // Handlers and caller get the same unwrapped exception, so whatever the caller rethrows
    // matches what handlers saw.
    val resolvedCause = cause.unwrapCancellationException()
    processException(handlers, resolvedCause, request)
    return resolvedCause
}
