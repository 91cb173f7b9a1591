/*
 * Binds choice rows in a delegate-based RecyclerView adapter. The delegate claims every ChoiceItem
 * and inflates one binding per row. On each bind, the row reads availability, component outage and
 * additional notes from the item's concrete subtype. From those values it sets the warnings,
 * image, texts, age notice, deposit note, clickability, checkmark and the change and customize
 * buttons. User taps go out through actionCallback as Action values. Koin supplies the remote
 * strings and the Glide URL constructor lazily on first use.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.gmal.mop.mcd.restaurantcatalog.AdditionalNote

import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemChoiceDelegateBinding

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.setSelectionAccessibility
import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import mcdonalds.dataprovider.ordering.hasComponentOutage
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ChoiceDelegate :
    AbsAdapterActionItemDelegate<ChoiceItem, ChoiceDelegate.ViewHolder>(),
    KoinComponent {
    /**
     * A new RemoteStringHelper wraps this on every bind to look up localized texts.
     */
    private val remoteString: RemoteString by inject()
    private val glideUrlConstructor: RenriDexGlideUrlConstructor by inject()

    override fun onBindViewHolder(
        item: ChoiceItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        // Binding runs after the base delegate's handling of the same call.
        viewHolder.bind(item)
    }

    /**
     * Any ChoiceItem subtype matches here. Subtypes that the bind's when branches do not name get
     * the defaults: available, no outage and no notes.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean = item is ChoiceItem

    override fun onCreateViewHolder(parent: ViewGroup): ChoiceDelegate.ViewHolder {
        val binding = ItemChoiceDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemChoiceDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChoiceItem) {
            val remoteStringHelper = RemoteStringHelper(context, remoteString)

            val availability: Boolean = when (item) {
                is MealOptionChoiceItem -> item.mealOptionItem.isAvailable
                is ChosenCatalogItemChoiceItem -> item.catalogItem.isAvailable
                is RestaurantCatalogItemChoiceItem -> item.catalogItem.isAvailable
                else -> true
            }

            // Only the two catalog-item subtypes can report a component outage. Meal options and
            // other items never do.
            val outage: Boolean = when (item) {
                is ChosenCatalogItemChoiceItem -> item.catalogItem.hasComponentOutage()
                is RestaurantCatalogItemChoiceItem -> item.catalogItem.hasComponentOutage()
                else -> false
            }

            val additionalNotes: List<AdditionalNote> = when(item) {
                is ChosenCatalogItemChoiceItem -> item.catalogItem.additionalNote
                is RestaurantCatalogItemChoiceItem -> item.catalogItem.additionalNote
                else -> emptyList()
            }

            binding.root.setOnClickListener {
                // The adapter position is read at tap time, not at bind time, and is sent as
                // lastSelectedItemPosition.
                actionCallback.onAction(Action.ClickAction(item, bindingAdapterPosition))
            }

            // The unavailable warning shows only if the item is not available.
            binding.outageText.text = remoteStringHelper[R.string.order_pdp_selection_unavailable]
            binding.outageWarning.isVisible = !availability

            // If the item has a component outage but is otherwise available, show that a component is unavailable.
            if (outage && availability) {
                binding.outageText.text = remoteStringHelper[R.string.order_pdp_component_unavailable]
                binding.outageWarning.isVisible = true
            }

            Glide.with(binding.root.context)
                .load(glideUrlConstructor.constructGlideUrl(item.thumbnailUrl))
                .error(R.drawable.im_missing_image)
                .into(binding.image)

            binding.image.contentDescription = item.imageAccessibilityString
            // The image is reported to accessibility services only when it has a description.
            binding.image.isImportantForAccessibility(item.imageAccessibilityString != null)

            binding.name.text = item.name

            // A null or empty description hides the view completely, so it takes up no space.
            if (item.description.orEmpty().isNotEmpty()) {
                binding.description.text = item.description
                binding.description.visibility = View.VISIBLE
            } else {
                binding.description.visibility = View.GONE
            }

            // This must run after the outage warning's visibility is set. The outage warning takes
            // priority, so both warnings are never shown together.
            if (item.isAgeRestricted) {
                if(binding.outageWarning.isVisible){
                    binding.ageLimitWarning.isVisible = false
                } else {
                    binding.ageLimitWarning.isVisible = true
                }
            } else {
                binding.ageLimitWarning.isVisible = false
            }

            // Show the bottle deposit note, if there is one
            additionalNotes.findBottleDeposit().showIn(binding.additionalNote, remoteStringHelper)

            // setOnClickListener above makes the root clickable, so this assignment has to come
            // after it. Example: an available RestaurantCatalogItemChoiceItem with indexInGroup 2
            // and showChange true is not clickable. The same item with indexInGroup -1 is
            // clickable.
            binding.root.isClickable = (availability && item is RestaurantCatalogItemChoiceItem && item.indexInGroup == -1) || (availability && (!item.showChange && !item.showCustomize))
            // A selected item that shows the change button gets no checkmark.
            binding.checkmark.isVisible = item.isSelected && !item.showChange

            binding.root.setSelectionAccessibility(availability, item.isSelected)
            binding.change.text = remoteStringHelper.get(R.string.general_change)
            binding.change.contentDescription ="${remoteStringHelper.get(R.string.general_change)} ${item.name}"
            binding.change.isVisible = item.showChange
            binding.change.setOnClickListener {
                // The flag comes from the item captured at bind time, so a tap only sends an
                // action if that item allowed change.
                if (item.showChange) {
                    actionCallback.onAction(Action.ChangeClickedAction(item))
                }
            }
            binding.customizeButton.text = remoteStringHelper.get(R.string.general_customize)
            binding.customizeButton.contentDescription = "${remoteStringHelper.get(R.string.general_customize)} ${item.name}"
            // The OR keeps the existing paint flags and adds underlining.
            binding.customizeButton.paintFlags = binding.customizeButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Unavailable items hide the customize button even when showCustomize is set.
            binding.customizeButton.isGone = !item.showCustomize || !availability
            binding.customizeButton.setOnClickListener {
                if (item.showCustomize) {
                    actionCallback.onAction(Action.CustomizeClickedAction(item))
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        // lastSelectedItemPosition defaults to -1 when no position is given
        data class ClickAction(val item: ChoiceItem, val lastSelectedItemPosition: Int = -1): Action()
        data class ChangeClickedAction(val item: ChoiceItem) : Action()
        data class CustomizeClickedAction(val item: ChoiceItem) : Action()
    }
}
