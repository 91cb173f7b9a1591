/*
 * Suspends to fetch the deals plugin's scan code, and may throw PluginException.
 */
package com

import com.ralnotra.presentation.smartwebview.models.PluginException
import com.ralnotra.presentation.smartwebview.plugins.deals.DealsPlugin

@Throws(PluginException::class)
internal suspend fun fetchScanCodeFor(plugin: DealsPlugin) = plugin.fetchScanCode()
