/*
 * Raised when a JavascriptValue cannot be converted, such as non-numeric string text.
 */
package app.gmal.mop.javascript

class JavascriptValueException(
    message: String? = null,
    cause: Throwable? = null
) : JavascriptException(message, cause)
