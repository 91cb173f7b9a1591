/*
 * A stateless function object usable wherever a (measurable, width) -> height function is
 * expected.
 */
package com

import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Reference to [IntrinsicMeasurable.maxIntrinsicHeight].
 */
internal object MaxIntrinsicHeightReference : Function2<IntrinsicMeasurable, Int, Int> {
    override fun invoke(p1: IntrinsicMeasurable, p2: Int): Int = p1.maxIntrinsicHeight(p2)
}
