/*
 * Common contract for values converted to Kotlin primitives or JavaScript source; numeric
 * conversions may throw.
 */
package app.gmal.mop.javascript

sealed class JavascriptValue {
    abstract fun toBoolean(): Boolean

    @Throws(JavascriptValueException::class)
    abstract fun toDouble(): Double

    abstract fun toJavascript(): String

    @Throws(JavascriptValueException::class)
    abstract fun toLong(): Long
}
