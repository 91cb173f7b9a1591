/*
 * Shows a clickable category header in a RecyclerView list built from adapter delegates.
 * onCreateViewHolder inflates the row, and onBindViewHolder runs the base class and then
 * ViewHolder.bind. bind sets the title, marks it as a heading for accessibility, and shows the
 * underline only on the selected header. Taps are sent to actionCallback as a ClickAction that
 * carries the header item.
 */
package com.ralnotra.ordering.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.inflater
import com.ralnotra.ordering.databinding.ItemNavigationSectionHeaderDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

internal class NavigationSectionHeaderDelegate : AbsAdapterActionItemDelegate<NavigationSectionHeaderItem, NavigationSectionHeaderDelegate.ViewHolder>() {
    /**
     * ClickAction is the only subtype and wraps the tapped header item.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(
            val item: NavigationSectionHeaderItem
        ) : Action()
    }

    override fun onBindViewHolder(item: NavigationSectionHeaderItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * The adapter picks this delegate by type alone.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean = item is NavigationSectionHeaderItem

    override fun onCreateViewHolder(parent: ViewGroup): NavigationSectionHeaderDelegate.ViewHolder {
        val binding = ItemNavigationSectionHeaderDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    internal inner class ViewHolder(private val binding: ItemNavigationSectionHeaderDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NavigationSectionHeaderItem) {
            // The listener is attached only if a callback exists at bind time and reads that
            // callback then; if there is none, the root's existing listener is left as it is.
            actionCallback?.let { callback ->
                binding.root.setOnClickListener { callback.onAction(Action.ClickAction(item)) }
            }
            binding.title.text = item.category.shortName
            // Screen readers announce the title as a heading.
            binding.title.setRoleDescription(Role.HEADING)
            if (item.isSelected) {
                binding.underline.visibility = View.VISIBLE
            } else {
                // INVISIBLE, not GONE, keeps the underline's space, so the header height stays the
                // same when the selection changes.
                binding.underline.visibility = View.INVISIBLE
            }
        }
    }
}
