/*
 * Fetches the Javascript module from the application and returns its lazily created context.
 */
package app.gmal.mop.javascript

import app.gmal.mop.GmalMopApplication

fun GmalMopApplication.sharedJavascriptContext(): JavascriptContext {
    return module(Javascript).getContext()
}
