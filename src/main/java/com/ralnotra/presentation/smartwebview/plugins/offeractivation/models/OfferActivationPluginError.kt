/*
 * Holds the errors the offer activation plugin reports, each pairing a numeric code with a
 * message.
 */
package com.ralnotra.presentation.smartwebview.plugins.offeractivation.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginError
import com.ralnotra.presentation.smartwebview.plugins.models.ServerResponse

object OfferActivationPluginError {

    val userNotLoggedInError = PluginError(403, "User not logged in")
    val invalidParamsError = PluginError(400, "The requested param is invalid")
    /**
     * Each call builds a new PluginError that also carries the server's response.
     */
    fun AddingPointFailedError(serverResponse: ServerResponse) =
        PluginError(100, "Adding point failed", serverResponse)

    fun ActivateRewardFailedError(serverResponse: ServerResponse) =
        PluginError(101, "Activate Reward Failed", serverResponse)
}
