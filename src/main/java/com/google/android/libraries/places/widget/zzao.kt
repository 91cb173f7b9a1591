package com.google.android.libraries.places.widget

import android.view.View
import com.google.android.libraries.places.R

/**
 * On failure to load the list of places the loading progress bar is hidden and the load failure
 * message is shown. The error is passed to the listener and reported to analytics.
 */
internal class zzao(@JvmField val a: PlaceSearchFragment) : (Exception) -> Unit {
  override fun invoke(exception: Exception) {
    a.loadingProgressBar.visibility = View.GONE
    a.x(
      a.requireContext().getString(R.string.place_search_loading_failed),
      null
    )
    // C0 may be null. The failure is then only shown and reported to analytics.
    a.C0?.onRequestError(exception)
    a.analyticsReporter.zzf()
  }
}
