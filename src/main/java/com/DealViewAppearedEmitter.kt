/*
 * Suspend lambda that, when run, tells the deal details view model the view has appeared, passing
 * the deal id it was built with.
 */
package com

import com.ralnotra.presentation.dealsdetails.DealsDetailsEvent
import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel

import kotlinx.coroutines.CoroutineScope

class DealViewAppearedEmitter(
    private val viewModel: DealsDetailsViewModel,
    private val dealId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emit(DealsDetailsEvent.ViewAppeared(dealId))
    }
}
