package com.ralnotra.ordering.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.ordering.R
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentRecentOrdersBinding
import com.ralnotra.ordering.delegates.OngoingOrderDelegate
import com.ralnotra.ordering.delegates.RecentOrderDelegate
import com.ralnotra.ordering.navigation.openOrderDetails
import kotlinx.coroutines.launch
import mcdonalds.core.decoration.addItemDecorationDivider
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.setHeadingAccessibilityRole
import mcdonalds.core.extension.setNavigationContentDescriptionBack
import mcdonalds.core.util.McDialogBuilder
import mcdonalds.dataprovider.ConfigurationManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists recent and ongoing orders and receives item clicks from the adapter delegates as the
 * action callback.
 */
internal class RecentOrdersFragment : OrderingBaseFragmentLce(), AdapterDelegateAction.Callback {

    /**
     * Only valid between onCreateView and onDestroyView, which is what the non-null assertions
     * below rely on.
     */
    private var binding: FragmentRecentOrdersBinding? = null
    private val configurationManager by inject<ConfigurationManager>()
    private val adapter by inject<McdDelegatesAdapter>()
    private val dialogBuilder by inject<McDialogBuilder>()
    private val viewModel: RecentOrdersViewModel by viewModel()
    private val lazyNavigationHost = lazy { findNavController() }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is OngoingOrderDelegate.Action.ClickAction -> {
                findNavController().openOrderDetails(action.item.orderValues)
            }

            is RecentOrderDelegate.Action.ReorderClickAction -> {
                viewModel.addRecentOrderToBag(action.item.order.recentOrderId)
            }
        }
    }

    /**
     * super.onCreateView must run first because it creates baseBinding; this screen's layout goes
     * inside its content holder, and the base root is what gets returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentRecentOrdersBinding.inflate(inflater, container, false)
        baseBinding?.contentHolder?.addView(binding!!.root)
        return baseBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseBinding?.toolbar?.apply {
            title = getString(R.string.order_orders_title)
            setHeadingAccessibilityRole(getString(R.string.order_orders_title))
            setNavigationContentDescriptionBack()
        }
        adapter.run {
            setActionCallback(this@RecentOrdersFragment)
            addDelegates(RecentOrderDelegate(), OngoingOrderDelegate())
        }
        binding!!.orderHistoryRecyclerView.run {
            addItemDecorationDivider(showLastDivider = false)
            adapter = this@RecentOrdersFragment.adapter as RecyclerView.Adapter<*>
        }
        // Observing with viewLifecycleOwner ties delivery to the view, so updates never reach a
        // destroyed binding.
        viewModel.uiState().observe(viewLifecycleOwner, ::updateUiState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showErrorView(throwable: Throwable) {
        showErrorViews(throwable,
            configurationManager.getResourceString(StringKeys.ORDER_ERROR_RETRY_SERVICE),
            configurationManager.getResourceString(StringKeys.ORDER_ERROR_RETRY_SERVICE_SUB)
        )
    }

    private fun updateUiState(uiState: RecentOrdersViewModel.UiState) {
        when (uiState) {
            is RecentOrdersViewModel.UiState.Loading -> {
                showLoadingView()
            }

            is RecentOrdersViewModel.UiState.Error -> {
                showErrorView(uiState.error)
            }

            is RecentOrdersViewModel.UiState.Data -> {
                // The success flag is cleared before navigating because the state is re-delivered
                // whenever the view is observed again. Otherwise, coming back to this screen would
                // open the bag a second time.
                if (uiState.addToBagSuccess) {
                    viewModel.resetAddToBagState()
                    findNavController().navigate(RecentOrdersFragmentDirections.actionRecentOrdersFragmentToBagFragment())
                }

                if (uiState.addToBagError) {
                    // The error flag stays set until the dialog call returns. The reset then emits
                    // a fresh Data state, which redraws the list with the flags cleared.
                    lifecycleScope.launch {
                        dialogBuilder.showDialog(StringKeys.ORDER_REORDER_ITEMS_ERROR)
                        viewModel.resetAddToBagState().join()
                    }
                }

                // This path returns before the list is refreshed. The reset posts a new Data state
                // without the flags, and that state fills the list.
                if (uiState.addToBagOverflow) {
                    findNavController().navigate(RecentOrdersFragmentDirections.actionRecentOrdersFragmentToRecentOrderBagOverflowDialogFragment())
                    viewModel.resetAddToBagState()
                    return
                }

                adapter.setItems(uiState.recentOrders.flattenRecentOrders())
                showSuccessView()
            }
        }
    }

}
