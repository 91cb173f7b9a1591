/*
 * Renders a LoyaltyItem as text, an icon looked up by drawable name, and an optional underlined
 * button. Pressing the button sends ClickAction, carrying the bound item, through the inherited
 * actionCallback.
 */
package com.ralnotra.mds.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.ItemLoyaltyDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.util.AppResources

internal class LoyaltyDelegate : AbsAdapterActionItemDelegate<LoyaltyItem, LoyaltyDelegate.ViewHolder>() {

    sealed class Action : AdapterDelegateAction {
        /**
         * The action carries the bound item, so the handler knows which row was pressed.
         */
        data class ClickAction(val item: LoyaltyItem) : Action()
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is LoyaltyItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemLoyaltyDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: LoyaltyItem, holder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    internal inner class ViewHolder(private val binding: ItemLoyaltyDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LoyaltyItem) {
            binding.text.setText(item.text)
            // AppResources maps the item's drawableName to a drawable id using the row's own
            // context.
            binding.icon.setImageResource(
                AppResources.getDrawableIdByKey(
                    binding.root.context,
                    item.drawableName
                )
            )
            // Both branches set visibility because holders are recycled: a holder that showed the
            // button for one item must hide it for the next.
            if (item.showJoinButton) {
                with(binding.button) {
                    // If buttonText is null, TextView shows empty text.
                    setText(item.buttonText)
                    paint.isUnderlineText = true
                    // The listener is replaced on every bind, so it always captures the current
                    // item.
                    setOnClickListener { actionCallback.onAction(Action.ClickAction(item)) }
                    visibility = View.VISIBLE
                }
            } else {
                binding.button.visibility = View.GONE
            }
        }
    }
}
