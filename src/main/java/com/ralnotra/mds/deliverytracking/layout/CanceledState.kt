/*
 * Builds the adapter items for a canceled delivery order: a divider, a headline, a status image
 * and a description, with spacing around them. buildLayout is bound to the fragment's context, and
 * each helper call appends to the same items list in call order.
 */
package com.ralnotra.mds.deliverytracking.layout

import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.core.delegates.layout.getString
import com.ralnotra.mds.R
import com.ralnotra.mds.delegates.Headline2Item
import com.ralnotra.mds.delegates.ImageItem
import com.ralnotra.mds.delegates.InfoItem
import com.ralnotra.mds.delegates.layout.dividerH1
import com.ralnotra.mds.delegates.layout.spaceX1
import com.ralnotra.mds.delegates.layout.spaceX2
import com.ralnotra.mds.deliverytracking.DeliveryTrackingFragment
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * requireContext() throws if the fragment is not attached, so call this only while it is attached.
 */
internal fun DeliveryTrackingFragment.buildCanceledState(): List<AdapterDelegateItem> = buildLayout(requireContext()) {
    // The compiled body (ModuleDefinitions 23).
    dividerH1()
    spaceX2()
    items.add(Headline2Item(getString(R.string.delivery_cancel_order_success_title)))
    spaceX1()
    items.add(ImageItem(R.drawable.ic_status_cancelled))
    // The positional arguments hide the info icon and give the description a vertical padding of
    // 0.
    items.add(InfoItem(getString(R.string.order_status_delivery_cancelled_description), false, 0))
    spaceX2()
}
