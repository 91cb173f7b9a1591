/*
 * Shows a user's current and recent orders in one list and reacts to taps on its rows. On view
 * creation it links the injected adapter to two row delegates, then combines the two order streams
 * from the view model and replaces the adapter's rows on each emission. Row taps come back through
 * handleAction, which either opens check-in or starts a reorder. Each subscription ends at the
 * fragment's ON_DESTROY.
 */
package com.ralnotra.ordering.orders

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import app.gmal.mop.mcd.order.OrderValues
import app.gmal.mop.mcd.order.RecentOrder

import com.AdapterAction
import com.BaseFragment
import com.CheckInDirections
import com.DelegatingAdapter
import com.DialogHelper
import com.DividerDecoration
import com.OrderDelegate
import com.OrderItem
import com.RecentOrderDelegate
import com.RecentOrderItem
import com.ralnotra.quavaza.R
import com.showDialog
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_orders.*

import org.koin.android.ext.android.inject

class OrdersFragment : BaseFragment(R.layout.fragment_orders), AdapterAction.Handler {

    companion object {
        /**
         * Hides loading before the dialog appears, and subscribes to the dialog stream only to
         * show it.
         */
        @JvmStatic
        fun showGeneralError(fragment: OrdersFragment) {
            fragment.hideLoading()
            fragment.dialogHelper.showDialog(fragment.requireContext(), fragment.getString(R.string.gmal_error_general_title), fragment.getString(R.string.gmal_error_general_body), fragment.getString(R.string.gmal_general_ok))
                    .autoDispose(AndroidLifecycleScopeProvider.from(fragment.lifecycle, Lifecycle.Event.ON_DESTROY))
                    .subscribe()
        }
    }

    val adapter: DelegatingAdapter by inject()
    private val dialogHelper: DialogHelper by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.apply {
            setTitle(getString(R.string.order_orders_title))
        }

        showLoading()

        // The fragment registers itself as handler on every view creation, so row taps reach
        // handleAction.
        adapter.setActionHandler(this)
        adapter.addDelegates(
                RecentOrderDelegate(),
                OrderDelegate()
        )

        requireContext().getDrawable(R.drawable.divider)?.let {
            orderHistoryRecyclerView.addItemDecoration(DividerDecoration(it, false))
        }
        orderHistoryRecyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // combineLatest waits until both streams have emitted once, then sends a new pair whenever
        // either one emits, so the whole list is rebuilt each time.
        Observable.combineLatest(
            orderViewModel.currentOrders(),
            orderViewModel.recentOrders(),
            BiFunction<List<OrderValues>, List<RecentOrder>, Pair<List<OrderValues>, List<RecentOrder>>>(
                ::Pair
            )
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY))
        .subscribe(
            {  (orders, recentOrders) ->
                adapter.setItems(mutableListOf<DelegatingAdapter.Item> ().apply {
                    // Current orders come first, then recent ones; for example, two current and
                    // three recent orders give five rows with the two current orders at the top.
                    addAll(orders.map { order ->
                        OrderItem(order)
                    })
                    addAll(recentOrders.map { order ->
                        RecentOrderItem(order)
                    })
                })

                hideLoading()
            },
            { error -> handleError(error) }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun handleAction(action: AdapterAction) {
        when (action) {
            is OrderDelegate.Action.OrderClicked -> {
                // A tap on an order with no check-in code does nothing.
                action.item.orderValues.checkInCode?.let {
                    CheckInDirections(it).also { directions ->
                        NavHostFragment.findNavController(this).navigate(directions)
                    }
                }
            }

            is RecentOrderDelegate.Action.ReorderClicked -> {
                // On success hideLoading clears loading, and on failure doOnError calls
                // showGeneralError to do it; the empty error callback in subscribe only consumes
                // the error.
                showLoading()
                orderViewModel.orderRepository.addRecentOrderToBag(action.item.recentOrder.recentOrderId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { showGeneralError(this) }
                    .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY))
                    .subscribe({ hideLoading() }, { })
            }
        }
    }
}
