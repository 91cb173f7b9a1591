/*
 * Builds the status view for a delivery order that is followed without a tracking URL. buildLayout
 * receives the order values, and the lambda appends items in order: an optional error message,
 * optional scheduled-time text, a headline and image chosen by delivery step, then the steps row.
 * Every user-visible text comes from the RemoteStringHelper passed in.
 */
package com.ralnotra.mds.deliverytracking.layout

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import com.ralnotra.core.delegates.DescriptionItem
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.mds.R
import com.ralnotra.mds.ScheduledTime
import com.ralnotra.mds.delegates.DeliveryNonTrackingUrlItem
import com.ralnotra.mds.delegates.DeliveryNonTrackingUrlMessageItem
import com.ralnotra.mds.delegates.DeliverySteps
import com.ralnotra.mds.delegates.Headline2Item
import com.ralnotra.mds.delegates.ImageItem
import com.ralnotra.mds.delegates.layout.spaceX1
import com.ralnotra.mds.delegates.layout.spaceX2
import com.ralnotra.mds.formatAsTodayTomorrow
import com.ralnotra.mds.getScheduledTimeInUtc
import com.ralnotra.mds.toDeliverySteps
import com.ralnotra.mds.toDeliveryStatus
import com.ralnotra.mds.deliverytracking.DeliveryTrackingFragment
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * showTrackingError defaults to false, so callers that leave it out get no error message item.
 */
internal fun DeliveryTrackingFragment.buildNonTrackingUrlState(
    orderValues: OrderValues,
    showTrackingError: Boolean = false,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = buildLayout(orderValues) { values ->
    // The compiled body (NavContentLambda 2): the message goes before the scheduled-time text and the status block.
    spaceX2()
    if (showTrackingError) items.add(DeliveryNonTrackingUrlMessageItem())
    // Falls back to an empty string when there is no delivery information or no UTC time. The text
    // is computed even when the description below is not added.
    val scheduledText = values.deliveryInformation?.getScheduledTimeInUtc()?.let {
        ScheduledTime(it).formatAsTodayTomorrow(requireContext(), translations)
    } ?: ""
    // Checks scheduledTime itself rather than the UTC conversion, so when the conversion yields
    // null the description is still added and "{time}" is replaced with an empty string.
    if (values.deliveryInformation?.scheduledTime != null) {
        // replace with ignoreCase false swaps every exact "{time}" token. For example, "Arrives at
        // {time}" with scheduledText "12:00" becomes "Arrives at 12:00".
        items.add(DescriptionItem(translations.get(R.string.order_status_scheduled_order_info).replace("{time}", scheduledText, false)))
    }
    // Steps without a case add no headline or image; the steps row and spacing below are still added.
    val titleAndImage: Pair<Int, Int>? = when (values.toDeliveryStatus().toDeliverySteps()) {
        // The order values pass through toDeliveryStatus and then toDeliverySteps. Each of the
        // four listed steps pairs a title string with a status drawable.
        DeliverySteps.OrderReceived -> R.string.order_status_order_received_title to R.drawable.ic_status_processing_order
        DeliverySteps.PreparingOrder -> R.string.order_status_order_preparing_title to R.drawable.ic_status_preparing_order
        DeliverySteps.OutForDelivery -> R.string.order_status_order_out_for_delivery_title to R.drawable.ic_status_out_for_order
        DeliverySteps.Delivered -> R.string.order_status_order_delivered_title to R.drawable.ic_status_delivered
        else -> null
    }
    // Destructures the pair. The title is resolved through translations, and the image is used
    // directly as a drawable resource id.
    titleAndImage?.let { (title, image) ->
        items.add(Headline2Item(translations.get(title)))
        spaceX1()
        items.add(ImageItem(image))
        spaceX1()
    }
    // The steps row gets the full order values and is added on every path, whether or not a
    // headline was added.
    items.add(DeliveryNonTrackingUrlItem(values))
    spaceX2()
}
