/*
 * Renders one selectable delivery-time card in a delegate-based RecyclerView list, picking an
 * order-now card or a scheduled-order card from the item's DeliveryTimeType. The adapter asks
 * isForViewType which delegate owns an item. onCreateViewHolder inflates the card, and
 * onBindViewHolder hands the item to ViewHolder.bind, which sets the icons, stroke, selection
 * state, accessibility text and click handling. Clicks go back up through the inherited
 * actionCallback as the sealed Action types, each carrying the tapped item.
 */
package com.ralnotra.mds.delegates

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryStatus
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.ItemDeliveryTimeDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription
import mcdonalds.core.util.dpToPx
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implements KoinComponent so that remoteString can be injected; clicks are reported through the
 * action-capable base delegate.
 */
@StabilityInferred(parameters = 0)
class DeliveryTimeDelegate : AbsAdapterActionItemDelegate<DeliveryTimeItem, DeliveryTimeDelegate.ViewHolder>(),
    KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens inside bind when the remote-string
     * helper is built.
     */
    private val remoteString : RemoteString by inject()
    /**
     * A pure type check: every DeliveryTimeItem comes to this delegate, whatever its type,
     * selection or status.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is DeliveryTimeItem
    }

    /**
     * Inflated without attaching to parent, because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DeliveryTimeDelegate.ViewHolder {
        return ViewHolder(ItemDeliveryTimeDelegateBinding.inflate(parent.inflater, parent, false))
    }


    override fun onBindViewHolder(item: DeliveryTimeItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // The base bind runs first, and the view holder then applies all the item-specific state.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Declared inner so that bind can reach the delegate's remoteString and actionCallback.
     */
    inner class ViewHolder (private val binding: ItemDeliveryTimeDelegateBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: DeliveryTimeItem) {
            // Built on every bind from the row's context, though only the selected scheduled-order
            // branch reads from it.
            val remoteStringHelper = RemoteStringHelper(context, remoteString)
            // Marks the time label with the button role on every bind.
            binding.time.setRoleDescription(Role.BUTTON)
            // Hidden up front because view holders are recycled. Only the selected, invalid
            // scheduled case turns the alert back on, so no other bind may inherit a visible alert
            // from an earlier row.
            binding.alertContainer.visibility = View.GONE

            when (item.deliveryTimeType) {
                DeliveryTimeType.DELIVERY_NOW -> {
                    // The listener is reassigned on each bind, so a recycled row reports the item
                    // it now shows.
                    binding.root.setOnClickListener {
                        actionCallback.onAction(Action.OrderNowAction(item))
                    }
                    binding.image.setImageResource(R.drawable.ic_delivery_flatened)
                    binding.time.text = item.time
                    // An order-now card uses the bare time as its spoken label, whether or not it
                    // is selected.
                    binding.time.contentDescription = item.time

                    // Selection shows in three ways: the enabled stroke colour, a 2dp stroke
                    // instead of 1dp, and the root view's selected flag.
                    if (item.isSelected) {
                        binding.card.setStrokeColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.mcd_enabled_stroke_color
                            )
                        )
                        binding.root.isSelected = true
                        binding.card.setStrokeWidth(2.dpToPx)
                    } else {
                        binding.card.setStrokeColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.mcd_disabled_stroke_color
                            )
                        )
                        binding.card.setStrokeWidth(1.dpToPx)
                        // Clears any status icon left from an earlier bind of this recycled view.
                        binding.statusIcon.setImageDrawable(null)
                        binding.root.isSelected = false
                    }
                }
                DeliveryTimeType.SCHEDULE_ORDER -> {
                    // Follows the same click pattern as order-now, but reports ScheduleTimeAction
                    // instead.
                    binding.root.setOnClickListener {
                        actionCallback.onAction(Action.ScheduleTimeAction(item))
                    }
                    binding.image.setImageResource(R.drawable.ic_time)
                    binding.time.text = item.time

                    if (item.isSelected) {
                        // This is true only when the status is Available and its scheduled
                        // information is Invalid. A null status, any other status or a valid
                        // schedule leaves it false, and the checked icon is shown.
                        val changeTime = item.deliveryStatus is DeliveryStatus.Available && item.deliveryStatus.scheduledOrderInformation is ScheduledTimeState.Invalid
                        binding.card.setStrokeColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.mcd_enabled_stroke_color
                            )
                        )
                        binding.card.setStrokeWidth(2.dpToPx)
                        binding.root.isSelected = true
                        // The remote template's {time} placeholder is replaced by the item's time,
                        // so a time of "12:30" is spoken wherever the template puts {time}.
                        binding.time.contentDescription = remoteStringHelper.get(R.string.order_delivery_time_accessibility_label)
                            .replace("{time}", item.time)
                        if (changeTime.not()) {
                            binding.alertContainer.visibility = View.GONE
                            binding.statusIcon.setImageResource(R.drawable.ic_checked)
                        } else {
                            // Both casts hold here because changeTime was true only for an
                            // Available status carrying Invalid scheduled information.
                            val minTime =
                                ((item.deliveryStatus as DeliveryStatus.Available).scheduledOrderInformation as ScheduledTimeState.Invalid).minTimeInMinutes
                            binding.alertContainer.visibility = View.VISIBLE
                            binding.alertIcon.setImageResource(R.drawable.ic_blocker)
                            // The quantity picks the plural form, and the same number then
                            // replaces {time}. For minTime 45, the form for 45 is chosen and reads
                            // 45.
                            binding.alertText.text = context.resources.getQuantityString(
                                com.ralnotra.ordering.base.R.plurals.order_delivery_error_change_time,
                                minTime
                            ).replace("{time}", minTime.toString())
                            // The blocker is also used as the status icon, so the card itself
                            // signals the invalid time as well as the alert row.
                            binding.statusIcon.setImageResource(R.drawable.ic_blocker)
                        }
                    } else {
                        binding.card.setStrokeColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.mcd_disabled_stroke_color
                            )
                        )
                        binding.card.setStrokeWidth(1.dpToPx)
                        // An unselected scheduled card goes back to the bare time as its spoken
                        // label, replacing any templated label left on a recycled row.
                        binding.time.contentDescription = item.time
                        binding.statusIcon.setImageDrawable(null)
                        binding.root.isSelected = false
                    }
                }
            }
        }
    }


    /**
     * The click results passed to the action callback; both variants carry the tapped item, so the
     * receiver knows which card was chosen.
     */
    sealed class Action : AdapterDelegateAction {

        data class OrderNowAction(val item: DeliveryTimeItem) : Action()

        data class ScheduleTimeAction(val item: DeliveryTimeItem) : Action()
    }
}
