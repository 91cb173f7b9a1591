/*
 * Raw JSON text placed into scripts verbatim and not checked; it converts to false and zero.
 */
package app.gmal.mop.javascript

class JavascriptJson(
    val json: String
) : JavascriptValue() {
    override fun toBoolean(): Boolean = false

    override fun toLong(): Long = 0

    override fun toDouble(): Double = 0.0

    override fun toJavascript(): String = json

    override fun toString(): String = json
}
