package com.google.android.libraries.places.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.R
import com.google.android.libraries.places.widget.model.AttributionPosition
import com.google.android.libraries.places.widget.model.Orientation

/**
 * Hides the bottom border once the list is scrolled to its end, and shows it for a vertical list
 * with bottom attribution while more items can be scrolled.
 */
class zzax(@JvmField val b: PlaceSearchFragment) : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    // This also holds for a list that cannot scroll vertically at all, so such a list always hides
    // the border.
    if (!recyclerView.canScrollVertically(1)) { // Bottom of view is reached.
      // If the layout has no view with this id, nothing changes.
      b.requireView().findViewById<View>(R.id.place_search_border_bottom)?.visibility = View.GONE
    } else { // More items to scroll past.
      // Other orientations or attribution positions never re-show the border here.
      if (b.orientation == Orientation.VERTICAL &&
          b.zza() == AttributionPosition.BOTTOM) {
        b.requireView()
            .findViewById<View>(R.id.place_search_border_bottom)
            ?.visibility = View.VISIBLE
      }
    }
  }
}
