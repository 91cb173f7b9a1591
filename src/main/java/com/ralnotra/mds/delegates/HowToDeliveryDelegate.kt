/*
 * Renders a HowToDeliveryItem as a numbered step row: the adapter matches this delegate by item
 * type, onCreateViewHolder inflates the step binding, and bind writes the step number,
 * heading-tagged title, description and image onto it.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.ItemHowToDeliveryDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

class HowToDeliveryDelegate : AbsAdapterActionItemDelegate<HowToDeliveryItem, HowToDeliveryDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: HowToDeliveryItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    /**
     * Only the item's class decides; the list and position arguments are not consulted.
     */
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ) = item is HowToDeliveryItem

    override fun onCreateViewHolder(parent: ViewGroup): HowToDeliveryDelegate.ViewHolder {
        val binding = ItemHowToDeliveryDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemHowToDeliveryDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HowToDeliveryItem) {
            binding.apply {
                // number is a String, so the caller supplies the step label already formatted, for
                // example "1".
                number.text = item.number
                title.text = item.title
                title.setRoleDescription(Role.HEADING)
                description.text = item.description
                // drawableId is passed straight to setImageResource, so it must name a drawable
                // resource.
                image.setImageResource(item.drawableId)
            }
        }
    }
}
