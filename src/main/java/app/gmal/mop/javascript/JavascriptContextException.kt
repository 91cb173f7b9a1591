/*
 * General context failure; with no message given, the cause's message is used.
 */
package app.gmal.mop.javascript

class JavascriptContextException(
    message: String? = null,
    cause: Throwable? = null
) : JavascriptException(message, cause)
