/*
 * Shows the iDEAL payment screen. When the view is created it parses the Adyen payment methods
 * JSON from the navigation arguments, picks the method typed "ideal", starts its setup in a
 * coroutine, registers a back-press callback and titles the toolbar with the method name. The
 * payment controller is released only when the fragment itself is destroyed, not when just its
 * view is.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.FragmentPaymentIdealBinding
import com.viewBinding
import kotlinx.coroutines.launch
import org.json.JSONObject

class IdealFragment : BaseBindingFragment(R.layout.fragment_payment_ideal) {

    // Arguments
    private val viewModel: IdealFragmentArgs by navArgs()

    // UI Objects
    private val binding: FragmentPaymentIdealBinding by viewBinding(FragmentPaymentIdealBinding::bind)

    // Variables
    // Registered against the view lifecycle in onViewCreated
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        // The callback is created disabled, so this runs only once it is enabled.
        override fun handleOnBackPressed() {
            goBackToPaymentCheckBack()
        }
    }
    private var hasLoaded = false

    override fun onDestroy() {
        super.onDestroy()
        getPaymentController().release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        val paymentMethodResponse = PaymentMethodsApiResponse.SERIALIZER
            .deserialize(JSONObject(viewModel.adyenPaymentJson))
        // The !! throws NullPointerException when the response has no methods list or no entry of
        // type "ideal".
        val paymentMethod = paymentMethodResponse.paymentMethods?.firstOrNull {
            it.type == "ideal"
        }!!

        lifecycleScope.launch {
            paymentMethod.idealSetup(this@IdealFragment)
        }

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // recreated views do not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        binding.apply {
            toolbar.title = paymentMethod.name
            toolbar.setNavigationOnClickListener { onDoneClicked() }
        }
    }
}
