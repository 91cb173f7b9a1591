/*
 * Binds SubheaderDescriptionAndActionItem rows and reports taps on the action view through
 * actionCallback as Action.Click, carrying the bound item. After the base bind, the holder sets
 * each text, underlines the action, and shows each view only when its field is non-null.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Paint
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemSubheaderDescriptionAndActionDelegateBinding

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class SubheaderDescriptionAndActionDelegate :
    AbsAdapterActionItemDelegate<SubheaderDescriptionAndActionItem, SubheaderDescriptionAndActionDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int,
    ) = item is SubheaderDescriptionAndActionItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(
            ItemSubheaderDescriptionAndActionDelegateBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        item: SubheaderDescriptionAndActionItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemSubheaderDescriptionAndActionDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SubheaderDescriptionAndActionItem) {
            binding.apply {
                // The listener is set again on every bind, so a recycled holder reports the item
                // it currently shows rather than one it showed earlier.
                action.setOnClickListener {
                    actionCallback.onAction(
                        Action.Click(
                            item
                        )
                    )
                }
                subheader.text = item.subheader
                description.text = item.description

                locationNumber.text = item.locationNumber
                subDescription.text = item.subDescription
                action.text = item.action
                // OR-ing keeps the view's other paint flags, and binding the same holder again
                // leaves the underline set only once.
                action.paintFlags = action.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                // Only null hides a view, so an empty string "" leaves it visible but blank.
                subheader.isVisible = item.subheader != null
                description.isVisible = item.description != null

                locationNumber.isVisible = item.locationNumber != null
                subDescription.isVisible = item.subDescription != null
                action.isVisible = item.action != null
            }
        }
    }

    /**
     * Sealed, so a handler can match every case exhaustively; Click is the only case.
     */
    sealed class Action : AdapterDelegateAction {
        data class Click(val item: SubheaderDescriptionAndActionItem) : Action()
    }
}
