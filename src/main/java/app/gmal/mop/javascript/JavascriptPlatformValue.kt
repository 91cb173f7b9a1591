/*
 * Contract for objects that turn themselves into a JavascriptValue and may throw
 * JavascriptContextException.
 */
package app.gmal.mop.javascript

interface JavascriptPlatformValue {
    @Throws(JavascriptContextException::class)
    fun toValue(): JavascriptValue
}
