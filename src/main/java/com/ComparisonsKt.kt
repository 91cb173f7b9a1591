package com

/**
 * Returns the greatest value among the three given values, according to the order specified by the given [comparator].
 */
@SinceKotlin("1.1")
public inline fun <T> maxOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    // On ties b wins over c, then a wins over that result, so the earliest equal value is
    // returned.
    return maxOf(a, maxOf(b, c, comparator), comparator)
}

/**
 * Returns the smallest value  among the three given values, according to the order specified by the given [comparator].
 */
@SinceKotlin("1.1")
public inline fun <T> minOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    return minOf(a, minOf(b, c, comparator), comparator)
}

/**
 * Returns the greater of two values, according to the order specified by the given [comparator].
 * If values are equal, returns the first one.
 */
@SinceKotlin("1.1")
public fun <T> maxOf(a: T, b: T, comparator: Comparator<in T>): T {
    // Using >= rather than > makes a win ties.
    return if (comparator.compare(a, b) >= 0) a else b
}

/**
 * Returns the smaller of two values, according to the order specified by the given [comparator].
 * If values are equal, returns the first one.
 */
@SinceKotlin("1.1")
public fun <T> minOf(a: T, b: T, comparator: Comparator<in T>): T {
    return if (comparator.compare(a, b) <= 0) a else b
}

/**
 * Returns the greatest value among the provided values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.4")
public fun <T> maxOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    var max = a
    for (it in other) {
        // Strict < keeps the earliest of several equal maxima; with no other values, a is
        // returned.
        if (comparator.compare(max, it) < 0)
            max = it
    }
    return max
}

/**
 * Returns the smallest value among the provided values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.4")
public fun <T> minOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    var min = a
    for (it in other) {
        // Strict > keeps the earliest of several equal minima; with no other values, a is
        // returned.
        if (comparator.compare(min, it) > 0)
            min = it
    }
    return min
}
