/*
 * Renders a text row from a Headline2Item, marked as a heading for accessibility, with optional
 * colour, typeface and margin. Headline2Item instances are routed here and the layout is inflated
 * once per holder. Each bind applies text, heading role and gravity, then each optional style only
 * when the item supplies it.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.ItemDeliveryHeadline2DelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setMargins
import mcdonalds.core.extension.setRoleDescription

/**
 * Item Delegate to display headline 2 Textview.
 */

class Headline2Delegate : AbsAdapterActionItemDelegate<Headline2Item, Headline2Delegate.ViewHolder>() {
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is Headline2Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): Headline2Delegate.ViewHolder {
        val binding = ItemDeliveryHeadline2DelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
            item: Headline2Item,
            viewHolder: ViewHolder,
            payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemDeliveryHeadline2DelegateBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Headline2Item) {
            with(binding) {
                text.text = item.text
                text.setRoleDescription(Role.HEADING)
                text.gravity = item.gravity
                // Null means "not set" and skips the call; a non-null value, even 0, is applied.
                item.textColor?.let {
                    text.setTextColor(it)
                }
                item.typeface?.let {
                    text.typeface = it
                }
                // Any non-null margin is applied, 0 and negatives included, unlike
                // Headline1Delegate, which needs a positive value; requestLayout follows so the
                // new margin is used.
                item.verticalMargin?.let {
                    root.setMargins(it, null, null, null)
                    root.requestLayout()
                }
            }
        }
    }
}
