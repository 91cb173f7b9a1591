/*
 * Extends Exception directly; the message is the error description, plus ": " and message when
 * non-null, e.g. "X: Y".
 */
package com.ralnotra.core.errors

open class GmalMopException (
    val error: GmalMopError,
    message: String? = null,
    cause: Throwable? = null,
    val metadata: Map<String, Any>
) : Exception(buildString {
    append(error.description)
    if (message != null) {
        append(": ")
        append(message)
    }
}, cause)
