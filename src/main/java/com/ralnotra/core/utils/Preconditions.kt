package com.ralnotra.core.utils

public inline fun Any?.isNotNull(): Boolean = this != null

/**
 * Executes the given [block] function on the non-null [elements] and returns its result if no element is null.
 * Otherwise, returns null.
 *
 */
 
public inline fun <T: Any, R: Any> whenAllNotNull(elements: Array<T?>, block: List<T>.() -> R): R? {
    // Null is checked before filtering, so block always receives every element.
    return if (elements.any { it == null }) {
        null
    } else {
        elements.filterNotNull().block()
    }
}
