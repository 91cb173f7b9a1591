package com

import com.ralnotra.ordering.checkout.BaseCheckOutFragment
import kotlinx.coroutines.flow.distinctUntilChanged

class CheckOutCoroutine(
    private val fragment: BaseCheckOutFragment,
    private val caseIndex: Int
) {
    suspend fun run() {
        // Case 0 clears the tip; any other case observes the selected payment method.
        if (caseIndex == 0) {
            fragment.orderViewModel.clearTippingValue()
            return
        }
        // distinctUntilChanged keeps the collector from rerunning when the same payment method is
        // emitted twice in a row. Each new method validates the bag again (the compiled collector's
        // case 4, com/DispatchingFlowCollector).
        fragment.orderViewModel.getSelectedPaymentMethod()
            .distinctUntilChanged()
            .collect { fragment.handleBagValidation() }
    }
}
