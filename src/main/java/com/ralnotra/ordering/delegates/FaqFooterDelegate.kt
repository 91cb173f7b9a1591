/*
 * Draws a fixed FAQ footer row at the end of a delegate-based list. onCreateViewHolder inflates
 * the binding, and onBindViewHolder passes straight to ViewHolder.bind. That method sets both
 * texts from resources, underlines the button and sends a FaqClicked action through the inherited
 * actionCallback when the button is tapped. The item carries no data, so every footer looks the
 * same.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.inflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemFaqFooterDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class FaqFooterDelegate : AbsAdapterActionItemDelegate<FaqFooterItem, FaqFooterDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: FaqFooterItem,
        holder: FaqFooterDelegate.ViewHolder,
        payloads: MutableList<Any>
    ) = holder.bind(item)

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int) =
        item is FaqFooterItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(ItemFaqFooterDelegateBinding.inflate(parent.inflater, parent, false))

    inner class ViewHolder(private val binding: ItemFaqFooterDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FaqFooterItem) {
            binding.faqTitle.setText(R.string.order_collect_footer_faq_title)
            binding.faqButton.setText(R.string.order_collect_footer_faq_button)
            // OR-ing adds underline to the existing flags, and binding again leaves them
            // unchanged.
            binding.faqButton.paintFlags = binding.faqButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.faqButton.setOnClickListener {
                actionCallback.onAction(FaqClicked())
            }
        }
    }

    /**
     * Holds no data; a new instance is sent on each tap.
     */
    class FaqClicked : AdapterDelegateAction
}
