package com.ralnotra.payment.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.AdyenPaymentService
import com.BundleUtils
import com.CvvButtonListener
import com.CvvInputWatcher
import com.CvvLazyProducer
import com.CvvViewModel
import com.EditorDoneListener
import com.FragmentArgsLazy
import com.FragmentResultBus
import com.PaymentBottomSheetDialog
import com.PaymentConfig
import com.ServiceInitializer
import com.ViewBindings
import com.setBottomSheetShown
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.FragmentCvvBottomSheetBinding
import java.util.Locale

class CvvBottomSheetDialogFragment : BottomSheetDialogFragment() {
    val viewModel: CvvViewModel by FragmentArgsLazy(CvvViewModel::class, CvvLazyProducer(this, 2))

    val binding: FragmentCvvBottomSheetBinding by ViewBindings.viewBinding(this, FragmentCvvBottomSheetBinding::bind)

    private val lazyNavigator by lazy(LazyThreadSafetyMode.NONE, ServiceInitializer(17, this, CvvLazyProducer(this, 0)))
    val lazyConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED, CvvLazyProducer(this, 1))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Forces the lazy config to initialize.
        lazyConfig as PaymentConfig
        // The cast throws ClassCastException during attach if the producer returns anything other
        // than PaymentConfig.
        lazyConfig as PaymentConfig
        activity?.setBottomSheetShown(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Payment_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return PaymentBottomSheetDialog(this, requireActivity(), theme, 1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_cvv_bottom_sheet, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.setBottomSheetShown(false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        binding.run {
            // Only the brand's first letter is upper-cased, using the default locale. For example
            // "visa" and "1234" give "<title> Visa •••• 1234". An empty brand stays empty.
            title.text = "${getString(R.string.order_checkout_security_code_title)} ${viewModel.cardBrand.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }} •••• ${viewModel.lastDigits}"
            subtitle.text = getString(R.string.order_checkout_security_code_text)
            hint.text = getString(R.string.order_checkout_security_code_subtitle)
            input.addTextChangedListener(CvvInputWatcher(this, 1))
            // Turning off long-click blocks the long-press text menu on the security-code field.
            input.isLongClickable = false
            input.setOnEditorActionListener(EditorDoneListener(this@CvvBottomSheetDialogFragment, 1))
            val buttonViews = buttons.binding
            buttonViews.firstButton.text = getString(R.string.general_cancel)
            buttonViews.firstButton.visibility = View.VISIBLE
            buttons.setFirstButtonListener(CvvButtonListener(this@CvvBottomSheetDialogFragment, 0))
            buttonViews.secondButton.text = getString(R.string.general_confirm)
            buttonViews.secondButton.visibility = View.VISIBLE
            // Confirm starts disabled, so nothing can be confirmed before the input changes.
            buttons.setSecondButtonEnabled(false)
            buttons.setSecondButtonListener(CvvButtonListener(this@CvvBottomSheetDialogFragment, 1))
        }
    }

    /**
     * Order matters: tell the service first, then publish canceled = true, then dismiss. Cancel
     * and confirm share one result key, so listeners must check whether "canceled" or "cvv" is
     * present.
     */
    fun cancel() {
        (lazyNavigator as AdyenPaymentService).onCvvCanceled()
        FragmentResultBus.publish(BundleUtils.bundleOf("CvvBottomSheetDialogFragment.canceled" to true), this, "CvvBottomSheetDialogFragment.key")
        dismiss()
    }

    fun confirm() {
        // The text is sent as typed, with no trimming or length check here, so an empty field
        // sends "".
        FragmentResultBus.publish(BundleUtils.bundleOf("CvvBottomSheetDialogFragment.cvv" to binding.input.text.toString()), this, "CvvBottomSheetDialogFragment.key")
        dismiss()
    }
}
