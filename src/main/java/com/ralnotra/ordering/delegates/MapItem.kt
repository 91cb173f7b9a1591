/*
 * Wraps one map location, and its latitude and longitude are concatenated into the comparison id.
 */
package com.ralnotra.ordering.delegates

import com.google.android.gms.maps.model.LatLng
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class MapItem(
  val location: LatLng,
) : AdapterDelegateItem {
  override fun comparisonId(): String = "${location.latitude}${location.longitude}"
}
