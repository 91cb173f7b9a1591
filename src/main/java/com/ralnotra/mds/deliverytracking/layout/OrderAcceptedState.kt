/*
 * Builds the items shown once a delivery order has been accepted: a divider, the accepted-status
 * image, a headline and a description, with grid-based spacing. Items are appended in display
 * order to a plain ArrayList, and the texts come from the fragment's string resources.
 */
package com.ralnotra.mds.deliverytracking.layout

import com.ralnotra.core.delegates.DescriptionItem
import com.ralnotra.core.delegates.DividerItem
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.mds.R
import com.ralnotra.mds.delegates.Headline2Item
import com.ralnotra.mds.delegates.ImageItem
import com.ralnotra.mds.deliverytracking.DeliveryTrackingFragment
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * Uses the fragment's getString and resources, so the fragment must be attached when this is
 * called.
 */
internal fun DeliveryTrackingFragment.buildOrderAcceptedState(): List<AdapterDelegateItem> =
    ArrayList<AdapterDelegateItem>().apply {
        add(DividerItem())
        add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)))
        add(
            ImageItem(
                drawableResId = R.drawable.ic_status_delivery_order_accepted
            )
        )
        add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
        add(
            Headline2Item(
                text = getString(R.string.order_confirm_order_completed)
            )
        )
        // The headline reuses the order-completed string, so the description text and the image
        // are what set this state apart.
        add(
            DescriptionItem(
                getString(R.string.order_status_delivery_order_received_description)
            )
        )
        add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
    }
