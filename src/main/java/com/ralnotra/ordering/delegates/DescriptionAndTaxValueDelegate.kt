/*
 * Shows a description followed by a tax rate, with the tax amount beside it, and colors both texts
 * from the item when it supplies a color. The adapter routes DescriptionAndTaxValueItem entries
 * here, inflates the row binding in onCreateViewHolder, and calls ViewHolder.bind after the base
 * onBindViewHolder. The holder keeps the layout's original text colors so that rows without a
 * color can be restored after recycling.
 */
package com.ralnotra.ordering.delegates

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.core.delegates.inflater

import mcdonalds.core.databinding.ItemDescriptionAndTaxvalueDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DescriptionAndTaxValueDelegate : AbsAdapterActionItemDelegate<DescriptionAndTaxValueItem, DescriptionAndTaxValueDelegate.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemDescriptionAndTaxvalueDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once at creation, before any bind changes a color, so these hold the layout
         * defaults.
         */
        private val defaultDescriptionColors = binding.description.textColors
        private val defaultValueColors = binding.value.textColors
        @SuppressLint("SetTextI18n")
        fun bind(item: DescriptionAndTaxValueItem) {
            // Joins the two with a space, so description "VAT" and rate "12%" give "VAT 12%".
            binding.description.text = "${item.description} ${item.taxValue.taxRate}"
            binding.value.text = item.taxValue.taxValue

            // Integer.MIN_VALUE is the item's default and means no color. Any other int, including
            // 0, is applied to both views.
            if (item.textColor != Integer.MIN_VALUE) {
                with(binding) {
                    description.setTextColor(item.textColor)
                    value.setTextColor(item.textColor)
                }
            } else {
                // Restoring the saved color lists undoes a color left by an earlier item bound to
                // this recycled holder.
                with(binding) {
                    description.setTextColor(defaultDescriptionColors)
                    value.setTextColor(defaultValueColors)
                }
            }
        }
    }

    override fun onBindViewHolder(
        item: DescriptionAndTaxValueItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is DescriptionAndTaxValueItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemDescriptionAndTaxvalueDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

}
