/*
 * Renders each ScheduledDeliveryItem as a plain title and description row with no tap handling. It
 * extends AbsAdapterItemDelegate rather than the action variant, so it has no actionCallback.
 * isForViewType claims items by type alone. onCreateViewHolder inflates a new binding for each
 * holder. onBindViewHolder runs the base bind first and then copies both text fields into the
 * views.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.ItemDeliveryScheduledDeliveryDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class ScheduledDeliveryItemDelegate() :
    AbsAdapterItemDelegate<ScheduledDeliveryItem, ScheduledDeliveryItemDelegate.ViewHolder>() {

    /**
     * Only the item's type decides; the list and position are ignored, so every
     * ScheduledDeliveryItem in any position goes to this delegate.
     */
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int,
    ): Boolean = item is ScheduledDeliveryItem

    override fun onCreateViewHolder(parent: ViewGroup): ScheduledDeliveryItemDelegate.ViewHolder =
        ItemDeliveryScheduledDeliveryDelegateBinding.inflate(parent.getInflater(), parent, false)
            .let(::ViewHolder)

    override fun onBindViewHolder(
        item: ScheduledDeliveryItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        with(viewHolder) {
            bind(item)
        }
    }

    inner class ViewHolder(val binding: ItemDeliveryScheduledDeliveryDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ScheduledDeliveryItem) {
            with(binding) {
                // Both fields are nullable and are passed to the views unchanged.
                title.setText(item.title)
                description.setText(item.description)
            }
        }
    }
}
