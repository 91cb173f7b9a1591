package com

import androidx.fragment.app.Fragment
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.ralnotra.payment.PaymentViewModel
import com.ralnotra.payment.utils.AdyenPrerequisiteFormCollectorImpl
import org.json.JSONObject

/**
 * Runs the redirect form collector component for the payment method type of [impl].
 *
 * - Deserialize raw paymentMethods object
 * - Find the first payment method that matches the one we're interested in
 * - Build the component that will collect the redirection url
 * - Collect the redirection url result
 */
internal suspend fun PaymentFormCollector(
    impl: AdyenPrerequisiteFormCollectorImpl,
    container: Fragment,
    viewModel: PaymentViewModel,
) {
    // Returns without building a component when the list is null or no entry matches the type.
    val paymentMethod = PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(impl.getJsonPayload(container)))
        .paymentMethods
        ?.firstOrNull { it.type == impl.paymentMethodType }
        ?: return

    val component = impl.createComponent(
        container = container,
        viewModel = viewModel,
        paymentMethod = paymentMethod,
    )

    // Suspends while the flow is collected; each redirect result triggers a details call.
    viewModel.redirectResult().collect { component.makeDetailsCall(it) }
}
