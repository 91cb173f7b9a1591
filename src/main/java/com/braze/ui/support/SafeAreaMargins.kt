@file:JvmName("MarginBaselineKt")

package com.braze.ui.support

import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

/** Sets these margins to the stored baseline margins plus the safe-area insets.
 *
 * The top inset is only added when [applyTopInset] is true; otherwise the
 * baseline top margin is kept as it is.
 */
fun ViewGroup.MarginLayoutParams.applySafeAreaMargins(
  insets: WindowInsetsCompat,
  baseline: MarginBaseline,
  applyTopInset: Boolean = true,
) {
  // Building on the first-captured margins keeps repeated calls from adding the insets twice.
  val baselineInsets = baseline.getOrCapture(this)

  // Example: baseline top 8 and inset 24 give 32, or 8 without the top inset.
  setMargins(
    /* left = */ baselineInsets.left + insets.maxSafeLeftInset,
    /* top = */
    if (applyTopInset)
      baselineInsets.top +
        insets.maxSafeTopInset
    else baselineInsets.top,
    /* right = */ baselineInsets.right + insets.maxSafeRightInset,
    /* bottom = */ baselineInsets.bottom + insets.maxSafeBottomInset,
  )
}
