/*
 * Infix strict comparisons between instants, so equal instants are neither after nor before each
 * other.
 */
package com.ralnotra.lib.jwt.models

import kotlin.time.Instant

infix fun Instant.isAfter(other: Instant): Boolean {
    return compareTo(other) > 0
}

infix fun Instant.isBefore(other: Instant): Boolean {
    return compareTo(other) < 0
}
