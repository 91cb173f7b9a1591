/*
 * Adds a theme-sized gap on the right of every item in a horizontal list, except the item at the
 * right edge.
 */
package com.google.android.libraries.places.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.R

/** Adds spacing to the right of each item of a horizontal list, except the rightmost one. */
class zzaw(@JvmField val a: PlaceSearchFragment) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
    val isFirstPosition = parent.getChildAdapterPosition(view) == 0
    val isLastPosition = parent.getChildAdapterPosition(view) == state.itemCount - 1
    // In LTR the last position sits at the right edge, and in RTL the first does; e.g. with three
    // items in LTR, positions 0 and 1 get a gap and 2 gets none.
    if (isLastPosition && !isRtl || isFirstPosition && isRtl) {
      outRect[0, 0, 0] = 0
    } else {
      val ta =
          a
              .requireContext()
              .obtainStyledAttributes(
                  PlaceSearchFragment.zzb(a), R.styleable.PlacesMaterialThemeAttrs)
      // The theme's placesSpacingMedium wins, the spacing dimen is the fallback, and the float is
      // truncated to whole pixels.
      val spacing =
          ta.getDimension(
                  R.styleable.PlacesMaterialThemeAttrs_placesSpacingMedium,
                  a.requireContext()
                      .resources
                      .getDimensionPixelSize(R.dimen.gmp_sys_measurement_spacing_medium)
                      .toFloat())
              .toInt()
      outRect[0, 0, spacing] = 0
      ta.recycle()
    }
  }
}
