/*
 * Same list-of-integers shape as DealsGetAllPointsResponse, but kept as a separate serializable
 * PluginResponseData type.
 */
package com.ralnotra.presentation.smartwebview.plugins.deals.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData
import kotlinx.serialization.Serializable

@Serializable
data class DealsGetPointsForLoyaltyIdsResponse(
    val listOfPoints: List<Int>
) : PluginResponseData
