/*
 * Adapter delegate for AlertItem entries. On each bind it sets the outage text and sets or clears
 * the icon. It shows the action button only when the item has button text, and a click sends the
 * item's action to the delegate's action callback.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemAlertDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

@StabilityInferred(parameters = 0)
class AlertDelegate : AbsAdapterActionItemDelegate<AlertItem, AlertDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): AlertDelegate.ViewHolder {
        return ViewHolder(
            ItemAlertDelegateBinding.inflate(parent.getInflater(), parent, false)
        )
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is AlertItem
    }

    override fun onBindViewHolder(
        item: AlertItem,
        viewHolder: AlertDelegate.ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    inner class ViewHolder(
        private val binding: ItemAlertDelegateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AlertItem) {
            binding.outageText.setText(item.text)

            // Copied to a local so the null check smart-casts it to Int.
            val drawableId: Int? = item.drawableId
            // With a null drawableId the icon is cleared.
            if (drawableId != null) {
                binding.icon.setImageResource(drawableId)
            } else {
                binding.icon.setImageDrawable(null)
            }

            // Returning early leaves text and listener unset, since a hidden button shows neither.
            if (item.buttonText == null) {
                binding.actionButton.isVisible = false
                return
            }

            binding.actionButton.isVisible = true
            binding.actionButton.text = item.buttonText
            // A button with text but no action is shown with its click listener cleared.
            binding.actionButton.setOnClickListener(null)
            // Clearing the listener first matters because holders are reused: without it, an item
            // with no action would keep the previous item's listener.
            item.actionAdapterDelegateAction?.let { action ->
                binding.actionButton.setOnClickListener { actionCallback.onAction(action) }
            }
        }
    }
}
