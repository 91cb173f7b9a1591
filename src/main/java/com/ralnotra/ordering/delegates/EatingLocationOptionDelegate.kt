/*
 * Draws the eat-in and take-out choice cards in a delegate-based RecyclerView list and reports
 * taps back to the adapter. onCreateViewHolder inflates the binding, and onBindViewHolder calls
 * super and then ViewHolder.bind, which sets the label, an optional take-out fee notice, the
 * checkmark and the card stroke from the item. Holders are reused, so bind first puts back the
 * defaults captured when the holder was built before it applies anything item-specific. A tap on a
 * card is sent as Action.ClickAction through the inherited actionCallback.
 */
package com.ralnotra.ordering.delegates

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemEatingLocationOptionDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.util.dpToPx
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EatingLocationOptionDelegate :
    AbsAdapterActionItemDelegate<EatingLocationOptionItem, EatingLocationOptionDelegate.ViewHolder>(), KoinComponent {

    /**
     * Injected lazily through Koin and wrapped in a fresh RemoteStringHelper on each bind.
     */
    private val remoteString: RemoteString by inject()

    override fun onBindViewHolder(
        item: EatingLocationOptionItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    /**
     * Matches by item type alone; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int) =
        item is EatingLocationOptionItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(ItemEatingLocationOptionDelegateBinding.inflate(parent.inflater, parent, false))

    inner class ViewHolder(private val binding: ItemEatingLocationOptionDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Read once from the freshly inflated layout so bind can restore them; without this, a
        // reused holder that once showed the fee notice would keep the visible description and the
        // larger padding.
        private val defaultDescriptionVisibility = binding.description.visibility
        private val defaultPaddingLeft = binding.container.paddingLeft
        private val defaultPaddingTop = binding.container.paddingTop
        private val defaultPaddingRight = binding.container.paddingRight
        private val defaultPaddingBottom = binding.container.paddingBottom

        fun bind(item: EatingLocationOptionItem) =
            with(binding) {
                val helper = RemoteStringHelper(context, remoteString)
                // Any location other than EatIn or TakeOut gets null, which clears the label left
                // by a previous bind.
                name.text = when (item.eatingLocation) {
                    EatingLocation.EatIn -> helper.get(R.string.order_pod_front_counter_option_eat_in)
                    EatingLocation.TakeOut -> helper.get(R.string.order_pod_front_counter_option_take_out)
                    else -> null
                }

                description.visibility = defaultDescriptionVisibility
                description.text = null
                container.setPadding(defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom)
                // The notice shows only when a fee is present and the location is TakeOut; an
                // EatIn item with a fee keeps the defaults. The fee string replaces the
                // "{takeoutFee}" placeholder as given.
                item.takeoutFee?.let {
                    if (item.eatingLocation === EatingLocation.TakeOut) {
                        description.text =
                            helper.get(R.string.order_select_pod_takeout_notice).replace("{takeoutFee}", it)
                        description.visibility = View.VISIBLE

                        // All four sides get the same dimension, truncated to whole pixels.
                        container.setPadding(
                            context.resources.getDimension(R.dimen.material_baseline_grid_x2).toInt(),
                            context.resources.getDimension(R.dimen.material_baseline_grid_x2).toInt(),
                            context.resources.getDimension(R.dimen.material_baseline_grid_x2).toInt(),
                            context.resources.getDimension(R.dimen.material_baseline_grid_x2).toInt()
                        )
                    }
                }

                checkmark.visibility = if (item.isSelected) View.VISIBLE else View.GONE

                // A new listener is set on each bind so a reused holder reports its current item,
                // not an earlier one.
                root.setOnClickListener {
                    actionCallback.onAction(Action.ClickAction(item))
                }

                // Selected cards get a 2dp black stroke and unselected cards a 1dp border-colour
                // stroke, so both branches overwrite what a reused card had.
                if (item.isSelected) {
                    cardView.strokeColor = ContextCompat.getColor(root.context, R.color.mcd_black)
                    cardView.strokeWidth = 2.dpToPx
                } else {
                    cardView.strokeColor = ContextCompat.getColor(root.context, R.color.GMA_Lite_shadow_border)
                    cardView.strokeWidth = 1.dpToPx
                }
            }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: EatingLocationOptionItem) : Action()
    }
}
