/*
 * Serializable plugin response carrying a scan code and the number of seconds it stays valid.
 */
package com.ralnotra.presentation.smartwebview.plugins.deals.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData
import kotlinx.serialization.Serializable

@Serializable
data class DealsGetScanCodeResponse(val code: String, val expiresInSeconds: Long) :
    PluginResponseData
