/*
 * Wraps any Kotlin Number as a JavaScript value whose source form is the number's own toString
 * text, such as 3 or 2.5.
 */
package app.gmal.mop.javascript

data class JavascriptNumber(val value: Number) : JavascriptValue() {
    override fun toBoolean() = value.toLong() != 0L
    override fun toDouble() = value.toDouble()
    override fun toJavascript(): String = toString()
    override fun toLong() = value.toLong()
    override fun toString(): String = value.toString()
}
