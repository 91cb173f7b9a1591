/*
 * Renders one recipe choice as a card with its own nested RecyclerView of option rows, plus a
 * "view all" link. Each bind rebuilds the nested list: hidden options the customer has already
 * picked come first, then the first itemLimit options, then additional choice groups when there is
 * no limit. Actions from the nested rows go to the holder's onAction and are re-sent upward as
 * this delegate's own Action types. The expanded row is tracked in expandedViewId, which belongs
 * to the delegate and so is shared by every view holder it creates.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.groups
import app.gmal.mop.mcd.restaurantcatalog.isStaticChoice
import app.gmal.mop.mcd.restaurantcatalog.options
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemDropdownChoiceGroupDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChoiceDropdownGroupDelegate : AbsAdapterActionItemDelegate<ChoiceDropdownGroupItem, ChoiceDropdownGroupDelegate.ViewHolder>(), KoinComponent {

    /**
     * Actions sent to the outer callback: opening the full list, changing an option's quantity,
     * and choosing an additional choice group together with the choice that owns it.
     */
    sealed class Action : AdapterDelegateAction {
        data class ViewAllClicked(

            val item: ChoiceDropdownGroupItem
        ) : Action()

        data class ChoiceChanged(
            val item: RestaurantCatalogItem.Recipe.Component.Choice,
            val product: RestaurantCatalogItem,
            val quantity: Int
        ) : Action()

        data class AdditionalChoiceClick(
            val choice: RestaurantCatalogItem.Recipe.Component.Choice,
            val parentChoice: RestaurantCatalogItem.Recipe.Component.Choice,
        ) : Action()
    }

    private val remoteString: RemoteString by inject()

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is ChoiceDropdownGroupItem
    }

    /**
     * Product id of the one option row shown expanded, or null when none is. Each bind compares
     * option ids against it, so the expanded state survives rebinds and recycling.
     */
    var expandedViewId: Long? = null

    override fun onCreateViewHolder(parent: ViewGroup): ChoiceDropdownGroupDelegate.ViewHolder {
        val binding = ItemDropdownChoiceGroupDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: ChoiceDropdownGroupItem, holder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    /**
     * Wraps a catalog product as a nested row item, carrying its current option values and the
     * clamped number of free slots for the choice.
     */
    private fun RestaurantCatalogItem.toChoiceDropdownItem(
        choice: RestaurantCatalogItem.Recipe.Component.Choice,
        choiceOption: Product.ValuesGroup?,
        expanded: Boolean,
        numberOfAvailableSlots: Int
    ): ChoiceDropdownItem = ChoiceDropdownItem(
        choice = choice,
        product = this,
        valueGroup = choiceOption,
        expanded = expanded,
        quantityLeft = numberOfAvailableSlots
    )

    /**
     * Each holder owns a nested adapter, and items is the list it last built for that adapter.
     */
    inner class ViewHolder(
        private val binding: ItemDropdownChoiceGroupDelegateBinding
    ) : RecyclerView.ViewHolder(binding.root), AdapterDelegateAction.Callback {

        private val adapter by inject<McdDelegatesAdapter>()
        val items: MutableList<AdapterDelegateItem> = arrayListOf()
        lateinit var choiceItem: ChoiceDropdownGroupItem

        // Registers the row delegates and makes this holder their action callback, so nested
        // clicks reach onAction below.
        init {
            adapter.addDelegates(
                ChoiceDropdownDelegate(),
                AdditionalChoiceDelegate())
            adapter.setActionCallback(this)
            binding.products.adapter = adapter as RecyclerView.Adapter<*>
        }

        fun bind(item: ChoiceDropdownGroupItem) {
            val remoteStringHelper = RemoteStringHelper(getContext(), remoteString)
            // Kept so an additional choice click can report which choice it belongs to; it is set
            // on every bind before the nested rows exist.
            choiceItem = item
            binding.name.text = item.choice.name
            binding.name.visibility = if (item.choice.isStaticChoice) View.GONE else View.VISIBLE

            // The holder may be recycled for another choice, so rows from the previous bind are
            // dropped first.
            items.clear()

            // Negative slot counts are clamped to 0 before being passed to every row.
            val slotsAvailable = item.parentProduct.numberOfAvailableSlots(item.choice).coerceAtLeast(0)
            // Options past the limit are hidden, but any with a quantity above 0 are still listed,
            // ahead of the preview. For example, with 5 options and a limit of 3, takeLast(2)
            // checks options 4 and 5. The !! throws if an option has no values in the parent
            // product.
            if (item.itemLimit != Int.MAX_VALUE && item.choice.options.count() - item.itemLimit > 0) {
                item.choice.options.takeLast(item.choice.options.count() - item.itemLimit)
                    .filter { item.parentProduct.choiceOptionValues(it)!!.current.quantity > 0 }
                    .map { product ->
                        items.add(
                            product.toChoiceDropdownItem(
                                item.choice,
                                item.parentProduct.choiceOptionValues(product),
                                product.id == this@ChoiceDropdownGroupDelegate.expandedViewId,
                                slotsAvailable
                            )
                        )
                    }
            }

            // With the unlimited value Int.MAX_VALUE, take returns every option.
            val previewedChoices: List<ChoiceDropdownItem> = item.choice.options.take(item.itemLimit).map {
                it.toChoiceDropdownItem(
                    item.choice,
                    item.parentProduct.choiceOptionValues(it)!!,
                    it.id == expandedViewId,
                    slotsAvailable
                )
            }
            items.addAll(previewedChoices)
            adapter.setItems(items)
            (adapter as RecyclerView.Adapter<*>).notifyDataSetChanged()

            // Additional Choices
            if (item.itemLimit == Int.MAX_VALUE) {
                val additionalChoices = item.choice.groups.map {
                    AdditionalChoiceItem(
                        additionalChoice = it
                    )
                }
                items.addAll(additionalChoices)
            }

            // Example: 5 options with a limit of 3 gives 5 > 3, so the button shows. With an
            // unlimited list, both flags are false and the button stays hidden.
            val hasAdditionalChoices = item.itemLimit != Int.MAX_VALUE && item.choice.groups.isNotEmpty()
            val hasRemainingChoices = item.choice.options.count() > item.itemLimit
            // check if additional choice groups or hidden options exist
            if (hasAdditionalChoices || hasRemainingChoices) {
                binding.viewAllChoicesButton.text = remoteStringHelper[R.string.general_view_all]
                binding.viewAllChoicesButton.paintFlags = binding.viewAllChoicesButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.viewAllChoicesButton.visibility = View.VISIBLE
                binding.viewAllChoicesButton.setOnClickListener {
                    actionCallback.onAction(
                        Action.ViewAllClicked(
                            item
                        )
                    )
                }
            } else {
                binding.viewAllChoicesButton.visibility = View.GONE
            }
        }

        override fun onAction(action: AdapterDelegateAction) {
            when (action) {
                is ChoiceDropdownDelegate.Action.QuantityChangedAction -> {
                    // A quantity change in a nested row is passed up unchanged as ChoiceChanged.
                    actionCallback.onAction(
                        Action.ChoiceChanged(
                            item = action.choice,
                            product = action.product,
                            quantity = action.quantity
                        )
                    )
                }

                is ChoiceDropdownDelegate.Action.ViewExpandedAction -> {
                    // Records the new expanded id on the delegate, then updates the flags on the
                    // current rows in place. Only rows whose product id matches end up expanded,
                    // so any other open row closes.
                    expandedViewId = action.product.id
                    this.items.filterIsInstance<ChoiceDropdownItem>()
                        .forEach {
                            it.expanded = it.product.id == expandedViewId
                        }
                    // The full refresh is posted to the nested view's queue, so it does not run
                    // inside the nested adapter's own callback.
                    binding.products.post {
                        (adapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
                    }
                }

                is AdditionalChoiceDelegate.OnAdditionalChoiceClick -> {
                    // Pairs the chosen group with the choice saved at the last bind.
                    actionCallback.onAction(
                        Action.AdditionalChoiceClick(action.additionalChoice, choiceItem.choice)
                    )
                }
            }
        }
    }
}
