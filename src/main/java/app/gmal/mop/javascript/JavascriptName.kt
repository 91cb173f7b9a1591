/*
 * Inline wrapper for a script name; it can render as a global-registry Symbol.for call.
 */
package app.gmal.mop.javascript

@JvmInline
value class JavascriptName(
    val name: String
) {

    fun asJavascriptSymbol(): String {
        val string = JavascriptString(name)
        return "Symbol.for(${string.toJavascript()})"
    }
}
