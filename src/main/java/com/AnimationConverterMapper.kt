/*
 * Converts a value into another according to the kind fixed at construction, one conversion per
 * branch. Kinds 0 to 7 go in pairs that turn Offset, IntOffset, IntSize and Rect into animation
 * vectors and back. Other kinds cover four jobs: unwrapping a one-dimensional vector, splitting a
 * name=value string, setting semantics properties and picking one inset group from a
 * WindowInsetsHolder. Every branch casts its input without checking, so passing the wrong type for
 * the kind throws ClassCastException. The Suppress annotation lets the file compile against
 * members not normally visible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.fastRoundToInt
import androidx.window.layout.WindowMetricsCalculator
import io.ktor.websocket.Frame

/**
 * An instance always runs the same branch, because kind never changes after construction.
 */
class AnimationConverterMapper(
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val value = input as Offset
                // Components map straight across: Offset(3.5f, -2f) becomes AnimationVector2D(3.5,
                // -2).
                AnimationVector2D(value.x, value.y)
            }

            1 -> {
                val vector = input as AnimationVector2D
                Offset(vector.v1, vector.v2)
            }

            2 -> {
                val value = input as IntOffset
                AnimationVector2D(value.x.toFloat(), value.y.toFloat())
            }

            3 -> {
                val vector = input as AnimationVector2D
                // Rounds each component to the nearest integer: a vector (1.6, -0.4) gives
                // IntOffset(2, 0), so converting to a vector and back loses fractions.
                IntOffset(vector.v1.fastRoundToInt(), vector.v2.fastRoundToInt())
            }

            4 -> {
                val size = input as IntSize
                AnimationVector2D(size.width.toFloat(), size.height.toFloat())
            }

            5 -> {
                val vector = input as AnimationVector2D
                // After rounding, a negative component is raised to 0: a vector (-3.2, 10.6) gives
                // IntSize(0, 11).
                IntSize(
                    vector.v1.fastRoundToInt().coerceAtLeast(0),
                    vector.v2.fastRoundToInt().coerceAtLeast(0)
                )
            }

            6 -> {
                val rect = input as Rect
                // Maps left, top, right and bottom to v1 to v4; kind 7 reads them back in the same
                // order.
                AnimationVector4D(rect.left, rect.top, rect.right, rect.bottom)
            }

            7 -> {
                val vector = input as AnimationVector4D
                Rect(vector.v1, vector.v2, vector.v3, vector.v4)
            }

            // Returns the vector's single Float component.
            8 -> {
                (input as AnimationVector1D).value
            }

            // Kinds 9, 10, 13 and 15 only check the input's type by casting, then return Unit.
            9 -> {
                input as Placeable.PlacementScope
                Unit
            }

            10 -> {
                input as List<*>
                Unit
            }

            11 -> {
                // Returns true for any Frame.
                input as Frame
                true
            }

            12 -> {
                // Splits at the first '=', so later '=' signs stay in the value: "a=b=c" gives
                // ("a", "b=c"), "=x" gives ("", "x").
                val value = input as String
                val separator = value.indexOf('=')
                // With no '=' the whole string is the name and the value is empty: "size" gives
                // ("size", "").
                if (separator < 0) {
                    value to ""
                } else {
                    val name = value.substring(0, separator)
                    // A trailing '=' leaves nothing after the separator, so "size=" gives ("size",
                    // "").
                    val menuValue = if (separator + 1 < value.length) value.substring(separator + 1) else ""
                    name to menuValue
                }
            }

            13 -> {
                input as Any
                Unit
            }

            14 -> {
                val properties = input as SemanticsPropertyReceiver
                // Marks the node as a traversal group and returns Unit.
                properties.isTraversalGroup = true
                Unit
            }

            15 -> {
                input as Placeable.PlacementScope
                Unit
            }

            16 -> {
                val properties = input as SemanticsPropertyReceiver
                properties.dialog()
            }

            // Kinds 17 to 28 each return one inset group from the holder, so a caller picks the
            // group by kind number.
            17 -> {
                val windowInsets = input as WindowInsetsHolder
                windowInsets.safeDrawing
            }

            18 -> {
                val windowInsets = input as WindowInsetsHolder
                windowInsets.captionBar
            }

            19 -> {
                val windowInsets = input as WindowInsetsHolder
                windowInsets.waterfall
            }

            20 -> {
                val windowInsets = input as WindowInsetsHolder
                windowInsets.systemGestures
            }

            21 -> {
                val windowInsets = input as WindowInsetsHolder
                windowInsets.mandatorySystemGestures
            }

            22 -> {
                val windowInsets = input as WindowInsetsHolder
                windowInsets.safeGestures
            }

            23 -> {
                val windowInsets = input as WindowInsetsHolder
                windowInsets.safeContent
            }

            24 -> {
                val windowInsets = input as WindowInsetsHolder
                windowInsets.systemBars
            }

            25 -> {
                val windowInsets = input as WindowInsetsHolder
                windowInsets.displayCutout
            }

            26 -> {
                val windowInsets = input as WindowInsetsHolder
                windowInsets.statusBars
            }

            27 -> {
                val windowInsets = input as WindowInsetsHolder
                windowInsets.ime
            }

            28 -> {
                val windowInsets = input as WindowInsetsHolder
                windowInsets.navigationBars
            }

            else -> {
                // Reached by any kind outside 0 to 28, including negative ones; returns the
                // calculator it was given.
                val calculator = input as WindowMetricsCalculator
                WindowMetricsCalculator.Companion
                calculator
            }

        }
    }
}
