/*
 * Builds the items for a delivery scheduled for a later time. The scheduled time is formatted
 * first. Then a divider, a scheduled-delivery title with that time, an image and an info text are
 * appended, with grid spacing between them. Both texts come from the RemoteStringHelper, not from
 * the fragment's string resources.
 */
package com.ralnotra.mds.deliverytracking.layout

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import com.ralnotra.core.delegates.DividerItem
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.mds.R
import com.ralnotra.mds.ScheduledTime
import com.ralnotra.mds.delegates.ImageItem
import com.ralnotra.mds.delegates.InfoItem
import com.ralnotra.mds.delegates.ScheduledDeliveryItem
import com.ralnotra.mds.deliverytracking.DeliveryTrackingFragment
import com.ralnotra.mds.formatAsTodayTomorrow
import com.ralnotra.mds.getScheduledTimeInUtc
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * deliveryInformation may be null. In that case the scheduled item is still added, with an empty
 * description.
 */
internal fun DeliveryTrackingFragment.buildOrderScheduledState(
    deliveryInformation: OrderValues.DeliveryInformation?,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = ArrayList<AdapterDelegateItem>().apply {
    // The UTC value, which the lambda names as seconds, is wrapped in ScheduledTime and formatted
    // with the fragment's context. A null anywhere along the chain gives "".
    val scheduledTimeFormatted =
        deliveryInformation?.getScheduledTimeInUtc()?.let { scheduledTimeUtcInSeconds ->
            ScheduledTime(scheduledTimeUtcInSeconds).formatAsTodayTomorrow(
                requireContext(),
                translations
            )
        } ?: ""
    add(DividerItem())
    add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
    add(
        ScheduledDeliveryItem(
            title = translations.get(R.string.order_status_delivery_schedule_title),
            description = scheduledTimeFormatted
        )
    )
    // The gap between the scheduled item and the image uses the x1_5 grid step, which is smaller
    // than the x2 gaps used elsewhere.
    add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1_5)))
    add(ImageItem(drawableResId = R.drawable.ic_status_scheduled))
    add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
    // The info icon is hidden, and the vertical padding is the x1 grid step converted to pixels.
    add(
        InfoItem(
            text = translations.get(R.string.order_status_delivery_schedule_description),
            isInfoIconVisible = false,
            verticalPadding = resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1)
        )
    )
    add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
}
