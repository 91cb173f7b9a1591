/*
 * Renders one choice group of a catalog product as a list row that hosts its own nested adapter of
 * option rows and additional-choice rows. onCreateViewHolder inflates the binding, and the
 * ViewHolder's init sets up the injected adapter with ChoiceDelegate and AdditionalChoiceDelegate
 * before any bind. bind builds the nested items from the group's options, capped by itemLimit, and
 * sets the heading and the "view all" button. Nested clicks come back through onAction, are paired
 * with the last bound group and are re-sent as this delegate's own Action types. The delegate-wide
 * selectedPosition links clicks to a delayed accessibility refocus on later binds.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

import androidx.recyclerview.widget.RecyclerView

import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.choices
import app.gmal.mop.mcd.restaurantcatalog.groups
import app.gmal.mop.mcd.restaurantcatalog.isNameless
import app.gmal.mop.mcd.restaurantcatalog.options

import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemChoiceGroupDelegateBinding

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription
import mcdonalds.dataprovider.ordering.isCustomizable
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChoiceGroupDelegate :
    AbsAdapterActionItemDelegate<ChoiceGroupItem, ChoiceGroupDelegate.ViewHolder>(),
    KoinComponent {

    /**
     * Held on the delegate rather than the ViewHolder, so every holder reads the same value; it
     * stays NO_POSITION until a ChoiceDelegate click sets it in onAction.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Resolved only when bind first reads value, which builds a RemoteStringHelper for the "view
     * all" label.
     */
    private val remoteStringLazy: Lazy<RemoteString> = inject()

    /**
     * Outgoing events; each carries the ChoiceGroupItem so the outer callback knows which group
     * the nested click came from.
     */
    sealed class Action : AdapterDelegateAction {

        data class ClickAction(
            val groupItem: ChoiceGroupItem,
            val item: RestaurantCatalogItemChoiceItem
        ) : Action()

        data class CustomizeAction(
            val groupItem: ChoiceGroupItem,
            val item: RestaurantCatalogItemChoiceItem
        ) : Action()

        data class ViewAllClickAction(
            val item: ChoiceGroupItem
        ) : Action()

        data class AdditionalChoiceClick(
            val groupItem: ChoiceGroupItem,
            val choice: RestaurantCatalogItem.Recipe.Component.Choice
        ): Action()
    }

    override fun onBindViewHolder(
        item: ChoiceGroupItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is ChoiceGroupItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ChoiceGroupDelegate.ViewHolder {
        val binding = ItemChoiceGroupDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemChoiceGroupDelegateBinding) :
        RecyclerView.ViewHolder(binding.root), AdapterDelegateAction.Callback {

        private val adapter by inject<McdDelegatesAdapter>()
        private var boundItem: ChoiceGroupItem? = null

        /**
         * Runs once per holder, so the nested adapter already has its delegates, callback and
         * RecyclerView before bind calls setItems.
         */
        init {
            adapter.addDelegates(
                ChoiceDelegate(),
                AdditionalChoiceDelegate()
            )
            adapter.setActionCallback(this)

            binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        }

        /**
         * Eligible means the current quantity is above zero and the product has a solution for
         * every nested choice; with no nested choices, all() is true. Price is prepended only when
         * eligible. For example, price "$1.00" and energy "250 Cal" give "$1.00 250 Cal" when
         * eligible and "250 Cal" otherwise. trim drops the lone space left when either part is
         * empty.
         */
        private fun createChoiceItem(item: RestaurantCatalogItem, product: Product): RestaurantCatalogItemChoiceItem {
            val optionValues = product.choiceOptionValues(item).current
            val isEligible = optionValues.quantity > 0 && item.choices().all {
                product.hasSolution(
                    it
                )
            }
            val priceEnergy = if (optionValues.hasPrice) optionValues.price else ""
            var energy = if (optionValues.hasEnergy) optionValues.energy else ""
            if (isEligible) {
                energy = "$priceEnergy $energy"
            }
            energy = energy.trim()

            return RestaurantCatalogItemChoiceItem(
                item,
                description = energy,
                isSelected = isEligible,
                showCustomize = isEligible && item.isCustomizable()
            )
        }

        fun bind(item: ChoiceGroupItem) {
            val remoteString = RemoteStringHelper(context, remoteStringLazy.value)

            boundItem = item
            binding.name.text = item.choice.name

            binding.name.setRoleDescription(Role.HEADING)

            if (item.choice.isNameless) {
                binding.name.visibility = View.GONE
            } else {
                binding.name.visibility = View.VISIBLE
            }

            // separate visible and hidden items
            val items = mutableListOf<AdapterDelegateItem>()
            // Int.MAX_VALUE means no cap. Options past the cap are added first, but only if their
            // current quantity is positive. For example, with 5 options, a limit of 3 and only
            // option 5 in use, the list is option 5, then options 1 to 3.
            if (item.itemLimit != Int.MAX_VALUE && item.choice.options.size - item.itemLimit > 0) {
                val hiddenItems = item.choice.options.takeLast(item.choice.options.size - item.itemLimit)
                items.addAll(hiddenItems.filter { item.parentProduct.choiceOptionValues(it).current.quantity > 0 }.map { createChoiceItem(it, item.parentProduct) })
            }
            // take(itemLimit) returns every option when the cap is at least the option count.
            items.addAll(item.choice.options.take(item.itemLimit).map { createChoiceItem(it, item.parentProduct) } )
            // Additional choice groups always come after the option rows.
            items.addAll(item.choice.groups.map { AdditionalChoiceItem(additionalChoice = it) })
            adapter.setItems(items)

            // Shown whenever options exceed the cap, even if every hidden option already appears
            // because it has quantity.
            if (item.choice.options.size > item.itemLimit) {
                binding.viewAllChoicesButton.text = remoteString.get(R.string.general_view_all)
                binding.viewAllChoicesButton.paintFlags =
                    binding.viewAllChoicesButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.viewAllChoicesButton.visibility = View.VISIBLE

                // Re-set on each bind so the click reports the item of the latest bind.
                binding.viewAllChoicesButton.setOnClickListener {
                        actionCallback.onAction(
                            Action.ViewAllClickAction(item)
                        )
                    }
            } else {
                binding.viewAllChoicesButton.visibility = View.GONE
            }

            if (selectedPosition != RecyclerView.NO_POSITION) {
                // The 500 ms delay gives the nested list time to lay out; if no view exists yet at
                // that position, child is null and nothing is focused.
                binding.recyclerView.postDelayed(
                    {
                        val child =
                            binding.recyclerView.layoutManager?.findViewByPosition(selectedPosition)
                        child?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    },
                    500
                )
            }
        }

        /**
         * Before the first bind, boundItem is null and clicks are dropped. The casts rely on
         * createChoiceItem having built every option row, and action types not listed here are
         * ignored.
         */
        override fun onAction(action: AdapterDelegateAction) {
            when (action) {
                is ChoiceDelegate.Action.ClickAction -> {
                    selectedPosition = action.lastSelectedItemPosition
                    boundItem?.let {
                        actionCallback.onAction(Action.ClickAction(it, action.item as RestaurantCatalogItemChoiceItem))
                    }
                }

                is ChoiceDelegate.Action.CustomizeClickedAction -> {
                    boundItem?.let {
                        actionCallback.onAction(Action.CustomizeAction(it, action.item as RestaurantCatalogItemChoiceItem))
                    }
                }

                is AdditionalChoiceDelegate.OnAdditionalChoiceClick -> {
                    boundItem?.let {
                        actionCallback.onAction(Action.AdditionalChoiceClick(it, action.additionalChoice))
                    }
                }
            }
        }
    }
}
