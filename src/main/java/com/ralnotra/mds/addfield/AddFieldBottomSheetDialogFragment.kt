/*
 * Shows a bottom sheet that collects either a phone number or a free-text comment, picked by the
 * "type" argument, and hands the text back through the fragment result API under REQUEST_KEY, with
 * the value stored under REQUEST_DATA. onViewCreated reads the arguments, shows the matching input
 * layout and hides the other, and adds a text watcher that keeps the confirm button, the alert,
 * the counter and the accessibility labels in step with the text. The confirm button, the keyboard
 * done action and finishWithResult set a result before they dismiss. The toolbar's navigation and
 * a missing or unknown type dismiss without setting one.
 */
package com.ralnotra.mds.addfield

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelStoreOwner
import com.AddFieldFocusListener
import com.BottomSheetEditorActionListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.mds.R
import com.ralnotra.mds.setCounterUI
import com.ralnotra.mds.setOverFlowCounterUI
import com.ralnotra.mds.analytics.MDSAnalyticsViewModel
import com.ralnotra.mds.databinding.FragmentAddFieldBottomSheetBinding
import com.ralnotra.mds.delegates.Type
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.viewmodel.resolveViewModel
import java.util.regex.Pattern

class AddFieldBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * A parent that listens for this key gets a bundle whose REQUEST_DATA entry holds the
         * entered text.
         */
        const val REQUEST_KEY = "AddFieldBottomSheetDialogFragment.key"
        const val REQUEST_DATA = "AddFieldBottomSheetDialogFragment.data"
    }

    // The analytics view model lives in the order-wide view model store
    private val analyticsViewModel: MDSAnalyticsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The Koin object is cast without a check, so the first access throws if it is not a
        // ViewModelStoreOwner; the view model is kept in that store and not in this fragment's
        // own.
        val storeOwner = getKoin().get<OrderViewModelStore>() as ViewModelStoreOwner
        resolveViewModel(
            MDSAnalyticsViewModel::class,
            storeOwner.viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    val binding by viewBinding(FragmentAddFieldBottomSheetBinding::bind)
    private val remoteString: RemoteString by inject()

    private var fragmentType: Type? = null
    private var initialData: String? = null

    /**
     * Lazy because requireContext only works once the fragment is attached; its first use is in
     * onViewCreated.
     */
    val translations: RemoteStringHelper by lazy {
        RemoteStringHelper(
            requireContext(),
            remoteString
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // onAttach runs before onViewCreated, so the cold start is asked for before any
        // translations.get call below.
        if (remoteString.getSRemoteConfigTranslate() == null) {
            remoteString.coldStart(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MDS_BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_field_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keys "type" and "data" must match the caller's arguments bundle; a missing type
        // gives null and takes the else branch, while a value that is not a Type makes the cast
        // throw.
        fragmentType = arguments?.get("type") as Type?
        initialData = arguments?.getString("data")

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        when (fragmentType) {
            Type.PhoneNumber -> {
                // The button starts disabled; only the text watcher enables it.
                binding.button.isEnabled = false

                // region UI
                binding.title.text = translations.get(R.string.order_confirm_modal_contact_phone_number_title)
                binding.title.setRoleDescription(Role.HEADING)
                binding.description.text = translations.get(R.string.order_confirm_modal_contact_phone_number_description)
                binding.text.text = translations.get(R.string.order_confirm_modal_contact_phone_number_text)

                binding.phoneInputLayout.visibility = View.VISIBLE
                binding.textInputLayout.visibility = View.GONE
                // endregion

                // region Behaviour
                initialData?.let { data ->
                    binding.phoneInputEditText.setText(data)
                    // Joins the title and the helper text into one description so a screen reader
                    // announces them together.
                    binding.phoneLabel.contentDescription =
                        "${translations.get(R.string.order_confirm_modal_contact_phone_number_title)} ${binding.phoneInputLayout.helperText}"
                }
                binding.phoneInputEditText.addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        // The alert is shown for any non-null text that fails validation,
                        // including an empty string: "+4612" hides it, "12-34" shows it.
                        text?.let { binding.alert.visibility = if (isValidPhoneNumber(it)) View.GONE else View.VISIBLE }
                        // Any non-empty text enables the button, even an invalid number; the click
                        // handler checks the number again before it returns anything.
                        binding.button.isEnabled = !(text.isNullOrEmpty())

                        val isValid = isValidPhoneNumber(text)
                        if (isValid) {
                            binding.phoneLabel.contentDescription =
                                "${translations.get(R.string.order_confirm_modal_contact_phone_number_title)} " +
                                binding.phoneInputLayout.helperText
                        } else {
                            // For an invalid number the alert text is added to the description so
                            // the error is also spoken; that text is set near the end of
                            // onViewCreated, before any typing can fire this watcher.
                            binding.phoneLabel.contentDescription =
                                "${translations.get(R.string.order_confirm_modal_contact_phone_number_title)} " +
                                    "${binding.phoneInputLayout.helperText} " +
                                    binding.alert.text
                        }
                    }

                    override fun afterTextChanged(s: Editable?) = Unit
                })
                // Done with a valid number hands it back, as the comment's done key does its text.
                binding.phoneInputEditText.setOnEditorActionListener { textView, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE && isValidPhoneNumber(textView.text)) {
                        finishWithResult(textView.text.toString())
                    }
                    // Returning false leaves the action unconsumed, so the default handling of the
                    // done key still runs after a result is set.
                    false
                }
                // endregion
            }

            Type.Comment -> {
                binding.button.isEnabled = false

                // region UI
                binding.title.text = translations.get(R.string.order_confirm_modal_comments_for_restaurant_title)
                binding.title.setRoleDescription(Role.HEADING)
                binding.description.text = translations.get(R.string.order_confirm_modal_comments_for_restaurant_description)

                binding.text.visibility = View.GONE
                binding.phoneInputLayout.visibility = View.GONE
                binding.textInputLayout.visibility = View.VISIBLE
                // endregion

                val maxLength = requireContext().resources.getInteger(R.integer.mds_edit_text_counter_max_length)
                // region Behaviour
                initialData?.let { data ->
                    binding.textInputEditText.setText(data)
                    // The text watcher is attached only after this setText, so the counter for
                    // prefilled text is set here by hand.
                    binding.textInputLayout.setCounterUI(
                        data.length,
                        maxLength,
                        requireContext()
                    )
                    binding.commentLabel.contentDescription =
                        "${translations.get(R.string.order_confirm_modal_comments_for_restaurant_title)} ${binding.textInputLayout.helperText}"
                }
                binding.textInputEditText.addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        // The limit is inclusive: with a maximum of 10, ten characters keep the
                        // normal counter and an enabled button, while eleven switch to the
                        // overflow counter and disable the button.
                        val isMaxLengthAllowed = (text?.length ?: 0) <= resources.getInteger((R.integer.mds_edit_text_counter_max_length))
                        // The button is enabled only when the text is non-empty and within the
                        // limit.
                        binding.button.isEnabled = !(text.isNullOrEmpty() || !isMaxLengthAllowed)
                        if (isMaxLengthAllowed) {
                            binding.textInputLayout.setCounterUI(
                                text.toString().length,
                                maxLength,
                                requireContext()
                            )
                        } else {
                            binding.textInputLayout.setOverFlowCounterUI(
                                text.toString().length,
                                maxLength,
                                requireContext()
                            )
                        }
                        binding.commentLabel.contentDescription =
                            "${translations.get(R.string.order_confirm_modal_comments_for_restaurant_title)} ${binding.textInputLayout.helperText}"
                    }

                    override fun afterTextChanged(s: Editable?) = Unit
                })
                // Here `this` is the fragment, since the watcher's object expression has already
                // closed.
                binding.textInputEditText.onFocusChangeListener = AddFieldFocusListener(binding, this, maxLength)
                // Done with text hands it back.
                binding.textInputEditText.setOnEditorActionListener(BottomSheetEditorActionListener(this@AddFieldBottomSheetDialogFragment, 0))
                // endregion
            }

            else -> {
                // No input is set up for an unknown type, but the click listener, the button text
                // and the alert below are still set.
                dismiss()
            }
        }

        // As the compiled click (DelegateClickListener 0): a valid number or the text goes back; an
        // invalid number shows the alert and keeps the sheet open.
        binding.button.setOnClickListener {
            // The comment branch sets the result itself rather than calling finishWithResult, so
            // it leaves the alert and the loading holder as they are.
            when (fragmentType) {
                Type.PhoneNumber -> if (isValidPhoneNumber(binding.phoneInputEditText.text)) {
                    finishWithResult(binding.phoneInputEditText.text.toString())
                } else {
                    binding.alert.visibility = View.VISIBLE
                }
                Type.Comment -> {
                    setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_DATA to binding.textInputEditText.text.toString()))
                    dismiss()
                }
                else -> dismiss()
            }
        }
        binding.button.text = translations.get(R.string.general_confirm)

        // Starts hidden for both types; for a phone number the watcher then controls it.
        binding.alert.visibility = View.GONE
        binding.alert.text = translations.get(R.string.order_confirm_modal_contact_phone_number_invalid_phone)

        // onViewCreated runs each time the view is created, so a recreated view logs this page
        // view again.
        fragmentType?.let {
            when (it) {
                Type.PhoneNumber -> {
                    analyticsViewModel.setCurrentPageName(translations.get(R.string.analytics_screen_name_checkout_phone_number_configuration))
                    analyticsViewModel.trackPageView("AddFieldBottomSheetDialogFragment", translations.get(R.string.analytics_content_group_checkout))
                }
                Type.Comment -> {
                    analyticsViewModel.setCurrentPageName(translations.get(R.string.analytics_screen_name_checkout_restaurant_comment))
                    analyticsViewModel.trackPageView("AddFieldBottomSheetDialogFragment", translations.get(R.string.analytics_content_group_checkout))
                }
                else -> {
                }
            }
        }
    }

    /**
     * Hides the alert and the loading holder, sets the result, then dismisses; null data is stored
     * as a null entry under REQUEST_DATA.
     */
    fun finishWithResult(data: String?) {
        binding.alert.visibility = View.GONE
        binding.loadingHolder.visibility = View.GONE
        setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_DATA to data))
        dismiss()
    }
}

/**
 * The whole text must be an optional leading plus followed by at least one digit, with no spaces
 * or separators and no length limit: "+46701234567" passes, while "070 123", "+" and "  " fail.
 */
internal fun isValidPhoneNumber(text: CharSequence?): Boolean {
    return !text.isNullOrBlank() && Pattern.compile("\\+?[0-9]+").matcher(text).matches()
}
