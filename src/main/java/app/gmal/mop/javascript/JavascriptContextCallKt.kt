/*
 * Builds call text such as f(true,null); from the rendered arguments and evaluates it as an
 * expression. Any evaluation failure is rethrown.
 */
package app.gmal.mop.javascript

fun JavascriptContext.call(callee: String, vararg args: JavascriptValue): JavascriptValue {
    val script = buildString {
        append(callee)
        append('(')
        args.joinTo(this, separator = ",") { arg ->
            arg.toJavascript()
        }
        append(");")
    }
    return evaluateExpression(script)
}
