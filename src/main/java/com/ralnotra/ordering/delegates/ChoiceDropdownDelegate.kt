/*
 * Shows one product choice in a RecyclerView delegate adapter as a dropdown quantity selector, and
 * reports quantity changes and expansions as actions through the inherited action callback.
 * onCreateViewHolder inflates the binding. onBindViewHolder runs the base bind and then
 * ViewHolder.bind, which fills the selector from the item's product, the choice's limits and an
 * optional value group. The fields lastSelectedItemPosition, lastSelectedItemName and isExpanding
 * are shared by every holder this delegate creates and are public. Bind reads and clears them to
 * post focus runnables, but only when a hardware keyboard is present.
 */
package com.ralnotra.ordering.delegates

import android.content.res.Configuration
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.DropdownFocusRunnable
import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemDropdownQuantitySelectorDelegateBinding
import java.util.concurrent.atomic.AtomicBoolean
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ChoiceDropdownDelegate : AbsAdapterActionItemDelegate<ChoiceDropdownItem,
      ChoiceDropdownDelegate.ViewHolder>(), KoinComponent {

    /**
     * Actions sent through actionCallback; the subtype tells the receiver whether a row was opened
     * or a quantity changed.
     */
    sealed class Action : AdapterDelegateAction {
        data class ViewExpandedAction(val product: RestaurantCatalogItem) : Action()
        data class QuantityChangedAction(
            val choice: RestaurantCatalogItem.Recipe.Component.Choice,
            val product: RestaurantCatalogItem,
            val quantity: Int) : Action()
    }

    /**
     * Inner class, so bind can reach the delegate's actionCallback, remoteString and shared focus
     * fields.
     */
    inner class ViewHolder(@JvmField val binding: ItemDropdownQuantitySelectorDelegateBinding) :
          RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChoiceDropdownItem) {
            // Built fresh on each bind from the injected remoteString and used only for the bottle
            // deposit note below.
            val remoteStringHelper = RemoteStringHelper(context, remoteString)
            Timber.tag("MCDInspect").d("rerender ChoiceDropdownDelegate")
            with(binding.dropdownQuantitySelector) {
                setImageVisibility(true)
                setImage(item.product.thumbnailUrl, item.product.imageAccessibilityString)
                setName(item.product.longName)
                setIsAvailable(item.product.isAvailable)
                setDefaultQuantity(0)
                setMaxQuantity(item.choice.maxQuantity)
                setQuantityLeft(item.quantityLeft)
                setColumnCount(3)
                // The listener captures this bind's item, and each rebind replaces it. The selector
                // reports its default and the newly selected quantity.
                setOnQuantityChangedListener { _, quantity ->
                    this@ChoiceDropdownDelegate.actionCallback.onAction(
                          Action.QuantityChangedAction(item.choice, item.product, quantity ?: 0)
                    )
                }
                // Only expansion is reported; collapsing sends no action.
                setOnViewExpandedListener { expanded ->
                    if (expanded) this@ChoiceDropdownDelegate.actionCallback.onAction(Action.ViewExpandedAction(item.product))
                }

                // The cast requires the additionalNote view to be an AppCompatTextView, otherwise
                // it throws ClassCastException.
                item.product.additionalNote.findBottleDeposit().showIn(
                      findViewById<TextView>(R.id.additionalNote) as AppCompatTextView, remoteStringHelper)

                // When valueGroup is null, no price, description, selected quantity or values are
                // set in this bind.
                item.valueGroup?.apply {
                    // A false hasPrice gives an empty label, and a false hasEnergy gives an empty
                    // description in the next line.
                    setPriceLabel(if (current.hasPrice) current.price else "")
                    setDescription(if (current.hasEnergy) current.energy else "")
                    setSelectedQuantity(current.quantity)
                    setProductValues(values)
                }

                // The expanded state is applied on every bind, so a recycled view takes the state
                // of its new item.
                if (item.expanded) expand() else collapse()

                // Focus handling only applies when a hardware keyboard is present
                if (binding.root.context.resources.configuration.keyboard == Configuration.KEYBOARD_NOKEYS) return
                // isExpanding works as a one-shot flag. It is cleared only here, so once set it
                // waits for the first expanded row bound while a keyboard is present.
                if (isExpanding.get() && item.expanded) {
                    post(DropdownFocusRunnable(this@ViewHolder, 0))
                    isExpanding.set(false)
                }

                // Fires only when a position is stored (not -1) and the stored name equals this
                // product's name. For example, with position 2 and name "Cola", binding "Cola"
                // posts the runnable and clears both fields, while binding "Water" leaves them for
                // a later bind.
                if (!(lastSelectedItemPosition == -1 || lastSelectedItemName != item.product.name)) {
                    post(DropdownFocusRunnable(this@ViewHolder, 1))
                    lastSelectedItemPosition = -1
                    lastSelectedItemName = null
                }
            }
        }
    }

    /**
     * Resolved lazily through Koin the first time bind reads it.
     */
    private val remoteString by inject<RemoteString>()
    var lastSelectedItemPosition = -1
    var lastSelectedItemName: String? = null
    var isExpanding = AtomicBoolean(false)


    /**
     * The base bind runs before this holder's own bind.
     */
    override fun onBindViewHolder(item: ChoiceDropdownItem,
                                  viewHolder: ViewHolder,
                                  payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Claims every ChoiceDropdownItem at any position.
     */
    override fun isForViewType(item: AdapterDelegateItem,
                               items: MutableList<AdapterDelegateItem>,
                               position: Int): Boolean =
          item is ChoiceDropdownItem

    override fun onCreateViewHolder(parent: ViewGroup): ChoiceDropdownDelegate.ViewHolder =
          ViewHolder(ItemDropdownQuantitySelectorDelegateBinding.inflate(parent.inflater, parent, false))
}
