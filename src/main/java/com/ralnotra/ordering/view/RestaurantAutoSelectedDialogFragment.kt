/*
 * Shows a full-width bottom-sheet dialog, pinned to the top of the window over a dimmed
 * background, telling the user a restaurant was selected for them. Its texts come from remote
 * strings. Opening it is reported to an analytics view model that is shared through the order view
 * model store. The view binding lives only between onCreateView and onDestroyView, and both the
 * close and main buttons just dismiss.
 */
package com.ralnotra.ordering.view

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.ordering.R
import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel
import com.ralnotra.ordering.databinding.FragmentRestaurantAutoSelectedBinding
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.viewmodel.resolveViewModel

class RestaurantAutoSelectedDialogFragment : DialogFragment() {

    private val remoteString: RemoteString by inject()
    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    val translations: RemoteStringHelper by lazy { RemoteStringHelper(requireContext(), remoteString) }

    // Resolved against the shared order view model store rather than this fragment's own store
    val analyticsViewModel: OrderingAnalyticsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The cast throws ClassCastException if the store object is not a ViewModelStoreOwner. The
        // same instance is returned to anything else resolved from that store.
        val owner = getKoin().get<OrderViewModelStore>() as ViewModelStoreOwner
        resolveViewModel(
            OrderingAnalyticsViewModel::class,
            owner.viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }
    private val args: RestaurantAutoSelectedDialogFragmentArgs by navArgs()
    private var binding: FragmentRestaurantAutoSelectedBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            behavior.apply {
                // Opens the sheet fully expanded instead of at a peek height.
                state = BottomSheetBehavior.STATE_EXPANDED
                // Removes the sheet's default width cap so it spans the whole window.
                maxWidth = Int.MAX_VALUE
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentRestaurantAutoSelectedBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed; the binding!! below
        // relies on running between these two callbacks.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog and its window exist by then. The edited attributes
        // are assigned back to the window so the top gravity and the 50% dim take effect.
        dialog!!.window!!.attributes.apply {
            gravity = Gravity.TOP
            dimAmount = 0.5f
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            dialog!!.window!!.attributes = this
            dialog!!.window!!.setElevation(
                requireContext().resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x0_5)
                    .toFloat()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs every time the view is created, so recreating the view reports the tooltip again.
        analyticsViewModel.trackTooltipOpen(translations.get(com.ralnotra.mds.R.string.analytics_tooltip_name_market_preselected))

        binding!!.apply {
            header.text = translations.get(R.string.order_orderwall_modal_restaurant_title)
            description.text = translations.get(R.string.order_orderwall_modal_restaurant_text)
            button.text = translations.get(R.string.order_orderwall_modal_restaurant_button)
            closeButton.setOnClickListener { dismiss() }
            button.setOnClickListener {
                dismiss()
            }
        }
    }
}
