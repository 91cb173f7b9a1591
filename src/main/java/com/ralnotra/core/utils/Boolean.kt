package com.ralnotra.core.utils

/**
 * Executes the given [block] function and returns its result if [predicate] is not true.
 * Otherwise, returns null.
 *
 */
 
public inline fun <T: Any> whenFalse(predicate: Boolean, block: () -> T): T? {
    // T is non-null, so a null result always means predicate was true.
    return if (!predicate) {
        block()
    } else {
        null
    }
}

/**
 * Executes the given [block] function and returns its result if [predicate] is true.
 * Otherwise, returns null.
 *
 */
 
public inline fun <T: Any> whenTrue(predicate: Boolean, block: () -> T): T? {
    // A null result always means predicate was false, since T is non-null.
    return if (predicate) {
        block()
    } else {
        null
    }
}
