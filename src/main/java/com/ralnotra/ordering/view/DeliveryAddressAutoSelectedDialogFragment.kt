/*
 * Shows a bottom sheet dialog pinned to the top of the screen, with a header, a description and a
 * button whose texts come from remote translations, and records analytics when it opens, is closed
 * or is confirmed. onCreateDialog builds the expanded sheet, onCreateView inflates the binding,
 * onStart positions and dims the window, and onViewCreated fills in the texts and wires both
 * buttons. The binding exists only between onCreateView and onDestroyView. Close only pops the
 * dialog, while confirm pops it and then opens checkout.
 */
package com.ralnotra.ordering.view

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.ordering.R
import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel
import com.ralnotra.ordering.databinding.FragmentDeliveryAddressAutoSelectedBinding
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@StabilityInferred(parameters = 0)
class DeliveryAddressAutoSelectedDialogFragment : DialogFragment() {

    private var _binding: FragmentDeliveryAddressAutoSelectedBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    // The analytics view model lives in the shared order view model store
    val analyticsViewModel: OrderingAnalyticsViewModel by viewModel(
        ownerProducer = { getKoin().get<OrderViewModelStore>() }
    )
    private val remoteString: RemoteString by inject()
    /**
     * Lazy because requireContext throws before the fragment is attached. Its first read happens
     * in onViewCreated, when a context is available.
     */
    val translations: RemoteStringHelper by lazy { RemoteStringHelper(requireContext(), remoteString) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The expanded state opens the sheet fully instead of at peek height, and an
            // Int.MAX_VALUE max width removes the width cap so the sheet spans wide screens.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.maxWidth = Int.MAX_VALUE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDeliveryAddressAutoSelectedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, and keeping the binding would hold
        // the destroyed view hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreateDialog, so the dialog and its window exist here. The !! would
        // throw otherwise.
        val params = dialog!!.window!!.attributes
        params.gravity = Gravity.TOP
        params.dimAmount = 0.5F
        // dimAmount has effect only with FLAG_DIM_BEHIND set, and the OR keeps any flags already
        // present.
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        dialog!!.window!!.let { window ->
            window.attributes = params
            // The attributes are assigned back to the window above so that the changed gravity,
            // dim and flags are applied. The elevation is a dimension resource in pixels,
            // converted to a float.
            window.elevation = requireContext().resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x0_5).toFloat()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a recreated view records another open event.
        analyticsViewModel.trackTooltipOpen(translations[com.ralnotra.mds.R.string.analytics_tooltip_name_closest_restaurant])
        binding.run {
            header.text = translations[R.string.orderwall_closest_restaurant_popup_title]
            description.text = translations[R.string.orderwall_closest_restaurant_popup_message]
            button.text = translations[R.string.order_orderwall_modal_restaurant_button]
            closeButton.setOnClickListener {
                analyticsViewModel.trackTooltipCancel(translations[com.ralnotra.mds.R.string.analytics_tooltip_name_closest_restaurant])
                findNavController().popBackStack()
            }
            button.setOnClickListener {
                analyticsViewModel.trackTooltipConfirm(translations[com.ralnotra.mds.R.string.analytics_tooltip_name_closest_restaurant])
                // The dialog is popped first so it is off the back stack before checkout is
                // pushed. toCheckoutFragment() uses its default resumingPendingOrder = false.
                findNavController().popBackStack()
                findNavController().navigate(DeliveryAddressAutoSelectedDialogFragmentDirections.toCheckoutFragment())
            }
        }
    }
}
