package com.braze.ui.support

import android.view.ViewGroup
import com.MarginInsets

/** Stores the margins a layout had when it was first seen, so that later
 * calls can build on that baseline instead of on already adjusted margins.
 */
class MarginBaseline {
  private var baselineInsets: MarginInsets? = null

  /** Captures the margins only if no baseline has been stored yet. */
  fun captureIfNeeded(layoutParams: ViewGroup.MarginLayoutParams) {
    // First call wins; later params, even from another view, never replace the stored baseline.
    if (baselineInsets == null) {
      baselineInsets =
        MarginInsets.of(
          layoutParams.leftMargin,
          layoutParams.topMargin,
          layoutParams.rightMargin,
          layoutParams.bottomMargin,
        )
    }
  }

  internal fun getOrCapture(layoutParams: ViewGroup.MarginLayoutParams): MarginInsets {
    captureIfNeeded(layoutParams)
    // Never ZERO here, because the capture above always sets the value.
    return baselineInsets ?: MarginInsets.ZERO
  }
}
