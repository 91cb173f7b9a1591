package com.ralnotra.mds.deliverytracking.layout

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.mds.deliverytracking.DeliveryTrackingFragment
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * translations comes after a parameter with a default value, so a caller that leaves out
 * showTrackingError must pass translations by name.
 */
internal fun DeliveryTrackingFragment.buildNonTrackingUrlState(
    orderValues: OrderValues,
    showTrackingError: Boolean = false,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = buildLayout(orderValues) {

}
