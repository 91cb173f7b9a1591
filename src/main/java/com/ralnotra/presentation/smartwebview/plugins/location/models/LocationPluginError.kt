/*
 * Fixed errors for the location plugin: code 100 for every failed precondition, code 102 when no
 * position is returned.
 */
package com.ralnotra.presentation.smartwebview.plugins.location.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginError

object LocationPluginError {
    val locationServiceNotAvailable = PluginError(
        code = 100,
        message = "Location service not available"
    )
    val locationNotAvailable = PluginError(
        code = 102,
        message = "Location not available"
    )
}
