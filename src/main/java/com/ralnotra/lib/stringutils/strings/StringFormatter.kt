/*
 * Replaces every {key} placeholder in the receiver with the matching map value's text, one entry
 * at a time.
 */
package com.ralnotra.lib.stringutils.strings

fun String.format(values: Map<String, Any?>): String {
    var formattedString = this
    for (entry in values.entries) {
        // The whole result is trimmed after each entry, and escaping makes any $ or backslash in a
        // value literal.
        formattedString = formattedString.replace(
            Regex(
                "\\{"
                        + entry.key
                        + "\\}"
            ), Regex.escapeReplacement(entry.value.toString())
        ).trim()
    }
    return formattedString
}
