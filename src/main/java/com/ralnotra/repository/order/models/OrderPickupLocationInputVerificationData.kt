/*
 * Chooses the pickup-location input pattern for table service and curbside from two flags. Each
 * enabled flag swaps a digits-only regex for one that also allows uppercase letters, with length
 * capped by the companion limits.
 */
package com.ralnotra.repository.order.models

data class OrderPickupLocationInputVerificationData(
    val tableserviceAlphanumericEnabled: Boolean,
    val curbsideAlphanumericEnabled: Boolean,
    val tableserviceAlphanumericExclusions: List<String>,
    val curbsideAlphanumericExclusions: List<String>
) {
    companion object {
        const val TABLE_SERVICE_CHARACTER_LIMIT = 3
        const val CURBSIDE_CHARACTER_LIMIT = 2
    }

    /**
     * Example: when enabled, the pattern is [0-9A-Z]{1,3} and accepts "A12". When disabled, only
     * digit strings such as "123" fit.
     */
    val tableServiceRegex =
        if (tableserviceAlphanumericEnabled) Consts.TABLE_SERVICE_ALPHANUMERIC_REGEX else Consts.TABLE_SERVICE_REGEX
    val curbsideRegex =
        if (curbsideAlphanumericEnabled) Consts.CURBSIDE_ALPHANUMERIC_REGEX else Consts.CURBSIDE_REGEX

    object Consts {
        val TABLE_SERVICE_REGEX = Regex("[0-9]{1,$TABLE_SERVICE_CHARACTER_LIMIT}")
        val TABLE_SERVICE_ALPHANUMERIC_REGEX =
            Regex("[0-9A-Z]{1,$TABLE_SERVICE_CHARACTER_LIMIT}")
        val CURBSIDE_REGEX = Regex("[0-9]{1,$CURBSIDE_CHARACTER_LIMIT}")
        val CURBSIDE_ALPHANUMERIC_REGEX =
            Regex("[0-9A-Z]{1,$CURBSIDE_CHARACTER_LIMIT}")
    }
}
