/*
 * Wraps another error handler so that any GenericError or Loading state it emits is re-emitted
 * with a title taken from titleProvider, while effects pass through unchanged. handleError builds
 * an intercepting emitter and hands only that to the delegate, so the delegate never writes states
 * to the real emitter directly.
 */
package com.ralnotra.presentation.c3dealsfulfillmentselection

import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler

class C3DealsFulfillmentSelectionErrorHandlerWrapper(
    private val titleProvider: () -> String,
    private val delegate: RevolverErrorHandler<C3DealsFulfillmentSelectionState, C3DealsFulfillmentSelectionEffect, Throwable>
) : RevolverErrorHandler<C3DealsFulfillmentSelectionState, C3DealsFulfillmentSelectionEffect, Throwable> {

    override suspend fun handleError(
        exception: Throwable,
        emit: Emitter<C3DealsFulfillmentSelectionState, C3DealsFulfillmentSelectionEffect>
    ) {
        val interceptingEmit = object : Emitter<C3DealsFulfillmentSelectionState, C3DealsFulfillmentSelectionEffect> {
            override val effect: (C3DealsFulfillmentSelectionEffect) -> Unit = emit.effect
            // titleProvider is called anew on each intercepted state, so the title is read at emit
            // time; any other state type, such as Content, is dropped.
            override val state: (C3DealsFulfillmentSelectionState) -> Unit = { newState ->
                when (newState) {
                    is C3DealsFulfillmentSelectionState.GenericError -> emit.state(
                        C3DealsFulfillmentSelectionState.GenericError(title = titleProvider.invoke(), errorState = newState.errorState)
                    )
                    is C3DealsFulfillmentSelectionState.Loading -> emit.state(
                        C3DealsFulfillmentSelectionState.Loading(title = titleProvider.invoke())
                    )
                    else -> { /* no-op */ }
                }
            }
        }

        // Runs the delegate's error handling through the intercepting emitter, so every state it
        // emits passes through the mapping above.
        delegate.handleError(exception, interceptingEmit)
    }
}
