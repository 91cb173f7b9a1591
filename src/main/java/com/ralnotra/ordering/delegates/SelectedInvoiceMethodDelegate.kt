/*
 * Displays the chosen invoice method in the delegate adapter. When the item is clickable, the card
 * sends an ItemClicked action to the base class's action callback. isForViewType claims items by
 * their type, onCreateViewHolder inflates the binding without attaching it, and onBindViewHolder
 * runs the base class binding before the holder sets the name, the listener and the tail icon.
 */
package com.ralnotra.ordering.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemSelectedInvoiceMethodBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import org.koin.core.component.KoinComponent

class SelectedInvoiceMethodDelegate : AbsAdapterActionItemDelegate<SelectedInvoiceMethodItem, SelectedInvoiceMethodDelegate.ViewHolder>(),
    KoinComponent {
    override fun onBindViewHolder(
        item: SelectedInvoiceMethodItem,
        holder: ViewHolder,
        payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
            item is SelectedInvoiceMethodItem

    override fun onCreateViewHolder(parent: ViewGroup): SelectedInvoiceMethodDelegate.ViewHolder =
            ItemSelectedInvoiceMethodBinding.inflate(parent.getInflater(), parent, false).run { ViewHolder(this)
            }

    inner class ViewHolder(internal val binding: ItemSelectedInvoiceMethodBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(selectedInvoiceMethodItem: SelectedInvoiceMethodItem) {
            binding.apply {
                invoiceMethodName.text = selectedInvoiceMethodItem.name
                // Both branches set the listener and the icon, because a reused holder would
                // otherwise keep the click behaviour and icon left over from its previous item.
                if(selectedInvoiceMethodItem.clickable) {
                    // Clicks report the bound item to the action callback.
                    invoiceMethodHolderCard.setOnClickListener {
                        // The lambda captures the item bound at this moment, and the listener is
                        // replaced on each rebind, so the action always carries the row's current
                        // item.
                        actionCallback.onAction(ItemClicked(selectedInvoiceMethodItem))
                    }
                    tailIcon.visibility = View.VISIBLE
                } else {
                    invoiceMethodHolderCard.setOnClickListener(null)
                    // GONE also removes the icon's space from the layout, which INVISIBLE would
                    // keep.
                    tailIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The action carries the whole item, so the receiver can tell which invoice method was tapped.
     */
    data class ItemClicked(val selectedInvoiceMethodItem: SelectedInvoiceMethodItem) : AdapterDelegateAction
}
