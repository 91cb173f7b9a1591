/*
 * Holds one opening-hours span as a start and an end Instant.
 */
package com.ralnotra.repository.restaurant.models

import kotlin.time.Instant

data class RestaurantOpeningHoursTimeRange(val start: Instant, val end: Instant)
