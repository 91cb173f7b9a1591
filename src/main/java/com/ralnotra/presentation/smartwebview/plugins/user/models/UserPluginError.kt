/*
 * Defines the user plugin's errors as status-code and message pairs; fixed cases are shared
 * instances, while cases that need caller input build a new error on each call.
 */
package com.ralnotra.presentation.smartwebview.plugins.user.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginError

object UserPluginError {
    val couldNotRetrieveUserError = PluginError(code = 400, message = "Could not retrieve user")
    val clientIdNotProvidedError = PluginError(code = 400, message = "Client ID not provided")
    /**
     * Status 401 covers both the not-logged-in and the cancelled cases, which sets them apart from
     * the 400 input errors.
     */
    val userNotLoggedInError = PluginError(code = 401,message = "User is not logged in")
    val userCancelledError = PluginError(code = 401, message = "Could not retrieve user, User canceled")
    fun InvalidClientIdError(clientId: String) = PluginError(code = 400, message = "Invalid Client ID: " + clientId)
    fun UpdatingTagsError(message: String) = PluginError(code = 500, message = message)
}
