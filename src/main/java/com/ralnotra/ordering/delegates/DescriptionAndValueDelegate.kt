/*
 * Renders a TaxAndFeeItem row in a delegate-based RecyclerView adapter. isForViewType claims only
 * TaxAndFeeItem instances, onCreateViewHolder inflates the row binding, and onBindViewHolder hands
 * the item to ViewHolder.bind. bind chooses one of three layouts from the item's discount type.
 * Each layout sets the free label and original-price visibilities, and the FREE and DISCOUNTED
 * layouts strike through the original amount where it appears.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.gmal.mop.mcd.order.clientmodels.BagValues

import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater

import mcdonalds.core.R
import mcdonalds.core.databinding.ItemDescriptionAndValueDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DescriptionAndValueDelegate : AbsAdapterActionItemDelegate<TaxAndFeeItem, DescriptionAndValueDelegate.ViewHolder>(), KoinComponent {
    /**
     * Resolved through Koin when first read; each bind wraps it with the view context to look up
     * the free label text.
     */
    private val remoteString: RemoteString by inject()

    inner class ViewHolder(val binding: ItemDescriptionAndValueDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TaxAndFeeItem) {
            // A new helper is built on every bind; only the FREE branch reads from it.
            val remoteStringHelper = RemoteStringHelper(context, remoteString)
            val originalAmountStr = item.originalAmount
            // A null original amount becomes an empty SpannableString, so the span calls below
            // work on empty text rather than on null.
            val originalAmount = if (originalAmountStr != null) {
                SpannableString(originalAmountStr)
            } else {
                SpannableString("")
            }
            binding.description.text = item.description
            // Every branch sets visibilities explicitly because a recycled holder keeps whatever
            // the previous item left on its views.
            when (item.discountType) {
                // FREE: the value view shows the original amount struck through beside the free
                // label, and the separate original-price view is hidden.
                BagValues.DiscountType.FREE -> {
                    binding.freeLabel.visibility = View.VISIBLE
                    binding.originalPrice.visibility = View.GONE
                    binding.freeLabel.text = remoteStringHelper[R.string.order_confirm_free_label]
                    originalAmount.setSpan(StrikethroughSpan(), 0, originalAmount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.value.text = originalAmount
                }
                // DISCOUNTED: the struck, bold original amount goes in its own view, while the
                // value view shows the item's current price.
                BagValues.DiscountType.DISCOUNTED -> {
                    binding.freeLabel.visibility = View.GONE
                    binding.originalPrice.visibility = View.VISIBLE
                    originalAmount.setSpan(StrikethroughSpan(), 0, originalAmount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    originalAmount.setSpan(StyleSpan(Typeface.BOLD), 0, originalAmount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.originalPrice.text = originalAmount
                    binding.value.text = item.price
                }
                // FULLPRICE shows only the price, with both extra views hidden.
                BagValues.DiscountType.FULLPRICE -> {
                    binding.freeLabel.visibility = View.GONE
                    binding.originalPrice.visibility = View.GONE
                    binding.value.text = item.price
                }
            }
        }
    }

    override fun onBindViewHolder(item: TaxAndFeeItem,
                                  viewHolder: ViewHolder,
                                  payloads: MutableList<Any>) {
        // The base call runs first and then the holder rebinds completely, so payloads never
        // narrow what bind updates.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
            item is TaxAndFeeItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemDescriptionAndValueDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }
}
