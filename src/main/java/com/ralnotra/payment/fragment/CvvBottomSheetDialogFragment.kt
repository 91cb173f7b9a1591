/*
 * Shows a bottom sheet that asks for a card's security code and reports the outcome to the parent
 * as a fragment result under one key. setScreenSecure is turned on in onAttach and off in
 * onDestroy. The label is built from the navigation args, and typing enables the confirm button.
 * Confirm posts the entered text and dismisses the sheet. Cancel goes through the dialog's cancel,
 * so onCancel posts the canceled flag instead.
 */
package com.ralnotra.payment.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.BottomSheetEditorActionListener
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.FragmentCvvBottomSheetBinding
import com.ralnotra.payment.utils.setScreenSecure
import mcdonalds.core.base.binding.viewBinding
import java.util.Locale

class CvvBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * The navigation args must supply cardIssuer and cardLastFourDigits, which are read when the
     * label is built.
     */
    private val args: CvvBottomSheetDialogFragmentArgs by navArgs()

    /**
     * Binds to the view inflated in onCreateView, so it is only usable while that view exists.
     */
    val binding: FragmentCvvBottomSheetBinding by viewBinding(FragmentCvvBottomSheetBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.setScreenSecure(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it runs
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.Payment_BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_cvv_bottom_sheet, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.setScreenSecure(false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        binding.run {
            // Only the issuer's first character is title-cased: issuer "visa" with digits "1234"
            // gives "<title> Visa •••• 1234".
            label.text = "${getString(R.string.order_checkout_security_code_title)} ${args.cardIssuer.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }} •••• ${args.cardLastFourDigits}"
            body.text = getString(R.string.order_checkout_security_code_text)
            subheader.text = getString(R.string.order_checkout_security_code_subtitle)
            // Confirm turns on at three characters, the length the done key submits at.
            textInputEditText.doAfterTextChanged { doubleButtonView.setRightEnabled((it?.length ?: 0) >= 3) }
            // With long click off, the field offers no long-press text menu.
            textInputEditText.isLongClickable = false
            textInputEditText.setOnEditorActionListener(BottomSheetEditorActionListener(this@CvvBottomSheetDialogFragment, 1))
            doubleButtonView
                .setLeftButtonText(getString(R.string.general_cancel))
                .setLeftButtonVisibility(visible = true)
                .setLeftButtonClickListener { cancel() }
                .setRightButtonText(getString(R.string.general_confirm))
                .setRightButtonVisibility(visible = true)
                .setRightEnabled(false)
                .setRightButtonClickListener { submitCvv() }
        }
    }

    /** The back press and a touch outside cancel the sheet as its cancel button does. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult("CvvBottomSheetDialogFragment.key", bundleOf("CvvBottomSheetDialogFragment.canceled" to true))
    }

    /**
     * Cancel and confirm share one result key, so listeners must check whether "canceled" or "cvv"
     * is present.
     */
    fun cancel() {
        // Cancelling the dialog, rather than dismissing it, is what makes onCancel post the
        // canceled result. If the dialog is null, nothing is posted.
        dialog?.cancel()
    }

    fun submitCvv() {
        // The text is sent as typed, with no check here beyond the button's length gate. dismiss
        // does not call onCancel, so only the cvv entry is posted.
        setFragmentResult("CvvBottomSheetDialogFragment.key", bundleOf("CvvBottomSheetDialogFragment.cvv" to binding.textInputEditText.text.toString()))
        dismiss()
    }
}
