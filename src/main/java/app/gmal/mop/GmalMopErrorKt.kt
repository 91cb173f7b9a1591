package app.gmal.mop

/**
 * This is the code reported by UnknownGmalMopError.
 */
public const val GMAL_MOP_ERROR_UNKNOWN_CODE: Int = -1
public const val GMAL_MOP_ERROR_DOMAIN: String = "GmalMop"

/**
 * Creates an exception from the error. Uses the given [message] and [cause]. If [message] isn't provided,
 * the [cause]'s exception message is used instead.
 */
public fun GmalMopError.asException(
    message: String? = null,
    cause: Throwable? = null,
    metadata: Map<String, Any?> = mapOf()
): GmalMopException {
    // An explicit message wins even when it is empty. The result is null when both message and
    // cause message are null.
    val resolvedMessage = message ?: cause?.message
    return GmalMopException(
        error = this,
        message = resolvedMessage,
        cause = cause,
        metadata = metadata
    )
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun buildExceptionMessage(message: String, details: String?): String = buildString {
    append(message)
    if (details != null) {
        append(": ")
        append(details)
    }
}
