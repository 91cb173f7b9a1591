/*
 * Singleton false value; converts to 0 and 0.0 and renders as false.
 */
package app.gmal.mop.javascript

object JavascriptBooleanFalse : JavascriptBoolean() {
    override fun toBoolean(): Boolean = false

    override fun toLong(): Long = 0

    override fun toDouble(): Double = 0.0

    override fun toString(): String = "false"
}
