/*
 * Renders a list of cancellation reasons as a radio group and reports which one the user picks.
 * Each bind rebuilds one borderless radio button per reason. A checked-change listener maps the
 * checked button's id back to its reason and sends it as a ClickAction through the delegate's
 * action callback, which CancelOrderDelegate's view holder receives.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.R
import com.ralnotra.mds.cancelorder.model.CancellationReason
import com.ralnotra.mds.databinding.ItemCancelOrderReasonDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.util.AppResources

internal class CancelOrderReasonDelegate :
    AbsAdapterActionItemDelegate<CancelOrderReasonItem, CancelOrderReasonDelegate.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemCancelOrderReasonDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CancelOrderReasonItem) {
            val items = item.items
            // Clearing the check first fires any listener left from an earlier bind with id -1,
            // which getOrNull below turns into no action; removing the views then drops the old
            // buttons.
            binding.radioGroup.clearCheck()
            binding.radioGroup.removeAllViews()
            items.forEach { item ->
                binding.radioGroup.addView(
                    RadioButton(getContext()).apply {
                        // A transparent button drawable and background hide the radio indicator,
                        // leaving only the text as the tappable row.
                        setButtonDrawable(
                            ContextCompat.getDrawable(
                                context,
                                android.R.color.transparent
                            )
                        )

                        background =
                            ContextCompat.getDrawable(context, android.R.color.transparent)

                        // item.text is passed as a key to AppResources, which returns the string
                        // shown on the button.
                        text = AppResources.getStringByKey(context, item.text)
                        tag = item.type
                        // The button id is the reason's position in the list
                        id = items.indexOf(item)
                        layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        // Top padding is grid_x1 for the first reason and grid_x3 for later ones,
                        // with grid_x3 bottom padding on every button; for three reasons the top
                        // paddings run x1, x3, x3.
                        setPadding(
                            0,
                            if (items.indexOf(item) != 0) {
                                resources.getDimensionPixelSize(
                                    R.dimen.material_baseline_grid_x3
                                )
                            } else {
                                resources.getDimensionPixelSize(
                                    R.dimen.material_baseline_grid_x1
                                )
                            },
                            0,
                            resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)
                        )
                    }
                )
            }
            binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
                items.getOrNull(checkedId)?.let {
                    actionCallback.onAction(Action.ClickAction(it))
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {

        data class ClickAction(
            val item: CancellationReason,
        ) : Action()
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is CancelOrderReasonItem
    }

    override fun onBindViewHolder(
        item: CancelOrderReasonItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemCancelOrderReasonDelegateBinding.inflate(parent.getInflater(), parent, false)
        )
    }
}
