/*
 * Builds the platform configuration for initialization from device info, which is created from an
 * Android Context that Koin injects.
 */
package com.ralnotra.presentation.initialization.models

import android.content.Context

import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.presentation.initialization.createDeviceInfo

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class InitializationConfigBuilder : BaseInitializationConfigBuilder(), KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a Context must be registered before
     * buildPlatformConfiguration runs.
     */
    private val context: Context by inject()
    override fun buildPlatformConfiguration(): PlatformConfiguration = PlatformConfiguration(
        deviceInfo = createDeviceInfo(context),
    )
}
