/*
 * Builds the recent orders section: a heading, an underlined view-all button and a nested list of
 * orders, each drawn by RecentOrderDelegate. The outer delegate's action callback is handed to the
 * nested adapter, so row actions reach the same listener. The view-all button emits ViewAllClicked
 * carrying the bound item. The nested adapter, divider and callback are set up once per
 * ViewHolder, and bind only refreshes texts, visibility and the shown orders.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Paint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemRecentOrdersDelegateBinding
import mcdonalds.core.decoration.addItemDecorationDivider
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecentOrdersDelegate :
    AbsAdapterActionItemDelegate<RecentOrdersItem, RecentOrdersDelegate.ViewHolder>(),
    KoinComponent {

    /**
     * Looked up lazily and wrapped in a RemoteStringHelper on each bind to resolve the title and
     * button texts.
     */
    private val remoteString: Lazy<RemoteString> = inject()

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is RecentOrdersItem

    override fun onCreateViewHolder(parent: ViewGroup): RecentOrdersDelegate.ViewHolder {
        val binding = ItemRecentOrdersDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: RecentOrdersItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val binding: ItemRecentOrdersDelegateBinding) : RecyclerView.ViewHolder(binding.root) {

        private val adapter: Lazy<McdDelegatesAdapter> = inject()

        init {
            adapter.value.addDelegates(
                RecentOrderDelegate()
            )
            // Passes the callback value held at holder creation, so the nested adapter keeps that
            // value even if the delegate's callback changes later.
            adapter.value.setActionCallback(actionCallback)
            // Placed in init because each addItemDecoration call adds another divider; calling it
            // in bind would stack dividers on every rebind.
            binding.orders.addItemDecorationDivider()
            binding.orders.adapter = adapter.value as RecyclerView.Adapter<*>
        }

        fun bind(item: RecentOrdersItem) {
            val helper = RemoteStringHelper(binding.root.context, remoteString.value)
            binding.title.text = helper.get(R.string.order_orderwall_recent_orders_title)
            binding.title.setRoleDescription(Role.HEADING)

            binding.viewAllButton.text = helper.get(R.string.general_view_all)
            // OR keeps the existing paint flags and only adds underlining.
            binding.viewAllButton.paintFlags = binding.viewAllButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // With 5 orders and a limit of 3, the button shows; with the default limit of
            // Int.MAX_VALUE, it never does.
            binding.viewAllButton.isVisible = item.recentOrders.size > item.recentOrdersLimit
            // The listener is replaced on every bind, so the click always reports the item bound
            // last.
            binding.viewAllButton.setOnClickListener {
                actionCallback?.onAction(Action.ViewAllClicked(item))
            }

            // take() rejects negative counts, so this guard skips them.
            if (item.recentOrdersLimit >= 0) {
                // With 5 orders and a limit of 3, only the first three are wrapped and shown. With
                // a negative limit, the adapter keeps whatever the previous bind set.
                adapter.value.setItems(item.recentOrders
                    .take(item.recentOrdersLimit)
                    .map { RecentOrderItem(it) }
                )
            }
        }
    }

    /**
     * Actions this delegate sends to its callback; ViewAllClicked is the only one.
     */
    sealed class Action : AdapterDelegateAction {
        data class ViewAllClicked(val item: RecentOrdersItem) : Action()
    }
}
