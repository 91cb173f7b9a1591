/*
 * Renders AlertItem rows in a delegate-based RecyclerView adapter by writing the item's text into
 * the outageText view. isForViewType claims a row by its type alone. onCreateViewHolder inflates
 * the layout and wraps it in ViewHolder. onBindViewHolder runs the base binding with the payloads
 * before ViewHolder.bind copies the text.
 */
package com.ralnotra.payment.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.payment.databinding.ItemPaymentAlertDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class AlertDelegate(
) : AbsAdapterItemDelegate<AlertItem, AlertDelegate.ViewHolder>() {

    override fun onBindViewHolder(item: AlertItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is AlertItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        val binding = ItemPaymentAlertDelegateBinding.inflate(
            parent.getInflater(),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    inner class ViewHolder(
        rootView: ItemPaymentAlertDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {
        private val binding = rootView

        fun bind(item: AlertItem) {
            binding.outageText.text = item.text
        }
    }
}
