/*
 * Shows a TextButtonItem as a text row whose alignment comes from the item, and reports taps as
 * ClickAction. It follows the same sequence as the other delegates: type check, inflate, base
 * bind, then view setup.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemTextBtnDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class TextButtonDelegate :
    AbsAdapterActionItemDelegate<TextButtonItem, TextButtonDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: TextButtonItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
        item is TextButtonItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemTextBtnDelegateBinding.inflate(parent.getInflater(), parent, false)
        )
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: TextButtonItem) : Action()
    }

    inner class ViewHolder(private val binding: ItemTextBtnDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TextButtonItem) {
            // The listener is attached only when a callback exists at bind time. Otherwise the
            // row's listener is left as it was.
            actionCallback?.let { callback ->
                binding.root.setOnClickListener {
                    callback.onAction(Action.ClickAction(item))
                }
            }
            binding.text.text = item.text
            // gravity is an android.view.Gravity value set on the container, Gravity.START unless
            // the item says otherwise, so it positions the text within the row.
            binding.parentView.gravity = item.gravity
        }
    }
}
