package com.ralnotra.mds.scheduleorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.TimeSelectorBottomSheetBinding
import com.ralnotra.mds.delegates.IconDelegate
import com.ralnotra.mds.delegates.TimePickerDelegate

import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TimePickerBottomSheetFragment : BottomSheetDialogFragment(), AdapterDelegateAction.Callback {
    companion object {
        const val TAG = "TimePickerBottomSheetFragment"
        const val REQUEST_KEY = "${TAG}.key"
        const val REQUEST_DATA = "$TAG.data"
        fun newInstance() = TimePickerBottomSheetFragment()
    }

    private val adapter: McdDelegatesAdapter by inject()
    private val viewModel: TimePickerViewModel by viewModel()
    private val binding by viewBinding(TimeSelectorBottomSheetBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set in onCreate, before the dialog is created, or it is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.MDS_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.time_selector_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close button dismisses without setting a fragment result, so the listener gets no
        // result in this case.
        binding.closeButton.setOnClickListener { dismiss() }

        // The callback is set before any items are submitted, so clicks on the first rendered rows
        // reach onAction.
        adapter.setActionCallback(this)

        adapter.addDelegates(
            SpaceDelegate(),
            TimePickerDelegate()
        )

        binding.timePickerRecyclerView.adapter = adapter

        // Loading and Error leave the list as it is, so after a failed save the sheet stays open.
        viewModel.uiState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> Unit
                is UiState.Data -> {
                    // The items currently shown are passed in, so the new layout is built against
                    // them.
                    adapter.submitList(buildLayout(state.time, adapter.currentList))
                }
                is UiState.Dismiss -> {
                    // Sending true means a time was saved or removed, since Dismiss is emitted
                    // only after that call succeeds.
                    setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_DATA to true))
                    dismiss()
                }
                is UiState.Error -> Unit
            }
        }
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is TimePickerDelegate.Action.ClickAction -> {
                viewModel.scheduleTime(action.scheduledTime)
            }
            is IconDelegate.Action.ClickAction -> {
                // Sending false means the sheet was left through the icon without changing the
                // schedule.
                setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_DATA to false))
                dismiss()
            }
        }
    }
}
