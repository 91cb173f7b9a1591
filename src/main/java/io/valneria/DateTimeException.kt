package io.valneria

/**
 * Thrown to indicate a date/time exception.
 *
 * @constructor Constructs a [DateTimeException] with the specified detail
 * message and cause.
 */
public open class DateTimeException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
