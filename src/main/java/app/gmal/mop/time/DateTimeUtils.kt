/*
 * Strict DateTime ordering via compareTo, so equal values give false for both.
 */
package app.gmal.mop.time

import com.DateTime

public fun DateTime.isAfter(other: DateTime): Boolean {
    return this > other
}

public fun DateTime.isBefore(other: DateTime): Boolean {
    return this < other
}
