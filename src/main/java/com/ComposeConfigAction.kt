/*
 * Packs one Float and an integer selector into a single-argument function whose invoke casts the
 * untyped argument to whatever the selected kind expects. The Float then serves as a layout
 * offset, a drag anchor, an alpha input or a padding value. Kinds 0 and 5 return a new value, and
 * the other kinds change the argument in place and yield Unit. An argument of the wrong type for
 * the kind throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.DrawerValue
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset
import kotlin.math.roundToInt

/** Applies the captured [threshold] in one of several ways, selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class ComposeConfigAction(
    private val threshold: Float,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val constraints = p1 as Constraints
                // The minimums are set to zero first, then the bounded maximum height shrinks by
                // the rounded threshold, clamped at zero. For example, 12.4 gives 12 pixels less.
                constraints.copy(minWidth = 0, minHeight = 0).offset(vertical = -threshold.roundToInt())
            }

            1 -> {
                // Closed is anchored at the threshold and Open at zero; kind 2 does the same with
                // the Material 3 types.
                val config = p1 as DraggableAnchorsConfig<DrawerValue>
                val closedOffset = threshold
                config.at(DrawerValue.Closed, closedOffset)
                config.at(DrawerValue.Open, 0.0f)
            }
            2 -> {
                val config = p1 as androidx.compose.foundation.gestures.DraggableAnchorsConfig<androidx.compose.material3.DrawerValue>
                val closedOffset = threshold
                config.at(androidx.compose.material3.DrawerValue.Closed, closedOffset)
                config.at(androidx.compose.material3.DrawerValue.Open, 0.0f)
            }
            3 -> {
                val scope = p1 as GraphicsLayerScope
                val progress = threshold - 0.5f
                // Alpha is 4(t − 0.5)², so t = 0.5 gives 0, t = 0.25 gives 0.25, and t = 0 or 1
                // gives 1.
                scope.alpha = 4 * progress * progress
            }
            4 -> {
                val info = p1 as InspectorInfo
                val value = threshold
                info.name = "padding"
                info.value = Dp(value)
            }
            5 -> {
                p1 as Float
                // True only for a threshold strictly between 0 and 1, and NaN gives false; the
                // argument is cast but never read.
                threshold.toDouble() in 0.0..1.0 && threshold !in arrayOf(0.0f, 1.0f)
            }
            6 -> {
                val config = p1 as DraggableAnchorsConfig<Boolean>
                val key: Boolean = false
                config.at(key, 0f)
                val key1: Boolean = true
                config.at(key1, threshold)
            }
            else -> {
                // Every kind outside 0–6 lands here.
                val config = p1 as androidx.compose.material3.internal.DraggableAnchorsConfig<WideNavigationRailValue>
                val density = threshold
                config.at(WideNavigationRailValue.Collapsed, density)
                config.at(WideNavigationRailValue.Expanded, 0f)
            }
        }
}
