/*
 * Wraps a raw QuickJs evaluation result and converts it to a JavascriptValue on request. Null,
 * Boolean, Number and String are mapped; any other type throws JavascriptContextException.
 */
package app.gmal.mop.javascript

data class QuickJsValue(
    private val value: Any?,
): JavascriptPlatformValue {
    /**
     * The conversion runs again on every call and is never cached.
     */
    override fun toValue(): JavascriptValue =
        value.toJavascriptValue()
}

/**
 * Maps a raw QuickJs evaluation result to a [JavascriptValue].
 */
private fun Any?.toJavascriptValue(): JavascriptValue =
    when (this) {
        null ->
            JavascriptNull
        is Boolean ->
            JavascriptBoolean(this)
        is Number ->
            JavascriptNumber(this)
        is String ->
            JavascriptString(this)
        else ->
            throw JavascriptContextException(
                message = "Unsupported result type: $this",
            )
    }
