/*
 * Renders each pickup option, a point of distribution, as one row of a RecyclerView list driven by
 * a delegates adapter. The adapter asks isForViewType whether an item is a PickupOptionItem. It
 * then calls onCreateViewHolder to inflate the row binding and onBindViewHolder to pass the item
 * to ViewHolder.bind. bind sets the row's views from the item's opening status, pod type, optional
 * texts and selection flag. Tapping a row sends a ClickAction with the item through the inherited
 * action callback, so the selection change is handled by whoever receives that action.
 */
package com.ralnotra.ordering.delegates

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.gmal.mop.mcd.restaurantcatalog.OpeningStatus
import app.gmal.mop.mcd.restaurantcatalog.PodType

import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemPickupOptionDelegateBinding

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.setSelectionAccessibility
import mcdonalds.dataprovider.config.order_enableAlternativeCurbsideIcon
import mcdonalds.dataprovider.config.order_sharedlibSettings_enableFrontCounterEatInOnly
import mcdonalds.dataprovider.config.config
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * translations supplies the fixed labels; ViewHolder is an inner class so it reads this field and
 * the inherited actionCallback directly.
 */
class PickupOptionDelegate(
    val translations: RemoteStringHelper
) : AbsAdapterActionItemDelegate<PickupOptionItem, PickupOptionDelegate.ViewHolder>() {

    /**
     * Matches on the item's type alone; position and the list are not consulted.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is PickupOptionItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): PickupOptionDelegate.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself, while passing the
        // parent still lets layout params be resolved.
        val binding = ItemPickupOptionDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: PickupOptionItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // bind runs after the base call and sets the views from this item, since rows are reused
        // across positions.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * ClickAction is the only action and carries the tapped item to the callback's receiver.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: PickupOptionItem): Action()
    }

    inner class ViewHolder(private val binding: ItemPickupOptionDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PickupOptionItem) {
            // CLOSED disables the row, and any status other than OPEN shows the warning icon and
            // text.
            val status = item.pod.openingHours.status
            binding.root.isEnabled = status != OpeningStatus.CLOSED
            binding.warningIcon.setVisibility(if (status != OpeningStatus.OPEN) View.VISIBLE else View.GONE)
            binding.warningText.apply {
                setVisibility(if (status != OpeningStatus.OPEN) View.VISIBLE else View.GONE)
                // A status that is neither OPEN nor CLOSED shows the closing-soon label; for OPEN
                // the text is still set but the view is gone.
                text = if (status == OpeningStatus.CLOSED) {
                    translations.get(R.string.order_select_pod_closed)
                } else {
                    translations.get(R.string.order_select_pod_closing_soon)
                }
            }

            with(binding.description) {
                setVisibility(View.VISIBLE)
                // Reads as the translated availability label, a colon, then opensAt and closesAt
                // joined by a dash, each formatted by its own toString.
                text = "${translations.get(R.string.order_pod_available)}: ${item.pod.openingHours.opensAt} - ${item.pod.openingHours.closesAt}"
            }

            // Set on every bind so the lambda captures the current item, not one from an earlier
            // use of this row.
            binding.root.setOnClickListener { actionCallback.onAction(Action.ClickAction(item)) }
            binding.takeoutFeeText.setText(item.takeoutFeeText)
            // A null fee hides the view; the text is still set first.
            binding.takeoutFeeText.setVisibility(if (item.takeoutFeeText != null) View.VISIBLE else View.GONE)

            binding.noticeText.setText(item.notice)
            // The text goes into noticeText, but visibility is toggled on the separate notice
            // view.
            binding.notice.setVisibility(if (item.notice != null) View.VISIBLE else View.GONE)

            // Hidden by default each bind; only the counter, drive-thru and fallback branches may
            // show it again, when extraText is non-null.
            binding.subDescription.setVisibility(View.GONE)
            // Each pod type picks an image and a name and routes extraText either to
            // locationNumber (table service, curbside) or to subDescription (counter, drive-thru,
            // others).
            when (item.pod.type) {
                PodType.TABLE_SERVICE -> {
                    binding.locationNumber.apply {
                        text = item.extraText
                        setVisibility(if (item.extraText != null) View.VISIBLE else View.GONE)
                    }
                    binding.image.setImageResource(R.drawable.im_table_service)
                    binding.name.text = translations.get(R.string.order_select_pod_table_service)
                }

                PodType.TABLE_SERVICE_SINGLE -> {
                    binding.locationNumber.apply {
                        text = item.extraText
                        setVisibility(if (item.extraText != null) View.VISIBLE else View.GONE)
                    }
                    binding.image.setImageResource(R.drawable.im_table_service_singles)
                    binding.name.text = translations.get(R.string.order_select_pod_table_service_single)
                }

                PodType.TABLE_SERVICE_FAMILY -> {
                    binding.locationNumber.apply {
                        text = item.extraText
                        setVisibility(if (item.extraText != null) View.VISIBLE else View.GONE)
                    }
                    binding.image.setImageResource(R.drawable.im_table_service_family)
                    binding.name.text = translations.get(R.string.order_select_pod_table_service_family)
                }

                PodType.COUNTER -> {
                    binding.subDescription.apply {
                        text = item.extraText
                        setVisibility(if (item.extraText != null) View.VISIBLE else View.GONE)
                    }
                    binding.locationNumber.setVisibility(View.GONE)
                    // The config flag is read at each bind, so a changed value shows on the next
                    // rebind.
                    if (config.order_sharedlibSettings_enableFrontCounterEatInOnly) {
                        binding.image.setImageResource(R.drawable.im_counter_eat_in_only)
                    } else {
                        binding.image.setImageResource(R.drawable.im_counter)
                    }
                    binding.name.text = translations.get(R.string.order_select_pod_front_counter)
                }

                PodType.COUNTER_SINGLE -> {
                    binding.subDescription.apply {
                        text = item.extraText
                        setVisibility(if (item.extraText != null) View.VISIBLE else View.GONE)
                    }
                    binding.locationNumber.setVisibility(View.GONE)
                    binding.image.setImageResource(R.drawable.im_counter_singles)
                    binding.name.text = translations.get(R.string.order_select_pod_front_counter_single)
                }

                PodType.COUNTER_FAMILY -> {
                    binding.subDescription.apply {
                        text = item.extraText
                        setVisibility(if (item.extraText != null) View.VISIBLE else View.GONE)
                    }
                    binding.locationNumber.setVisibility(View.GONE)
                    binding.image.setImageResource(R.drawable.im_counter_family)
                    binding.name.text = translations.get(R.string.order_select_pod_front_counter_family)
                }

                PodType.DRIVE_THRU -> {
                    binding.subDescription.apply {
                        text = item.extraText
                        setVisibility(if (item.extraText != null) View.VISIBLE else View.GONE)
                    }
                    binding.locationNumber.setVisibility(View.GONE)
                    binding.image.setImageResource(R.drawable.im_drive_through)
                    binding.name.text = translations.get(R.string.order_select_pod_drive_thru)
                }

                PodType.CURBSIDE -> {
                    binding.locationNumber.apply {
                        text = item.extraText
                        setVisibility(if (item.extraText != null) View.VISIBLE else View.GONE)
                    }
                    // Same pattern as the counter branch: a config flag chooses between two
                    // curbside images.
                    if (config.order_enableAlternativeCurbsideIcon) {
                        binding.image.setImageResource(R.drawable.im_curbside_alternative)
                    } else {
                        binding.image.setImageResource(R.drawable.im_curbside)
                    }
                    binding.name.text = translations.get(R.string.order_select_pod_curbside)
                }

                else -> {
                    // Pod types without their own branch get the placeholder image and the pod's
                    // own name instead of a translated label.
                    binding.subDescription.apply {
                        text = item.extraText
                        setVisibility(if (item.extraText != null) View.VISIBLE else View.GONE)
                    }
                    binding.image.setImageResource(R.drawable.im_missing_image)
                    binding.name.text = item.pod.name

                }
            }

            // Selection both shows the checkmark and is reported to accessibility on the row root.
            binding.checkmark.setVisibility(if (item.isSelected) View.VISIBLE else View.GONE)
            binding.root.setSelectionAccessibility(selected = item.isSelected)
        }
    }
}
