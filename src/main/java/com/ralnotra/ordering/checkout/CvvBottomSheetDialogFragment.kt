/*
 * Asks the user for a card's security code in a bottom sheet, labelled with the card brand and
 * last four digits from the navigation arguments. The confirm button becomes enabled once the
 * input holds at least three characters. Confirm and the keyboard's done action both call
 * submitCvv, which encrypts the code with the key passed in the arguments, posts it as a fragment
 * result under RESULT_KEY and dismisses. Cancel dismisses without posting any result.
 */
package com.ralnotra.ordering.checkout

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.CvvBottomSheetDialogFragmentArgs
import com.adyen.checkout.cse.CardEncrypter
import com.adyen.checkout.cse.UnencryptedCard
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.ralnotra.quavaza.R
import com.ralnotra.ordering.view.DoubleButtonView
import java.util.Locale

class CvvBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val args: CvvBottomSheetDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Ordering_BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_cvv_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the brand's first character changes: a lowercase first letter is title-cased, or
        // upper-cased in the default locale when its title case equals its upper case, so "visa"
        // with digits 1234 shows as "Visa •••• 1234"; any other first character is left as is.
        view.findViewById<AppCompatTextView>(R.id.label).text =
            "${getString(R.string.order_checkout_security_code_title)} ${
                args.cardBrand.replaceFirstChar {
                    if (it.isLowerCase()) {
                        val titleChar = it.titlecaseChar()
                        if (titleChar != it.uppercaseChar()) titleChar.toString()
                        else it.toString().uppercase(Locale.getDefault())
                    } else {
                        it.toString()
                    }
                }
            } •••• ${args.lastFourDigits}"

        view.findViewById<AppCompatTextView>(R.id.body).text = getString(R.string.order_checkout_security_code_text)
        view.findViewById<AppCompatTextView>(R.id.subheader).text =
            getString(R.string.order_checkout_security_code_subtitle)

        view.findViewById<TextInputEditText>(R.id.textInputEditText).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The length is counted on the raw text, before submitCvv strips whitespace,
                    // and no upper limit is applied here.
                    view.findViewById<DoubleButtonView>(R.id.doubleButtonView).setRightButtonEnabled(s != null && s.length >= 3)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // The done action calls submitCvv directly rather than through the confirm button's
            // enabled state; returning true consumes the action, and any other action returns
            // false so the default handling runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitCvv()
                    return@setOnEditorActionListener true
                }
                false
            }
        }

        view.findViewById<DoubleButtonView>(R.id.doubleButtonView).apply {
            setLeftButtonText(getString(R.string.general_cancel))
            setLeftButtonVisible(true)
            setLeftButtonClickListener { dismiss() }
            setRightButtonText(getString(R.string.general_confirm))
            setRightButtonVisible(true)
            // Starts disabled, because the text watcher only enables it once the input reaches
            // three characters.
            setRightButtonEnabled(false)
            setRightButtonClickListener { submitCvv() }
        }
    }

    /**
     * Reads the field again, so the CVV is never held in a field of this fragment. All whitespace
     * is removed before the code is wrapped in an UnencryptedCard that carries only the CVC.
     */
    fun submitCvv() {
        val cvv = requireView().findViewById<TextInputEditText>(R.id.textInputEditText).text.toString().replace(
            "\\s".toRegex(),
            ""
        )
        val rawCvvData = UnencryptedCard.Builder()
            .setCvc(cvv)
            .build()
        // Only the CVC was set, so encryptedSecurityCode is the only encrypted value read from the
        // result.
        val encryptedCard = CardEncrypter.encryptFields(rawCvvData, args.encryptionKey)
        // The encrypted code goes into the bundle under RESULT_BUNDLE_KEY_CVV, and the caller
        // listens for it under RESULT_KEY.
        setFragmentResult(
            requestKey = RESULT_KEY,
            result = bundleOf(RESULT_BUNDLE_KEY_CVV to encryptedCard.encryptedSecurityCode)
        )
        // The sheet closes only after the result has been posted.
        dismiss()
    }

    companion object {
        /**
         * Callers need both keys: one to register the result listener and one to read the
         * encrypted CVV from the bundle.
         */
        const val RESULT_KEY = "CvvBottomSheetDialogFragment.key"
        const val RESULT_BUNDLE_KEY_CVV = "CvvBottomSheetDialogFragment.cvv"
    }
}
