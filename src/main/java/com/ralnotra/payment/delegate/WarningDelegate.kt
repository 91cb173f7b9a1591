/*
 * Shows each WarningItem in a recycler list as a single text view. isForViewType claims only
 * WarningItem entries, and onCreateViewHolder inflates item_warning. onBindViewHolder runs the
 * base binding before copying the warning text into the view.
 */
package com.ralnotra.payment.delegate

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.payment.R

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.inflateChild

class WarningDelegate :
    AbsAdapterActionItemDelegate<WarningItem, WarningDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<out AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is WarningItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): WarningDelegate.ViewHolder {
        return ViewHolder(parent.inflateChild(R.layout.item_warning))
    }

    override fun onBindViewHolder(
        item: WarningItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val rootView: View
    ) : RecyclerView.ViewHolder(rootView) {
        /**
         * The root view itself is cast to AppCompatTextView, so the root of item_warning must be
         * that text view. Any other root makes binding throw ClassCastException.
         */
        fun bind(item: WarningItem) {
            (rootView as AppCompatTextView).text = item.warningText
        }
    }
}
