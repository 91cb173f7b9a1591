/*
 * Adapter delegate for AlertCardItem entries: it inflates the alert-card layout for each new
 * holder and, on every bind, writes the item's text into the label.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemAlertCardDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

@StabilityInferred(parameters = 0)
class AlertCardDelegate : AbsAdapterActionItemDelegate<AlertCardItem, AlertCardDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): AlertCardDelegate.ViewHolder {
        // attachToParent is false because the RecyclerView adds the holder's root itself;
        // attaching it here would give it a parent twice.
        return ViewHolder(
            ItemAlertCardDelegateBinding.inflate(parent.getInflater(), parent, false)
        )
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Only the item's type decides ownership; the list and position are not used.
        return item is AlertCardItem
    }

    override fun onBindViewHolder(
        item: AlertCardItem,
        viewHolder: AlertCardDelegate.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base class bind runs before the label is set.
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    inner class ViewHolder(
        private val binding: ItemAlertCardDelegateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AlertCardItem) {
            binding.label.setText(item.text)
        }
    }
}
