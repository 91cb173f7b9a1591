/*
 * Engine that evaluates script text and reports failures in a Result; destroy does nothing by
 * default.
 */
package app.gmal.mop.javascript

interface JavascriptContext {

    fun destroy() {}

    fun evaluateAsResult(script: String): Result<JavascriptPlatformValue>
}
