/*
 * Exposes account details, tag strings and cross references, and derives the loyalty tester flag
 * from the tags.
 */
package com.ralnotra.core.account.models

private const val LOYALTY_POINT_TESTER_TAG = "loyalty_point_tester"

interface AccountStateHolder {
    val accountDetails: AccountDetails?
    val tagValues: List<String>
    /**
     * Needs an exact, case-sensitive match of a whole tag, so an empty list gives false.
     */
    fun isLoyaltyPointTester(): Boolean = tagValues.contains(LOYALTY_POINT_TESTER_TAG)
    val crossReferenceDetails: List<CrossReference>
}
