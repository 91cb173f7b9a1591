/*
 * Renders a HeroItem as a heading plus an always-visible underlined button and reports taps on
 * that button. The delegate claims HeroItem rows and inflates ItemHeroDelegateBinding. On bind it
 * calls the base class before the holder sets the texts and the click listener. A tap sends
 * Action.ClickAction with the bound item to the inherited actionCallback.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemHeroDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

class HeroDelegate : AbsAdapterActionItemDelegate<HeroItem, HeroDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is HeroItem

    override fun onCreateViewHolder(parent: ViewGroup): HeroDelegate.ViewHolder =
        ViewHolder(parent.getInflater().let { ItemHeroDelegateBinding.inflate(it, parent, false) })

    override fun onBindViewHolder(item: HeroItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val binding: ItemHeroDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HeroItem) {
            // Copied into a local when bind runs, so the listener below uses the callback present
            // at that moment, even if actionCallback is changed later.
            val callback = actionCallback
            with (binding) {
                // Replaced on every bind so a recycled view reports the item it currently shows.
                button.setOnClickListener { callback.onAction(Action.ClickAction(item)) }
                headline.text = item.headline
                headline.setRoleDescription(Role.HEADING)
                button.text = item.buttonText
                button.apply {
                    // ORing keeps any flags already set and adds underline just once, however
                    // often the view is rebound.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
            }
        }
    }

    sealed class Action: AdapterDelegateAction {
        data class ClickAction(val item: HeroItem) : Action()
    }
}
