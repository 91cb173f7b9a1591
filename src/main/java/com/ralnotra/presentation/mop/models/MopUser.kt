/*
 * Holds three yes/no user flags and a mobile number that may be null.
 */
package com.ralnotra.presentation.mop.models

data class MopUser(
    val isLoyaltyAllowed: Boolean,
    val isDeliveryTester: Boolean,
    val isMopPilotTester: Boolean,
    val mobileNumber: String?
)
