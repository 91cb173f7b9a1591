package app.gmal.mop.javascript

/**
 * Create a new [JavascriptContext] backed by a [QuickJsContext].
 *
 * @return A new [JavascriptContext].
 */
fun JavascriptContext(): JavascriptContext =
    QuickJsContext()
