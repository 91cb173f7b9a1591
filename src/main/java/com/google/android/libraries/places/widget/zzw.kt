package com.google.android.libraries.places.widget

import android.view.View
import com.google.android.libraries.places.R
import com.google.android.libraries.places.widget.internal.placedetails.zzbn
import com.google.android.libraries.places.widget.internal.placedetails.zzbq

/**
 * Updates the photo count chip and lays out the main image when the photo state changes.
 */
internal class zzw(
  private val fragment: PlaceDetailsFragment
) : (zzbq?) -> Unit {

  override fun invoke(state: zzbq?) {
    val viewModel = fragment.viewModel
    // The count is 0 when no place is loaded or it has no photo metadata.
    val photoCount = viewModel.zza().value?.photoMetadatas?.size ?: 0

    // Hide the photo count chip when there are no photos or the first photo state is zzbn.zza.
    if (photoCount == 0 || viewModel.zzc()[0].value == zzbn.zza) {
      fragment.numberOfPhotosChip.visibility = View.GONE
    } else {
      fragment.numberOfPhotosChipLabel.text =
        fragment.resources.getQuantityString(
          R.plurals.place_details_photo_count, photoCount, photoCount)
      fragment.numberOfPhotosChip.visibility = View.VISIBLE
    }

    // A null state throws here; the work is posted to the view's queue instead of running inline.
    fragment.requireView().post(
        zzac(
          fragment, state!!, fragment.image, arrayOf(fragment.collageLayout, fragment.image.parent as View)))
  }
}
