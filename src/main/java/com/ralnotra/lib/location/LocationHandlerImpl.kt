/*
 * Supplies the device location from a LocationHandlerProvider or, while the
 * EnableMockFranceLocations toggle is on, a random pick from four fixed coordinates stamped with
 * the injected clock's current time. Any exception from the toggle check or the provider is
 * swallowed, so the location becomes null and the enabled check becomes false.
 */
package com.ralnotra.lib.location

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.models.Location
import kotlin.random.Random
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class LocationHandlerImpl(
    private val locationHandlerProvider: LocationHandlerProvider,
    private val featureToggles: FeatureToggles,
    private val clock: Clock
): LocationHandler {

    private fun pickRandomMockLocation(): Location {
        val currentTime = clock.now()
        // Fixed mock locations in France
        val mockLocations = arrayOf(
            Location(48.893599, 2.300790, 1.0, currentTime, 0.0, ""),
            Location(48.844136, 2.400018, 1.0, currentTime, 0.0, ""),
            Location(45.761417, 4.843307, 1.0, currentTime, 0.0, ""),
            Location(43.300619, 5.379961, 1.0, currentTime, 0.0, "")
        )
        // Kotlin's default Random chooses the entry, so successive calls may return different
        // locations.
        return mockLocations.asList().random(Random)
    }

    override suspend fun getDeviceLocation(): Location? {
        return runCatching {
            // The toggle is read inside runCatching, so a failing toggle lookup also yields null.
            val shouldUseMockFranceLocation = featureToggles.isFeatureEnabled(FeatureToggle.EnableMockFranceLocations)
            if (shouldUseMockFranceLocation) {
                pickRandomMockLocation()
            } else {
                locationHandlerProvider.getDeviceLocation()
            }
        }.getOrElse { return null }
    }

    override suspend fun isLocationEnabled(): Boolean {
        // This ignores the mock toggle and reports the provider's state even while mock locations
        // are being served.
        return runCatching { locationHandlerProvider.isLocationEnabled() }.getOrElse { return false }
    }
}
