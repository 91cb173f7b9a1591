/*
 * Serializable success payload sent back to the web view: coordinates, speed, and the fix time in
 * epoch milliseconds.
 */
package com.ralnotra.presentation.smartwebview.plugins.location.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData

import kotlinx.serialization.Serializable

@Serializable
internal data class LocationPluginResponse(
    val latitude: Double,
    val longitude: Double,
    val speed: Double,
    val time: Long,
) : PluginResponseData
