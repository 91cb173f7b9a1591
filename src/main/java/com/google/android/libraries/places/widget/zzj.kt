package com.google.android.libraries.places.widget

import android.view.View
import com.google.android.libraries.places.widget.internal.photoviewer.PlacesLightboxActivity

/**
 * A click listener for opening the photo lightbox in PlaceDetailsCompactFragment.
 *
 * When there are photos, it launches the `PlacesLightboxActivity` with the photo data and
 * context, and then notifies the analytics reporter.
 *
 * @param fragment The parent PlaceDetailsCompactFragment instance.
 */
internal class zzj(
    private val fragment: PlaceDetailsCompactFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        val photos = viewModel.zzj()
        // With no photos, nothing is launched and no analytics event is sent, so an empty list
        // never opens an empty lightbox.
        if (photos.isEmpty()) return

        fragment.requireActivity()
            .startActivity(
                PlacesLightboxActivity.zza(
                    fragment.requireContext(),
                    0,
                    com.google.android.libraries.places.widget.internal.photoviewer.zzo(photos),
                    fragment.u(),
                    fragment.analyticsReporter,
                )
            )
        // Reported only after startActivity returns, so the event is recorded only on the path
        // where photos exist.
        fragment.analyticsReporter.zzg(fragment.requireContext())
    }
}
