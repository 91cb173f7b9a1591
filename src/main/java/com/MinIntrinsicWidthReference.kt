/*
 * Function object that calls minIntrinsicWidth and passes its Int argument through unchanged.
 */
package com

import androidx.compose.ui.layout.IntrinsicMeasurable

object MinIntrinsicWidthReference: Function2<IntrinsicMeasurable, Int, Int> {
	override fun invoke(intrinsicMeasurable: IntrinsicMeasurable, width: Int): Int {
		return intrinsicMeasurable.minIntrinsicWidth(width)
	}
}
