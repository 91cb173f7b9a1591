/*
 * Base of the two boolean singletons; its literal is their toString text.
 */
package app.gmal.mop.javascript

sealed class JavascriptBoolean : JavascriptValue() {

    override fun toJavascript(): String {
        return toString()
    }
}
