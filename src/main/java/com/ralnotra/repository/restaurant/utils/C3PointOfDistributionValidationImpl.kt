/*
 * Checks whether a point of distribution is open now. It reads the injected clock as local time in
 * the given zone, then requires the isOpen flag and a current-day entry whose hours bracket that
 * time.
 */
package com.ralnotra.repository.restaurant.utils

import com.ralnotra.repository.restaurant.models.C3PointOfDistributionModel
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class C3PointOfDistributionValidationImpl(private val clock: Clock) : C3PointOfDistributionValidation {
  override fun isPointOfDistributionOpen(
    pointOfDistribution: C3PointOfDistributionModel.PointOfDistribution,
    timeZone: TimeZone,
  ): Boolean {
      val timeNow = clock.now().toLocalDateTime(timeZone)

        if (!pointOfDistribution.isOpen) {
            return false
        }
      // If no opening-hours entry is marked current, the location counts as closed.
      val currentDay = pointOfDistribution.openingHours.find { it.isCurrent} ?: return false
      val openingHour = currentDay.opens
      val closingHour = currentDay.closes
      // Both bounds are inclusive, so a time equal to opens or closes counts as open.
      val isOpen = timeNow.compareTo(closingHour) <= 0 && timeNow.compareTo(openingHour) >= 0
      return isOpen
  }
}
