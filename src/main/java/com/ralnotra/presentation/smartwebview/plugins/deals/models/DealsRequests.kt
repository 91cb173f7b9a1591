/*
 * Serializable request whose fields are all nullable and default to null, so keys absent from the
 * input decode to null instead of failing.
 */
package com.ralnotra.presentation.smartwebview.plugins.deals.models

import kotlinx.serialization.Serializable

@Serializable
data class DealsRequests(
    val burnPoints: Boolean? = null,
    val points: Int? = null,
    val loyaltyIds: List<Int>? = null,
    val getPoints: Boolean? = null,
    val getAllPoints: Boolean? = null,
    val getPointsForLoyaltyIds: Boolean? = null,
    val getScanCode: Boolean? = null,
)
