package app.gmal.mop.javascript

@Throws(JavascriptException::class)
fun JavascriptContext.evaluateExpression(
    script: String,
    args: Map<JavascriptName, JavascriptValue> = emptyMap()
): JavascriptValue {
    val context = this
    // Explicit arguments come first. A scope variable with the same name is skipped, not
    // duplicated.
    val argsMap = buildList {
        for ((n, v) in args) {
            add(n.name to v.toJavascript())
        }
        // Scope variables not shadowed by explicit arguments are passed as well.
        if (context is JavascriptVariableScope) {
            for (n in context.variables) {
                val nName = n.name
                if (args.containsKey(JavascriptName(nName))) continue
                val v = context.variableReference(n)
                add(nName to v)
            }
        }
    }
    // Wraps the script in an arrow function called with the collected arguments.
    val expression = buildString {
        // Example: script "a+1" with a=2 becomes ((a) => { return a+1})(2).
        append("((")
        argsMap.joinTo(this, separator = ",") { (n, _) ->
            n
        }
        append(") => { return ")
        append(script)
        append("})(")
        argsMap.joinTo(this, separator = ",") { (_, v) ->
            v
        }
        append(")")
    }
    // A failure stored in the Result is rethrown to the caller.
    return evaluateAsResult(expression).map { r ->
        r.toValue()
    }.getOrThrow()
}
