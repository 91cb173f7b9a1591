package com.google.android.libraries.places.widget

import com.google.android.libraries.places.api.model.Place

/**
 * Notifies callback with the selected [Place] on clicking that specific [Place]. Assumes that
 * indexes of the [b] list and [Place]s set in the recyclerView are same.
 */
internal class zzas(@JvmField val a: PlaceSearchFragment, @JvmField val b: List<Place>) : (Int) -> Unit {
  override fun invoke(index: Int) {
    // index must be within b. A bad index throws before the listener or analytics are reached.
    a.C0?.onPlaceSelected(PlaceSearchFragment.z(b[index]))
    a.analyticsReporter.zze()
  }
}
