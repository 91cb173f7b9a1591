/*
 * Groups eating-location rule values with fixed character limits: 2 for curbside, 3 for table
 * service.
 */
package com.ralnotra.repository.restaurant.utils

data class C3PodEatingLocationRemoteConfigRules(
    val alphanumericEnabled: Boolean,
    val alphanumericExclusions: List<String>,
    val maxLimit: Int,
    val regex: Regex
) {
    companion object {
        const val CURBSIDE_CHARACTER_LIMIT = 2
        const val TABLE_SERVICE_CHARACTER_LIMIT = 3
    }
}
