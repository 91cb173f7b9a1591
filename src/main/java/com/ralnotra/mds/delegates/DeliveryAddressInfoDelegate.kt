/*
 * Renders one saved delivery address as a list row and reports taps on it. onCreateViewHolder
 * inflates the layout, and onBindViewHolder passes each DeliveryAddressInfoItem to the holder's
 * bind. bind writes the two address lines and applies the tail state. The tail state decides which
 * trailing view is shown (tail icon, action button or checking icon), whether the row is marked
 * selected for accessibility, and whether the row takes taps. Taps go back through the inherited
 * actionCallback as a select or edit action that carries the address id.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.ItemDeliveryAddressInfoDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.accessibilityFocus
import mcdonalds.core.extension.setSelectionAccessibility

class DeliveryAddressInfoDelegate: AbsAdapterActionItemDelegate<DeliveryAddressInfoItem, DeliveryAddressInfoDelegate.ViewHolder>() {

    override fun onBindViewHolder(item: DeliveryAddressInfoItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is DeliveryAddressInfoItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): DeliveryAddressInfoDelegate.ViewHolder {
        val binding = ItemDeliveryAddressInfoDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemDeliveryAddressInfoDelegateBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(deliveryItem: DeliveryAddressInfoItem) {
            binding.let { b ->
                b.actionButton.isClickable = false
                b.actionButton.isEnabled = false
                b.actionButton.paint?.isUnderlineText = true
                // Captures this item's address id, so a recycled holder sends the id of the
                // current item; while editing, the row opens the address instead of selecting it.
                b.root.setOnClickListener {
                    actionCallback.onAction(
                        if (deliveryItem.isEditing) Action.EditAddress(deliveryItem.address.id)
                        else Action.SelectAddress(deliveryItem.address.id)
                    )
                }
                // Only the Checking state makes the row ignore taps. For example, tailState
                // Checking gives isClickable false, while Edit or Failed gives true.
                b.root.isClickable = deliveryItem.tailState != DeliveryAddressInfoItem.TailState.Checking
                b.addressName.text = deliveryItem.formatLine1
                b.addressDescription.text = deliveryItem.formatLine2

                // Each branch sets all three trailing views and the selection state explicitly.
                // Holders are recycled, so a value left unset would keep whatever the previous
                // item showed.
                when(deliveryItem.tailState) {
                    DeliveryAddressInfoItem.TailState.None -> {
                        b.tailIcon.isVisible = false
                        b.actionButton.isVisible = false
                        b.checkingIcon.isVisible = false
                        b.root.setSelectionAccessibility(selected = false)
                    }
                    // Edit shows only the inert, underlined action button.
                    DeliveryAddressInfoItem.TailState.Edit -> {
                        b.tailIcon.isVisible = false
                        b.actionButton.isVisible = true
                        b.checkingIcon.isVisible = false
                        b.root.setSelectionAccessibility(selected = false)
                    }
                    // Checking shows only the checking icon, and the clickable flag above keeps
                    // the row from taking taps while it is in this state.
                    DeliveryAddressInfoItem.TailState.Checking -> {
                        b.tailIcon.isVisible = false
                        b.actionButton.isVisible = false
                        b.checkingIcon.isVisible = true
                        b.root.setSelectionAccessibility(selected = false)
                    }
                    // Selected is the only state that marks the row as selected for accessibility,
                    // and it shows the ic_selected icon.
                    DeliveryAddressInfoItem.TailState.Selected -> {
                        b.tailIcon.setImageResource(R.drawable.ic_selected)
                        b.tailIcon.isVisible = true
                        b.actionButton.isVisible = false
                        b.checkingIcon.isVisible = false
                        b.root.setSelectionAccessibility(selected = true)
                        // Accessibility focus moves to the row only when the item sets
                        // forceRequestFocus, not on every bind of a Selected row.
                        if(deliveryItem.forceRequestFocus) {
                            itemView.accessibilityFocus()
                        }
                    }
                    // Failed reuses the tail icon with the alert image and, like Selected, can
                    // take accessibility focus when the item asks for it.
                    DeliveryAddressInfoItem.TailState.Failed -> {
                        b.tailIcon.setImageResource(R.drawable.ic_alert)
                        b.tailIcon.isVisible = true
                        b.actionButton.isVisible = false
                        b.checkingIcon.isVisible = false
                        b.root.setSelectionAccessibility(selected = false)
                        if(deliveryItem.forceRequestFocus) {
                            itemView.accessibilityFocus()
                        }
                    }
                }
            }
        }
    }

    /**
     * Both actions carry the address id so the receiver knows which address was tapped; as data
     * classes they compare by that id.
     */
    sealed class  Action: AdapterDelegateAction {
        data class SelectAddress(val addressId: String): Action()
        data class EditAddress(val addressId: String): Action()
    }
}
