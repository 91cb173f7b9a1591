/*
 * Renders a heading row with an optional underlined action link, and reports taps on that link as
 * Action.EditAction carrying the bound item. isForViewType matches by type only, and
 * onCreateViewHolder inflates the row. onBindViewHolder calls the base binding before
 * ViewHolder.bind, which sets the text, visibility, enabled state and dimming on every bind.
 */
package com.ralnotra.payment.delegate

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.payment.databinding.ItemHeadlineActionBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

class HeadlineAndActionDelegate() : AbsAdapterActionItemDelegate<HeadlineAndActionDelegateItem, HeadlineAndActionDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: HeadlineAndActionDelegateItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is HeadlineAndActionDelegateItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemHeadlineActionBinding.inflate(
            parent.getInflater(),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    /**
     * Only one action type is defined, and it carries the whole item, so a handler can read
     * headline, actionString and enabled.
     */
    sealed class Action : AdapterDelegateAction {
        data class EditAction(val headlineAction: HeadlineAndActionDelegateItem) : Action()
    }

    inner class ViewHolder(rootView: ItemHeadlineActionBinding) : RecyclerView.ViewHolder(rootView.root) {
        private val binding = rootView

        fun bind(item: HeadlineAndActionDelegateItem) {
            binding.headline.text = item.headline
            binding.headline.setRoleDescription(Role.HEADING)

            // A null actionString hides the link with GONE, so it takes no space in the row.
            if (item.actionString == null) {
                binding.action.visibility = View.GONE
            } else {
                binding.action.text = item.actionString
                binding.action.visibility = View.VISIBLE
                // OR keeps the flags already on the paint and adds the underline.
                binding.action.paintFlags = (binding.action.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
            }
            // The listener is set on every bind so it captures the item shown now, not one from an
            // earlier binding of this recycled holder.
            binding.action.setOnClickListener {
                actionCallback.onAction(Action.EditAction(item))
            }
            binding.action.isEnabled = item.enabled
            // Disabled rows are dimmed to 30% opacity, covering headline and action together.
            binding.root.alpha = if (item.enabled) 1f else 0.3f
        }
    }
}
