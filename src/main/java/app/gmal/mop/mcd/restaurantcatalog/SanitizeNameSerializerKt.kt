/*
 * Shared strings and patterns for name sanitizing; each literal is a backslash followed by a
 * letter.
 */
package app.gmal.mop.mcd.restaurantcatalog

internal const val SPACE = " "

internal const val EMPTY = ""

internal const val COPYRIGHT_LITERAL = "\\c"

internal const val COPYRIGHT = "©"

internal const val TRADEMARK_LITERAL = "\\t"

internal const val TRADEMARK = "™"

internal const val REGISTERED_TRADEMARK_LITERAL = "\\r"

internal const val REGISTERED_TRADEMARK = "®"

internal val symbolRegex = Regex("(\\\\c|\\\\t|\\\\r|\\\\x)")

/**
 * Matches escaped n or s as well as real whitespace, one or more in a row.
 */
internal val whitespaceRegex = Regex("(\\\\n|\\\\s|\\s)+")
