/*
 * Looks up an enum constant by exact name, falling back to default when none matches.
 */
package com.ralnotra.mds.base

inline fun <reified T : Enum<T>> valueOf(type: String, default: T) =
    try {
        enumValueOf<T>(type)
    } catch (exception: Exception) {
        default
    }
