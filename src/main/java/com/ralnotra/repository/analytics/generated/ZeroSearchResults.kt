package com.ralnotra.repository.analytics.generated

/**
 * This Enum represents the possible values for zero results for search.
 * @param key The string representation of the enum entry.
 */
enum class ZeroSearchResults(val key: String) {
    /**
     * Keys are the strings "true" and "false", not Boolean values.
     */
    True("true"),
    False("false")
}
