/*
 * Runs a script for its effect, discarding the result and rethrowing any failure.
 */
package app.gmal.mop.javascript

@Throws(JavascriptException::class)
fun JavascriptContext.evaluateStatement(script: String) {
    evaluateAsResult(script).getOrThrow()
}
