/*
 * Singleton JavaScript null; renders as the literal null and converts to false, 0 and 0.0.
 */
package app.gmal.mop.javascript

object JavascriptNull : JavascriptValue() {
    override fun toBoolean(): Boolean = false

    override fun toLong(): Long = 0

    override fun toDouble(): Double = 0.0

    override fun toJavascript(): String = toString()

    override fun toString(): String = "null"
}
