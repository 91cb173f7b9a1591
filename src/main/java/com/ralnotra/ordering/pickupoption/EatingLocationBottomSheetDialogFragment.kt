/*
 * Shows a bottom sheet that lists the eating locations from its navigation arguments and lets the
 * user pick one. onViewCreated turns each location into an unselected EatingLocationOptionItem,
 * hands the list to an injected delegates adapter and registers this fragment as the adapter's
 * action callback. A row click returns through onAction, which moves the single selection, redraws
 * the list and enables the confirm button. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.ralnotra.ordering.pickupoption

import android.os.Bundle
import com.EatingLocationClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.FragmentEatingLocationSelectorBottomSheetBinding
import com.ralnotra.ordering.delegates.EatingLocationOptionDelegate
import com.ralnotra.ordering.delegates.EatingLocationOptionItem
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import org.koin.android.ext.android.inject

/**
 * Bottom sheet listing eating locations. Confirm posts the chosen item's EatingLocation under REQUEST_KEY, stored
 * under REQUEST_DATA (com/EatingLocationClickListener).
 */
class EatingLocationBottomSheetDialogFragment : BottomSheetDialogFragment(), AdapterDelegateAction.Callback {

    /**
     * REQUEST_KEY and REQUEST_DATA expose the two private strings unchanged, so the sender and the
     * listener of the result share one pair of keys.
     */
    companion object {

        private val requestKey = "EatingLocationBottomSheetDialogFragment.key"

        private val requestData = "EatingLocationBottomSheetDialogFragment.data"

        val REQUEST_KEY = this.requestKey
        val REQUEST_DATA = this.requestData
    }

    /**
     * Set only while the view exists and cleared in onDestroyView, so the fragment does not hold
     * on to an old view tree.
     */
    private var binding: FragmentEatingLocationSelectorBottomSheetBinding? = null

    private val navArgs: EatingLocationBottomSheetDialogFragmentArgs by navArgs()

    private val adapter: McdDelegatesAdapter by inject<McdDelegatesAdapter>()

    /**
     * The one item marked selected, or null until the first row click; onAction keeps it the only
     * item whose isSelected is true.
     */
    internal var selectedItem: EatingLocationOptionItem? = null

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is EatingLocationOptionDelegate.Action.ClickAction -> {
                if (selectedItem != null) {
                    // Clearing the old item first keeps the selection single: picking the first
                    // row and then the third leaves the first false, the third true and
                    // selectedItem pointing at the third.
                    selectedItem?.isSelected = false
                }

                action.item.isSelected = true
                selectedItem = action.item

                val bin = binding!!
                // Redraws every row because both the old and the new item changed; this step needs
                // the view, so binding must still be set when a click arrives.
                bin.recyclerView.adapter?.notifyDataSetChanged()
                bin.doubleButtonView.setRightEnabled(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.Ordering_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentEatingLocationSelectorBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bind = binding!!
        bind.title.text = getString(R.string.order_pod_front_counter_option_title)

        val items = mutableListOf<AdapterDelegateItem>()
        // The index is ignored. Only TakeOut gets navArgs.takeoutFee, which may itself be null,
        // and every other location gets no fee.
        val mappedItems = navArgs.eatingLocations.locations
            .mapIndexed { _, location ->
                if (location == EatingLocation.TakeOut) {
                    EatingLocationOptionItem(
                        location,
                        false,
                        navArgs.takeoutFee,
                    )
                } else {
                    EatingLocationOptionItem(
                        location,
                        false,
                        null,
                    )
                }
            }
        items.addAll(mappedItems)
        adapter.setItems(items)
        adapter.setActionCallback(this)
        adapter.addDelegates(EatingLocationOptionDelegate())

        // Items, callback and delegate are all in place before the adapter is attached, and
        // attaching it is what makes the RecyclerView start asking it for rows.
        bind.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        bind.doubleButtonView
            .setLeftButtonText(getString(R.string.order_collect_modal_select_bottombar_another))
            .setLeftEnabled(true)
            .setLeftButtonClickListener(EatingLocationClickListener(this, 0))
            .setRightButtonText(getString(R.string.general_confirm))
            .setRightEnabled(false)
            // Posts the chosen eating location (the confirm button is enabled once one is chosen), as version A's
            // listener does: the pickup options read it as an EatingLocation.
            .setRightButtonClickListener(EatingLocationClickListener(this, 1))
    }
}
