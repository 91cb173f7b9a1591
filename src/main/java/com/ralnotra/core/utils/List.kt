package com.ralnotra.core.utils

/**
 * Executes the given [block] function on this list and returns its result if no element is null.
 * Otherwise, returns null.
 *
 */
 
public inline fun <T: Any, R: Any> List<T?>.ifAllNotNull(block: List<T>.() -> R): R? {
    // An empty list passes the check and gives block an empty list.
    val list = if (isEmpty()) {
        listOf()
    } else if (indexOfFirst { it == null } != -1) {
        return null
    } else {
        // The unchecked cast holds because the check above found no null.
        map { it as T }
    }
    return list.block()
}

/**
 * Returns a non-null list of [T] if no element of the given list is null.
 * Otherwise, returns null.
 *
 */
 
public inline fun <T: Any> List<T?>.ifAllNotNull(): List<T>? {
    // Null always means some element was null, since block returns non-null.
    return ifAllNotNull { this }
}

/** Returns the first element of type [T]; throws if no such element was found. */
inline fun <reified T> Iterable<*>.firstOfInstance(): T =
    filterIsInstance<T>().first()

/** Returns the first element of type [T], or `null` if no such element was found. */
inline fun <reified T> Iterable<*>.firstOfInstanceOrNull(): T? =
    filterIsInstance<T>().firstOrNull()

/**
 * Executes the given [builder] function on this collection if it is not empty.
 * Otherwise, returns null.
 *
 */
 
public inline fun <T: Collection<*>, O: Any> T.ifNotEmpty(builder: (T) -> O): O? {
    return if (isEmpty()) null else builder(this)
}

/**
 * Returns a zero-based index, or null instead of -1 when nothing matches.
 */
public inline fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    var index = 0
    for (item: T in this) {
        if (predicate(item)) {
            return index
        }
        index++
    }
    return null
}

public fun <T> List<T>?.isNotNullOrEmpty(): Boolean = !(isNullOrEmpty())

/**
 * Removes one matching element; later matches stay in the list.
 */
fun <T> MutableList<T>.popFirstOrNull(predicate: (T) -> Boolean): T? {
    return firstOrNull(predicate)?.also {
        remove(it)
    }
}

/**
 * Every element equal to oldValue is replaced in a new list.
 */
fun <T> List<T>.replace(oldValue: T, newValue: T): List<T> =
    map { if (it == oldValue) newValue else it }

fun <T> T.toList() = listOf(this)
