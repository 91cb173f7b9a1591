/*
 * Fixed PluginError values, each pairing a numeric status with a message, held as shared instances
 * in one internal object.
 */
package com.ralnotra.presentation.smartwebview.plugins.deals.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginError

internal object DealsPluginError {
    val userNotLoggedInError = PluginError(403, "User not logged in")
    val failedToRetrievePointsError = PluginError(404, "Failed to retrieve deals points")
    /**
     * The missing-params and invalid-params errors both use 400, so only their messages tell them
     * apart.
     */
    val missingParamsError = PluginError(400, "The requested param(s) are missing")
    val invalidParamsError = PluginError(400, "The requested param is invalid")
    val failedToBurnPointsError = PluginError(404, "Failed to burn points")
    val failedToRetrieveScanCodeError = PluginError(404, "Failed to retrieve scan code")
}
