/*
 * Shows tax identification number entries as cards in a RecyclerView and reports taps as actions.
 * isForViewType claims only TinItem entries, and onCreateViewHolder inflates ItemTinBinding.
 * onBindViewHolder runs the base class handling and then ViewHolder.bind, which fills the text
 * fields, styles the selection and sets listeners. Those listeners send Action values through the
 * inherited actionCallback. The remoteString injected by Koin is shared by every bind and supplies
 * the button labels.
 */
package com.ralnotra.tin.delegate

import android.graphics.Paint
import android.util.TypedValue
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater
import com.ralnotra.tin.R
import com.ralnotra.tin.databinding.ItemTinBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.setSelectionAccessibility
import mcdonalds.dataprovider.TaxIdentificationNumberManager
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TinDelegate : AbsAdapterActionItemDelegate<TinItem, TinDelegate.ViewHolder>(), KoinComponent {
    private val remoteString: RemoteString by inject()

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is TinItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(ItemTinBinding.inflate(parent.inflater, parent, false))

    override fun onBindViewHolder(
        item: TinItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemTinBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TinItem) {
            // A new helper is made on every bind from the view's context and the injected
            // remoteString; it is used only for the button labels below.
            val remoteStringHelper = RemoteStringHelper(context, remoteString)

            // The indicator is shown only when the item is both selectable and selected, so a
            // selected but unselectable item still shows none.
            binding.selectedIndicator.visibility = if(item.selectable && item.selected) VISIBLE else GONE
            binding.root.setSelectionAccessibility(item.selectable, item.selected)

            // The stroke style depends on the indicator's visibility, so it follows the same
            // selectable-and-selected rule as the indicator.
            if(binding.selectedIndicator.visibility == VISIBLE)
            {
                binding.cardView.strokeColor = binding.root.context.resources.getColor(R.color.mcd_black)
                // This converts 2dp to pixels for the current display; at density 2.0 it gives
                // 4px, and toInt truncates any fraction.
                binding.cardView.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,2f, binding.root.context.resources.displayMetrics).toInt()
            }
            else
            {
                binding.cardView.strokeColor = binding.root.context.resources.getColor(R.color.GMA_Lite_Selected_grey)
                binding.cardView.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,1f, binding.root.context.resources.displayMetrics).toInt()
            }

            actionCallback.apply {
                // The listener is cleared for unselectable items because a recycled holder may
                // still carry the listener from an earlier selectable item.
                if (item.selectable)
                    binding.root.setOnClickListener { onAction(Action.ItemClicked(item.tin)) }
                else
                    binding.root.setOnClickListener(null)

                // Edit and remove are wired whether or not the item is selectable.
                binding.editButton.setOnClickListener { onAction(Action.EditClicked(item.tin)) }
                binding.removeButton.setOnClickListener { onAction(Action.RemoveClicked(item.tin)) }
            }

            binding.number.text = item.tin.number

            // trim drops the joining space when one name part is empty, and if both are empty the
            // result is blank and the row is hidden.
            val name = "${item.tin.firstName} ${item.tin.lastName}".trim()

            if (name.isNotBlank()) {
                binding.name.text = name
                binding.name.visibility = VISIBLE
            } else {
                binding.name.visibility = GONE
            }

            val address = item.tin.street

            // The row is hidden for a null, empty or whitespace-only street.
            if (!address.isNullOrBlank()) {
                binding.address.text = address
                binding.address.visibility = VISIBLE
            } else {
                binding.address.visibility = GONE
            }

            // As with the name, trim removes the stray space, so a missing zip code or city still
            // gives clean text.
            val postalAddress = "${item.tin.zipCode} ${item.tin.city}".trim()

            if (postalAddress.isNotBlank()) {
                binding.postalAddress.text = postalAddress
                binding.postalAddress.visibility = VISIBLE
            } else {
                binding.postalAddress.visibility = GONE
            }

            val country = item.tin.state

            if (!country.isNullOrBlank()) {
                binding.country.text = country
                binding.country.visibility = VISIBLE
            } else {
                binding.country.visibility = GONE
            }

            binding.editButton.text = remoteStringHelper.get(R.string.general_edit)
            // OR keeps the existing paint flags and only adds underlining; setting it again on
            // rebind has no further effect.
            binding.editButton.paintFlags = binding.editButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.removeButton.text = remoteStringHelper.get(R.string.general_remove)
            binding.removeButton.paintFlags = binding.removeButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    /**
     * Each variant carries the Tin so that the receiver of actionCallback knows which entry was
     * tapped.
     */
    sealed class Action : AdapterDelegateAction {
        data class ItemClicked(val tin: TaxIdentificationNumberManager.Tin) : Action()
        data class EditClicked(val tin: TaxIdentificationNumberManager.Tin) : Action()
        data class RemoveClicked(val tin: TaxIdentificationNumberManager.Tin) : Action()
    }
}
