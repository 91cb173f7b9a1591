/*
 * Immutable location fix with coordinates, accuracy, speed, an Instant timestamp and an optional
 * provider.
 */
package com.ralnotra.core.models

import kotlin.time.Instant

data class Location(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double,
    val time: Instant,
    val speed: Double,
    val provider: String?
)
