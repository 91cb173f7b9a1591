/*
 * Renders a HeadlineWithButtonItem as a heading with an optional underlined text button and
 * reports taps on that button. The adapter picks this delegate for HeadlineWithButtonItem rows and
 * inflates its binding. On bind it calls the base class first and then the holder's bind. A tap
 * leaves as Action.ClickAction carrying the bound item through the actionCallback from
 * AbsAdapterActionItemDelegate, which is read each time bind runs.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemHeadlineWithButtonDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

class HeadlineWithButtonDelegate :
    AbsAdapterActionItemDelegate<HeadlineWithButtonItem, HeadlineWithButtonDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is HeadlineWithButtonItem

    override fun onCreateViewHolder(parent: ViewGroup): HeadlineWithButtonDelegate.ViewHolder =
        ViewHolder(parent.getInflater().let { ItemHeadlineWithButtonDelegateBinding.inflate(it, parent, false) })

    override fun onBindViewHolder(
        item: HeadlineWithButtonItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    inner class ViewHolder(val binding: ItemHeadlineWithButtonDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HeadlineWithButtonItem) {
            with (binding) {
                // The listener is set only when a callback exists. Each bind replaces it, so a tap
                // reports the item currently shown rather than an earlier one.
                actionCallback?.let { callback ->
                    button.setOnClickListener { callback.onAction(Action.ClickAction(item)) }
                }

                text.text = item.text
                text.setRoleDescription(Role.HEADING)

                button.apply {
                    // ORing in the flag leaves it unchanged when it is already set, so binding the
                    // same view many times is harmless.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }

                // A null buttonText hides the button, so a recycled view does not keep the
                // state from its earlier binding.
                item.buttonText?.let {
                    button.visibility = View.VISIBLE
                    button.text = it
                } ?: run { button.visibility = View.GONE }
            }
        }
    }

    /**
     * The events this delegate sends through actionCallback. ClickAction is the only one, and it
     * carries the tapped item.
     */
    sealed class Action: AdapterDelegateAction {
        data class ClickAction(val item: HeadlineWithButtonItem) : Action()
    }
}
