/*
 * JavascriptException subtype that passes its optional message and cause unchanged to its parent.
 */
package app.gmal.mop.javascript

class JavascriptVariableScopeException(
    message: String? = null,
    cause: Throwable? = null,
): JavascriptException(
    message = message,
    cause = cause,
)
