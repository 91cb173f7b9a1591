/*
 * Shows an ImageItem as a plain image row with no click reporting, since it extends
 * AbsAdapterItemDelegate rather than the action variant; bind sets the drawable and the vertical
 * padding.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.ItemDeliveryImageDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class ImageDelegate : AbsAdapterItemDelegate<ImageItem, ImageDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: ImageItem,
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
    ) = item is ImageItem

    override fun onCreateViewHolder(parent: ViewGroup): ImageDelegate.ViewHolder {
        val binding = ItemDeliveryImageDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemDeliveryImageDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ImageItem) {
            binding.apply {
                image.setImageResource(item.drawableResId)
                // setPadding takes left, top, right and bottom in pixels, so verticalPadding 16
                // gives 16 px above and below and sets both horizontal paddings to zero, replacing
                // any the layout declared.
                image.setPadding(0, item.verticalPadding, 0, item.verticalPadding)
            }
        }
    }
}
