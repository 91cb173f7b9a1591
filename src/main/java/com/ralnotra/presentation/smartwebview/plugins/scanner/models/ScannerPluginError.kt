/*
 * Fixed PluginError values that the scanner plugin sends back to the page, each a code and a
 * message; only the checksum error is a function, so its message can carry the scanner's own text.
 */
package com.ralnotra.presentation.smartwebview.plugins.scanner.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginError

object ScannerPluginError {

    val userCancelledError: PluginError = PluginError(
        code = 100,
        message = "User cancelled"
    )

    val permissionDenied: PluginError = PluginError(
        code = 101,
        message = "Permission denied"
    )

    /**
     * Shares code 400 with invalidScanMode, so the page can tell these two apart only by their
     * message.
     */
    fun InvalidChecksumAlgorithm(
        message: String = "Checksum algorithm not supported"
    ): PluginError {
        return PluginError(
            code = 400,
            message = message
        )
    }

    val manualEntryButtonPressed: PluginError = PluginError(
        code = 200,
        message = "User tapped manual entry button"
    )


    val invalidScanMode: PluginError = PluginError(
        code = 400,
        message = "Unsupported scan mode"
    )

}
