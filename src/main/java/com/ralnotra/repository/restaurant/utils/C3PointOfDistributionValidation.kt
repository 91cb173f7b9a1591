/*
 * Declares the open-now check for a point of distribution; callers that omit the time zone get the
 * system default, read at each call.
 */
package com.ralnotra.repository.restaurant.utils

import com.ralnotra.repository.restaurant.models.C3PointOfDistributionModel
import kotlinx.datetime.TimeZone

interface C3PointOfDistributionValidation {
    fun isPointOfDistributionOpen(
        pointOfDistribution: C3PointOfDistributionModel.PointOfDistribution,
        timeZone: TimeZone = TimeZone.currentSystemDefault(),
    ): Boolean
}
