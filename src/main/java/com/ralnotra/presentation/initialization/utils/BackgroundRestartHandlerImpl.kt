/*
 * Implements those hooks by forwarding each call unchanged to the initialization repository, so
 * all reload and memory handling lives there.
 */
package com.ralnotra.presentation.initialization.utils

import com.ralnotra.repository.initialization.InitializationRepository

internal class BackgroundRestartHandlerImpl(
    private val initializationRepository: InitializationRepository
) : BackgroundRestartHandler {
    override suspend fun initKmmFromBackground() {
        initializationRepository.loadAppDataAfterGarbageDisposal()
    }

    override fun onLowMemory() {
        initializationRepository.onLowMemory()
    }
}
