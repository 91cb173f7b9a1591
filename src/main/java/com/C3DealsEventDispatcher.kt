/*
 * Turns one untyped UI callback argument into a C3 deals view model event. The index fixed at
 * construction chooses the event and the cast.
 */
package com

import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.presentation.c3deals.C3DealsEvent
import com.ralnotra.presentation.c3deals.C3DealsViewModel
import com.ralnotra.presentation.c3deals.models.C3DealsFilterVariant
import com.ralnotra.presentation.c3deals.models.C3DealsNoContentActionType

class C3DealsEventDispatcher(private val viewModel: C3DealsViewModel, private val index: Int) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        // Index 0 sends a filter press and 2 a deal press, while 1, 3 and any other index send a
        // no-content message press. An argument of the wrong type throws ClassCastException.
        when (index) {
            0 -> viewModel.emit(C3DealsEvent.FilterPressed(argument as C3DealsFilterVariant))
            1 -> viewModel.emit(C3DealsEvent.NoContentMessagePressed(argument as C3DealsNoContentActionType))
            2 -> viewModel.emit(C3DealsEvent.DealPressed(argument as C3OfferId))
            3 -> viewModel.emit(C3DealsEvent.NoContentMessagePressed(argument as C3DealsNoContentActionType))
            else -> viewModel.emit(C3DealsEvent.NoContentMessagePressed(argument as C3DealsNoContentActionType))
        }
        // Returning Unit fits the (Any?) -> Any shape.
        return Unit
    }
}
