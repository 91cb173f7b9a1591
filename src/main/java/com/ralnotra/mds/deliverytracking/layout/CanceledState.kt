package com.ralnotra.mds.deliverytracking.layout

import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.mds.deliverytracking.DeliveryTrackingFragment
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * Call only while the fragment is attached, because requireContext() throws otherwise.
 */
internal fun DeliveryTrackingFragment.buildCanceledState(): List<AdapterDelegateItem> = buildLayout(requireContext()) {

}
