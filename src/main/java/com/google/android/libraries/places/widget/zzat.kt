package com.google.android.libraries.places.widget

/**
 * Restores the saved state [PlaceSearchFragment.D0] into the layout manager of
 * [PlaceSearchFragment.recyclerView].
 */
internal class zzat(@JvmField val a: PlaceSearchFragment) : Runnable {
  override fun run() {
    // Does nothing when no state was saved or no layout manager is set.
    a.D0?.let {
      a.recyclerView.layoutManager?.onRestoreInstanceState(it)
    }
  }
}
