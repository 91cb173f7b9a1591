/*
 * Shows a bank-issuer picker for a Malaysian or Thai MOLPay e-banking method and turns the user's
 * choice into the selected token payment method. onViewCreated parses the Adyen payment-methods
 * JSON from the navigation argument, picks the first method of either supported type and copies
 * its first detail's items into the issuer list. It then builds the component in a coroutine while
 * the loading state shows. The fragment is the component's own callback: onSubmit resolves the
 * chosen issuer against that list, hands an issuer-list payment method to the view model and
 * finishes the activity. onError shows the error state, and onAdditionalDetails serializes the
 * action data and passes it on.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.Issuer
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.Item
import com.adyen.checkout.components.core.PaymentMethod
import com.HandleAdyenActionLambda
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.molpay.MolpayComponentState
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.FragmentPaymentMolpayBinding
import kotlinx.coroutines.launch
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.extension.setHeadingAccessibilityRole
import org.json.JSONObject

internal class MolPayFragment :
    PaymentBaseFragmentLce(R.layout.fragment_payment_molpay),
    ComponentCallback<MolpayComponentState> {
    private val navArgs: MolPayFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentPaymentMolpayBinding::bind)
    /**
     * Filled once in onViewCreated, before the component exists, and read in onSubmit to map the
     * chosen issuer id back to its display name.
     */
    private val items = arrayListOf<Item>()

    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Removing itself first lets the repeated dispatch reach the next callback or the
            // default behaviour; without it the dispatch would come straight back here.
            remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        showLceLoading()
        // The argument must hold at least one method of a supported type; otherwise the non-null
        // assertion throws and the screen never starts.
        val response = PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(navArgs.adyenPaymentJson))
        val paymentMethod = response.paymentMethods?.firstOrNull {
            it.type == TYPE_MALAYSIA_BANKING_METHOD || it.type == TYPE_THAILAND_BANKING_METHOD
        }!!
        // Only the first detail's items are kept; a method with no details leaves the list empty.
        paymentMethod.details?.first()?.items?.forEach { item -> items.add(item) }

        // Component creation is suspending, so it runs on the lifecycle scope while the callback
        // registration and toolbar setup below proceed at once.
        lifecycleScope.launch {
            createSigningRequest(paymentMethod)
        }

        // Tying the callback to the view lifecycle unregisters it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback,
        )

        baseBinding.apply {
            toolbar.title = paymentMethod.name
            toolbar.setHeadingAccessibilityRole(paymentMethod.name.toString())
            // The toolbar's navigation icon goes through the same path as the system back button.
            toolbar.setNavigationOnClickListener {
                backPressedCallback.handleOnBackPressed()
            }
        }
    }

    /**
     * The issuer picker is the method's component, shown in the layout's component view; a failure
     * (no Adyen client key, for one) shows the error state, as the Iris screen's start does.
     */
    private suspend fun createSigningRequest(paymentMethod: PaymentMethod) {
        try {
            val component = paymentViewModel.adyenPaymentsProvider().createMolpayComponent(this, paymentMethod, this)
            binding.molpaySpinnerView.attach(component, viewLifecycleOwner)
            showLceContent()
        } catch (e: Exception) {
            showLceError(e)
        }
    }

    private suspend fun handleAdyenActionResult(actionResponse: PaymentActionResult.AdyenActionResult) =
        HandleAdyenActionLambda(actionResponse)

    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        // The callable reference yields the literal method name "handleAdyenActionResult", so the
        // log entry reads "MolPayFragmenthandleAdyenActionResult".
        crashlytics.log("MolPayFragment${::handleAdyenActionResult.name}")
        val json = ActionComponentData.SERIALIZER.serialize(actionComponentData).toString()
        val adyenActionResult = PaymentActionResult.AdyenActionResult(json)
        crashlytics.log("MolPayFragment${::handleAdyenActionResult.name}")
        lifecycleScope.launch {
            handleAdyenActionResult(adyenActionResult)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentViewModel.clearPaymentActionOnError()
    }

    override fun onError(componentError: ComponentError) {
        showLceError(componentError.exception)
    }

    override fun onSubmit(state: MolpayComponentState) {
        // select the chosen issuer as the token payment method and close the screen
        if (state.isValid) {
            val paymentMethod = state.data.paymentMethod
            if (paymentMethod != null) {
                // first throws if no item's id equals the submitted issuer; a null issuer matches
                // only an item whose id is also null.
                items.first {
                    it.id == paymentMethod.issuer
                }.let {
                    // The item's name is preferred, then the raw issuer id; for example, an item
                    // with no name and issuer "fpx_abc" is labelled "fpx_abc".
                    val issuerName = it.name ?: paymentMethod.issuer ?: ""
                    val typeName = paymentMethod.type.toPaymentMethodType.id
                    paymentViewModel.selectTokenPaymentMethod(
                        DetailTokenPaymentMethod.IssuerList(
                            name = issuerName,
                            issuer = Issuer(
                                id = paymentMethod.issuer!!,
                                name = issuerName,
                            ),
                            typeString = typeName,
                            psp = PaymentProviderType.Adyen,
                        ),
                    )
                    // The whole activity closes once the selection is stored, not just this
                    // fragment.
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Maps the two supported type strings to their enum; for example "molpay_ebanking_TH" gives
     * MOLPayThailand, and any other value, null included, throws.
     */
    private val String?.toPaymentMethodType: PaymentMethodType
        get() =
            when (this) {
                TYPE_MALAYSIA_BANKING_METHOD -> PaymentMethodType.MOLPayMalaysia
                TYPE_THAILAND_BANKING_METHOD -> PaymentMethodType.MOLPayThailand
                else -> throw IllegalArgumentException("Not supported molpay method type")
            }

    private companion object {
        const val TYPE_MALAYSIA_BANKING_METHOD = "molpay_ebanking_fpx_MY"
        const val TYPE_THAILAND_BANKING_METHOD = "molpay_ebanking_TH"
    }
}
