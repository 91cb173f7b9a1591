package com.ralnotra.presentation.c3dealsList

import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler

/**
 * Wraps a [RevolverErrorHandler] so that the states it emits use the title from [titleProvider].
 */
class C3DealsListErrorHandlerWrapper(
    private val titleProvider: () -> String,
    private val delegate: RevolverErrorHandler<C3DealsListState, C3DealsListEffect, Throwable>
) : RevolverErrorHandler<C3DealsListState, C3DealsListEffect, Throwable> {

    override suspend fun handleError(exception: Throwable, emit: Emitter<C3DealsListState, C3DealsListEffect>) {
        // Emitter that swaps the title of each emitted state before forwarding it
        val interceptingEmit = object : Emitter<C3DealsListState, C3DealsListEffect> {
            // Calls titleProvider for every state, so each emitted state gets the current title.
            // The exhaustive when means a new state subclass won't compile until handled here.
            override val state: (C3DealsListState) -> Unit = { state ->
                val titled = when (state) {
                    is C3DealsListState.Loading -> state.copy(title = titleProvider())
                    is C3DealsListState.GenericError -> state.copy(title = titleProvider())
                    is C3DealsListState.RewardsList -> state.copy(title = titleProvider())
                }
                emit.state(titled)
            }
            // Effects are forwarded unchanged.
            override val effect: (C3DealsListEffect) -> Unit = emit.effect
        }
        // The delegate emits only through the wrapper, so its state titles are always replaced.
        delegate.handleError(exception, interceptingEmit)
    }
}
