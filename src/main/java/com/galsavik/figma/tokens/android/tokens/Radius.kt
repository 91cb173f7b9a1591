/*
 * Re-exposes BorderRadius tokens as Compose Dp values by wrapping each token's numeric value in
 * dp, so a value of 8 becomes 8.dp. The getters recompute on every access rather than caching a
 * value.
 */
package com.galsavik.figma.tokens.android.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Radius {
    val innerValue: Dp
        get() = BorderRadius.innerValue.value.dp

    val l: Dp
        get() = BorderRadius.l.value.dp

    val m: Dp
        get() = BorderRadius.m.value.dp

    val radiusFulfillmentTrackerOuterValue: Dp
        get() = BorderRadius.radiusFulfillmentTrackerOuterValue.value.dp

    val radiusSegmentedControlOuterValue: Dp
        get() = BorderRadius.radiusSegmentedControlOuterValue.value.dp

    val s: Dp
        get() = BorderRadius.s.value.dp

    val xl: Dp
        get() = BorderRadius.xl.value.dp

    val xxl: Dp
        get() = BorderRadius.xxl.value.dp


}
