/*
 * Shows a bottom sheet that asks the user either to pay the one-time payment now or to save the
 * card, and reports the choice through a fragment result under REQUEST_KEY. Pay now sends
 * DIALOG_CANCELED=false, save card adds DIALOG_RESULT_SAVE_CARD=true, and back press sends
 * DIALOG_CANCELED=true after posting a cancelled-payment event to the activity's PaymentViewModel.
 * Each path sets its result before calling dismiss(). The activity is switched to secure mode from
 * onAttach until onDestroy.
 */
package com.ralnotra.payment.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.payment.PaymentViewModel
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.FragmentConfirmOnetimepaymentBottomSheetBinding
import com.ralnotra.payment.utils.setScreenSecure
import mcdonalds.core.base.binding.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 *  Lets the user either pay a one time payment now or save the card
 */
internal class ConfirmOneTimePaymentBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentConfirmOnetimepaymentBottomSheetBinding::bind)
    /**
     * Scoped to the activity, so the cancel event reaches the same PaymentViewModel instance that
     * the activity's other payment screens share.
     */
    private val viewModel: PaymentViewModel by activityViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with onDestroy, which turns secure mode off again once this sheet goes away.
        activity?.setScreenSecure(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.setScreenSecure(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before onCreateDialog, because onCreateDialog reads `theme`, which this
        // call sets.
        setStyle(STYLE_NORMAL, R.style.Payment_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A custom dialog is built so that back press does more than close the sheet: it also
        // reports the cancellation through onDialogCancel.
        return object : BottomSheetDialog(requireActivity(), theme) {
            override fun onBackPressed() {
                onBackPressedDispatcher.onBackPressed()
                onDialogCancel()
            }
        }
    }

    /**
     * Order: tell the view model the payment was cancelled, publish DIALOG_CANCELED=true to the
     * result listener, then close the sheet.
     */
    private fun onDialogCancel() {
        viewModel.onClientOrderEvent(ClientEvent.CancelledPayment)
        setFragmentResult(REQUEST_KEY, bundleOf(DIALOG_CANCELED to true))
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated by hand; the binding delegate binds to this view through ::bind,
        // so `binding` is usable only from onViewCreated onward.
        return inflater.inflate(
            R.layout.fragment_confirm_onetimepayment_bottom_sheet,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            label.text = getString(R.string.one_time_payment_modal_title)
            body.text = getString(R.string.one_time_payment_modal_description)
            doubleButtonView
                .setLeftButtonText(getString(R.string.one_time_payment_modal_pay_now_button))
                .setLeftButtonVisibility(visible = true)
                .setLeftButtonClickListener {
                    // Pay now publishes only DIALOG_CANCELED=false, so a listener finds no
                    // DIALOG_RESULT_SAVE_CARD entry in this bundle.
                    setFragmentResult(REQUEST_KEY, bundleOf(DIALOG_CANCELED to false))
                    dismiss()
                }
                .setRightButtonText(getString(R.string.one_time_payment_modal_save_card_button))
                .setRightButtonVisibility(visible = true)
                .setRightButtonClickListener {
                    // Save card publishes both keys, so a listener can tell it apart from pay now
                    // by DIALOG_RESULT_SAVE_CARD=true.
                    setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(
                            DIALOG_CANCELED to false,
                            DIALOG_RESULT_SAVE_CARD to true
                        )
                    )
                    dismiss()
                }
        }
    }

    companion object {
        /**
         * Key that *must* be used when listening for fragment results.
         */
        const val REQUEST_KEY = "ConfirmBottomSheetDialogFragment.key"
        /**
         * The result key that represents the state of the dialog action
         */
        const val DIALOG_CANCELED = "ConfirmBottomSheetDialogFragment.canceled"
        /**
         * The result key that required to save card
         */
        const val DIALOG_RESULT_SAVE_CARD = "ConfirmBottomSheetDialogFragment.result"
    }
}
