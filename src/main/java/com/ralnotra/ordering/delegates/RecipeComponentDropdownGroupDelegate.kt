/*
 * Shows one product's recipe components as a nested list of dropdown rows, where the components
 * are either all ingredients or all extras. Each view holder gets an injected adapter that draws
 * each row with RecipeComponentDropdownDelegate, and bind turns the group's components into
 * RecipeComponentDropdownItem rows. Row actions come back to the view holder. It records the
 * expanded row in the delegate-wide expandedViewId and passes quantity changes up to the parent as
 * IngredientChanged or ExtraChanged actions.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemRecipeComponentDropdownGroupDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecipeComponentDropdownGroupDelegate :
    AbsAdapterActionItemDelegate<RecipeComponentDropdownGroupItem,
            RecipeComponentDropdownGroupDelegate.ViewHolder>(), KoinComponent {


    /**
     * Component index of the row that was expanded last. It is null until the first expand action,
     * and every view holder of this delegate shares it because ViewHolder is an inner class.
     */
    var expandedViewId: Int? = null

    override fun onBindViewHolder(
        item: RecipeComponentDropdownGroupItem, viewHolder: ViewHolder, payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Claims only RecipeComponentDropdownGroupItem and ignores the list and position.
     */
    override fun isForViewType(
        item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int
    ): Boolean =
        item is RecipeComponentDropdownGroupItem

    override fun onCreateViewHolder(parent: ViewGroup): RecipeComponentDropdownGroupDelegate.ViewHolder {
        return ViewHolder(
            ItemRecipeComponentDropdownGroupDelegateBinding.inflate(
                parent.getInflater(), parent, false
            )
        )
    }

    /**
     * Inner, so it can read and write expandedViewId and use the delegate's action callback.
     */
    inner class ViewHolder(val binding: ItemRecipeComponentDropdownGroupDelegateBinding)
        : RecyclerView.ViewHolder(binding.root),
        AdapterDelegateAction.Callback {

        /**
         * Koin resolves this lazily, and the init block below is its first use.
         */
        val adapter: McdDelegatesAdapter by inject()

        /**
         * Rows on display right now. Each bind replaces the list, and the action handlers change
         * its rows in place before they refresh the adapter.
         */
        var items = mutableListOf<RecipeComponentDropdownItem>()

        /**
         * Registers the row delegate and sets this holder as the callback before attaching the
         * adapter, so row actions reach onAction once rows are shown.
         */
        init {
            adapter.addDelegates(RecipeComponentDropdownDelegate())
            adapter.setActionCallback(this)

            binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        }

        /**
         * Update the drop-down group
         */
        fun bind(oi: RecipeComponentDropdownGroupItem) {
            // Starts a new list on each bind, so rows from a group bound earlier are dropped.
            items = mutableListOf()

            // The first component decides the kind for the whole group. recipeComponents must not
            // be empty, because first() throws on an empty list. Every element must be of that
            // same kind, or the cast inside map throws ClassCastException. If the first component
            // is any other kind, the list stays empty.
            when {
                //
                // CASE: 1
                //
                // The first item in the list of components is an ingredient so
                // convert them into dropdowns
                //
                oi.recipeComponents.first() is RestaurantCatalogItem.Recipe.Component.Ingredient -> {
                    items.addAll(oi.recipeComponents.map {
                        it as RestaurantCatalogItem.Recipe.Component.Ingredient
                        RecipeComponentDropdownItem(
                            oi.product, it, oi.product.ingredient(it)
                        )
                    })
                }
                //
                // CASE: 2
                //
                // The first item in the list of components is an extra so
                // convert them into dropdowns
                //
                oi.recipeComponents.first() is RestaurantCatalogItem.Recipe.Component.Extra -> {
                    items.addAll(oi.recipeComponents.map {
                        it as RestaurantCatalogItem.Recipe.Component.Extra
                        RecipeComponentDropdownItem(
                            oi.product, it, oi.product.extra(it)
                        )
                    })
                }
            }

            // Sends the built rows to the nested adapter, and an empty list is sent as is.
            adapter.setItems(items)
        }

        /**
         * Respond to actions
         */
        override fun onAction(action: AdapterDelegateAction) {
            when (action) {
                // Action => Quantity Updated
                is RecipeComponentDropdownDelegate.Action.QuantityChangedAction -> {
                    onQuantityChanged(action.product, action.item, action.quantity)
                }
                // Action => View Expanded
                is RecipeComponentDropdownDelegate.Action.ViewExpandedAction -> {
                    // Example: with rows of index 0, 1 and 2, an expand on index 1 leaves only the
                    // second row expanded and collapses any row that was open before.
                    expandedViewId = action.item.index
                    items.forEach {
                        it.expanded = (it.component.index == expandedViewId)
                    }
                    // Posted, so the full refresh runs on the RecyclerView's message queue after
                    // the current callback returns.
                    binding.recyclerView.post { binding.recyclerView.adapter?.notifyDataSetChanged() }
                }
            }
        }

        /**
         * Called when the quantity of the given item has changed
         */
        fun onQuantityChanged(
            product: Product, component: RestaurantCatalogItem.Recipe.Component, quantity: Int
        ) {
            // Rows are matched by component index, so every row with that index is updated and
            // sends its own action.
            items.forEach {
                if (it.component.index == component.index) {
                    when (component) {
                        // CASE: Ingredient changed
                        is RestaurantCatalogItem.Recipe.Component.Ingredient -> {
                            // Reads the value group again from the product carried by the action,
                            // not from the bound group item.
                            it.valueGroup = product.ingredient(component)
                            // Sends the action to the parent's callback, and nothing is sent
                            // upward when no callback is set.
                            actionCallback?.onAction(
                                RecipeComponentDropdownGroupDelegate.Action.IngredientChanged(
                                    component, quantity
                                )
                            )

                        }
                        // CASE: Extra changed
                        is RestaurantCatalogItem.Recipe.Component.Extra -> {
                            it.valueGroup = product.extra(component)
                            actionCallback?.onAction(
                                RecipeComponentDropdownGroupDelegate.Action.ExtraChanged(
                                    component, quantity
                                )
                            )
                        }
                        else -> {}
                    }
                }
            }

            binding.recyclerView.post { binding.recyclerView.adapter?.notifyDataSetChanged() }
        }
    }

    /**
     * Actions sent upward. Being data classes, two of them are equal when their component and
     * quantity match.
     */
    sealed class Action : AdapterDelegateAction {
        data class IngredientChanged(
            val item: RestaurantCatalogItem.Recipe.Component,
            val quantity: Int
        ) : Action() {}

        data class ExtraChanged(
            val item: RestaurantCatalogItem.Recipe.Component,
            val quantity: Int
        ) : Action() {}
    }
}
