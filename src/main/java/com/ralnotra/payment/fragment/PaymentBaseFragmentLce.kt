/*
 * Base fragment for payment screens that places an optional screen layout inside a shared layout
 * with a toolbar, a content holder, a loading holder and a root holder, and switches between
 * loading, content and error states. Lifecycle callbacks log to Crashlytics, set the activity's
 * secure-screen flag from attach until destroy, and give the fraud repository this fragment's
 * lifecycle. The three show methods post their visibility changes to the root holder, so the
 * changes run on the UI thread in the order they were posted, and the last one posted decides what
 * is visible. Additional details from an Adyen action component go to the activity-scoped view
 * model in a coroutine tied to the fragment's lifecycle.
 */
package com.ralnotra.payment.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import com.adyen.checkout.components.core.ActionComponentData
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.payment.PaymentViewModel
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.FragmentPaymentBaseBinding
import com.ralnotra.payment.utils.setScreenSecure
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.extension.inflateChild
import mcdonalds.dataprovider.fraud.FraudRepository
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The base layout is always inflated; layoutRes only chooses what goes inside its content holder,
 * so subclasses pass their screen layout here and not to Fragment.
 */
abstract class PaymentBaseFragmentLce(@LayoutRes layoutRes: Int? = null) : Fragment(R.layout.fragment_payment_base) {
    internal val baseBinding: FragmentPaymentBaseBinding by viewBinding(FragmentPaymentBaseBinding::bind)

    val crashlytics by inject<Crashlytics>()
    /**
     * Scoped to the host activity, so every payment fragment in that activity shares one view
     * model instance, along with its error and action-result handling.
     */
    val paymentViewModel by activityViewModel<PaymentViewModel>()

    private val fraudRepository by inject<FraudRepository>()

    // Layout inflated into the content holder of the base layout; null leaves the holder empty
    val layout: Int? = layoutRes

    override fun onAttach(context: Context) {
        super.onAttach(context)
        crashlytics.log("${javaClass.simpleName}.onAttach")
        // The flag is set on attach and cleared only in onDestroy, so it stays on for as long as
        // the fragment exists, including while its view is destroyed.
        activity?.setScreenSecure(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashlytics.log("${javaClass.simpleName}.onCreate hasSavedState: ${savedInstanceState != null}")
        // Gives the fraud repository this fragment's lifecycle, tagged with the concrete subclass
        // name, once for each creation.
        fraudRepository.addToLifecycleEvent(requireContext(), javaClass.simpleName, lifecycle)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.setScreenSecure(false)
    }

    override fun onPause() {
        super.onPause()
        crashlytics.log("${javaClass.simpleName}.onPause")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no layout, the toolbar gets no back action and the content holder stays empty.
        layout?.let {layoutId ->
            baseBinding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            baseBinding.contentHolder.addView(baseBinding.contentHolder.inflateChild((layoutId)))
        }
    }

    open fun showLceError(throwable: Throwable, onCloseCallback: (() -> Unit)? = null) {
        // The view model hears of the error at once, while the dialog and the visibility switch
        // wait for the posted block.
        paymentViewModel.onError(throwable)
        val binding = baseBinding
        binding.rootHolder.post {
            // The dialog gets two actions: one runs the optional callback, and the other pops the
            // back stack.
            ErrorDialog.show(requireContext(), throwable, {
                onCloseCallback?.invoke()
            }, {
                findNavController().popBackStack()
            })
            binding.loadingHolder.isVisible = false
            binding.rootHolder.isVisible = true
        }
    }

    /**
     * An Adyen component's additional details go to the wallet as an Adyen action result (the whole serialised data as a raw
     * JSON string), and the screen goes back once the wallet has taken them; an error other than cancellation goes to [onError].
     */
    fun handOnAdditionalDetails(actionComponentData: ActionComponentData, onError: (Throwable) -> Unit) {
        // Serialising happens before the launch, so a serialisation failure is thrown to the
        // caller and does not reach onError.
        val result = PaymentActionResult.AdyenActionResult(ActionComponentData.SERIALIZER.serialize(actionComponentData).toString())
        lifecycleScope.launch {
            try {
                // The screen goes back only when the view model returns true; a false result keeps
                // the screen open and reports no error.
                if (paymentViewModel.handleAdyenActionResult(result)) requireActivity().onBackPressedDispatcher.onBackPressed()
            } catch (e: Throwable) {
                // A cancellation, for example when the lifecycle scope ends, is swallowed, so
                // leaving the screen is not reported as an error.
                if (e !is CancellationException) onError(e)
            }
        }
    }

    open fun showLceLoading() {
        val binding = baseBinding
        // Hides the root holder and shows the loading holder; it is posted like the other state
        // switches, so the order among them holds.
        binding.rootHolder.post {
            binding.rootHolder.isVisible = false
            binding.loadingHolder.isVisible = true
        }
    }

    open fun showLceContent() {
        val binding = baseBinding
        binding.rootHolder.post {
            binding.loadingHolder.isVisible = false
            binding.rootHolder.isVisible = true
        }
    }
}
