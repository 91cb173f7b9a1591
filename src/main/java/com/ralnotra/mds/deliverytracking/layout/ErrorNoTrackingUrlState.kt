/*
 * Builds the items shown when an order is complete but has no delivery tracking URL: a divider, an
 * image, a headline and a message, with spacing between them. Items are appended to a plain
 * ArrayList in display order, and each spacing height is a baseline grid dimension read in pixels.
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
 * Reads resources and strings from the fragment, so the fragment must be attached when this is
 * called.
 */
internal fun DeliveryTrackingFragment.buildErrorNoTrackingUrlState(): List<AdapterDelegateItem> =
    ArrayList<AdapterDelegateItem>().apply {
        add(DividerItem())
        // getDimensionPixelSize rounds the dimension to whole pixels, and any nonzero size becomes
        // at least 1 pixel.
        add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)))
        add(
            ImageItem(
                drawableResId = R.drawable.ic_status_no_tracking_url
            )
        )
        add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
        add(
            Headline2Item(
                text = getString(R.string.order_confirm_order_completed)
            )
        )
        add(
            DescriptionItem(
                getString(R.string.order_details_order_confirm_no_delivery_tracking_url_message)
            )
        )
        add(SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
    }
