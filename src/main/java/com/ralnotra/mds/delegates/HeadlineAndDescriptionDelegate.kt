/*
 * Renders a HeadlineAndDescriptionItem as a list row: the adapter picks this delegate by item
 * type, onCreateViewHolder inflates the row binding, and each bind copies the headline,
 * description and shared gravity onto the two text views. The headline is also tagged with the
 * heading role for accessibility.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.ItemHeadlineAndDescriptionDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

class HeadlineAndDescriptionDelegate :
    AbsAdapterActionItemDelegate<HeadlineAndDescriptionItem, HeadlineAndDescriptionDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: HeadlineAndDescriptionItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ) = item is HeadlineAndDescriptionItem

    override fun onCreateViewHolder(parent: ViewGroup): HeadlineAndDescriptionDelegate.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's params resolve against it.
        val binding = ItemHeadlineAndDescriptionDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemHeadlineAndDescriptionDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HeadlineAndDescriptionItem) {
            binding.apply {
                text.text = item.text
                text.setRoleDescription(Role.HEADING)
                // Both views get the same gravity so headline and description stay aligned,
                // Gravity.START unless the item sets another.
                text.gravity = item.gravity
                description.text = item.description
                description.gravity = item.gravity
            }
        }
    }
}
