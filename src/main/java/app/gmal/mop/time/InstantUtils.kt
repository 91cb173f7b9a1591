/*
 * Strict ordering for kotlin.time.Instant via compareTo, so equal instants give false for both.
 */
package app.gmal.mop.time

import kotlin.time.Instant

fun Instant.isAfter(other: Instant): Boolean {
    return this > other
}

fun Instant.isBefore(other: Instant): Boolean {
    return this < other
}
