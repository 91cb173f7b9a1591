/*
 * Adds named-argument formatting on top of LocalizedString. The resolved string, or its fallback,
 * is parsed as a StringTemplate and then filled in from the arguments map.
 */
package app.gmal.mop.util

import app.gmal.mop.text.StringTemplate
import app.gmal.mop.text.format

fun LocalizedString.string(key: String, defaultValue: String? = null, arguments: Map<String, Any?>): String {
    return template(key, defaultValue).format(arguments)
}

private fun LocalizedString.template(key: String, defaultValue: String? = null): StringTemplate {
    return StringTemplate(string(key, defaultValue))
}
