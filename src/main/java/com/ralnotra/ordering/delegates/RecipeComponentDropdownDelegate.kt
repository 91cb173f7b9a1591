/*
 * Shows each recipe component row as a dropdown quantity selector in a delegate-based RecyclerView
 * adapter and passes the user's changes back through the adapter's action callback. The delegate
 * claims RecipeComponentDropdownItem rows, inflates the selector binding and hands each item to
 * ViewHolder.bind. bind copies the component's limits, its price, energy and quantity, and its
 * expanded state into the selector, then attaches listeners that update the product and send
 * actions. The three mutable delegate fields are shared by every view holder, and on devices with
 * a keyboard bind treats them as one-shot flags that it reads and then resets.
 */
package com.ralnotra.ordering.delegates

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem

import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemDropdownQuantitySelectorDelegateBinding

import java.util.concurrent.atomic.AtomicBoolean

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

import org.koin.core.component.KoinComponent

class RecipeComponentDropdownDelegate : AbsAdapterActionItemDelegate<RecipeComponentDropdownItem, RecipeComponentDropdownDelegate.ViewHolder>(),
    KoinComponent {

    /**
     * A value of -1 means no focus request is pending. This value is only compared with -1, and
     * lastSelectedItemName chooses the row that gets focus.
     */
    var lastSelectedItemPosition = -1
    var lastSelectedItemName: String? = null
    /**
     * This is a one-shot flag. The first bound row that is expanded uses it and clears it.
     */
    var isExpanding = AtomicBoolean(false)

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean =
        item is RecipeComponentDropdownItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemDropdownQuantitySelectorDelegateBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(item: RecipeComponentDropdownItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val binding: ItemDropdownQuantitySelectorDelegateBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RecipeComponentDropdownItem) {
            binding.dropdownQuantitySelector.apply {
                setImageVisibility(false)
                setIsAvailable(item.component.isAvailable)
                setName(item.component.name)
                setMinQuantity(item.component.minQuantity)
                setMaxQuantity(item.component.maxQuantity)
                setDefaultQuantity(item.component.defaultQuantity)
                setColumnCount(4)
                // The selector reports its default and the newly selected quantity. An ingredient's or an
                // extra's quantity changes on the product before the action is sent.
                setOnQuantityChangedListener { _, selected ->
                    val quantity = selected ?: 0
                    // For any other component type the product is left unchanged, but
                    // QuantityChangedAction is still sent.
                    when (val component = item.component) {
                        is RestaurantCatalogItem.Recipe.Component.Ingredient -> item.product.setIngredientQuantity(component, quantity)
                        is RestaurantCatalogItem.Recipe.Component.Extra -> item.product.setExtraQuantity(component, quantity)
                        else -> {}
                    }
                    actionCallback.onAction(Action.QuantityChangedAction(item.product, item.component, quantity))
                }
                // Only expanding is reported.
                setOnViewExpandedListener { expanded ->
                    if (expanded) actionCallback.onAction(Action.ViewExpandedAction(item.component))
                }

            }
            // With no valueGroup, the price, description, selected quantity and values keep
            // whatever an earlier bind of this recycled view set.
            item.valueGroup?.let { valueGroup ->
                if (valueGroup.current.hasPrice) {
                    binding.dropdownQuantitySelector.setPriceLabel(valueGroup.current.price)
                } else {
                    // An empty label clears the price, so a recycled row does not show another
                    // component's price.
                    binding.dropdownQuantitySelector.setPriceLabel("")
                }
                if (valueGroup.current.hasEnergy) {
                    binding.dropdownQuantitySelector.setDescription(valueGroup.current.energy)
                } else {
                    binding.dropdownQuantitySelector.setDescription("")
                }
                binding.dropdownQuantitySelector.setSelectedQuantity(valueGroup.current.quantity)
                binding.dropdownQuantitySelector.setProductValues(valueGroup.values)
            }
            // Expanded state is applied on every bind, so a recycled row follows its current item
            // and not the previous one.
            if (item.expanded) {
                binding.dropdownQuantitySelector.expand()
            } else {
                binding.dropdownQuantitySelector.collapse()
            }
            // Focus handling only applies when the device reports a keyboard
            if (binding.root.context.resources.configuration.keyboard != Configuration.KEYBOARD_NOKEYS) {
                if (isExpanding.get() && item.expanded) {
                    // The repeated expand is posted to run after this bind finishes. The flag is
                    // cleared right away, so only one row gets the posted expand.
                    binding.dropdownQuantitySelector.post {
                        binding.dropdownQuantitySelector.expand()
                    }
                    isExpanding.set(false)
                }
                // Rows are matched by component name. Two components with the same name would both
                // match until the fields are reset.
                if (lastSelectedItemPosition != -1 && lastSelectedItemName == item.component.name) {
                    binding.dropdownQuantitySelector.post {
                        // The !! makes this throw if the selector's layout has no clickableArea
                        // view.
                        binding.dropdownQuantitySelector.findViewById<View>(R.id.clickableArea)!!.requestFocus()
                    }
                    lastSelectedItemPosition = -1
                    lastSelectedItemName = null
                }
            }
        }

    }

    /**
     * Because the class is sealed, a handler can cover both actions exhaustively.
     */
    sealed class Action : AdapterDelegateAction {

        data class ViewExpandedAction(val item: RestaurantCatalogItem.Recipe.Component) : Action()

        data class QuantityChangedAction(
            val product: app.gmal.mop.mcd.restaurantcatalog.Product,
            val item: RestaurantCatalogItem.Recipe.Component,
            val quantity: Int
        ) : Action()

    }

}
