package com.ralnotra.presentation.c3deals

import com.ralnotra.presentation.c3deals.models.C3DealsNoContent
import com.ralnotra.presentation.c3deals.models.C3DealsSegment
import com.ralnotra.presentation.c3deals.models.C3DealsSegmentControl
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler

/**
 * Wraps an error handler and intercepts the states it emits.
 * 
 * Generic error states are re-emitted with the current segment control;
 * all other states and effects are passed through unchanged.
 */
class C3DealsErrorHandlerWrapper(
    private val segmentControlProvider: () -> C3DealsSegmentControl,
    private val noContentMessageProvider: (C3DealsSegment.OfferType) -> C3DealsNoContent,
    private val delegate: RevolverErrorHandler<C3DealsState, C3DealsEffect, Throwable>
) : RevolverErrorHandler<C3DealsState, C3DealsEffect, Throwable> {
    
    override suspend fun handleError(
        exception: Throwable,
        emit: Emitter<C3DealsState, C3DealsEffect>
    ) {
        // Emitter handed to the delegate. It rewrites the delegate's states on their way to emit
        // and adds nothing of its own.
        val interceptingEmit = object : Emitter<C3DealsState, C3DealsEffect> {
            // Only GenericError is rebuilt: it keeps its error state but takes the segment control
            // and its no-content message read at emit time. Other states are forwarded unchanged.
            override val state: (C3DealsState) -> Unit = { state ->
                when (state) {
                    is C3DealsState.GenericError -> emit.state(
                        C3DealsState.GenericError(
                            errorState = state.errorState,
                            segmentControl = segmentControlProvider(),
                            noContentMessage = noContentMessageProvider(segmentControlProvider().selectedSegment)
                        )
                    )
                    else -> emit.state(state)
                }
            }
            // Effects reach emit unchanged, through the same function.
            override val effect: (C3DealsEffect) -> Unit = emit.effect
        }
        
        // The delegate decides what to emit, and this returns when the delegate's handleError
        // returns.
        delegate.handleError(exception, interceptingEmit)
    }
}
