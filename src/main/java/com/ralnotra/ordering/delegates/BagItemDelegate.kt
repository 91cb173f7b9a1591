/*
 * Displays one shopping-bag entry as a row in a delegate-based RecyclerView adapter, together with
 * a nested list of its sub-items. The delegate claims BagItem entries, inflates the row binding
 * and hands each item to its ViewHolder, which fills every view. Edit, remove and quantity taps
 * are reported as Action values through the base class's actionCallback. Product name, price,
 * energy, note, thumbnail and validation state all come from the BagItem. Localized text comes
 * from RemoteStringHelper.
 */
package com.ralnotra.ordering.delegates

import android.annotation.SuppressLint
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.gmal.mop.mcd.restaurantcatalog.ValidationStatusType

import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemBagItemDelegateBinding

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Gets its RemoteString and URL constructor from Koin. The inner ViewHolder reads them from here
 * at bind time.
 */
class BagItemDelegate :
    AbsAdapterActionItemDelegate<BagItem, BagItemDelegate.ViewHolder>(),
    KoinComponent {

    private val remoteString: RemoteString by inject()
    private val renriDexGlideUrlConstructor: RenriDexGlideUrlConstructor by inject()
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Claims only BagItem entries, so other item types in the same adapter go to other
        // delegates.
        return item is BagItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): BagItemDelegate.ViewHolder {
        // Passes false for attachToParent because RecyclerView attaches the row view itself.
        val binding = ItemBagItemDelegateBinding.inflate(parent.getInflater(), parent, false)

        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        item: BagItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Runs the base-class binding before bind(item). bind reads actionCallback, which the base
        // class declares.
        super.onBindViewHolder(item, viewHolder, payloads)
        with(viewHolder) {
            bind(item)
        }
    }

    /**
     * Each action carries the tapped BagItem, so the callback receiver knows which row was acted
     * on.
     */
    sealed class Action : AdapterDelegateAction {
        data class QuantityButtonClickAction(val item: BagItem) : Action()
        data class EditButtonClickAction(val item: BagItem) : Action()
        data class RemoveButtonClickAction(val item: BagItem): Action()
    }

    /**
     * Declared inner so it can use the outer delegate's injected services and actionCallback.
     */
    inner class ViewHolder(private val binding: ItemBagItemDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val items: MutableList<RecipeComponentDropdownItem> = mutableListOf()

        /**
         * The holder's nested adapter comes from Koin. It is only ever set up in init.
         */
        private val adapter: McdDelegatesAdapter by inject()

        init {
            // Registers the sub-item delegate before the adapter is attached, so the first
            // setItems call already has a delegate for BagSubItem.
            adapter.addDelegates(BagSubItemDelegate())

            with(binding) {
                // The cast is needed because the injected type is McdDelegatesAdapter, while
                // subItems.adapter expects a RecyclerView.Adapter.
                subItems.adapter = adapter as RecyclerView.Adapter<*>
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: BagItem) {
            val customRemoteString = RemoteStringHelper(getContext(), remoteString)

            // The listeners capture the callback as it is at this bind. They keep it until the row
            // is bound again.
            val delegateCallback = actionCallback
            with(binding) {
                editButton.setOnClickListener {
                    delegateCallback?.onAction(Action.EditButtonClickAction(item))
                }
                removeButton.setOnClickListener {
                    delegateCallback?.onAction(Action.RemoveButtonClickAction(item))
                }
                quantityButton.setOnClickListener {
                    delegateCallback?.onAction(Action.QuantityButtonClickAction(item))
                }
                // If the URL fails to load, Glide shows im_missing_image instead.
                Glide.with(root.context)
                    .load(renriDexGlideUrlConstructor.constructGlideUrl(item.product.thumbnailUrl))
                    .error(R.drawable.im_missing_image)
                    .into(image)
                image.contentDescription = item.product.imageAccessibilityString
                // The image is marked important for accessibility only when it has a description.
                image.isImportantForAccessibility(item.product.imageAccessibilityString != null)
                name.text = item.product.name
                price.text = item.product.formattedPrice
                quantityLabel.text = customRemoteString[R.string.stepper_quantity_label]
                quantityButton.text = "${item.product.quantity}"
                // Puts the quantity into the remote template. For example, quantity 2 turns
                // "{productAmount} items" into "2 items". A template without the placeholder is
                // used unchanged.
                quantityButton.contentDescription =
                    customRemoteString[R.string.stepper_amount_of_quantity_accessibility_label].replace(
                        "{productAmount}",
                        "${item.product.quantity}"
                    )
                energy.text = item.product.formattedEnergy
                // Hides the energy line entirely, rather than leaving empty space, when the
                // product has no energy value.
                energy.visibility = when (item.product.hasEnergy) {
                    true -> VISIBLE
                    false -> GONE
                }
                // Chooses the note via findBottleDeposit, then lets that note fill the
                // additionalNote view with localized text.
                val note = item.product.additionalNote.findBottleDeposit()
                note.showIn(additionalNote, customRemoteString)
                // Wraps each product item in order. An empty product list clears the nested list.
                val subItems: MutableList<BagSubItem> = mutableListOf()
                for (subItem in item.product.items) {
                    subItems.add(BagSubItem(subItem))
                }
                adapter.setItems(subItems)
                // Explain why the product can't be ordered right now
                item.product.validationStatus?.let { validationStatus ->
                    when (validationStatus.type) {
                        // Outage and ProductNotFound share the same "unavailable" message.
                        ValidationStatusType.Outage -> {
                            bagItemOutageText.text =
                                customRemoteString[R.string.order_bag_this_product_unavailable]
                        }
                        ValidationStatusType.ProductNotFound -> {
                            bagItemOutageText.text =
                                customRemoteString[R.string.order_bag_this_product_unavailable]
                        }
                        // Time-restricted products get the daytime message.
                        ValidationStatusType.TimeRestriction -> {
                            bagItemOutageText.text =
                                customRemoteString[R.string.order_bag_daytime_unavailable]
                        }
                        else -> {
                            // Every other type, including Ok, sets the unknown-error text. For Ok,
                            // the alert is then hidden below.
                            bagItemOutageText.text =
                                customRemoteString[R.string.order_bag_this_product_unknown_error]
                        }
                    }
                    // The alert is shown for any type other than Ok.
                    outageAlert.visibility =
                        if (validationStatus.type != ValidationStatusType.Ok) VISIBLE else GONE
                } ?: run {
                    // With no status, the text is cleared and the alert hidden. A recycled row
                    // would otherwise keep the previous item's alert.
                    bagItemOutageText.text = ""
                    outageAlert.visibility = GONE
                }
                // The quantity label and button share the showQuantity flag, so they always appear
                // or disappear together.
                quantityLabel.visibility = if (item.showQuantity) VISIBLE else GONE
                quantityButton.visibility = if (item.showQuantity) VISIBLE else GONE
                removeButton.visibility = if (item.showRemove) VISIBLE else GONE
                editButton.visibility = if (item.showEdit) VISIBLE else GONE
            }
        }

    }

}
