/*
 * Shows a meal-size choice group as one list row that holds a nested RecyclerView of the product's
 * meal options, driven by an injected delegates adapter with ChoiceDelegate registered. Each bind
 * turns the options into MealOptionChoiceItem rows, sets the heading and scrolls back to the last
 * tapped position. A tap in the nested list reaches ViewHolder.onAction, which stores the position
 * and forwards a ClickAction carrying the bound product to this delegate's action callback.
 * selectedPosition belongs to the delegate, so every ViewHolder it creates shares it.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.Product
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemChoiceGroupDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MealOptionChoiceGroupDelegate : AbsAdapterActionItemDelegate<MealOptionChoiceGroupItem, MealOptionChoiceGroupDelegate.ViewHolder>(),
    KoinComponent {

    private val remoteStringLazy: Lazy<RemoteString> = inject()
    /**
     * -1 means no choice has been tapped yet. onAction sets it and bind reads it, across all
     * holders of this delegate.
     */
    private var selectedPosition: Int = -1

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean =
        item is MealOptionChoiceGroupItem

    override fun onCreateViewHolder(parent: ViewGroup): MealOptionChoiceGroupDelegate.ViewHolder =
        ViewHolder(ItemChoiceGroupDelegateBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(
        item: MealOptionChoiceGroupItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    sealed class Action : AdapterDelegateAction {
        /**
         * Pairs the tapped option with the product of the group that contains it.
         */
        data class ClickAction(val item: MealOptionChoiceItem, val parentProduct: Product): Action()
    }

    /**
     * Declared inner so it can use the delegate's remoteStringLazy, selectedPosition and
     * actionCallback.
     */
    inner class ViewHolder(val binding: ItemChoiceGroupDelegateBinding) : RecyclerView.ViewHolder(binding.root), AdapterDelegateAction.Callback {
        /**
         * onAction reads its product, so bind must run before any click is forwarded.
         */
        private lateinit var tempItem: MealOptionChoiceGroupItem
        private val adapterLazy: Lazy<McdDelegatesAdapter> = inject()

        init {
            // Registers ChoiceDelegate and this holder as callback before the adapter is attached
            // to the list.
            adapterLazy.value.run {
                addDelegates(ChoiceDelegate())
                setActionCallback(this@ViewHolder)
            }
            // The cast fails at runtime if the injected adapter is not a RecyclerView.Adapter.
            binding.recyclerView.adapter = adapterLazy.value as RecyclerView.Adapter<*>
        }

        fun bind(item: MealOptionChoiceGroupItem) {
            val remoteString = RemoteStringHelper(binding.root.context, remoteStringLazy.value)
            tempItem = item

            // An option is selected when its id matches the product item's id: with options 10 and
            // 11 and item id 11, only the second is selected.
            adapterLazy.value.setItems(item.product.item.mealOptions.map { mealOptionItem ->
                MealOptionChoiceItem(
                    mealOptionItem,
                    mealOptionItem.id == item.product.item.id
                )
            })

            binding.name.text = remoteString.get(R.string.order_pdp_select_meal_size)
            binding.name.setRoleDescription(Role.HEADING)
            // The button's text is not set here, so visibility depends on whatever text it already
            // holds.
            binding.viewAllChoicesButton.isVisible = binding.viewAllChoicesButton.text?.isNotBlank() == true
            if (selectedPosition != -1) {
                // Bring the last selected choice back into view once the list has been laid out
                binding.recyclerView.postDelayed({
                    binding.recyclerView.scrollToPosition(selectedPosition)
                }, 500)
            }
        }

        override fun onAction(action: AdapterDelegateAction) {
            when (action) {
                is ChoiceDelegate.Action.ClickAction -> {
                    selectedPosition = action.lastSelectedItemPosition
                    // The cast holds because setItems only supplies MealOptionChoiceItem rows.
                    actionCallback.onAction(Action.ClickAction(action.item as MealOptionChoiceItem, tempItem.product))
                }
            }
        }
    }
}
