/*
 * Renders a product's action row in a RecyclerView list, with a customize button and a quantity
 * picker that are shown, enabled and limited according to a ProductActionsItem. The delegate
 * claims every ProductActionsItem, inflates the row binding and, on bind, runs the base class bind
 * before the view holder's own. User input leaves the row as a sealed Action sent to the
 * actionCallback in effect at bind time, carrying the bound item.
 */
package com.ralnotra.ordering.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemProductActionsDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ProductActionsDelegate : AbsAdapterActionItemDelegate<ProductActionsItem, ProductActionsDelegate.ViewHolder>(), KoinComponent {

    /**
     * Injected lazily through Koin on first access, then wrapped in a fresh RemoteStringHelper on
     * each bind.
     */
    private val remoteString: RemoteString by inject()

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is ProductActionsItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductActionsDelegate.ViewHolder {
        return ViewHolder(ItemProductActionsDelegateBinding.inflate(parent.getInflater(), parent, false))
    }

    override fun onBindViewHolder(
        item: ProductActionsItem, viewHolder: ViewHolder, payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val binding: ItemProductActionsDelegateBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProductActionsItem) = with(binding) {

            // Built from the row's own context, so text is looked up by R.string id through the
            // injected RemoteString.
            val remoteStrings = RemoteStringHelper(root.context, remoteString)

            // The callback is taken when binding, not looked up again on each click
            val customizeCallback = actionCallback
            customizeButton.setOnClickListener {
                customizeCallback?.onAction(Action.CustomizeClickedAction(item))
            }
            customizeButton.isEnabled = item.isEnabled
            customizeButton.text = remoteStrings[R.string.order_pdp_customize]
            // GONE rather than INVISIBLE, so a hidden button takes no space; its enabled state and
            // text are still set.
            customizeButton.visibility = if (item.showCustomize) View.VISIBLE else View.GONE

            quantityPicker.isEnabled = item.isEnabled
            // The maximum is set before the quantity, so the limit is already in place when the
            // product's current quantity is applied.
            quantityPicker.setMaxQuantity(item.maxQuantity)
            quantityPicker.setQuantity(item.product.quantity)
            quantityPicker.visibility = if (item.showQuantity) View.VISIBLE else View.GONE
            // Holders are recycled, so each bind replaces both listeners; each one captures this
            // bind's item, so events report the item currently shown.
            val quantityCallback = actionCallback
            quantityPicker.setOnQuantityChangedListener {
                quantityCallback?.onAction(Action.QuantityChangedAction(item, it))
            }
        }
    }

    /**
     * Both actions carry the bound item; QuantityChangedAction also carries the value the picker
     * reported.
     */
    sealed class Action : AdapterDelegateAction {
        data class CustomizeClickedAction(val item: ProductActionsItem) : Action()
        data class QuantityChangedAction(val item: ProductActionsItem, val quantity: Int) : Action()
    }
}
