/*
 * Shows the user's recent orders in a RecyclerView inside the base fragment's
 * loading/content/error frame, and reacts to taps on list rows. The view model's UiState LiveData
 * decides what is shown. Loading and Error map to the base LCE states. Data fills the adapter and
 * may trigger one add-to-bag outcome. Row taps arrive through onAction: an ongoing order opens its
 * details, and reorder asks the view model to add that order to the bag. The binding exists only
 * between onCreateView and onDestroyView, so every use of it must stay inside that window.
 */
package com.ralnotra.ordering.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentRecentOrdersBinding
import com.ralnotra.ordering.delegates.OngoingOrderDelegate
import com.ralnotra.ordering.delegates.RecentOrderDelegate
import com.ralnotra.ordering.delegates.RecentOrderItem
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.ralnotra.ordering.navigation.openOrderDetails
import mcdonalds.core.decoration.addItemDecorationDivider
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.setHeadingAccessibilityRole
import mcdonalds.core.extension.setNavigationContentDescriptionBack
import mcdonalds.core.util.McDialogBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class RecentOrdersFragment : OrderingBaseFragmentLce(), AdapterDelegateAction.Callback {

    /**
     * Set in onCreateView and nulled in onDestroyView; the !! uses in this class depend on being
     * called between those two.
     */
    private var binding: FragmentRecentOrdersBinding? = null
    private val adapter by inject<McdDelegatesAdapter>()
    private val dialogBuilder by inject<McDialogBuilder>()
    private val viewModel: RecentOrdersViewModel by viewModel()
    /**
     * The Router is built only on first use, which is a success or overflow navigation. It is tied
     * to this fragment and the recentOrdersFragment destination id.
     */
    private val lazyNavigationHost = lazy { Router(this, R.id.recentOrdersFragment) }

    /**
     * Any action type other than these two falls through the when and is ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is OngoingOrderDelegate.Action.ClickAction -> {
                findNavController().openOrderDetails(action.item.orderValues)
            }

            is RecentOrderDelegate.Action.ReorderClickAction -> {
                // Nothing comes back from this call; the outcome arrives later as a flag on a new
                // Data state and is handled in updateUiState.
                viewModel.addRecentOrderToBag(action.item.order.recentOrderId)
            }
        }
    }

    /**
     * super.onCreateView must run first because it creates lceBinding; this screen's layout goes
     * inside its content holder, and the base root is what gets returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentRecentOrdersBinding.inflate(inflater, container, false)
        // If lceBinding is null, the inflated layout is never attached and null is returned as the
        // view.
        lceBinding?.contentHolder?.addView(binding!!.root)
        return lceBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lceBinding?.toolbar?.apply {
            title = getString(R.string.order_orders_title)
            setHeadingAccessibilityRole(getString(R.string.order_orders_title))
            setNavigationContentDescriptionBack()
        }
        adapter.run {
            // Row actions raised by the delegates are routed back to this fragment's onAction.
            setActionCallback(this@RecentOrdersFragment)
            addDelegates(RecentOrderDelegate(), OngoingOrderDelegate())
        }
        binding!!.orderHistoryRecyclerView.run {
            addItemDecorationDivider(skipLast = true)
            adapter = this@RecentOrdersFragment.adapter as RecyclerView.Adapter<*>
        }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, before
        // binding is nulled.
        viewModel.uiState().observe(viewLifecycleOwner, ::updateUiState)
    }

    override fun onDestroyView() {
        // The injected adapter lives as long as the fragment, so it is detached first to stop it
        // from keeping the destroyed RecyclerView.
        binding?.orderHistoryRecyclerView?.adapter = null
        super.onDestroyView()
        binding = null
    }

    /**
     * Version A's observer (the compiled `DispatchingFunction1` 9): the list shows before it fills; one add-to-bag outcome
     * is handled per state (success, then error, then overflow), each resetting the add-to-bag state afterwards.
     */
    private fun updateUiState(uiState: RecentOrdersViewModel.UiState) {
        when (uiState) {
            is RecentOrdersViewModel.UiState.Loading -> showLceLoading()

            is RecentOrdersViewModel.UiState.Error -> showLceError(uiState.error)

            is RecentOrdersViewModel.UiState.Data -> {
                showLceContent()
                // Every Data emission rebuilds the whole list, including the emission that only
                // clears the add-to-bag flags.
                adapter.setItems(uiState.recentOrders.map { RecentOrderItem(it) })
                // Only the first true flag is acted on. For example, with success and overflow
                // both true, it navigates to the bag, and the reset also clears overflow, so the
                // overflow dialog never shows.
                if (uiState.addToBagSuccess) {
                    lazyNavigationHost.value.navigate(RecentOrdersFragmentDirections.actionRecentOrdersFragmentToBagFragment())
                    // The reset emits a flag-free Data, which runs this observer once more with
                    // nothing to handle. Without the reset, LiveData would redeliver the same
                    // state to a recreated view and navigate again.
                    viewModel.resetAddToBagState()
                } else if (uiState.addToBagError) {
                    // The dialog's subscription ends with the fragment.
                    dialogBuilder.showDefault(
                        requireActivity(), getString(R.string.gmal_error_general_title),
                        getString(R.string.gmal_error_general_body), getString(R.string.gmal_general_ok)
                    ).`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe()
                    viewModel.resetAddToBagState()
                } else if (uiState.addToBagOverflow) {
                    // Overflow leads to a dialog destination rather than the bag.
                    lazyNavigationHost.value.navigate(
                        RecentOrdersFragmentDirections.actionRecentOrdersFragmentToRecentOrderBagOverflowDialogFragment()
                    )
                    viewModel.resetAddToBagState()
                }
            }
        }
    }

}
