package com.ralnotra.core.utils

/**
 * Returns the value of the given key if it is an instance of type [T].
 * Otherwise, returns null.
 *
 */
 
public inline fun <reified T: Any> Map<*, *>.getAsInstance(key: String): T? {
    // Null covers both a missing key and a value of another type.
    return get(key) as? T
}
