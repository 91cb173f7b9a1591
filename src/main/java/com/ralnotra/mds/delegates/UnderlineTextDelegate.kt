/*
 * Shows an UnderlineTextItem as a row whose button shows the item's name underlined, and turns
 * taps into actions on the inherited action callback. The adapter routes an item here when
 * isForViewType sees an UnderlineTextItem. onCreateViewHolder inflates the row, and
 * onBindViewHolder passes the item to bind. A tap on the row emits OnItemClicked, and a tap on the
 * text emits OnTextClicked; both carry the whole item.
 */
package com.ralnotra.mds.delegates

import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.inflater
import com.ralnotra.mds.databinding.ItemUnderlineTextDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class UnderlineTextDelegate : AbsAdapterActionItemDelegate<UnderlineTextItem, UnderlineTextDelegate.ViewHolder>() {

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is UnderlineTextItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): UnderlineTextDelegate.ViewHolder {
        val binding = ItemUnderlineTextDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: UnderlineTextItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(val binding: ItemUnderlineTextDelegateBinding) : RecyclerView.ViewHolder(binding.root)  {

        fun bind(item: UnderlineTextItem) {
            binding.root.setOnClickListener {
                actionCallback.onAction(Action.OnItemClicked(item))
            }
            binding.actionButton.text = item.name
            // OR-ing keeps any paint flags already set on the button, and binding a recycled
            // holder again sets the same bit, so the result does not change.
            binding.actionButton.paintFlags = binding.actionButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.actionButton.setOnClickListener {
                actionCallback.onAction(Action.OnTextClicked(item))
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class OnItemClicked(val item: UnderlineTextItem) : Action()
        data class OnTextClicked(val item: UnderlineTextItem) : Action()
    }
}
