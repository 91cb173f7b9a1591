/*
 * Holds an optional app bar title as plugin response data that kotlinx.serialization can encode
 * and decode.
 */
package com.ralnotra.presentation.smartwebview.plugins.appbar.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData
import kotlinx.serialization.Serializable

@Serializable
data class AppBarPluginResponse(
    val appBarTitle: String?,
) : PluginResponseData {
    /**
     * A null title prints as the text null.
     */
    override fun toString(): String = "AppBarPluginResponse(appBarTitle=${this.appBarTitle})"
}
