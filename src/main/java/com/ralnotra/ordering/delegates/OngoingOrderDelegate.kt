/*
 * Shows each ongoing order as a card in a delegate-based RecyclerView adapter. `isForViewType`
 * claims every `OngoingOrderItem`, `onCreateViewHolder` inflates the card, and `onBindViewHolder`
 * hands the item to `ViewHolder.bind`. `bind` fills the title from the product list, picks an
 * illustration, and sets status text and colours from the pod type or, for delivery orders, from
 * the derived delivery status. Strings come through a `RemoteString` injected lazily by Koin and
 * shared by all holders. A card tap sends a `ClickAction` with the bound item through
 * `actionCallback`.
 */
package com.ralnotra.ordering.delegates

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.PodType
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.DeliveryOrderUiStatus
import com.ralnotra.mds.ScheduledTime
import com.ralnotra.mds.formatAsTodayTomorrow
import com.ralnotra.mds.getScheduledTimeInUtc
import com.ralnotra.mds.toDeliveryStatus
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemOngoingOrderDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.config.config
import mcdonalds.dataprovider.config.order_enableAlternativeCurbsideIcon
import mcdonalds.dataprovider.config.order_sharedlibSettings_enableFrontCounterEatInOnly
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OngoingOrderDelegate : AbsAdapterActionItemDelegate<OngoingOrderItem, OngoingOrderDelegate.ViewHolder>(), KoinComponent {

    /**
     * Actions this delegate reports to the adapter's callback; the only one carries the order that
     * was tapped.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: OngoingOrderItem) : Action()
    }

    inner class ViewHolder(private val binding: ItemOngoingOrderDelegateBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so every branch below resets the image, the status text, the text
         * colour and the background tint. Without that, a green or red tint from a delivered or
         * canceled order would stay on a reused card.
         */
        fun bind(item: OngoingOrderItem) = binding.apply {
            // Reading `remoteStringLazy.value` resolves the Koin injection on the first bind. The
            // helper is rebuilt on each bind with this holder's context.
            val remoteString = RemoteStringHelper(root.context, remoteStringLazy.value)
            // The listener is replaced on each bind, so a tap always reports the item currently
            // shown.
            root.setOnClickListener { actionCallback.onAction(Action.ClickAction(item)) }

            // The title is the first product's name, or empty if there are no products, plus a
            // plural suffix for the rest. With three products named A, B and C, `moreProducts` is
            // 2 and the title becomes "A " followed by the plural text with "2" in place of the
            // placeholder. With one or zero products, nothing is appended.
            this.title.text = item.orderValues.allProducts.firstOrNull()?.name.orEmpty().let { productName ->
                val moreProducts = item.orderValues.allProducts.size - 1
                SpannableStringBuilder().append(productName).also {
                    if (moreProducts > 0) {
                        // `getQuantityString` chooses the plural form from the count only, because
                        // no format arguments are passed. That is why the placeholder is replaced
                        // by hand on the next line.
                        val moreProductsText = root.resources.getQuantityString(R.plurals.order_orderwall_ongoing_orders_order_number_of_products, moreProducts)
                        it.append(" ").append(moreProductsText.replace("{productAmount}", moreProducts.toString()))
                    }
                }
            }

            // `paymentPending` is nullable, and only an explicit true shows the pending text.
            // Otherwise the order-number label is followed by the display number, which is empty
            // if null.
            val orderNumberText = if (item.orderValues.paymentPending == true) {
                remoteString.get(R.string.order_details_payment_pending)
            } else {
                // The bold span covers only the appended display number, not the label.
                SpannableStringBuilder()
                    .append(remoteString.get(R.string.order_details_order_number))
                    .bold {
                        append(item.orderValues.displayNumber.orEmpty())
                    }
            }

            // The pod type selects the illustration. Every non-delivery branch shows
            // `orderNumberText` in the default style.
            when (item.orderValues.podType) {
                PodType.SELF_RECOVER -> {
                    this.image.setImageResource(R.drawable.im_self_recovery)
                    status.setStatusText(orderNumberText)
                }
                PodType.COUNTER -> {
                    // The config flag is a nullable Boolean, so the alternative image is used only
                    // when it is exactly true.
                    if (this@ViewHolder.config.order_sharedlibSettings_enableFrontCounterEatInOnly == true) {
                        this.image.setImageResource(R.drawable.im_counter_eat_in_only)
                    } else {
                        this.image.setImageResource(R.drawable.im_counter)
                    }
                    status.setStatusText(orderNumberText)
                }
                PodType.COUNTER_SINGLE -> {
                    this.image.setImageResource(R.drawable.im_counter_singles)
                    status.setStatusText(orderNumberText)
                }
                PodType.COUNTER_FAMILY -> {
                    this.image.setImageResource(R.drawable.im_counter_family)
                    status.setStatusText(orderNumberText)
                }
                PodType.DRIVE_THRU -> {
                    this.image.setImageResource(R.drawable.im_drive_through)
                    status.setStatusText(orderNumberText)
                }
                PodType.CURBSIDE -> {
                    if (this@ViewHolder.config.order_enableAlternativeCurbsideIcon == true) {
                        this.image.setImageResource(R.drawable.im_curbside_alternative)
                    } else {
                        this.image.setImageResource(R.drawable.im_curbside)
                    }
                    status.setStatusText(orderNumberText)
                }
                PodType.TABLE_SERVICE -> {
                    this.image.setImageResource(R.drawable.im_table_service)
                    status.setStatusText(orderNumberText)
                }
                PodType.TABLE_SERVICE_SINGLE -> {
                    this.image.setImageResource(R.drawable.im_table_service_singles)
                    status.setStatusText(orderNumberText)
                }
                PodType.TABLE_SERVICE_FAMILY -> {
                    this.image.setImageResource(R.drawable.im_table_service_family)
                    status.setStatusText(orderNumberText)
                }
                PodType.DELIVERY -> {
                    // `requireNotNull` throws `IllegalArgumentException` when a delivery order has
                    // no delivery information, and that exception escapes from bind.
                    val deliveryInformation = requireNotNull(item.orderValues.deliveryInformation)

                    // For delivery orders, the status line shows a status label instead of the
                    // order number computed above.
                    when (item.orderValues.toDeliveryStatus()) {
                        DeliveryOrderUiStatus.Scheduled -> {
                            // If no scheduled UTC time is available, `formattedText` stays null
                            // and the status text is set to empty.
                            val scheduledTime = deliveryInformation.getScheduledTimeInUtc()?.let { ScheduledTime(it) }
                            val formattedText = scheduledTime?.formatAsTodayTomorrow(root.context, remoteString)
                            this.image.setImageResource(R.drawable.ic_delivery_scheduled)
                            this.status.text = formattedText.orEmpty()
                            this.status.applyDefaultStatusStyle()
                        }

                        DeliveryOrderUiStatus.Preparing -> {
                            this.image.setImageResource(R.drawable.ic_delivery)
                            this.status.text = remoteString.get(R.string.order_delivery_status_preparing)
                            this.status.applyDefaultStatusStyle()
                        }

                        DeliveryOrderUiStatus.LoadingOrder -> {
                            this.image.setImageResource(R.drawable.ic_delivery)
                            this.status.text = remoteString.get(R.string.order_delivery_status_loading_order)
                            this.status.applyDefaultStatusStyle()
                        }

                        DeliveryOrderUiStatus.RiderOnTheWay -> {
                            this.image.setImageResource(R.drawable.ic_delivery)
                            this.status.text = remoteString.get(R.string.order_delivery_status_rider_on_the_way)
                            this.status.applyDefaultStatusStyle()
                        }

                        DeliveryOrderUiStatus.EnRouteRestaurant -> {
                            this.image.setImageResource(R.drawable.ic_delivery)
                            this.status.text = remoteString.get(R.string.order_delivery_status_text_rider_enroute_to_store)
                            this.status.applyDefaultStatusStyle()
                        }

                        DeliveryOrderUiStatus.FindingRider -> {
                            this.image.setImageResource(R.drawable.ic_delivery)
                            this.status.text = remoteString.get(R.string.order_delivery_status_text_finding_rider)
                            this.status.applyDefaultStatusStyle()
                        }

                        // Delivered and Canceled set green or red colours directly instead of
                        // using the default style.
                        DeliveryOrderUiStatus.Delivered -> {
                            this.image.setImageResource(R.drawable.ic_delivery_done)
                            this.status.text = remoteString.get(R.string.order_delivery_status_delivered)
                            this.status.setTextColor(this.status.context.getColor(R.color.mcd_status_green))
                            this.status.backgroundTintList = ColorStateList.valueOf(this.status.context.getColor(R.color.mcd_status_bg_green))
                        }

                        DeliveryOrderUiStatus.Canceled -> {
                            this.image.setImageResource(R.drawable.ic_delivery_cancelled)
                            this.status.text = remoteString.get(R.string.order_orderwall_delivery_cancelled)
                            this.status.setTextColor(this.status.context.getColor(R.color.mcd_status_red))
                            this.status.backgroundTintList = ColorStateList.valueOf(this.status.context.getColor(R.color.mcd_status_bg_red))
                        }

                        // Unknown falls back to the order-number label with the bold display
                        // number, and it ignores `paymentPending`.
                        DeliveryOrderUiStatus.Unknown -> {
                            this.image.setImageResource(R.drawable.ic_delivery)
                            this.status.applyDefaultStatusStyle()
                            this.status.text = SpannableStringBuilder()
                                .append(remoteString.get(R.string.order_details_order_number))
                                .bold {
                                    append(item.orderValues.displayNumber.orEmpty())
                                }
                        }
                    }
                }
                else -> {
                    // Pod types without a branch, including null, get a placeholder illustration.
                    this.image.setImageResource(R.drawable.im_missing_image)
                    this.status.setStatusText(orderNumberText)
                    status.applyDefaultStatusStyle()
                }
            }
        }

        /**
         * Resets both the text colour and the background tint, undoing the green or red set for
         * delivered or canceled orders.
         */
        private fun TextView.applyDefaultStatusStyle() {
            this.setTextColor(this.context.getColor(R.color.mcd_status_default))
            this.backgroundTintList = ColorStateList.valueOf(this.context.getColor(R.color.mcd_status_bg_default))
        }

        /**
         * Applies the default style, then the text, so non-delivery cards never keep a previous
         * status colour.
         */
        private fun TextView.setStatusText(text: CharSequence) {
            applyDefaultStatusStyle()
            this.text = text
        }
    }

    /**
     * Injected lazily through `KoinComponent`, so resolution waits until the first bind.
     */
    private val remoteStringLazy: Lazy<RemoteString> = inject()

    /**
     * Records the builder length before and after `action` and makes the appended range bold. For
     * example, with "Order " (length 6) then "42" appended, the span covers 6 to 8. If nothing is
     * appended, the span has zero length.
     */
    private inline fun SpannableStringBuilder.bold(crossinline action: SpannableStringBuilder.() -> Unit) = apply {
        val from = this.length
        action()
        val to = this.length

        this.setSpan(StyleSpan(Typeface.BOLD), from, to, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * Matches on the item type alone; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean = item is OngoingOrderItem

    /**
     * The binding is inflated without attaching to the parent, because RecyclerView adds the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(ItemOngoingOrderDelegateBinding.inflate(parent.getInflater(), parent, false))

    /**
     * The superclass runs first, then bind redraws the whole card; bind does not read the
     * payloads.
     */
    override fun onBindViewHolder(item: OngoingOrderItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }
}
