/*
 * Serializable plugin response carrying a list of integer point values, as one kind of
 * PluginResponseData.
 */
package com.ralnotra.presentation.smartwebview.plugins.deals.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData
import kotlinx.serialization.Serializable

@Serializable
data class DealsGetAllPointsResponse(
    val listOfPoints: List<Int>
) : PluginResponseData
