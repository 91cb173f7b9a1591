/*
 * Shows a screen where the user picks pickup or delivery and hands that choice back to the
 * previous screen. The screen is a list of delegate items given to an injected adapter, and the
 * adapter reports clicks back through onAction. When the view is created the fragment result is
 * cleared, so a listener only gets an order type after onAction stores one and pops the back
 * stack. Pressing back finishes the whole activity instead.
 */
package com.ralnotra.mds.startorder

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.mds.R
import com.ralnotra.mds.base.MDSBaseFragmentLce
import com.ralnotra.mds.base.setNoneNavigationIcon
import com.ralnotra.mds.databinding.FragmentStartOrderBinding
import com.ralnotra.mds.delegates.HeadlineAndDescriptionDelegate
import com.ralnotra.mds.delegates.HeadlineAndDescriptionItem
import com.ralnotra.mds.delegates.OrderType
import com.ralnotra.mds.delegates.OrderTypeDelegate
import com.ralnotra.mds.delegates.OrderTypeItem
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.toLocalizedString
import org.koin.android.ext.android.inject

class StartOrderFragment : MDSBaseFragmentLce(R.layout.fragment_start_order), AdapterDelegateAction.Callback {

    private val binding by viewBinding(FragmentStartOrderBinding::bind)

    /**
     * The adapter is resolved on the first read of value, and that same instance then gets the
     * callback, the delegates and the items.
     */
    private val adapter: Lazy<McdDelegatesAdapter> = inject()

    /**
     * Enabled from the start, so a back press here closes the hosting activity instead of doing
     * the default back navigation.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseBinding.toolbar.setNoneNavigationIcon()
        // Set before items are bound so that clicks on order-type rows reach onAction.
        adapter.value.setActionCallback(this)
        // Registered before setItems so that every item type added below has a delegate to render
        // it.
        adapter.value.addDelegates(
            HeadlineAndDescriptionDelegate(),
            SpaceDelegate(),
            OrderTypeDelegate(),
            SpaceDelegate()
        )
        binding.startOrderRecyclerView.adapter = adapter.value as RecyclerView.Adapter<*>

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed and
        // added again on each onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressedCallback
        )

        val items = mutableListOf<AdapterDelegateItem>()
        items.add(
            HeadlineAndDescriptionItem(
                getString(R.string.order_start_order),
                getString(R.string.order_start_order_description)
            )
        )
        // getDimensionPixelSize rounds, while the lower spacer uses getDimension().toInt(), which
        // truncates: 22.5px becomes 23 here but 22 there.
        items.add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2_5)))
        items.add(
            OrderTypeItem(
                OrderType.Pickup,
                getString(R.string.order_start_order_pickup_title),
                getString(R.string.order_start_order_pickup_description)
            )
        )
        items.add(
            OrderTypeItem(
                OrderType.Delivery,
                getString(R.string.order_start_order_delivery_title),
                getString(R.string.order_start_order_delivery_estimate)
                    .replace("{start}", 30.toLocalizedString())
                    .replace("{end}", 40.toLocalizedString())
            )
        )
        items.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x4).toInt()))
        adapter.value.setItems(items)

        // Moves the LCE base to its content state once the list is filled.
        showLceContent()

        // Resets the result so listeners don't receive a previously chosen order type.
        setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_DATA to null))
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is OrderTypeDelegate.Action.ClickAction -> {
                // Sends the enum constant name, such as Pickup or Delivery.
                analyticsViewModel.trackDeliveryIntroChoice(action.item.orderType.name)
                // The result is set before popping, so the listener gets the OrderType when the
                // previous destination resumes.
                setFragmentResult(
                    REQUEST_KEY, bundleOf(
                        REQUEST_DATA to action.item.orderType
                    )
                )
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Keys shared with the listener for this result. REQUEST_DATA holds an OrderType, or null
     * after the reset in onViewCreated.
     */
    companion object {
        const val REQUEST_KEY = "StartOrderFragment.key"
        const val REQUEST_DATA = "StartOrderFragment.data"
    }
}
