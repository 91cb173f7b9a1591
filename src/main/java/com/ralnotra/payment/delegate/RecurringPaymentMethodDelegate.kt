/*
 * Displays RecurringPaymentMethodItem rows in a delegate-based RecyclerView adapter and turns taps
 * into AddPaymentMethod actions. isForViewType claims the items, onCreateViewHolder inflates
 * ItemPaymentMethodBinding without attaching it to the parent, and onBindViewHolder hands each
 * item to ViewHolder.bind. bind picks the icon by payment type, then sets the name, tap listener
 * and enabled look; the action goes to the base class actionCallback.
 */
package com.ralnotra.payment.delegate

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType

import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.ItemPaymentMethodBinding

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.loadPaymentLogo

class RecurringPaymentMethodDelegate : AbsAdapterActionItemDelegate<RecurringPaymentMethodItem, RecurringPaymentMethodDelegate.ViewHolder>() {

    data class AddPaymentMethod(val recurringPaymentMethodItem: RecurringPaymentMethodItem) : AdapterDelegateAction

    inner class ViewHolder(val binding: ItemPaymentMethodBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once from the inflated layout, before any bind changes it, so a reused holder can
         * return to this width after a GooglePay row set it to 0.
         */
        private val defaultIconStrokeWidth = binding.paymentIconHolder.strokeWidth

        fun bind(recurringPaymentMethodItem: RecurringPaymentMethodItem) {
            when (recurringPaymentMethodItem.availablePaymentMethod.type) {
                PaymentMethodType.Card -> {
                    // Clearing first cancels any Glide load still aimed at this reused ImageView,
                    // which could otherwise overwrite the local card drawable when it finishes.
                    Glide.with(binding.root.context).clear(binding.paymentIcon)
                    binding.paymentIcon.setImageResource(R.drawable.ic_credit_card)
                    binding.paymentIconHolder.isVisible = true
                }
                else -> {
                    Glide.with(binding.root.context).asBitmap().loadPaymentLogo(paymentLogoUrl = recurringPaymentMethodItem.imageUrl)
                        .fallback(R.drawable.ic_credit_card)
                        .placeholder(R.drawable.ic_credit_card)
                        .error(R.drawable.ic_credit_card)
                        .into(binding.paymentIcon)
                    // Hidden for a null imageUrl whatever the Glide request ends up showing.
                    binding.paymentIconHolder.isVisible =  recurringPaymentMethodItem.imageUrl != null
                    // GooglePay drops the border; other non-card types get the layout's width
                    // back.
                    if(recurringPaymentMethodItem.availablePaymentMethod.type == PaymentMethodType.GooglePay) {
                        binding.paymentIconHolder.strokeWidth = 0
                    } else {
                        binding.paymentIconHolder.strokeWidth = defaultIconStrokeWidth
                    }

                }
            }
            binding.paymentName.text = recurringPaymentMethodItem.availablePaymentMethod.name
            // Set on every bind so the listener captures the current item, not the one a recycled
            // holder showed before.
            binding.root.setOnClickListener {
                actionCallback.onAction(AddPaymentMethod(recurringPaymentMethodItem))
            }
            // A disabled root view does not fire its click listener; the 0.3 alpha dims the card
            // to show that.
            binding.root.isEnabled = recurringPaymentMethodItem.enabled
            binding.paymentHolderCard.alpha = if (recurringPaymentMethodItem.enabled) 1.0f else 0.3f
            binding.paymentTailIcon.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp)
        }
    }

    override fun onBindViewHolder(
        item: RecurringPaymentMethodItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecurringPaymentMethodDelegate.ViewHolder {
        return ViewHolder(
            ItemPaymentMethodBinding.inflate(
                parent.getInflater(),
                parent, false
            )
        )
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is RecurringPaymentMethodItem
}
