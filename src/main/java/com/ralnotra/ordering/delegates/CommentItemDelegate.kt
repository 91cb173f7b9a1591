/*
 * Renders each CommentItem as a checkbox row and reports taps on the row as ClickAction through
 * the delegate's action callback. The adapter selects this delegate with isForViewType and creates
 * a holder from ItemCommentDelegateBinding. bind then copies the comment's long name and the
 * isChecked flag into the checkbox.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemCommentDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class CommentItemDelegate : AbsAdapterActionItemDelegate<CommentItem, CommentItemDelegate.ViewHolder>() {

    /**
     * Matches any CommentItem at any position; the list and the position are ignored.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) = item is CommentItem


    sealed class Action : AdapterDelegateAction {
        /**
         * Carries the bound item instance itself, so a handler can read or change its isChecked
         * flag.
         */
        data class ClickAction(val item: CommentItem) : Action()
    }


    override fun onCreateViewHolder(parent: ViewGroup): CommentItemDelegate.ViewHolder {
        val binding = ItemCommentDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(item: CommentItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Declared inner so that the holder can reach the delegate's actionCallback.
     */
    inner class ViewHolder(private val binding: ItemCommentDelegateBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(item: CommentItem) {
            binding.checkbox.text = item.comment.longName
            binding.checkbox.isChecked = item.isChecked
            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                actionCallback.onAction(Action.ClickAction(item))
            }
        }
    }
}
