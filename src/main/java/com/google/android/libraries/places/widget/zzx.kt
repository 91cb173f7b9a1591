/*
 * Posts a zzac runnable to the fragment's view, built from the photo state, image2 and
 * image2CardView; a null state throws.
 */
package com.google.android.libraries.places.widget

import com.google.android.libraries.places.widget.internal.placedetails.zzbq

internal class zzx(
  private val fragment: PlaceDetailsFragment,
) : (zzbq?) -> Unit {

  override fun invoke(state: zzbq?) {
    fragment.requireView().post(
      zzac(fragment, state!!, fragment.image2, arrayOf(fragment.image2CardView)),
    )
  }
}
