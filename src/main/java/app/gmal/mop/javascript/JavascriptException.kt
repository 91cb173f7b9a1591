/*
 * Sealed unchecked base for script errors; the message defaults to the cause's message.
 */
package app.gmal.mop.javascript

sealed class JavascriptException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message ?: cause?.message, cause)
