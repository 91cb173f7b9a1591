/*
 * Shows one menu choice per row in a RecyclerView list built from adapter delegates.
 * onCreateViewHolder inflates the row, and onBindViewHolder runs the base class first and then
 * hands the item to ViewHolder.bind. bind picks an icon for the day part, styles the card as
 * selected or not, and fills in the name and the time-range text. When the config flag allows a
 * menu change, a tap on an unselected row is sent to actionCallback as a ClickAction. RemoteString
 * comes from Koin and is read only inside bind.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import com.ralnotra.core.delegates.inflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemMenuOptionDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.util.dpToPx
import mcdonalds.dataprovider.config.config
import mcdonalds.dataprovider.config.order_enableMenuChange
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class MenuOptionDelegate : AbsAdapterActionItemDelegate<MenuOptionItem, MenuOptionDelegate.ViewHolder>(), KoinComponent {
    /**
     * ClickAction is the only subtype and carries the tapped row's item, so the listener can tell
     * which menu type was chosen.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(
            val item: MenuOptionItem
        ) : Action()
    }

    /**
     * Resolved lazily through Koin on first use inside bind, so Koin must be able to supply a
     * RemoteString before any row is bound.
     */
    private val remoteString: RemoteString by inject()

    override fun onBindViewHolder(item: MenuOptionItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * The adapter picks this delegate by type alone; position and the rest of the list are
     * ignored.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean = item is MenuOptionItem

    override fun onCreateViewHolder(parent: ViewGroup): MenuOptionDelegate.ViewHolder {
        val binding = ItemMenuOptionDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    internal inner class ViewHolder(private val binding: ItemMenuOptionDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MenuOptionItem) {
            val remoteStringHelper = RemoteStringHelper(binding.root.context, remoteString)
            // Other uses the dinner icon, and any day part not listed falls through to the
            // missing-image drawable.
            val imageRes = when (item.menuType.dayPartType) {
                RestaurantCatalogMenuType.DayPartType.Breakfast -> R.drawable.ic_daypart_breakfast
                RestaurantCatalogMenuType.DayPartType.Lunch -> R.drawable.ic_daypart_lunch
                RestaurantCatalogMenuType.DayPartType.Other -> R.drawable.ic_daypart_dinner
                else -> R.drawable.im_missing_image
            }
            binding.image.setImageResource(imageRes)
            // The selected row gets a black 2dp stroke and full opacity; the unselected branch
            // uses a 1dp shadow-border stroke.
            if (item.isSelected) {
                binding.menuCard.strokeColor = ContextCompat.getColor(binding.root.context, R.color.mcd_black)
                binding.menuCard.strokeWidth = 2.dpToPx
                binding.image.alpha = 1.0f
                binding.image.isActivated = true
                binding.root.isEnabled = true
                // Holders are recycled, so the listener left by an earlier unselected bind is
                // cleared here; tapping the current menu sends no action.
                binding.root.setOnClickListener(null)
            } else {
                binding.menuCard.strokeColor = ContextCompat.getColor(binding.root.context, R.color.GMA_Lite_shadow_border)
                binding.menuCard.strokeWidth = 1.dpToPx
                binding.image.isActivated = false
                // The flag is read on every bind, so a changed config shows up the next time rows
                // are rebound.
                if (config.order_enableMenuChange) {
                    binding.root.setOnClickListener { actionCallback?.onAction(Action.ClickAction(item)) }
                    binding.image.alpha = 1.0f
                    binding.root.isEnabled = true
                } else {
                    //Disable changing the menu
                    binding.image.alpha = 0.38f
                    // A disabled root makes the row look dimmed (alpha 0.38) and blocks taps, so
                    // the menu cannot be changed.
                    binding.root.isEnabled = false
                }
            }
            binding.name.text = item.menuType.shortName
            // Both placeholders are replaced ignoring case. For example, with start "05:00" and
            // end "02:00" with endFollowingDay set, "{startTime} - {endTime}" becomes "05:00 -
            // 02:00 (" plus the localized tomorrow string plus ")".
            val description = remoteStringHelper[R.string.order_menu_details]
                .replace(
                    "{startTime}",
                    item.menuType.startTime,
                    true
                )
                .replace(
                    "{endTime}",
                    if (item.menuType.endFollowingDay) "${item.menuType.endTime} (${remoteStringHelper[R.string.order_orderwall_change_menu_tomorrow]})" else item.menuType.endTime,
                    true
                )
            binding.description.text = description
        }
    }
}
