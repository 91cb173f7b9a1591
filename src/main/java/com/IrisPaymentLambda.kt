/*
 * Starts an iris payment by parsing the fragment's Adyen payment JSON and picking the method whose
 * type is "iris". It stores that method's display name on the fragment and then has the payment
 * provider create an instant payment component. A missing method, or any Exception along the way,
 * is logged to crashlytics and shown through showIrisError.
 */
package com

import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.ralnotra.payment.fragment.IrisFragment
import org.json.JSONObject

class IrisPaymentLambda(private val fragment: IrisFragment) {

    suspend operator fun invoke() {
        try {
            val adyenPaymentMethods = PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(fragment.args.adyenPaymentJson))

            val paymentMethod = adyenPaymentMethods.paymentMethods?.find { it.type == "iris" }
            if (paymentMethod == null) {
                val message = "paymentMethod 'iris' not found in Adyen response"
                fragment.crashlytics.log("IrisFragment.initiatePayment $message")

                fragment.showIrisError(IllegalStateException(message))
                // Returning here keeps the component from being created without a payment method.
                return
            }

            // Falls back to the type, then to the literal "iris", when the name is null.
            fragment.paymentMethodType = paymentMethod.name ?: paymentMethod.type ?: "iris"

            fragment.crashlytics.log("IrisFragment.componentSubmit")

            fragment.paymentViewModel.adyenPaymentsProvider()
                .createInstantPaymentComponent(fragment, paymentMethod, fragment)
        } catch (e: Exception) {
            fragment.crashlytics.log("IrisFragment.onError ${ e.message }")

            fragment.showIrisError(e)
        }
    }
}
