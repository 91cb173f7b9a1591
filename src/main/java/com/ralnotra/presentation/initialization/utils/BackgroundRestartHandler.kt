/*
 * Declares hooks for reloading app data from the background and for reacting to low memory.
 */
package com.ralnotra.presentation.initialization.utils

internal interface BackgroundRestartHandler {
    suspend fun initKmmFromBackground()
    fun onLowMemory()
}
