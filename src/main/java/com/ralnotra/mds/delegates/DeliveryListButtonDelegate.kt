/*
 * Shows a delivery detail row with a name, description, icon, optional hint and optional error
 * icon, and turns a tap on the whole row into one of four actions chosen by the item's type. Items
 * reach the holder the same way as in the other delegates: isForViewType selects them,
 * onCreateViewHolder inflates the binding, and onBindViewHolder binds each item after the base
 * class has run.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.core.delegates.inflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.ItemDeliveryListButtonDelegateBinding

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DeliveryListButtonDelegate :
    AbsAdapterActionItemDelegate<DeliveryListButtonItem, DeliveryListButtonDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: DeliveryListButtonItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ) = item is DeliveryListButtonItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemDeliveryListButtonDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Both time-related types map to AddressAction, so listeners get four distinct actions for the
     * five types matched in bind.
     */
    sealed class Action : AdapterDelegateAction {
        data class AddressAction(val item: DeliveryListButtonItem) : Action()
        data class CommentsAction(val item: DeliveryListButtonItem) : Action()
        data class InstructionAction(val item: DeliveryListButtonItem) : Action()
        data class PhoneNumberAction(val item: DeliveryListButtonItem) : Action()
    }

    inner class ViewHolder(private val binding: ItemDeliveryListButtonDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DeliveryListButtonItem) = with(binding) {

            name.text = item.name
            description.text = item.description
            icon.setImageResource(item.drawableResId)

            // hasHint is true when hint is null or empty. In that case the hint view is hidden and
            // the text holder gets the larger grid_x2 vertical padding. A non-empty hint gets
            // grid_x0_25 instead.
            val hasHint = item.hint.isNullOrEmpty()
            binding.hint.isVisible = hasHint.not()
            binding.hint.text = item.hint

            val vertPadding = if (hasHint) {
                R.dimen.material_baseline_grid_x2
            } else {
                R.dimen.material_baseline_grid_x0_25
            }

            val vertPaddingInPx = binding.root.context.resources.getDimensionPixelSize(vertPadding)

            textHolder.apply {
                // Only the top and bottom padding change; the current left and right values are
                // read back and kept.
                setPadding(paddingLeft, vertPaddingInPx, paddingRight, vertPaddingInPx)
            }

            // Visibility is set on every bind, so a recycled row hides an alert left over from an
            // earlier error item.
            alert.isVisible = item.errorResId != null
            item.errorResId?.let {
                alert.setImageDrawable(AppCompatResources.getDrawable(binding.root.context, it))
            }

            // The when is an expression with no else branch, so adding a Type value forces a new
            // mapping here.
            val action = when (item.type) {
                Type.EstimatedDeliveryTime,
                Type.ScheduledTimeInfo -> Action.AddressAction(item)
                Type.Instruction -> Action.InstructionAction(item)
                Type.PhoneNumber -> Action.PhoneNumberAction(item)
                Type.Comment -> Action.CommentsAction(item)
            }
            // The delegate's callback is read when the row is clicked
            binding.root.setOnClickListener { actionCallback?.onAction(action) }
        }
    }

}
