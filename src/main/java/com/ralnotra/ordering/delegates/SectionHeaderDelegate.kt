/*
 * Displays SectionHeaderItem entries as heading rows in the delegate adapter. isForViewType claims
 * items by their type, and onCreateViewHolder inflates the binding without attaching it.
 * onBindViewHolder runs the base class binding and then has the holder write the catalog group's
 * short name into the title.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemSectionHeaderDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

class SectionHeaderDelegate : AbsAdapterItemDelegate<SectionHeaderItem, SectionHeaderDelegate.ViewHolder>() {

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
        item is SectionHeaderItem

    override fun onCreateViewHolder(parent: ViewGroup): SectionHeaderDelegate.ViewHolder =
        ItemSectionHeaderDelegateBinding.inflate(parent.getInflater(), parent, false).run { ViewHolder(this)
    }

    override fun onBindViewHolder(
        item: SectionHeaderItem,
        holder: ViewHolder,
        payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(internal val binding: ItemSectionHeaderDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionHeaderItem) {
            binding.apply {
                title.text = item.category.shortName
                // Every bind sets the heading role description, so accessibility services announce
                // the title as a heading.
                title.setRoleDescription(Role.HEADING)
            }
        }
    }
}
