/*
 * Runs a fixed start-up sequence through Koin-injected objects: handleMopInit emits ViewAppeared
 * with the given params, then MopInitializationCompleted, then reloads the Koin modules. Both
 * dependencies resolve lazily on first use, so Koin must be running before the first call.
 */
package com.ralnotra.compose.integration

import com.ralnotra.presentation.mopinitialization.MopInitializationEvent
import com.ralnotra.presentation.mopinitialization.MopInitializationViewModel
import mcdonalds.app.MopKoinSetup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MopInitComponent : KoinComponent {
    private val mopKoinSetup by inject<MopKoinSetup>()
    private val mopInitViewModel by inject<MopInitializationViewModel>()

    fun handleMopInit(params: String) {
        mopInitViewModel.emit(
            MopInitializationEvent.ViewAppeared(
                params
            )
        )
        mopInitViewModel.emit(MopInitializationEvent.MopInitializationCompleted)
        mopKoinSetup.reloadKoinModules()
    }
}
