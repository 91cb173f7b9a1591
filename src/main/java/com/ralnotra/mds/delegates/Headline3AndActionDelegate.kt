/*
 * Shows a Headline3AndActionItem as a row in a delegate-based RecyclerView adapter. isForViewType
 * claims only that item type, onCreateViewHolder inflates the row binding, and onBindViewHolder
 * runs the base bind before the holder fills in the views. The holder shows the headline as a
 * heading and may add an underlined action. Tapping the action reports an EditAction that carries
 * the bound item through the inherited actionCallback. The item's enabled flag both disables the
 * action and dims the whole row.
 */
package com.ralnotra.mds.delegates

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.ItemHeadline3WithActionDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

class Headline3AndActionDelegate :
    AbsAdapterActionItemDelegate<Headline3AndActionItem, Headline3AndActionDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: Headline3AndActionItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base class bind runs first, and only then does the holder apply the item's fields.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is Headline3AndActionItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            ItemHeadline3WithActionDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemHeadline3WithActionDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Headline3AndActionItem) = with(binding) {
            binding.headline.text = item.headline
            binding.headline.setRoleDescription(Role.HEADING)
            // A null actionString hides the action. Any other value, including an empty string,
            // shows it underlined. OR-ing the flag keeps the underline in place when the same view
            // is bound again.
            when (item.actionString) {
                null -> binding.action.visibility = View.GONE
                else -> {
                    binding.action.text = item.actionString
                    binding.action.visibility = View.VISIBLE
                    binding.action.paintFlags =
                        binding.action.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
            }
            // The listener is set even when the action is hidden. Each bind replaces it, so it
            // always reports the most recently bound item.
            binding.action.setOnClickListener {
                actionCallback.onAction(Action.EditAction(item))
            }
            binding.action.isEnabled = item.enabled
            // Both values are written on every bind, so a recycled holder never keeps the 0.3
            // dimming from a disabled item.
            binding.root.alpha = if (item.enabled) 1f else 0.3f
        }
    }

    sealed class Action : AdapterDelegateAction {
        /**
         * Carries the whole bound item, so the receiver can read its current headline,
         * actionString and enabled values.
         */
        data class EditAction(val headlineAction: Headline3AndActionItem) : Action()
    }
}
