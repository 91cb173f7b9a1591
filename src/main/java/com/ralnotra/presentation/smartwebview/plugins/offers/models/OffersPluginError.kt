/*
 * Shared 403 plugin error for when the user is not logged in.
 */
package com.ralnotra.presentation.smartwebview.plugins.offers.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginError

object OffersPluginError {
  val userNotLoggedInError: PluginError = PluginError(
    403,
    "User not logged in",
  )
}
