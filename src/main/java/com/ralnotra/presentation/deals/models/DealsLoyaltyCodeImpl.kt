/*
 * Data-class implementation of DealsLoyaltyCode, giving value equality and copy over its four
 * properties.
 */
package com.ralnotra.presentation.deals.models

data class DealsLoyaltyCodeImpl(
    override val scanCode: String?,
    override val scanCodeText: String?,
    override val scanCodeAccessibilityText: String?,
    override val state: DealsLoyaltyCode.State
) : DealsLoyaltyCode
