/*
 * Wraps scanned text as serializable plugin response data.
 */
package com.ralnotra.presentation.smartwebview.plugins.scanner.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData
import kotlinx.serialization.Serializable

/**
 * scannedData has no default, so decoding requires it.
 */
@Serializable
data class ScannerPluginResponse(
    val scannedData: String
) : PluginResponseData
