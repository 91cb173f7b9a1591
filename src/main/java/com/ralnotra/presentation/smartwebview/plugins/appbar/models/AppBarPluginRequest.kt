/*
 * Decoded app bar plugin params; any field missing from the input stays null.
 */
package com.ralnotra.presentation.smartwebview.plugins.appbar.models

import kotlinx.serialization.Serializable

@Serializable
data class AppBarPluginRequest(
    val appBarTitle: String? = null,
    val setAppBarToOriginalTitle: Boolean? = null,
    val getAppBarTitle: Boolean? = null
)
