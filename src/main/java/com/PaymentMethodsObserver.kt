/*
 * Runs the payment-methods screen's data loop. It shows loading, asks the view model to refresh,
 * then combines the methods stream with the editing state and hands each settled pair to the state
 * collector. PaymentMethodsResumedObserver wraps that loop in whenResumed, so it runs only while
 * the fragment is resumed.
 */
package com

import androidx.lifecycle.whenResumed
import com.ralnotra.payment.fragment.PaymentMethodsFragment
import com.ralnotra.payment.fragment.PaymentMethodsStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class PaymentMethodsObserver(
    private val source: PaymentMethodsFragment
) : suspend CoroutineScope.() -> Unit {
    /**
     * collect does not return while the flows stay active, so this suspends until the scope ends;
     * debounce(200) waits for 200 ms of quiet, so quick edits give one update, and
     * distinctUntilChanged drops a pair equal to the last one.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        source.showLceLoading()
        source.paymentViewModel.refreshPaymentMethods(source.args.isCheckoutFlow())

        // observe stuff
        source
            .paymentViewModel
            .paymentMethodsObservable()
            .combine(
                source.editingState,
                ::Pair
            )
            .debounce(200)
            .distinctUntilChanged()
            .collect(PaymentMethodsStateCollector(source))
    }

}

class PaymentMethodsResumedObserver(
    private val source: PaymentMethodsFragment
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.whenResumed(PaymentMethodsObserver(source))
    }
}
