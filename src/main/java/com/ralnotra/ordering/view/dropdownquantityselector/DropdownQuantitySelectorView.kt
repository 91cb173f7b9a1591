/*
 * Shows a product row whose quantity is picked from a dropdown grid of options, as a FrameLayout
 * that inflates its layout and drives the grid through an inner BaseAdapter over the quantities
 * minQuantity..maxQuantity. Tapping the clickable area switches between the collapsed row, which
 * shows the chosen quantity and price unless they equal the default, and the expanded grid.
 * Picking an option stores it as selectedQuantity, collapses the dropdown and passes the default
 * and new quantity to the registered listener. Most text setters return the view for chaining and
 * rebuild the clickable area's accessibility description from whichever labels are visible. Set
 * the limits before the selected quantity, since selecting looks up the quantity's position in the
 * current option list.
 */
package com.ralnotra.ordering.view.dropdownquantityselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.FrameLayout

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import app.gmal.mop.mcd.restaurantcatalog.Product

import com.bumptech.glide.Glide
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.LayoutDropdownQuantitySelectorViewBinding
import com.ralnotra.ordering.view.OutlinedWithCheckMarkView

import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DropdownQuantitySelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Both dependencies come from Koin through inject(), which resolves them lazily on first use.
     */
    private val remoteString: RemoteString by inject()
    private val renriDexGlideUrlConstructor: RenriDexGlideUrlConstructor by inject()
    private val remoteStringHelper = RemoteStringHelper(context, remoteString)
    /**
     * Inflated without a parent; init attaches the root with addView.
     */
    private val binding = LayoutDropdownQuantitySelectorViewBinding.inflate(
        LayoutInflater.from(context)
    )
    private val optionsAdapter = OptionsAdapter()
    /**
     * Holds the offered quantities, one per adapter position; with the default limits 0 and 2 it
     * holds 0, 1 and 2.
     */
    private val subItems = ArrayList<Int>()
    private var available: Boolean = true
    private var selectedQuantity: Int = 0
    private var productValues: List<Product.Values> = listOf()
    private var minQuantity = 0
    private var maxQuantity = 2
    /**
     * While this stays null, collapse never treats the selection as the default, so the quantity
     * stays shown.
     */
    private var defaultQuantity: Int? = null
    private var expanded = false
    /**
     * Null means options above the selection are not capped by a remaining amount.
     */
    private var quantityLeft: Int? = null
    /**
     * Receives (defaultQuantity, selectedQuantity) after an option is picked.
     */
    private var onQuantityChangedListener: (Int?, Int?) -> Unit = { _, _ -> }
    private var onViewExpandedListener: (Boolean) -> Unit = { _ -> }

    init {
        addView(binding.root)
        // The adapter is attached before updateItems, so its first notifyDataSetChanged reaches
        // the grid.
        binding.options.adapter = optionsAdapter
        updateItems()
        // Single choice lets setItemChecked highlight exactly one option.
        binding.options.choiceMode = AbsListView.CHOICE_MODE_SINGLE
        binding.clickableArea.isFocusable = true
        binding.clickableArea.setOnClickListener { toggle() }
        // The clicked position maps through subItems to a quantity; the listener fires even when
        // the quantity did not change.
        binding.options.setOnItemClickListener { _, _, position, _ ->
            setSelectedQuantity(subItems[position])
            // Just in case if clicking the selected item, we need to set select again
            if (position == subItems.indexOf(selectedQuantity)) {
                setSelectedQuantity(subItems[position])
            }
            collapse()
            onQuantityChangedListener.invoke(defaultQuantity, selectedQuantity)
        }
    }

    private fun updateItems() {
        subItems.clear()
        // The range is inclusive; if minQuantity exceeds maxQuantity it is empty and no options
        // are shown.
        subItems.addAll(minQuantity..maxQuantity)
        optionsAdapter.notifyDataSetChanged()
    }

    fun collapse() {
        binding.options.isVisible = false
        // With default 1, selecting 1 hides quantity and price while keeping their space;
        // selecting 2 shows the quantity, and the price only if its text is not blank.
        if (selectedQuantity == defaultQuantity) {
            binding.quantity.isInvisible = true
            binding.price.isInvisible = true
        } else {
            binding.quantity.isVisible = true
            if (binding.price.text.isNullOrBlank()) {
                binding.price.isVisible = false
            } else {
                binding.price.isVisible = true
            }
        }
        // Rewritten on every collapse, replacing any text given through setQuantity.
        binding.quantity.text = selectedQuantity.toString()
        binding.arrow.setImageResource(R.drawable.ic_down_arrow)
        expanded = false
        updateContentDescription()
    }

    fun expand() {
        binding.options.isVisible = true
        // Hidden labels are left out of the content description, so the expanded state announces
        // only the other texts and the state label.
        binding.quantity.isInvisible = true
        binding.price.isInvisible = true

        binding.arrow.setImageResource(R.drawable.ic_up_arrow)
        // Set before updateContentDescription, which reads this flag to choose the expand or
        // expanded label.
        expanded = true
        updateContentDescription()
    }

    fun setAdditionalNote(additionalNote: String): DropdownQuantitySelectorView {
        binding.additionalNote.text = additionalNote
        updateContentDescription()
        return this
    }

    fun setColumnCount(count: Int) {
        // Setting numColumns on the options view lays the quantities out in that many columns.
        binding.options.numColumns = count
    }

    fun setDefaultQuantity(quantity: Int) {
        this.defaultQuantity = quantity
    }

    fun setDescription(text: String): DropdownQuantitySelectorView {
        binding.description.text = text
        updateContentDescription()
        return this
    }

    fun setImage(url: String?, alt: String?): DropdownQuantitySelectorView {
        // The URL is passed through the constructor before loading; a failed load shows the
        // missing-image drawable.
        Glide.with(context).load(renriDexGlideUrlConstructor.constructGlideUrl(url))
            .error(R.drawable.im_missing_image)
            .into(binding.image)

        binding.image.contentDescription = alt
        // The image is reported to accessibility only when alt text is given.
        binding.image.isImportantForAccessibility(alt != null)
        return this
    }

    fun setImageVisibility(visible: Boolean) {
        binding.image.isVisible = visible
    }

    /**
     * Unavailable hides the description, so the next content description rebuild drops it, and
     * makes the arrow invisible while keeping its space.
     */
    fun setIsAvailable(available: Boolean): DropdownQuantitySelectorView {
        this.available = available
        if (available) {
            binding.outageIcon.isVisible = false
            binding.outageText.text = ""
            binding.outageText.isVisible = false
            binding.arrow.isVisible = true
            binding.description.isVisible = true
        } else {
            binding.outageText.text = remoteStringHelper.get(R.string.order_selected_component_unavailable)
            binding.outageIcon.isVisible = true
            binding.outageText.isVisible = true
            binding.arrow.isInvisible = true
            binding.description.isVisible = false
        }
        return this
    }

    /**
     * Each limit setter rebuilds the option list at once, which moves option positions.
     */
    fun setMaxQuantity(quantity: Int) {
        this.maxQuantity = quantity
        updateItems()
    }

    fun setMinQuantity(quantity: Int) {
        this.minQuantity = quantity
        updateItems()
    }

    fun setName(text: String): DropdownQuantitySelectorView {
        binding.name.text = text
        updateContentDescription()
        return this
    }

    fun setOnQuantityChangedListener(onQuantityChangedListener: (Int?, Int?) -> Unit): DropdownQuantitySelectorView {
        this.onQuantityChangedListener = onQuantityChangedListener
        return this
    }

    fun setOnViewExpandedListener(onViewExpandedListener: (Boolean) -> Unit): DropdownQuantitySelectorView {
        this.onViewExpandedListener = onViewExpandedListener
        return this
    }

    fun setPriceLabel(text: String): DropdownQuantitySelectorView {
        binding.price.text = text
        updateContentDescription()
        return this
    }

    /**
     * The adapter reads this list by quantity value, not by position.
     */
    fun setProductValues(productValues: List<Product.Values>): DropdownQuantitySelectorView {
        this.productValues = productValues
        return this
    }

    fun setQuantity(text: String): DropdownQuantitySelectorView {
        binding.quantity.text = text
        updateContentDescription()
        return this
    }

    fun setQuantityLeft(quantity: Int) {
        quantityLeft = quantity
        // Redrawing makes isEnabled recheck every option against the new cap.
        optionsAdapter.notifyDataSetChanged()
    }

    /**
     * Stores the quantity, then looks it up in subItems; a quantity outside
     * minQuantity..maxQuantity gives index -1.
     */
    fun setSelectedQuantity(quantity: Int) {
        this.selectedQuantity = quantity
        binding.options.setItemChecked(subItems.indexOf(quantity), true)
        val position = subItems.indexOf(selectedQuantity)
        updateContentDescription()
        // Redrawing recomputes the enabled options relative to the new selection.
        optionsAdapter.notifyDataSetChanged()
    }

    fun toggle() {
        if (expanded) {
            collapse()
        } else {
            expand()
        }
        // Only a user's toggle is reported; binds set the state without notifying.
        onViewExpandedListener.invoke(expanded)
    }

    /**
     * Lines are appended in a fixed order, outage, name, description, note, quantity, price, then
     * the state label, each only if its view is visible; the price and amount templates get the
     * current label texts in their placeholders.
     */
    fun updateContentDescription() {
        val outageText = binding.outageText.text
        val name = binding.name.text
        val description = binding.description.text
        val additionalNote = binding.additionalNote.text
        val price = remoteStringHelper.get(R.string.order_price_accessibility_label)
            .replace("{formattedPrice}", "${binding.price.text}")
        val quantity = remoteStringHelper.get(R.string.order_amount_of_item_accessibility_label)
            .replace("{productAmount}", "${binding.quantity.text}")
        val expand = remoteStringHelper.get(R.string.order_dropdown_menu_expand_accessibility_label)
        val expanded = remoteStringHelper.get(R.string.order_dropdown_menu_expanded_accessibility_label)

        StringBuilder().apply {
            if (binding.outageText.isVisible) {
                append(outageText).appendLine()
            }
            if (binding.name.isVisible) {
                append(name).appendLine()
            }
            if (binding.description.isVisible) {
                append(description).appendLine()
            }
            if (binding.additionalNote.isVisible) {
                append(additionalNote).appendLine()
            }
            if (binding.quantity.isVisible) {
                append(quantity).appendLine()
            }
            if (binding.price.isVisible) {
                append(price).appendLine()
            }
            // Qualified because the local expanded label shadows the state field.
            if (!this@DropdownQuantitySelectorView.expanded) {
                append(expand)
            } else {
                append(expanded)
            }
            appendLine()
        }.also {
            binding.clickableArea.contentDescription = it.toString()
        }
    }

    inner class OptionsAdapter : BaseAdapter() {
        override fun getCount() = subItems.count()

        override fun getItem(position: Int): Any = subItems[position]

        override fun getItemId(position: Int) = subItems[position].toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new option view is built for each position, taking its enabled state, label and
            // price from the adapter methods below.
            val optionView = OutlinedWithCheckMarkView(context)
            optionView.isEnabled = isEnabled(position)
            optionView.setText(getText(position))
            optionView.setSubText(try {
                // For example quantity 2 reads productValues[2]; a missing index or an entry
                // without a price leaves the sub text empty.
                val item = productValues[subItems[position]]
                if (item.hasPrice) {
                    item.price
                } else {
                    ""
                }
            } catch (e: IndexOutOfBoundsException) {
                ""
            })
            optionView.reLayoutParent()
            return optionView
        }

        // Quantities beyond the selection are limited by the quantity still left
        override fun isEnabled(position: Int) = when {
            // With selectedQuantity 1 and quantityLeft 1, options 0 to 2 are enabled (1 + 1 >= 2)
            // and 3 is disabled; without quantityLeft all are enabled.
            subItems[position] <= selectedQuantity -> true
            quantityLeft != null -> (selectedQuantity + quantityLeft!!) >= subItems[position]
            else -> true
        }

        internal fun getText(position: Int) = when (subItems[position]) {
            // Zero shows the localized none label instead of the digit.
            0 -> remoteStringHelper.get(R.string.order_pdp_quantity_none)
            else -> subItems[position].toString()
        }
    }
}
