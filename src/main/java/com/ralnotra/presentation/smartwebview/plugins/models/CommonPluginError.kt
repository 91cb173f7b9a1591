/*
 * Builds a PluginError with code 500 and a caller-supplied or default message.
 */
package com.ralnotra.presentation.smartwebview.plugins.models

object CommonPluginError {
    fun UnknownError(message: String = "Unknown Error") = PluginError(
        code = 500,
        message = message
    )
}
