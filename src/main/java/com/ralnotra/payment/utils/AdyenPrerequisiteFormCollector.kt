package com.ralnotra.payment.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.adyen.checkout.components.core.ActionComponentData
import com.ralnotra.payment.PaymentViewModel

/**
 * The form of a payment prerequisite (MB WAY's phone number, BLIK's code) that the payment host opens
 * from checkout; the screen hands its component callbacks and its back arrow to it.
 */
interface AdyenPrerequisiteFormCollector<in S> {
    fun setup(
        fragment: Fragment,
        viewLifecycleOwner: LifecycleOwner,
        paymentViewModel: PaymentViewModel,
        onError: (Throwable) -> Unit,
    )

    fun handleOnSubmit(fragment: Fragment, state: S)

    fun handleOnAdditionalDetails(fragment: Fragment, actionComponentData: ActionComponentData)

    fun onCancel(fragment: Fragment, viewModel: PaymentViewModel)

    fun cleanup()
}
