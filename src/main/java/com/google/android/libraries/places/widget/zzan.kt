package com.google.android.libraries.places.widget

import com.google.android.libraries.places.api.model.Place

/**
 * Updates [PlaceSearchFragment.fragmentAdapter] with a new list of [Place] objects.
 */
internal class zzan(@JvmField val a: PlaceSearchFragment) : (List<Place>) -> Unit {
  override fun invoke(places: List<Place>) {
    // fragmentAdapter is read at call time, so a replaced adapter receives later lists.
    a.fragmentAdapter.zzc(places)
  }
}
