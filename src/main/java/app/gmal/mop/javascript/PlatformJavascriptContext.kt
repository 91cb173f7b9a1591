package app.gmal.mop.javascript

/**
 * Create a new [JavascriptContext] backed by a [QuickJsContext].
 *
 * @return A new [JavascriptContext].
 */
actual fun JavascriptContext(): JavascriptContext =
    QuickJsContext()
