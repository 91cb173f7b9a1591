/*
 * Runs the Iris instant-payment selection step. Once the view exists it shows the loading state
 * and runs IrisPaymentLambda with this fragment, and the Adyen component then reports back through
 * the ComponentCallback methods below. A valid submit becomes an InstantPaymentType token method
 * stored on paymentViewModel, after which the host activity gets RESULT_OK and closes. An invalid
 * state or a component error shows the error state, whose action closes the activity.
 */
package com.ralnotra.payment.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.IrisPaymentLambda
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.instant.InstantComponentState
import kotlinx.coroutines.launch

class IrisFragment : PaymentBaseFragmentLce(),
    ComponentCallback<InstantComponentState> {

    val args by navArgs<IrisFragmentArgs>()
    /**
     * Sent as the second InstantPaymentType field in onSubmit; it starts as TYPE_IRIS, while the
     * first field is TYPE_IRIS whatever this holds.
     */
    var paymentMethodType: String = TYPE_IRIS

    companion object {
        const val TYPE_IRIS = "iris"
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        showLceLoading()

        crashlytics.log("IrisFragment.initiatePayment")
        // Launched in the fragment's lifecycleScope, so the coroutine is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            IrisPaymentLambda(this@IrisFragment)()
        }
    }

    override fun onSubmit(state: InstantComponentState) {
        crashlytics.log("IrisFragment.onSubmit isValid:${state.isValid}")
        if (state.isValid) {
            // optString returns "" for a missing key, so the emptiness check maps both a missing
            // and an empty sdkData to null; e.g. {"paymentMethod":{"type":"iris"}} yields null.
            val sdkData =
                PaymentComponentData.SERIALIZER.serialize(state.data)
                    .optJSONObject("paymentMethod")
                    ?.optString("sdkData")
                    ?.run {
                        if (this.isNotEmpty()) this else null
                    }

            crashlytics.log("IrisFragment.sdkDataPresent: ${sdkData != null}")
            paymentViewModel.selectTokenPaymentMethod(
                DetailTokenPaymentMethod.InstantPaymentType(
                    TYPE_IRIS,
                    paymentMethodType,
                    sdkData,
                    PaymentProviderType.Adyen
                )
            )
            crashlytics.log("IrisFragment.paymentMethodSelected")
            // The result is set before finish so the calling activity receives RESULT_OK.
            requireActivity().run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            showIrisError(IllegalStateException("Iris InstantComponentState is not valid"))
        }
    }

    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        // Nothing to handle
    }

    override fun onError(componentError: ComponentError) {
        crashlytics.log("IrisFragment.onError ${componentError.exception.message}")
        showIrisError(componentError.exception)
    }

    fun showIrisError(error: Throwable) {
        // The action given to showLceError finishes the host activity, so an error ends the Iris
        // flow.
        showLceError(error) {
            requireActivity().finish()
        }
    }
}
