/*
 * Builds the result list once places have loaded. It shows either an empty-list message or the
 * places, then picks a layout manager and a zzqd adapter that match the fragment's orientation and
 * content settings. It decorates the list, and finally hides the progress bar and reports the
 * load. All state lives on the PlaceSearchFragment passed in, and its layoutManager and
 * fragmentAdapter are replaced on each call.
 */
package com.google.android.libraries.places.widget

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.R
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.internal.zzpx
import com.google.android.libraries.places.internal.zzqd
import com.google.android.libraries.places.widget.model.Orientation
import com.google.android.material.color.MaterialColors

/**
 * Sets the orientation of the display that is used to display the fetched place. If [Place] is not
 * available then update the view messaging an appropriate error. Based on the orientation, list of
 * place is displayed with the corresponding adapter.
 */
internal class zzau(@JvmField val a: PlaceSearchFragment) : (List<Place>) -> Unit {
  override fun invoke(places: List<Place>) {
    // An empty result still goes on to build an empty list and reports onLoad with no places.
    if (places.isEmpty()) {
      a.x(
        a.requireContext().getString(R.string.place_search_no_places_to_display),
        null
      )
    } else {
      a.x(null, places)
    }

    a.layoutManager =
      if (a.orientation == Orientation.VERTICAL) {
        LinearLayoutManager(a.context, LinearLayoutManager.VERTICAL, false)
      } else {
        LinearLayoutManager(a.context, LinearLayoutManager.HORIZONTAL, false)
      }
    a.recyclerView.layoutManager = a.layoutManager
    // The adapter is given the opposite of the list's orientation: a HORIZONTAL list passes
    // VERTICAL, and any other passes HORIZONTAL.
    val adapter =
      zzqd(
        a.lifecycleScope,
        if (a.orientation === Orientation.HORIZONTAL) {
          Orientation.VERTICAL
        } else {
          Orientation.HORIZONTAL
        },
        a.u(),
        when (a.L0.ordinal) {
          1 ->
            a.requireContext().resources.getDimensionPixelSize(R.dimen.place_search_image_size_medium)
          2 ->
            a.requireContext().resources.getDimensionPixelSize(R.dimen.place_search_image_size_large)
          else ->
            a.requireContext().resources.getDimensionPixelSize(R.dimen.place_search_image_size_small)
        },
        a.I0,
        a.J0,
        places,
        a.viewModel.zze(),
        mutableListOf<zzpx>().apply {
          if (a.content.contains(PlaceSearchFragment.Content.MEDIA)) {
            add(zzpx.MEDIA)
          }
          if (a.content.contains(PlaceSearchFragment.Content.ADDRESS)) {
            add(zzpx.ADDRESS)
          }
          if (a.content.contains(PlaceSearchFragment.Content.RATING)) {
            add(zzpx.RATING)
          }
          if (a.content.contains(PlaceSearchFragment.Content.PRICE)) {
            add(zzpx.PRICE)
          }
          if (a.content.contains(PlaceSearchFragment.Content.TYPE)) {
            add(zzpx.TYPE)
          }
          if (a.content.contains(PlaceSearchFragment.Content.ACCESSIBLE_ENTRANCE_ICON)) {
            add(zzpx.ACCESSIBLE_ENTRANCE_ICON)
          }
          if (a.content.contains(PlaceSearchFragment.Content.OPEN_NOW_STATUS)) {
            add(zzpx.OPEN_NOW_STATUS)
          }
        },
        zzas(a, places)
      )
    a.fragmentAdapter = adapter
    a.recyclerView.adapter = adapter
    a.recyclerView.setItemViewCacheSize(10)

    // Add dividers between the list items or spacing if it is horizontally oriented.
    if (a.orientation === Orientation.HORIZONTAL) {
      a.recyclerView.addItemDecoration(zzaw(a))
    } else {
      val dividerColor =
        MaterialColors.getColor(a.requireView(), R.attr.placesColorOutlineDecorative)
      val dividerDrawable =
        GradientDrawable().apply {
          // Both gradient colors are the same, so the divider is a solid line whose thickness
          // comes from the border width.
          colors = intArrayOf(dividerColor, dividerColor)
          val dimensions =
            a.requireContext().resources.getDimensionPixelSize(R.dimen.place_widget_border_width)
          setSize(dimensions, dimensions)
        }

      DividerItemDecoration(a.recyclerView.context, a.layoutManager.orientation)
        .apply { setDrawable(dividerDrawable) }
        .also(a.recyclerView::addItemDecoration)
    }

    // Restores the saved layout manager state after the pending layout pass.
    a.recyclerView.post(zzat(a))

    // Shows or hides the bottom border as the list is scrolled.
    a.recyclerView.addOnScrollListener(zzax(a))
    a.loadingProgressBar.visibility = View.GONE
    val placesModels = places.map { place -> PlaceSearchFragment.z(place) }
    // The listener is told only after the list is wired up, with each place converted by
    // PlaceSearchFragment.z.
    a.C0?.onLoad(placesModels)
    a.analyticsReporter.zzd()
  }
}
