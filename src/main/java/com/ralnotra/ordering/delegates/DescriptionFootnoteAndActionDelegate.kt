/*
 * Renders a DescriptionFootnoteAndActionItem as up to three texts, hiding each one whose value is
 * null. Taps on the action text are reported as Action.Click, carrying the item through the base
 * delegate's actionCallback. The adapter picks this delegate through isForViewType, builds the
 * holder from the inflated binding, and calls bind from every onBindViewHolder.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Paint
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemDescriptionFootnoteAndActionDelegateBinding

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DescriptionFootnoteAndActionDelegate : AbsAdapterActionItemDelegate<DescriptionFootnoteAndActionItem, DescriptionFootnoteAndActionDelegate.ViewHolder>(),
        KoinComponent {
    /**
     * Resolved through Koin when first read; bind uses it only for the accessibility suffix on the
     * action.
     */
    private val remoteString: RemoteString by inject()

    inner class ViewHolder(val binding: ItemDescriptionFootnoteAndActionDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DescriptionFootnoteAndActionItem) {
            val helper = RemoteStringHelper(context, remoteString)
            // The listener is replaced on every bind, so a recycled holder always reports the item
            // it currently shows.
            binding.action.setOnClickListener {
                actionCallback.onAction(Action.Click(item))
            }
            binding.description.text = item.description
            binding.footnote.text = item.footnote
            binding.action.text = item.action
            // The content description joins the action text and a label looked up through the
            // helper, separated by one space.
            binding.action.contentDescription = "${item.action} ${helper[R.string.open_in_navigation_app_link_icon_accessibility_label]}"
            // OR-ing keeps the existing paint flags, and because the flag is only ever added,
            // repeated binds leave it unchanged.
            binding.action.paintFlags = binding.action.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Visibility follows nullness alone, so an empty string still shows its view.
            binding.description.isVisible = item.description != null
            binding.footnote.isVisible = item.footnote != null
            binding.action.isVisible = item.action != null
        }
    }

    override fun onBindViewHolder(item: DescriptionFootnoteAndActionItem,
                                  viewHolder: ViewHolder,
                                  payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem,
                               items: MutableList<AdapterDelegateItem>,
                               position: Int): Boolean = item is DescriptionFootnoteAndActionItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemDescriptionFootnoteAndActionDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Click is the only action, and receivers get the whole item, including its restaurant.
     */
    sealed class Action : AdapterDelegateAction {
        data class Click(val item: DescriptionFootnoteAndActionItem) : Action()
    }
}
