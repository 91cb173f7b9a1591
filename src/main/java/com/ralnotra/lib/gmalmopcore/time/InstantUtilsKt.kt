/*
 * Strict comparisons: equal instants are neither after nor before each other.
 */
package com.ralnotra.lib.gmalmopcore.time

import kotlin.time.Instant

internal fun Instant.isAfter(other: Instant): Boolean {
    return compareTo(other) > 0
}

internal fun Instant.isBefore(other: Instant): Boolean {
    return compareTo(other) < 0
}
