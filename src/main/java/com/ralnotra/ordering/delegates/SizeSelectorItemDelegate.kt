/*
 * Draws one size option card and reports taps on it. In bind, a click listener records the tapped
 * adapter position in the delegate-wide lastSelectedItemPosition and then sends a ClickAction
 * through actionCallback. Clickability, the state-based card foreground, selection accessibility
 * and the texts all come from the item's selected and available flags. When a bound row's position
 * equals the recorded one, accessibility focus is requested on it again after a delay.
 */
package com.ralnotra.ordering.delegates

import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemSizeSelectorItemDelegateBinding

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.setSelectionAccessibility
import mcdonalds.dataprovider.config.config
import mcdonalds.dataprovider.config.order_hideSimpleProductDimensionTitle

class SizeSelectorItemDelegate :
    AbsAdapterActionItemDelegate<SizeSelectorItem, SizeSelectorItemDelegate.ViewHolder>() {
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: SizeSelectorItem) : Action()
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is SizeSelectorItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): SizeSelectorItemDelegate.ViewHolder {
        return ViewHolder(
            ItemSizeSelectorItemDelegateBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: SizeSelectorItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    /**
     * Shared by every holder of this delegate instance; it stays -1 until the first tap and then
     * keeps the last tapped position, so every later bind at that position also gets the focus
     * request.
     */
    var lastSelectedItemPosition = -1

    inner class ViewHolder(
        private val binding: ItemSizeSelectorItemDelegateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        internal fun bind(item: SizeSelectorItem) {
            // Set anew on every bind, so the listener always sends the item currently shown in
            // this holder.
            binding.root.setOnClickListener {
                // Recorded before the action is sent, so a later bind of this position can
                // recognize it as the tapped row.
                lastSelectedItemPosition = absoluteAdapterPosition
                actionCallback.onAction(
                    Action.ClickAction(
                        item = item
                    )
                )
            }

            // Must come after setOnClickListener, which makes the view clickable again; selected
            // or unavailable cards end up not clickable, so tapping the chosen size sends nothing.
            binding.root.isClickable = !item.isSelected && item.option.isAvailable
            // StateListDrawable uses the first entry whose states match, so the three entries
            // cover enabled and selected, enabled and not selected, and disabled; the drawable is
            // rebuilt on every bind.
            binding.cardView.foreground = StateListDrawable().apply {
                addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_selected
                    ),
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.size_selector_selected
                    )
                )
                addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        -android.R.attr.state_selected
                    ),
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.size_selector_not_selected
                    )
                )
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.size_selector_disabled
                    )
                )
            }

            // These two flags choose the foreground entry: an available selected option shows the
            // selected drawable, while an unavailable option shows the disabled one whether
            // selected or not.
            binding.cardView.isSelected = item.isSelected
            binding.cardView.isEnabled = item.option.isAvailable
            binding.root.setSelectionAccessibility(item.option.isAvailable, item.isSelected)
            binding.sizeLabel.text = item.option.sizeString
            binding.title.text = item.option.shortName
            binding.title.visibility = when {
                // The config flag hides the title on every card, whatever its selection.
                config.order_hideSimpleProductDimensionTitle -> View.GONE
                else -> View.VISIBLE
            }
            binding.title.setTextAppearance(
                when {
                    // The selected card's title gets the subheader style, and every other card's
                    // title gets the description style.
                    item.isSelected -> R.style.GMA_Subheader
                    else -> R.style.GMA_Description
                }
            )
            // The selected card shows no price difference, since it is the current choice; other
            // cards show the option's priceDifference text.
            binding.description.text = if (item.isSelected) "" else item.option.priceDifference

            // For example, a tap at position 2 stores 2, and any later bind at position 2 meets
            // this condition.
            if (lastSelectedItemPosition == absoluteAdapterPosition) {
                // Move accessibility focus back to the item that was just selected
                binding.root.postDelayed({
                    binding.root.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                        null
                    )
                }, 500)
            }
        }
    }
}
