/*
 * Singleton true value; converts to 1 and 1.0 and renders as true.
 */
package app.gmal.mop.javascript

object JavascriptBooleanTrue : JavascriptBoolean() {
    override fun toBoolean(): Boolean = true

    override fun toLong(): Long = 1

    override fun toDouble(): Double = 1.0

    override fun toString(): String = "true"
}
