/*
 * Renders an OngoingOrdersItem as one list row holding a heading and a nested list, with one
 * nested row per order. onCreateViewHolder builds a ViewHolder whose init wires an injected
 * adapter to the nested RecyclerView, registers OngoingOrderDelegate on it and hands it this
 * delegate's action callback, so nested actions reach the same listener. onBindViewHolder then
 * calls bind, which sets the pluralised title and replaces the nested adapter's items.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemOngoingOrdersDelegateBinding
import mcdonalds.core.decoration.VerticalSpaceItemDecoration
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OngoingOrdersDelegate :
    AbsAdapterActionItemDelegate<OngoingOrdersItem, OngoingOrdersDelegate.ViewHolder>(),
    KoinComponent {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is OngoingOrdersItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): OngoingOrdersDelegate.ViewHolder {
        val inflater = parent.getInflater()
        val binding = ItemOngoingOrdersDelegateBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: OngoingOrdersItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemOngoingOrdersDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Koin resolves this lazily on first use, and the first use is the init block below.
         */
        private val adapter: McdDelegatesAdapter by inject()

        init {
            adapter.addDelegates(OngoingOrderDelegate())
            // The callback is read when the holder is created, so it must be set on this delegate
            // before rows are created. Setting a new one later does not reach holders that already
            // exist.
            adapter.setActionCallback(actionCallback)
            binding.orders.adapter = adapter as RecyclerView.Adapter<*>
            val space = binding.root.resources
                .getDimension(R.dimen.material_baseline_grid_x1)
                .toInt()
            binding.orders.addItemDecoration(VerticalSpaceItemDecoration(space))
        }

        fun bind(item: OngoingOrdersItem) {
            // The order count picks the plural form. For example, a size of 1 chooses the locale's
            // singular wording.
            binding.title.text = binding.root.resources.getQuantityString(
                R.plurals.order_orderwall_ongoing_orders_title,
                item.ongoingOrderValues.size
            )
            binding.title.setRoleDescription(Role.HEADING)

            // Wraps each OrderValues in an OngoingOrderItem and replaces the nested list on every
            // bind.
            adapter.setItems(item.ongoingOrderValues.map { OngoingOrderItem(it) })
        }
    }
}
