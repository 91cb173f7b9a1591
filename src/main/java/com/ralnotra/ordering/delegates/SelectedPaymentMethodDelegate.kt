package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemSelectedPaymentMethodBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.loadPaymentLogo

/**
 * Shows the payment method chosen for the order (its logo and title). A tap on the card reports
 * ItemClicked to the action callback, as the invoice method row does.
 */
class SelectedPaymentMethodDelegate : AbsAdapterActionItemDelegate<SelectedPaymentMethodItem, SelectedPaymentMethodDelegate.ViewHolder>() {
    override fun onBindViewHolder(
        item: SelectedPaymentMethodItem,
        holder: ViewHolder,
        payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
            item is SelectedPaymentMethodItem

    override fun onCreateViewHolder(parent: ViewGroup): SelectedPaymentMethodDelegate.ViewHolder =
            ViewHolder(ItemSelectedPaymentMethodBinding.inflate(parent.getInflater(), parent, false))

    inner class ViewHolder(internal val binding: ItemSelectedPaymentMethodBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SelectedPaymentMethodItem) {
            binding.apply {
                paymentName.text = item.title
                paymentHolderCard.contentDescription = item.accessibilityText ?: item.title
                // Without a logo (or while it loads) the card icon stands in.
                Glide.with(root.context).asBitmap()
                    .loadPaymentLogo(item.rawPaymentMethodValue, item.imageUrl)
                    .fallback(R.drawable.ic_credit_card)
                    .error(R.drawable.ic_credit_card)
                    .into(paymentIcon)
                paymentHolderCard.setOnClickListener { actionCallback.onAction(ItemClicked(item)) }
            }
        }
    }

    data class ItemClicked(val selectedPaymentMethodItem: SelectedPaymentMethodItem) : AdapterDelegateAction
}
