/*
 * Shows a product's customization summary and, when the order_showTotalCustomizePrice config flag
 * is set, the total customization price. Each bind converts the product's flows to RxJava
 * Observables, takes only the first value and writes it into the row. An error hides the matching
 * view with GONE. When the flag is off, the price view is hidden without subscribing.
 */
package com.ralnotra.ordering.delegates

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemProductCustomisationsDelegateBinding
import kotlinx.coroutines.rx2.asObservable
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.config.config
import mcdonalds.dataprovider.config.order_showTotalCustomizePrice

internal class ProductCustomizationsDelegate : AbsAdapterItemDelegate<ProductCustomizationsItem, ProductCustomizationsDelegate.ViewHolder>() {

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is ProductCustomizationsItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductCustomizationsDelegate.ViewHolder {
        return ViewHolder(ItemProductCustomisationsDelegateBinding.inflate(parent.getInflater(), parent, false))
    }

    override fun onBindViewHolder(item: ProductCustomizationsItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val binding: ItemProductCustomisationsDelegateBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The returned Disposables are not kept, which the lint suppression covers; take(1) ends
         * each subscription after the first emission.
         */
        @SuppressLint("CheckResult")
        fun bind(item: ProductCustomizationsItem) {
            // The first emitted description becomes the title text; an error hides the title
            // instead.
            item.product.customizationDescription()
                .asObservable()
                .take(1)
                .subscribe({
                    binding.customisationsTitle.text = it
                }, {
                    binding.customisationsTitle.visibility = View.GONE
                })

            if (config.order_showTotalCustomizePrice) item.product.customizationValues()
                .asObservable()
                .take(1)
                .subscribe({
                    // Only the price field of the first customization values emission is shown.
                    binding.customisationsPrice.text = it.price
                }, {
                    binding.customisationsPrice.visibility = View.GONE
                })
            else
                binding.customisationsPrice.visibility = View.GONE
        }
    }
}
