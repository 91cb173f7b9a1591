/*
 * Serializable plugin response that holds a single integer point value rather than a list.
 */
package com.ralnotra.presentation.smartwebview.plugins.deals.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData
import kotlinx.serialization.Serializable

@Serializable
data class DealsGetPointsResponse(
    val points: Int
) : PluginResponseData
