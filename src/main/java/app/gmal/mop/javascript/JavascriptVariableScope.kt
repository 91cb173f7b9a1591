/*
 * Treats a named JavaScript object as a scope of declared variables and forwards script evaluation
 * to an underlying context. set checks every key against the declared list, then assigns all
 * values in one Object.assign script. variableReference builds index expressions into the same
 * object.
 */
package app.gmal.mop.javascript

class JavascriptVariableScope(
    private val context: JavascriptContext,
    val name: String,
    val variables: List<JavascriptName>
) : JavascriptContext {
    private val lazyContext = lazy { context }

    fun clear() {
        // Deletes only symbol-keyed own properties of the scope object, leaving string-keyed
        // properties in place.
        evaluateStatement(
            "Object.getOwnPropertySymbols($name).forEach(k => delete $name[k])"
        )
    }
    override fun destroy() {
        super.destroy()
    }
    override fun evaluateAsResult(script: String) = lazyContext.value.evaluateAsResult(script)

    // Assigns the given values to the scope object after checking that each one is declared in it
    @Throws(JavascriptException::class)
    fun set(values: Map<JavascriptName, JavascriptValue>) {
        // Every key is checked before any script is built, so one undeclared name leaves the scope
        // untouched.
        values.forEach { (key, _) ->
            if (key !in variables) {
                throw JavascriptVariableScopeException(
                    "$key is not defined in variable scope $name"
                )
            }
        }

        // The typeof guard makes the script throw when the scope object is missing. An empty map
        // still runs the guard and assigns nothing.
        StringBuilder().apply {
            append(
                "if (typeof $name !== 'object') throw 'Variable scope $name is not defined';"
            )
            append("Object.assign($name,{")
            values.entries.joinTo(this, ",") {
                "${it.key.asJavascriptSymbol()}:${it.value.toJavascript()}"
            }
            append("})")
        }.toString().also { evaluateStatement(it) }
    }

    @Throws(JavascriptException::class)
    fun variableReference(variableName: JavascriptName) = variables.contains(variableName).run {
        "${if (this) name else throw JavascriptVariableScopeException(
            "Scope named $name does not define variable ${variableName}"
        )}[${variableName.asJavascriptSymbol()}]"
    }
}
