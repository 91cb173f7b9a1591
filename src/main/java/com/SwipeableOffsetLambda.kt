@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import kotlin.math.roundToInt

/**
 * A class that encapsulates the lambda function for applying offsets in a Swipeable component.
 * It handles the resistance calculations and offset value updates during swipe interactions.
 */
class SwipeableOffsetLambda(
    val swipeableState: SwipeableState<*>,
    val property: Int
) : Function1<Any?, Any?> {
    
    /**
     * property 0 takes a Float drag delta and returns Unit; otherwise param must be a Density and
     * an IntOffset is returned.
     */
    override fun invoke(param: Any?): Any? {
        when (property) {
            0 -> {
                // Applies a drag delta
                val deltaOffset = param as Float
                // g accumulates the unclamped offset, so overdrag past k or l keeps building
                // across deltas.
                val rawOffset = swipeableState.g.floatValue + deltaOffset
                val clampedOffset = rawOffset.coerceIn(
                    swipeableState.k,
                    swipeableState.l
                )
                // Example: bounds 0..100, offset 90, delta 30 gives raw 120, clamped 100, excess
                // 20 fed to resistance.
                val excessDelta = rawOffset - clampedOffset
                
                val resistanceOffset = swipeableState.resistance?.computeResistance(
                    excessDelta
                ) ?: 0f
                
                swipeableState.e.floatValue = clampedOffset + resistanceOffset
                swipeableState.f.floatValue = excessDelta
                swipeableState.g.floatValue = rawOffset
                
                return Unit
            }
            else -> {
                // Offset of the content: x stays 0, y is the swipe offset rounded to pixels
                param as Density
                
                val animationValue = swipeableState.offset.value
                
                val nonZeroDp = IntOffset(0, animationValue.roundToInt())
                
                return nonZeroDp
            }
        }
    }
}
