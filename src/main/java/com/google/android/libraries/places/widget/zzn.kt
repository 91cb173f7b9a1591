package com.google.android.libraries.places.widget

import android.view.View
import com.google.android.libraries.places.widget.model.Orientation

/**
 * A runnable that sets up the layout of the place details compact fragment.
 *
 * It sets the fragment's layout flag from the orientation and the measured width of the view,
 * and it sets up observers to react to changes in the view model data, such as place details,
 * load failures and photo state.
 *
 * @param fragment The instance of `PlaceDetailsCompactFragment` containing the view.
 * @param container The view whose measured width is used for the layout decision.
 */
internal class zzn(
    private val fragment: PlaceDetailsCompactFragment,
    private val container: View,
) : Runnable {
    override fun run() {
        fragment.N0 =
            if (fragment.orientation == Orientation.HORIZONTAL) {
                val width = container.measuredWidth.toFloat()
                val displayMetrics = fragment.requireContext().resources.displayMetrics
                val widthDp = width / displayMetrics.density
                // Width is converted to dp before the check: 700 px at density 2.0 gives 350 dp,
                // which meets the threshold and sets the flag true.
                widthDp >= 350f
            } else {
                // Vertical orientation always sets the flag, whatever the width.
                true
            }

        val viewModel = fragment.viewModel
        // The observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed rather than the fragment.
        viewModel.zza().observe(fragment.viewLifecycleOwner) { place ->
            PlaceDetailsCompactFragment.zza(fragment, place)
        }
        viewModel.zzb().observe(fragment.viewLifecycleOwner) { exception ->
            PlaceDetailsCompactFragment.zzb(fragment, exception)
        }

        // Only the first photo state drives this controller.
        val state = viewModel.zzc()[0]
        state.observe(fragment.viewLifecycleOwner) {
            // A null state value throws here; the photo count falls back to 0 before a place has
            // loaded.
            fragment.compactViewController.zzc(
                it!!,
                fragment.N0,
                fragment.content.contains(PlaceDetailsCompactFragment.Content.MEDIA),
                fragment.Q0,
                fragment.viewModel.zza().value?.photoMetadatas?.size ?: 0,
            )
        }
    }
}
