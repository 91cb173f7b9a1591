/*
 * Immutable JavaScript array value that renders its elements as an array literal and iterates them
 * through the wrapped list.
 */
package app.gmal.mop.javascript

data class JavascriptArray(
    val values: List<JavascriptValue> = emptyList()
) : JavascriptValue(), Iterable<JavascriptValue> by values {

    constructor(vararg value: JavascriptValue) : this(value.toList())

    /**
     * Arrays convert to false, 0 and 0.0 whatever they contain.
     */
    override fun toBoolean(): Boolean = false

    override fun toLong(): Long = 0

    override fun toDouble(): Double = 0.0

    /**
     * Each element renders itself, so nested arrays recurse, giving output like [true,[null]] with
     * no spaces.
     */
    override fun toJavascript(): String = buildString {
        append('[')
        values.joinTo(this, separator = ",") { v ->
            v.toJavascript()
        }
        append(']')
    }

    override fun toString(): String = toJavascript()
}
