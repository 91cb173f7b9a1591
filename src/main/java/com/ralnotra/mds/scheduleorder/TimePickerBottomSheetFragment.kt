/*
 * Shows a bottom sheet for choosing a delivery time and reports the outcome to its caller as a
 * Boolean fragment result under REQUEST_KEY. onViewCreated wires the injected delegates adapter to
 * the recycler view and observes the view model. Loading does nothing, while Data shows a spacer
 * and a time picker and expands the sheet. Error or Dismiss posts true and closes the sheet. A
 * picked time goes to the view model's scheduleTime, and its outcome returns through the same
 * observer. An icon click posts false and closes the sheet directly.
 */
package com.ralnotra.mds.scheduleorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.TimeSelectorBottomSheetBinding
import com.ralnotra.mds.delegates.IconDelegate
import com.ralnotra.mds.delegates.TimePickerDelegate
import com.ralnotra.mds.delegates.TimePickerItem

import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TimePickerBottomSheetFragment : BottomSheetDialogFragment(), AdapterDelegateAction.Callback {
    companion object {
        const val TAG = "TimePickerBottomSheetFragment"
        /**
         * The caller must listen on REQUEST_KEY and read REQUEST_DATA as a Boolean from the result
         * bundle.
         */
        const val REQUEST_KEY = "${TAG}.key"
        const val REQUEST_DATA = "$TAG.data"
        /**
         * The factory takes no arguments, because the current scheduled time is loaded by the view
         * model.
         */
        fun newInstance() = TimePickerBottomSheetFragment()
    }

    private val adapter: McdDelegatesAdapter by inject()
    private val viewModel: TimePickerViewModel by viewModel()
    private val binding by viewBinding(TimeSelectorBottomSheetBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is created, or the bottom sheet theme
        // is not applied.
        setStyle(STYLE_NORMAL, R.style.MDS_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.time_selector_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { dismiss() }

        // The callback is set on the adapter so that clicks raised by its delegates reach onAction
        // below.
        adapter.setActionCallback(this)

        // The delegates are registered before any items are set, so the SpaceItem and
        // TimePickerItem rows can be bound.
        adapter.addDelegates(
            SpaceDelegate(),
            TimePickerDelegate()
        )

        binding.timePickerRecyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // As the compiled observer (SwitchLambda 19): the picker below a spacer, the sheet expanded;
        // an error closes the sheet with the same result as a saved time, so the caller reloads.
        viewModel.uiState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> Unit
                is UiState.Data -> {
                    // state.time may be null when no time is scheduled, and the picker item
                    // receives it as is.
                    adapter.setItems(
                        listOf(
                            SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)),
                            TimePickerItem(state.time),
                        )
                    )
                    (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                is UiState.Error, is UiState.Dismiss -> {
                    setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_DATA to true))
                    dismiss()
                }
            }
        }
    }

    /**
     * Actions of any other type fall through this when and are ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is TimePickerDelegate.Action.ClickAction -> {
                // A null scheduledTime asks the view model to remove the schedule. The sheet stays
                // open until the view model emits Dismiss or Error.
                viewModel.scheduleTime(action.scheduledTime)
            }
            is IconDelegate.Action.ClickAction -> {
                // Posting false tells the caller the sheet closed without a schedule change.
                setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_DATA to false))
                dismiss()
            }
        }
    }
}
