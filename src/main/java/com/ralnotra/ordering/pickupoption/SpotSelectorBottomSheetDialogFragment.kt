/*
 * Shows a bottom sheet where the user enters a table-service or curbside spot number, and shapes
 * the input field by the spot type that the navigation arguments supply. onViewCreated sets the
 * title, description and warning texts and the keyboard type (chosen by a remote-config flag),
 * then appends length, caps and alphanumeric filters. It then attaches a text watcher, an
 * editor-action handler and button listeners, each given this fragment. The text watcher also
 * receives exclusion lists parsed from remote-config JSON. The binding exists only between
 * onCreateView and onDestroyView, so every binding!! access must fall in that window.
 */
package com.ralnotra.ordering.pickupoption

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.AlphanumericInputFilter
import com.AlphanumericTextWatcher
import com.AppHolder
import com.ButtonClickListener
import com.EditorActionHandler
import com.FragmentSpotSelectorBottomSheetBinding
import com.RemoteConfig
import com.SpotSelectorViewModel
import com.SpotType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralnotra.ordering.R

class SpotSelectorBottomSheetDialogFragment : BottomSheetDialogFragment() {
    val viewModel by navArgs<SpotSelectorViewModel>()
    var binding: FragmentSpotSelectorBottomSheetBinding? = null
    /**
     * Both flags are read once, when the fragment is constructed. The cast throws a
     * ClassCastException if the container is not a RemoteConfig.
     */
    val isTableServiceAlphanumeric =
        (AppHolder.container() as RemoteConfig).isEnabled("order.enableTableServiceAlphanumeric")
    val isCurbsideAlphanumeric =
        (AppHolder.container() as RemoteConfig).isEnabled("order.enableCurbSideAlphanumeric")
    var isAlphanumericEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Ordering_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Opens the sheet fully expanded rather than at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSpotSelectorBottomSheetBinding.inflate(
            inflater, container, false
        )
        // The !! cannot fail here, because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, so any binding!! call after this
        // point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the two listed spot types get texts, an input type and filters; any other type
        // leaves the field as the layout defines it.
        when (viewModel.spotType) {
            SpotType.TABLE_NUMBER -> {
                binding!!.title.text =
                    view.context.getString(R.string.order_collect_modal_table_service_title)
                binding!!.description.text =
                    view.context.getString(R.string.order_collect_modal_table_service_text)
                binding!!.inputAlertText.text =
                    getString(R.string.order_collect_modal_tableservice_alpha_numeric_warning)
                // When the flag is on, the field takes letters with caps and no suggestions; when
                // it is off, it takes digits only.
                binding!!.textInputEditText.inputType = if (isTableServiceAlphanumeric) {
                    InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                            InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                } else {
                    InputType.TYPE_CLASS_NUMBER
                }
                // Table numbers are capped at 3 characters.
                applyInputFilters(3)
            }

            SpotType.CURBSIDE_NUMBER -> {
                binding!!.title.text =
                    view.context.getString(R.string.order_collect_modal_cubside_title)
                binding!!.description.text =
                    view.context.getString(R.string.order_collect_modal_cubside_text)
                binding!!.inputAlertText.text =
                    getString(R.string.order_collect_modal_curbside_alpha_numeric_warning)
                binding!!.textInputEditText.inputType = if (isCurbsideAlphanumeric) {
                    InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                            InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                } else {
                    InputType.TYPE_CLASS_NUMBER
                }
                // Curbside numbers are capped at 2 characters.
                applyInputFilters(2)
            }

            else -> {

            }
        }

        // A missing key falls back to "[]", which gives an empty list.
        val excludeCurbsideList =
            getExcludeCSTSAlphanumericListFromRC("order.excludeCurbsideAlphanumeric")
        val excludeTableServiceList =
            getExcludeCSTSAlphanumericListFromRC("order.excludeTableServiceAlphanumeric")

        binding!!.textInputEditText.addTextChangedListener(
            AlphanumericTextWatcher(
                this,
                excludeTableServiceList,
                excludeCurbsideList
            )
        )
        binding!!.textInputEditText.setOnEditorActionListener(EditorActionHandler(this))

        binding!!.doubleButtonView.run {
            setLeftButtonText(
                getString(R.string.order_collect_modal_select_bottombar_another)
            )
            // Inside run, binding refers to the double-button view's own binding, not the
            // fragment's nullable one.
            binding.leftButton.isEnabled = true
            // The extra true argument is what sets the left-button listener apart from the right
            // one, which is built without it.
            setLeftButtonClickListener(ButtonClickListener(this@SpotSelectorBottomSheetDialogFragment, true))
            setRightButtonText(
                getString(R.string.general_confirm)
            )
            // Confirm starts disabled, and nothing in this class enables it.
            setRightButtonEnabled(false)
            setRightButtonClickListener(ButtonClickListener(this@SpotSelectorBottomSheetDialogFragment))
        }
    }

    // Appends a length limit, upper-casing and the alphanumeric filter to the existing filters.
    fun applyInputFilters(maxLength: Int) {
        binding!!.textInputEditText.apply {
            // Existing filters are kept and these are appended, so each call adds another set.
            // Filters run in order: with maxLength 3 and an empty field, pasting "ab12" is cut to
            // "ab1", then upper-cased to "AB1", before the alphanumeric filter sees it.
            filters = filters.toMutableList().apply {
                add(InputFilter.LengthFilter(maxLength))
                add(InputFilter.AllCaps())
                add(AlphanumericInputFilter())
            }.toTypedArray()
        }
    }

    /**
     * Parses a remote-config string holding a JSON array of strings, for example ["A","B"] gives a
     * list of A and B. Malformed JSON makes Gson throw.
     */
    private fun getExcludeCSTSAlphanumericListFromRC(key: String): MutableList<String> {
        val gson = Gson()
        val stringItem: String =
            (AppHolder.container() as RemoteConfig).getString(key) ?: "[]"
        // The anonymous TypeToken subclass keeps the generic List<String> type, which Gson needs
        // to build a typed list.
        val stringListType = object : TypeToken<MutableList<String>>() {}.type
        return gson.fromJson(stringItem, stringListType)
    }

    companion object
}
