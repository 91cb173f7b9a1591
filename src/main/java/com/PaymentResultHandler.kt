package com

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ralnotra.payment.domain.PaymentHostImpl
import kotlinx.coroutines.launch

/**
 * Fragment result listener that hands the result bundle to the payment host on the
 * fragment's lifecycle scope; [variant] selects which of the two results is handled.
 */
class PaymentResultHandler(
    val host: Fragment,
    val paymentHostImpl: PaymentHostImpl,
    val variant: Int
) : (String, Bundle) -> Unit {
    /**
     * Variant 0 goes to onPaymentComplete and any other value to onPaymentMessage; requestKey is
     * ignored. Work is tied to the fragment's lifecycle, and failures go to exceptionHandler.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (variant) {
            0 -> host.lifecycleScope.launch(paymentHostImpl.exceptionHandler) {
                paymentHostImpl.onPaymentComplete(bundle)
            }
            else -> host.lifecycleScope.launch(paymentHostImpl.exceptionHandler) {
                paymentHostImpl.onPaymentMessage(bundle)
            }
        }
    }
}
