/*
 * Shows a hero row with a headline and an underlined text button, and reports button taps as a
 * ClickAction that carries the bound item. The adapter calls isForViewType to route items here,
 * onCreateViewHolder to inflate one binding per holder, and onBindViewHolder to fill that binding
 * for each item after the base class has run its own binding.
 */
package com.ralnotra.mds.delegates

import android.graphics.Paint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.core.delegates.inflater
import com.ralnotra.mds.databinding.ItemDeliveryHeroDelegateBinding

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

class DeliveryHeroDelegate :
    AbsAdapterActionItemDelegate<DeliveryHeroItem, DeliveryHeroDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: DeliveryHeroItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    /**
     * The choice depends only on the item's type; the list and the position are never consulted.
     */
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ) = item is DeliveryHeroItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemDeliveryHeroDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: DeliveryHeroItem) : Action()
    }

    inner class ViewHolder(private val binding: ItemDeliveryHeroDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DeliveryHeroItem) = with(binding) {

            // The callback is captured when binding, not when clicking
            val callback = actionCallback
            // Each bind replaces the previous listener, so a recycled holder reports the item it
            // shows now, not one it showed earlier.
            button.setOnClickListener { callback?.onAction(Action.ClickAction(item)) }
            headline.text = item.headline
            headline.setRoleDescription(Role.HEADING)
            button.text = item.buttonText
            // OR-ing the flag adds the underline and keeps any paint flags already set on the
            // button.
            button.paintFlags = button.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }
}
