/*
 * Renders SubheaderAndValueItem rows in a RecyclerView. isForViewType claims items of that type,
 * onCreateViewHolder inflates the layout, and onBindViewHolder runs the base bind before the
 * holder fills the views. Each holder records the subheader's initial color, typeface and size
 * once, so a recycled view that was restyled for a custom color can be restored.
 */
package com.ralnotra.ordering.delegates

import android.util.TypedValue
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.core.delegates.getInflater

import mcdonalds.core.R
import mcdonalds.core.databinding.ItemSubheaderAndValueDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class SubheaderAndValueDelegate :
    AbsAdapterActionItemDelegate<SubheaderAndValueItem, SubheaderAndValueDelegate.ViewHolder>() {

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
        item is SubheaderAndValueItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(ItemSubheaderAndValueDelegateBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(
        item: SubheaderAndValueItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemSubheaderAndValueDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read at holder creation, before any bind, so these keep the layout's defaults; the
         * else-branch in bind restores them to undo setTextAppearance from an earlier item shown
         * in this holder.
         */
        private val defaultSubheaderColors = binding.subheader.textColors
        private val defaultSubheaderTypeface = binding.subheader.typeface
        private val defaultSubheaderTextSize = binding.subheader.textSize

        fun bind(item: SubheaderAndValueItem) {
            binding.apply {
                subheader.text = item.subheader
                value.text = item.value
                description.text = item.description
                // Hidden for a null, empty or whitespace-only description such as "  ".
                description.isVisible = !item.description.isNullOrBlank()

                // Int.MIN_VALUE means no custom text color
                if (item.textColor != Int.MIN_VALUE) {
                    // The style may change size, typeface and color, so the item's color is
                    // applied after it to take precedence.
                    subheader.setTextAppearance(R.style.GMA_Subheader_Bold)
                    subheader.setTextColor(item.textColor)
                } else {
                    subheader.typeface = defaultSubheaderTypeface
                    // textSize reports pixels, so it is restored with COMPLEX_UNIT_PX; the default
                    // sp unit would scale it a second time.
                    subheader.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSubheaderTextSize)
                    subheader.setTextColor(defaultSubheaderColors)
                }
            }
        }
    }
}
